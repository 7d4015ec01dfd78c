/*
 * Shows shopping-history rows backed by String items. Each row inflates
 * item_shopping_history_adapter, and the bind step leaves the row exactly as inflated, so the item
 * strings do not reach the views.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.alibaba.android.vlayout.LayoutHelper;

public class MainShoppingHistoryAdapter extends BaseRecyclerDelegateAdapter<String, MainShoppingHistoryAdapter.ViewHolder> {

    private MainStyle mMainStyle;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }
    public MainShoppingHistoryAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_shopping_history_adapter, parent, false));
    }

    @Override
    protected void bindItemData(ViewHolder holder, String mData, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds no annotated fields on this holder, so it assigns no views.
            ButterKnife.bind(this, itemView);
        }
    }
}
