/*
 * Builds in code a panel of level tabs, a close button, an indicator bar and a list, and walks the
 * user down at most four nested region levels. The constructor loads the top level; a row tap
 * stores that region in selected at the current level, raises level and loads its children, while
 * tapping an earlier tab clears that slot and all after it and reloads it. Results arrive on the
 * main thread and replace current and the adapter rows together, so a row position indexes both.
 * The walk ends at the fourth level or when a deeper load returns nothing.
 */
package cn.talrator.qiyegou.utils.smarttop.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talrator.qiyegou.utils.R;
import cn.talrator.qiyegou.utils.api.QiyeGouApi;
import cn.talrator.qiyegou.utils.smarttop.bean.Regions;
import cn.talrator.merchant.library.MyApplication;
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 四级地区选择（省、市、区、街道）：顶部为各级已选项（点回上一级重新选），下方为当前级的列表。
 * 每级数据按上一级 id 从 dic/ty-config-regions 取得；没有下一级或选到第四级即完成。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    /**
     * Size of both tabs and selected; also sets the level (index 3) at which onItemClick finishes
     * instead of loading further.
     */
    private static final int LEVEL_COUNT = 4;

    private final Context context;
    private final LinearLayout view;
    private final TextView[] tabs = new TextView[LEVEL_COUNT];
    private final View indicator;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    /**
     * Regions now listed, in the same order as the adapter's strings; onItemClick maps a row
     * position to a region through it.
     */
    private final List<Regions> current = new ArrayList<>();
    /**
     * One slot per level, filled as the user picks; slots after the last pick stay null, and
     * showLevel clears them again when an earlier tab is tapped.
     */
    private final Regions[] selected = new Regions[LEVEL_COUNT];
    private int level;

    private int selectedColor = R.color.qyg_main_color;
    private int unSelectedColor = R.color.qyg_gray_bleak1;
    private OnAddressSelectedListener listener;
    private OnDialogCloseListener closeListener;
    /**
     * Obtained once per selector from the application's repository manager, so the application
     * instance must be set up before a selector is built.
     */
    private QiyeGouApi qiyeGouApi = MyApplication.getInstance().getRepositoryManager().obtainRetrofitService(QiyeGouApi.class);

    public interface OnDialogCloseListener {
        void dialogClose();
    }

    public AddressSelector(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < LEVEL_COUNT; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setPadding(dp(10), dp(12), dp(10), dp(12));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(index);
                }
            });
            tabs[i] = tab;
            top.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ImageView close = new ImageView(context);
        close.setId(R.id.qyg_selector_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription(context.getString(R.string.qyg_close));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only notifies this listener; the panel does nothing else, so hiding the
                // dialog is up to the listener.
                if (closeListener != null) {
                    closeListener.dialogClose();
                }
            }
        });
        top.addView(close, new LinearLayout.LayoutParams(dp(40), dp(40)));
        view.addView(top);

        indicator = new View(context);
        view.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));

        listView = new ListView(context);
        listView.setId(R.id.qyg_selector_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setIndicatorBackgroundColor(R.color.qyg_main_color);
        updateTabs();
        // "0" is the parent id used for the top level, the same one showLevel(0) reloads with.
        load("0");
    }

    public View getView() {
        return view;
    }

    /**
     * Converts density-independent pixels to whole pixels, truncating; for example 10 at a density
     * of 1.5 gives 15.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void load(String parentId) {
        qiyeGouApi.getRegions("parentId::" + parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseDefaultObserver<List<Regions>>() {
                    @Override
                    public void onHandleSuccess(List<Regions> regions) {
                        // An empty answer at level 0 leaves the list as it was; at a deeper level
                        // it means the chosen region has no children, so the pick ends with the
                        // remaining slots null.
                        if (regions == null || regions.isEmpty()) {
                            if (level > 0) {
                                finishSelect();
                            }
                            return;
                        }
                        current.clear();
                        current.addAll(regions);
                        List<String> names = new ArrayList<>();
                        for (Regions region : regions) {
                            names.add(region.name);
                        }
                        adapter.clear();
                        adapter.addAll(names);
                        // Tabs refresh only once data arrives, so after a tab tap the old labels
                        // stay until the reload succeeds.
                        updateTabs();
                    }
                });
    }

    private void showLevel(int index) {
        // Only tabs before the current level react, and only when the level above them has a pick;
        // the open tab and later ones do nothing.
        if (index >= level || (index > 0 && selected[index - 1] == null)) {
            return;
        }
        for (int i = index; i < LEVEL_COUNT; i++) {
            selected[i] = null;
        }
        level = index;
        // Level 0 reloads the top list with "0"; any other level reloads the children of the
        // region picked one level up, which the check above keeps non-null.
        load(index == 0 ? "0" : String.valueOf(selected[index - 1].id));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Regions region = current.get(position);
        // At level 3 the pick ends here; otherwise it moves down one level, e.g. a tap at level 1
        // fills selected[1], makes level 2 and loads that region's children.
        selected[level] = region;
        if (level == LEVEL_COUNT - 1) {
            finishSelect();
            return;
        }
        level++;
        updateTabs();
        load(String.valueOf(region.id));
    }

    /**
     * Passes all four slots even when fewer were filled, so unreached levels arrive as null;
     * nothing is reset, so another row tap at the last level calls it again.
     */
    private void finishSelect() {
        if (listener != null) {
            listener.onAddressSelected(selected[0], selected[1], selected[2], selected[3]);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < LEVEL_COUNT; i++) {
            TextView tab = tabs[i];
            // Levels already passed show the picked name, the current level shows the prompt and
            // deeper levels are hidden; only the current tab takes selectedColor.
            if (i < level && selected[i] != null) {
                tab.setText(selected[i].name);
                tab.setVisibility(View.VISIBLE);
            } else if (i == level) {
                tab.setText(R.string.qyg_please_select);
                tab.setVisibility(View.VISIBLE);
            } else {
                tab.setVisibility(View.GONE);
            }
            tab.setTextColor(ContextCompat.getColor(context, i == level ? selectedColor : unSelectedColor));
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.closeListener = listener;
    }

    public void setTextSize(float dp) {
        for (TextView tab : tabs) {
            tab.setTextSize(dp);
        }
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = colorRes;
        updateTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = colorRes;
        updateTabs();
    }
}
