package cn.talrator.base.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The loading / no-network / no-data cover of a list screen. {@link #setNoDataLayout(int)} chooses
 * and shows the no-network view (type 0) or the no-data view with the text of its type;
 * {@link #showAllLayout()} shows the cover with the view last chosen (the loading view until another
 * is chosen), {@link #hideAllLayout()} hides the cover. A tap on the no-network or no-data view calls
 * {@link onErrorLayoutClicklistener#onErrorClick()}.
 */
public class ErrorLayout extends FrameLayout {
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private View mChosenView;
    private TextView mErrorText;
    private TextView mEmptyText;
    private onErrorLayoutClicklistener mListener;

    public interface onErrorLayoutClicklistener {
        void onErrorClick();
    }

    public ErrorLayout(Context context) {
        this(context, null);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(R.layout.base_view_loading, this, false);
        mErrorView = inflater.inflate(R.layout.base_view_error, this, false);
        mEmptyView = inflater.inflate(R.layout.base_view_empty, this, false);
        addView(mLoadingView);
        addView(mErrorView);
        addView(mEmptyView);
        mChosenView = mLoadingView;
        mErrorText = mErrorView.findViewById(R.id.error_tv);
        mEmptyText = mEmptyView.findViewById(R.id.empty_text);
        ((ImageView) mErrorView.findViewById(R.id.error_img)).setImageResource(R.drawable.icon_page_not_net);
        mEmptyView.findViewById(R.id.empty_btn).setVisibility(GONE);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onErrorClick();
                }
            }
        };
        mErrorView.setOnClickListener(click);
        mErrorView.findViewById(R.id.tv_refresh).setOnClickListener(click);
        mEmptyView.setOnClickListener(click);
        showOnly(null);
    }

    public void setonErrorLayoutClicklistener(onErrorLayoutClicklistener listener) {
        this.mListener = listener;
    }

    private void showOnly(View view) {
        if (view != null) {
            mChosenView = view;
        }
        mLoadingView.setVisibility(view == mLoadingView ? VISIBLE : GONE);
        mErrorView.setVisibility(view == mErrorView ? VISIBLE : GONE);
        mEmptyView.setVisibility(view == mEmptyView ? VISIBLE : GONE);
    }

    /**
     * Shows the cover with the view last chosen: the loading view until setNoDataLayout chooses
     * another.
     */
    public void showAllLayout() {
        setVisibility(VISIBLE);
        showOnly(mChosenView);
    }

    public void hideAllLayout() {
        showOnly(null);
        setVisibility(GONE);
    }

    public void showNetErrorLayout() {
        setNoDataLayout(0);
    }

    /**
     * @param type 0 no network; 1 goods, 2 search, 3 orders, 4 messages, 5 account records,
     *             6 earnings, 7 share goods, 9 clerks, 10/11/12 partner info; others no data
     */
    public void setNoDataLayout(int type) {
        setVisibility(VISIBLE);
        if (type == 0) {
            mErrorText.setText(R.string.error_layout_net);
            showOnly(mErrorView);
            return;
        }
        int text;
        switch (type) {
            case 1:
                text = R.string.error_layout_no_goods;
                break;
            case 2:
                text = R.string.error_layout_no_search;
                break;
            case 3:
                text = R.string.error_layout_no_order;
                break;
            case 4:
                text = R.string.error_layout_no_message;
                break;
            case 5:
                text = R.string.error_layout_no_record;
                break;
            case 6:
                text = R.string.error_layout_no_earning;
                break;
            case 7:
                text = R.string.error_layout_no_share_goods;
                break;
            case 9:
                text = R.string.error_layout_no_clerk;
                break;
            case 10:
            case 11:
            case 12:
                text = R.string.error_layout_no_partner;
                break;
            default:
                text = R.string.error_layout_no_data;
                break;
        }
        mEmptyText.setText(text);
        showOnly(mEmptyView);
    }
}
