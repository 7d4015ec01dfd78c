/*
 * Keeps one int state and shows its three child views (spinner, picture, text) differently in each
 * state; every set...State method both records the state and sets the visibilities. The adapter
 * links itself through setList, so the empty state falls back to normal while rows exist. LoadMore
 * and the adapter read getState to decide whether to request a page or clear the loading row.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.talrator.base.utils.R;

/**
 * The state row of a list: loading (spinner and text), empty (picture and hint), error (picture
 * and "tap to retry"), or normal (nothing). A tap in the error state calls
 * {@link OnClickRetryListener#onError()}, in the empty state {@link OnClickRetryListener#onEmpty()}.
 */
public class StateLayout extends LinearLayout {
    /**
     * setNoMoreState also records STATE_NORMAL, so getState can't tell no-more apart from normal.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private ProgressBar mProgressBar;
    private ImageView mImageView;
    private TextView mTextView;
    private int mState = STATE_NORMAL;
    /**
     * The empty text and image are kept, so their setters work both before and during the empty
     * state.
     */
    private String mEmptyHint = "暂无数据";
    private int mEmptyImage = R.drawable.ic_state_layout_empty;
    /**
     * Set only by goneTextHint and never reset, so the empty state keeps its text hidden from then
     * on.
     */
    private boolean mHintGone;
    private OnClickRetryListener mListener;
    /**
     * Null until the adapter's setHintView links it; while it is null, setEmptyState always shows
     * empty.
     */
    private HeaderAndFooterRecyclerViewAdapter mList;

    public interface OnClickRetryListener {
        void onError();

        void onEmpty();
    }

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16dp converted to pixels for the screen's density; at density 2.0, for example, it is
        // 32px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Layout params are set on the view itself so that it can be wrapped as a full-width row.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context);
        mImageView = new ImageView(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(0xff999999);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Taps in the loading or normal state do nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (mState == STATE_ERROR) {
                    mListener.onError();
                } else if (mState == STATE_EMPTY) {
                    mListener.onEmpty();
                }
            }
        });
        // Starts in the normal state, with all children hidden.
        setNormalState();
    }

    /**
     * The list this is the state row of: while it has rows, the empty state shows nothing.
     */
    void setList(HeaderAndFooterRecyclerViewAdapter list) {
        this.mList = list;
    }

    public void setOnClickRetryListener(OnClickRetryListener listener) {
        this.mListener = listener;
    }

    public void setEmptyHint(String hint) {
        this.mEmptyHint = hint;
        // The shown text changes at once only while empty is showing; otherwise it is used at the
        // next setEmptyState.
        if (mState == STATE_EMPTY) {
            mTextView.setText(hint);
        }
    }

    public void setEmptyImage(int resId) {
        this.mEmptyImage = resId;
        if (mState == STATE_EMPTY) {
            mImageView.setImageResource(resId);
        }
    }

    /**
     * Hides the hint text of the empty state.
     */
    public void goneTextHint() {
        mHintGone = true;
        // Hides the text at once, whatever state is showing.
        mTextView.setVisibility(GONE);
    }

    public int getState() {
        return mState;
    }

    public void setLoadingState() {
        mState = STATE_LOADING;
        mProgressBar.setVisibility(VISIBLE);
        mImageView.setVisibility(GONE);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText("加载中...");
    }

    public void setEmptyState() {
        // When the linked list already has rows, empty falls back to normal; for example, a later
        // page that brings nothing keeps the row hidden.
        if (mList != null && mList.innerCount() > 0) {
            setNormalState();
            return;
        }
        mState = STATE_EMPTY;
        mProgressBar.setVisibility(GONE);
        mImageView.setVisibility(VISIBLE);
        mImageView.setImageResource(mEmptyImage);
        // Keeps the text hidden when goneTextHint was called.
        mTextView.setVisibility(mHintGone ? GONE : VISIBLE);
        mTextView.setText(mEmptyHint);
    }

    public void setErrorState() {
        mState = STATE_ERROR;
        mProgressBar.setVisibility(GONE);
        mImageView.setVisibility(VISIBLE);
        // The error image and text are fixed, unlike the empty ones.
        mImageView.setImageResource(R.drawable.icon_page_not_net);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText("加载失败，点击重试");
    }

    /**
     * Shows nothing: the list has rows and more may come.
     */
    public void setNormalState() {
        mState = STATE_NORMAL;
        mProgressBar.setVisibility(GONE);
        mImageView.setVisibility(GONE);
        mTextView.setVisibility(GONE);
    }

    /**
     * Shows that every page is in.
     */
    public void setNoMoreState() {
        // Recorded as normal, so LoadMore's checks still treat the row as idle.
        mState = STATE_NORMAL;
        mProgressBar.setVisibility(GONE);
        mImageView.setVisibility(GONE);
        mTextView.setVisibility(VISIBLE);
        mTextView.setText("没有更多了");
    }
}
