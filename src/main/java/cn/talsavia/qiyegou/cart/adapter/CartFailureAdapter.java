/*
 * Shows one summary row for expired cart goods, using the qyg_item_cart_failure layout and
 * ButterKnife lookups. The bound String item appears as a count inside the label. Tapping the
 * clear text only broadcasts an EventBus event; this adapter changes no data itself.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talsavia.qiyegou.cart.R;

import com.alibaba.android.vlayout.LayoutHelper;

import org.simple.eventbus.EventBus;

/**
 * 失效商品提示adapter
 */
public class CartFailureAdapter extends BaseRecyclerDelegateAdapter<String, CartFailureAdapter.ViewHolder> {

    public CartFailureAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @Override
    protected void bindItemData(ViewHolder holder, String item, int position) {
        // The item string is inserted as it is, with no number check; for example, item "3" puts 3
        // between the prefix and the suffix.
        holder.mTvCartFailure.setText("失效商品" + item + "件");
        holder.mTvCartClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an empty payload under the "failureGoods" tag; the clearing is left to
                // whatever subscribes to that tag.
                EventBus.getDefault().post("", "failureGoods");
            }
        });
    }

    @Override
    public CartFailureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_cart_failure, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Each cart adapter in this package returns its own constant (shop 1, goods 2, failure 3,
        // space 4), which keeps their row types apart.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cart_failure)
        TextView mTvCartFailure;
        @BindView(R.id.tv_cart_clear)
        TextView mTvCartClear;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
