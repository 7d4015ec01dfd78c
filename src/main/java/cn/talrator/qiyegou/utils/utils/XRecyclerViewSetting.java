/*
 * Applies one shared setup to an XRecyclerView: a linear or grid layout manager, refresh and
 * load-more progress styles, an empty view and a pull arrow image.
 */
package cn.talrator.qiyegou.utils.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Random;

public class XRecyclerViewSetting {

    /**
     * 统一设置
     *
     * @param context
     * @param view
     * @param orientation
     * @param arrowImageId
     * @param emptyView
     */
    public static void unifySet(Context context, XRecyclerView view, int orientation, int arrowImageId, View emptyView) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // orientation goes straight to LinearLayoutManager, which expects its horizontal or
        // vertical constant.
        manager.setOrientation(orientation);
        view.setLayoutManager(manager);
        view.setRefreshProgressStyle(getProgressStyle());
        view.setLoadingMoreProgressStyle(getProgressStyle());
        view.setEmptyView(emptyView);
        view.setArrowImageView(arrowImageId);
    }

    public static void unifySetGrid(Context context, XRecyclerView view, int span, int arrowImageId, View emptyView) {
        // span is the column count of a vertical GridLayoutManager.
        view.setLayoutManager(new GridLayoutManager(context, span));
        view.setRefreshProgressStyle(getProgressStyle());
        view.setLoadingMoreProgressStyle(getProgressStyle());
        view.setEmptyView(emptyView);
        view.setArrowImageView(arrowImageId);
    }

    private static int getProgressStyle() {
        // Draws an integer from -1 to 26 anew on each call, so the refresh and load-more styles
        // are picked independently and can differ.
        return new Random().nextInt(28) - 1;
    }
}
