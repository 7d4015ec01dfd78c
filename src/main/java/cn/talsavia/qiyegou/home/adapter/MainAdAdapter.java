/*
 * Puts into one adapter row an inner horizontal list of promotion images that snaps by page. A
 * bind wires the inner RecyclerView to the shared child adapter, then replaces that adapter's
 * items with the row data's special sift list. The isRefresh flag, set through setRefresh, decides
 * whether the wiring runs, and bindItemData clears it afterwards. Because the child adapter is
 * shared, each bind's data replaces what every attached inner list shows.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.R2;
import cn.talsavia.qiyegou.home.model.MainData;

import com.alibaba.android.vlayout.LayoutHelper;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;

/**
 * Hosts the horizontal ad carousel. The child adapter and snap helper are single instances reused
 * across binds; each inner list has its own layout manager.
 */
public class MainAdAdapter extends BaseRecyclerDelegateAdapter<MainData, MainAdAdapter.ViewHolder> {
    private WrapContentLinearLayoutManager mLayoutManager;
    private MainADChildAdapter mChildAdapter;
    /**
     * The flag starts true, so the first bind wires the inner list.
     */
    private boolean isRefresh=true;
    private PagerSnapHelper pagerSnapHelper;
    private String bgColor;
    public MainAdAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
        // mLayoutManager is reassigned whenever an inner list has no layout manager. The instance
        // made here is only kept until the first such bind.
        mLayoutManager=new WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        mChildAdapter=new MainADChildAdapter(context);
        pagerSnapHelper=new PagerSnapHelper();
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    protected void bindItemData(ViewHolder holder, MainData data, int innerPos) {
        // The shared child adapter is attached on setRefresh(true) or when the inner list has no
        // layout manager yet. A layout manager may belong to only one RecyclerView at a time.
        if (isRefresh || holder.mRvAd.getLayoutManager() == null){
            if (holder.mRvAd.getLayoutManager() == null) {
                mLayoutManager=new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false);
                holder.mRvAd.setLayoutManager(mLayoutManager);
            }
            holder.mRvAd.setAdapter(mChildAdapter);
            // attachToRecyclerView throws IllegalStateException when the list already has a fling
            // listener. The attach is skipped in that case, for example when this list was wired
            // before.
            if (holder.mRvAd.getOnFlingListener() == null)
                pagerSnapHelper.attachToRecyclerView(holder.mRvAd);
            isRefresh=false;
        }
        // The items are cleared and reinserted on every bind, even when the wiring above is
        // skipped.
        mChildAdapter.clearAll();
        mChildAdapter.insertData(data.getSpecialSiftList());
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_ad,parent,false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every item of this adapter reports view type 6.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rv_ad)
        RecyclerView mRvAd;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
