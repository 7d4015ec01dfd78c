/*
 * Binds the limited-time sale row. Remaining time is the item's showTime minus the time elapsed
 * since a reference timestamp. Three days or more is shown as text; less is shown as a running
 * countdown. The host should call refreshTime when new data arrives, because it resets that
 * reference for both binding and start(). stop() and start() act on the last countdown put into
 * running state, and start() restarts it from the first item's time.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TimeUtil;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.model.MainLimitTime;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.view.GallerySnapHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

/**
 * Limited-time sale block: a countdown, a banner and a horizontal goods list. One child adapter
 * is shared by all rows; each inner list has its own layout manager.
 */
public class MainXSGAdapter extends BaseRecyclerDelegateAdapter<MainLimitTime, MainXSGAdapter.ViewHolder> {


    /**
     * Cleared and refilled on every bind, so it always holds the goods of the most recently bound
     * row.
     */
    private MainXSGChildAdapter mChildAdapter;
    private WrapContentLinearLayoutManager mLayoutManager;

    public MainXSGAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);

        mLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mChildAdapter = new MainXSGChildAdapter(context);
        mGallerySnapHelper = new GallerySnapHelper();
    }

    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    private GallerySnapHelper mGallerySnapHelper;
    /**
     * Starts true so the first bind attaches the child adapter. setRefresh(true) forces
     * reattachment on the next bind.
     */
    private boolean isRefresh = true;
    /**
     * Reference instant in milliseconds. Each showTime is treated as the milliseconds remaining at
     * this instant.
     */
    private long time = System.currentTimeMillis();

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * The countdown view of the last row bound with less than three days left. It stays null until
     * such a row is bound, and until then start() and stop() do nothing.
     */
    private CountdownView mCountdownView;

    //释放
    public void stop() {
        if (mCountdownView != null) {
            mCountdownView.stop();
        }
    }

    //加载完后 开始倒计时
    public void start() {
        // The item-count check keeps getItem(0) in range. Only the first item's showTime is used.
        if (mCountdownView != null && getItemCount() > 0) {
            // Both parts are truncated to whole seconds. For example, a showTime of 90000 ms read
            // 30500 ms after the reference gives 90 − 30 = 60 s, so the countdown restarts at
            // 60000 ms.
            long showTime = getItem(0).getShowTime() / 1000 - (System.currentTimeMillis() - time) / 1000;
            // Stopping first makes a countdown that is already running restart from the new value.
            mCountdownView.stop();
            mCountdownView.start(showTime * 1000);
        }
    }

    public void refreshTime() {
        time = System.currentTimeMillis();

    }

    @Override
    protected void bindItemData(final ViewHolder holder, final MainLimitTime mData, int position) {
        // Same arithmetic as start(): whole seconds left, measured from the reference timestamp.
        long showTime = mData.getShowTime() / 1000 - (System.currentTimeMillis() - time) / 1000;
        // Clamped so that an expired sale shows zero instead of a negative time.
        if (showTime < 0) {
            showTime = 0;
        }
        // 259200 seconds is three days. At or above it the countdown view is hidden, and the time
        // is shown once as text.
        if (showTime >= 259200) {
            holder.mCv.setVisibility(View.GONE);
            // Type 2 selects the "time left until it ends" wording. Any other value selects the
            // "time until it opens" wording.
            if (mData.getShowTimeTpye() == 2) {
                holder.mTvXsgHint.setText("距离结束还剩" + TimeUtil.calculateTime(showTime * 1000));
            } else {
                holder.mTvXsgHint.setText("距离开启还有" + TimeUtil.calculateTime(showTime * 1000));
            }

        } else {
            if (mData.getShowTimeTpye() == 2) {
                holder.mTvXsgHint.setText("距离结束还剩");
            } else {
                holder.mTvXsgHint.setText("距离开启还有");
            }
            //赋值,方便调用start和stop
            mCountdownView = holder.mCv;
            holder.mCv.setVisibility(View.VISIBLE);
            // A recycled holder may still be counting for an earlier row, so it is stopped before
            // starting from this row's time.
            holder.mCv.stop();
            holder.mCv.start(showTime * 1000);


        }
        holder.mTvXsgName.setText(mData.getName());
        // A non-empty image set through setImage replaces the row's own image for every row.
        if(TextUtils.isEmpty(image)){
            GlideUtils.loadImageViewDefault(mContext, mData.getImage(), holder.mIvXsgImg);
        }else {
            GlideUtils.loadImageViewDefault(mContext, image, holder.mIvXsgImg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.toJump(4, "限时抢购", "", "");
            }
        });
        // The shared child adapter is attached on setRefresh(true) or when the inner list has no
        // layout manager yet. A layout manager may belong to only one RecyclerView at a time.
        if (isRefresh || holder.mRvXsg.getLayoutManager() == null) {
            if (holder.mRvXsg.getLayoutManager() == null) {
                mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                holder.mRvXsg.setLayoutManager(mLayoutManager);
            }
            holder.mRvXsg.setAdapter(mChildAdapter);
            // SnapHelper.attachToRecyclerView throws if the list already has a different fling
            // listener, so the helper is attached only when none is set. The single helper moves
            // to the latest list it is attached to.
            if (holder.mRvXsg.getOnFlingListener() == null) {
                mGallerySnapHelper.attachToRecyclerView(holder.mRvXsg);
            }
            isRefresh = false;
        }
        // The old goods are cleared, then the style is set before the new goods are inserted, so
        // the child adapter already holds the current style when its rows bind.
        mChildAdapter.clearAll();
        mChildAdapter.setMainStyle(mMainStyle);
        mChildAdapter.insertData(mData.getGoodsList());

        // Color.parseColor throws on an unparsable style string, and mMainStyle must already be
        // set by this point.
        holder.mTvXsgName.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        holder.mTvXsgHint.setTextColor(Color.parseColor(mMainStyle.getGoodsIntroduceColor()));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_xsg, parent, false));
    }

    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 8, which differs from the types returned by the title and
        // today adapters.
        return 8;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields by R2 id, once per created holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.cv)
        CountdownView mCv;
        @BindView(R2.id.tv_xsg_hint)
        TextView mTvXsgHint;
        @BindView(R2.id.iv_xsg_img)
        ImageView mIvXsgImg;
        @BindView(R2.id.tv_xsg_name)
        TextView mTvXsgName;
        @BindView(R2.id.rv_xsg)
        RecyclerView mRvXsg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
