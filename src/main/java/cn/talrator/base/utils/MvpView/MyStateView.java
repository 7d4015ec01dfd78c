/*
 * Builds the empty, error and loading placeholder views, plus two plain layouts, from an
 * Activity's inflater. Each call inflates a fresh view against the given parent without attaching
 * it, so the caller must add the result itself. The three fields only remember the most recently
 * built view of each kind and are overwritten on every call.
 */
package cn.talrator.base.utils.MvpView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.R;

public class MyStateView {
    private View loadingView;
    private View errorView;
    private View noDataView;

    /**
     * The same listener goes on the image and the button, so tapping either one triggers the same
     * action. When isbutton is false the button is GONE, so it takes no space in the layout.
     */
    public View getNoDataView(Activity activity, ViewGroup parent, String msg, boolean isbutton, View.OnClickListener clickListener) {
        noDataView = activity.getLayoutInflater().inflate(R.layout.base_view_empty, parent, false);
        ImageView empty_image = noDataView.findViewById(R.id.empty_img);
        empty_image.setOnClickListener(clickListener);
        TextView empty_text = noDataView.findViewById(R.id.empty_text);
        empty_text.setText(msg);
        TextView empty_btn = noDataView.findViewById(R.id.empty_btn);
        empty_btn.setOnClickListener(clickListener);
        if (isbutton) {
            empty_btn.setVisibility(View.VISIBLE);
        } else {
            empty_btn.setVisibility(View.GONE);
        }
        return noDataView;
    }

    /**
     * Works like the empty view: the message goes into the hint text, and the refresh button's
     * visibility follows isbutton.
     */
    public View getErrorView(Activity activity, ViewGroup parent, String msg, boolean isbutton, View.OnClickListener clickListener) {
        errorView = activity.getLayoutInflater().inflate(R.layout.base_view_error, parent, false);

        ImageView error_image = (ImageView) errorView.findViewById(R.id.error_img);
        error_image.setOnClickListener(clickListener);

        TextView error_btn = (TextView) errorView.findViewById(R.id.tv_refresh);
        error_btn.setOnClickListener(clickListener);

        TextView tv_hint = (TextView) errorView.findViewById(R.id.error_tv);
        tv_hint.setText(msg);
        if (isbutton) {
            error_btn.setVisibility(View.VISIBLE);
        } else {
            error_btn.setVisibility(View.GONE);
        }
        return errorView;
    }

    /**
     * Both the loading text and the image forward taps to the given listener, so a tap on the
     * loading screen can be handled by the caller.
     */
    public View getLoadingView(Activity activity, ViewGroup parent, View.OnClickListener clickListener) {
        loadingView = activity.getLayoutInflater().inflate(R.layout.base_view_loading, parent, false);
        loadingView.findViewById(R.id.tv_laoding).setOnClickListener(clickListener);
        loadingView.findViewById(R.id.loading_img).setOnClickListener(clickListener);
        return loadingView;
    }

    /**
     * Returns the inflated layout unattached, like the other builders.
     */
    public View getCitOnOpenView(Activity activity, ViewGroup parent, View.OnClickListener clickListener) {
        return activity.getLayoutInflater().inflate(R.layout.view_on_open_city, parent, false);
    }

    public View getNoCommodityView(Activity activity, ViewGroup parent, View.OnClickListener clickListener) {
        return activity.getLayoutInflater().inflate(R.layout.view_on_commodity, parent, false);
    }


}
