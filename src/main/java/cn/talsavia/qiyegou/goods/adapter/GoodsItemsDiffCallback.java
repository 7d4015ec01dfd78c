package cn.talsavia.qiyegou.goods.adapter;

import android.support.annotation.NonNull;

import cn.talrator.qiyegou.utils.model.Goods;

import com.welravia.shopping.recyclerviewhelper.DiffCallback;

/**
 * Goods are matched by id; their contents are compared with equals.
 */
public class GoodsItemsDiffCallback extends DiffCallback<Goods> {

    @Override
    public boolean areItemsTheSame(@NonNull  Goods oldItem, @NonNull  Goods newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull  Goods oldItem, @NonNull  Goods newItem) {
        // Contents count as equal only when the items are equal. An item whose fields change under the
        // same id is reported as changed.
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(@NonNull Goods oldItem, @NonNull Goods newItem) {
        return super.getChangePayload(oldItem, newItem);
    }
}
