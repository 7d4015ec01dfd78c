/*
 * Renders topic blocks in a vlayout delegate list. Each block has a title image, a clickable
 * banner that routes by jump type, and a horizontally scrolling row of goods shown by a nested
 * child adapter that belongs to the holder. setMainStyle must be called before any bind, because
 * bindItemData reads the style to choose a background and passes it to the child adapter. The
 * banner layout params are computed once from the screen width and shared by every holder.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainActivity;
import cn.talsavia.qiyegou.home.model.MainStyle;
import cn.talsavia.qiyegou.home.view.GallerySnapHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class TopicsAdapterNew extends BaseRecyclerDelegateAdapter<MainActivity, TopicsAdapterNew.ViewHolder> {

    /**
     * Each holder has its own child adapter and snap helper. Each bind reloads the holder's child
     * adapter with the goods of the item being bound.
     */
    private TopicsChildAdapter mChildAdapter;
    /**
     * Set through setMainStyle; bindItemData dereferences it with no null check.
     */
    private MainStyle mMainStyle;
    /**
     * A single LayoutParams instance that is assigned to every holder's banner view.
     */
    private LinearLayout.LayoutParams lp;
    /**
     * Keeps only the most recently created manager; each RecyclerView holds its own.
     */
    private WrapContentLinearLayoutManager mLayoutManager;

    private GallerySnapHelper mGallerySnapHelper;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    public TopicsAdapterNew(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);

        // Banner width is the screen width less 20dp.
        int width = QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 20);

        // Height is 2/5 of the width, truncated first by the integer division. For example, 1080 -
        // 60 = 1020 wide gives 1020 / 5 * 2 = 408 high.
        lp = new LinearLayout.LayoutParams(width, width / 5 * 2);
        mChildAdapter = new TopicsChildAdapter(context);
        mGallerySnapHelper = new GallerySnapHelper();
    }

    @Override
    protected void bindItemData(ViewHolder holder, final MainActivity mData, int position) {

        holder.mIvTopicsImg1.setLayoutParams(lp);
        GlideUtils.loadImageViewDefault(mContext, mData.getTitleImage(), holder.mIvTopicsImg);
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImage(), holder.mIvTopicsImg1, false);
        holder.mIvTopicsImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 passes the jump parameter with mode 0. Type 2 uses mode 3 with the
                // channel entrance id when the module type is 2, uses mode 4 with no target when
                // it is 3, and does nothing for any other module type. Type 3 opens the goods link
                // with mode 2, and type 4 opens the shop link with mode 1. Any other type ignores
                // the tap.
                if (mData.getJumpType() == 1) {
                    SystemUtils.toJump(0, mData.getUrlTitle(), mData.getJumpParameter(), "");
                } else if (mData.getJumpType() == 2) {
                    if (mData.getJumpModuleType() == 2) {
                        SystemUtils.toJump(3, mData.getUrlTitle(), mData.getChunnelEntranceId(), "");
                    } else if (mData.getJumpModuleType() == 3) {
                        SystemUtils.toJump(4, mData.getUrlTitle(), "", "");
                    }
                } else if (mData.getJumpType() == 3) {//商品链接
                    SystemUtils.toJump(2, "", mData.getGoodsLink(), "");
                } else if (mData.getJumpType() == 4) {
                    SystemUtils.toJump(1, "", mData.getShopLink(), "");
                }

            }
        });
        // The layout manager is installed only once per RecyclerView, so rebinding a recycled
        // holder does not replace it.
        if (holder.mRvTopics.getLayoutManager() == null) {
            mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.mRvTopics.setLayoutManager(mLayoutManager);
        }
        // A snap helper installs itself as the fling listener, so a non-null listener means one is
        // already attached. Attaching a second helper would throw IllegalStateException.
        if (holder.mRvTopics.getOnFlingListener() == null) {
            new GallerySnapHelper().attachToRecyclerView(holder.mRvTopics);
        }

        holder.mRvTopics.setAdapter(holder.mChildAdapter);
        // The style is passed before the goods, because the child adapter reads it without a null
        // check whenever its items bind.
        holder.mChildAdapter.setMainStyle(mMainStyle);
        holder.mChildAdapter.insertData(mData.getGoodsList(), true);
        // This is a case-sensitive substring test. Any goods background color string that lacks
        // "ffffff" makes the block fully transparent, and only a string containing it gets an
        // opaque white background.
        if (!mMainStyle.getGoodsBgColor().contains("ffffff")) {
            holder.itemView.setBackgroundColor(Color.parseColor("#00ffffff"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_topics, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, 3, so onCreateViewHolder ignores viewType.
        return 3;
    }

    /**
     * The holder is a non-static inner class so it can build its own child adapter from the outer
     * adapter's context. It keeps that child adapter across rebinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvTopicsImg;
        ImageView mIvTopicsImg1;
        RecyclerView mRvTopics;
        TopicsChildAdapter mChildAdapter = new TopicsChildAdapter(mContext);

        public ViewHolder(View view) {
            super(view);
            mIvTopicsImg = (ImageView) view.findViewById(R.id.iv_topics_img);
            mIvTopicsImg1 = (ImageView) view.findViewById(R.id.iv_topics_img1);
            mRvTopics = (RecyclerView) view.findViewById(R.id.rv_topics);
        }

    }
}
