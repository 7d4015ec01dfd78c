/*
 * Shows purchase orders, with each row an OrderPurchaseItem view built in code rather than
 * inflated. Delete, pay and finish events from a row go to the listener given to
 * setOnOrderItemClickListener. A tap on the row opens OrderInfoPurchaseActivity with the order id
 * under the "id" extra.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.talsavia.qiyegou.order.activity.OrderInfoPurchaseActivity;
import cn.talsavia.qiyegou.order.model.Order;
import cn.talsavia.qiyegou.order.view.OrderPurchaseItem;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;

public class OrderPurchaseNewAdapter extends BaseRecyclerAdapter<Order, OrderPurchaseNewAdapter.OrderPurchaseViewHolder> {

    private OrderPurchaseItem.OnOrderItemClickListener listener;

    public OrderPurchaseNewAdapter(Context mContext) {
        super(mContext);
    }

    public void setOnOrderItemClickListener(OrderPurchaseItem.OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItemData(OrderPurchaseViewHolder holder, final Order mData, final int position) {
        holder.orderItem.setOrderItem(mData);
        // A new inner listener is set on each bind. It forwards the position captured here and
        // ignores the index the item passes. It checks the outer listener at event time, so when
        // that listener is null the event is simply dropped.
        holder.orderItem.setOnOrderItemClickListener(new OrderPurchaseItem.OnOrderItemClickListener() {
            @Override
            public void onDelete(int index) {
                if (listener != null) {
                    listener.onDelete(position);
                }
            }

            @Override
            public void onPay(int index) {
                if (listener != null) {
                    listener.onPay(position);
                }
            }

            @Override
            public void onFinish(int index) {
                if (listener != null) {
                    listener.onFinish(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is the item bound at this moment, so a reused holder opens the order it
                // currently shows.
                Intent intent = new Intent(mContext, OrderInfoPurchaseActivity.class).putExtra("id", mData.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public OrderPurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No inflation or parent is involved, and the item view is created with the adapter's
        // context.
        return new OrderPurchaseViewHolder(new OrderPurchaseItem(mContext));
    }

    public class OrderPurchaseViewHolder extends RecyclerView.ViewHolder {
        OrderPurchaseItem orderItem;

        public OrderPurchaseViewHolder(OrderPurchaseItem itemView) {
            super(itemView);
            orderItem = itemView;
        }
    }
}
