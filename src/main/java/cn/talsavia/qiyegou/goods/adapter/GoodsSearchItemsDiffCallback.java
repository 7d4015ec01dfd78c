package cn.talsavia.qiyegou.goods.adapter;

import android.support.annotation.NonNull;

import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;

import com.welravia.shopping.recyclerviewhelper.DiffCallback;

/**
 * Search results are matched by id and compared by equals.
 */
public class GoodsSearchItemsDiffCallback extends DiffCallback<CategoryGoodsContent> {

    @Override
    public boolean areItemsTheSame(@NonNull CategoryGoodsContent oldItem, @NonNull CategoryGoodsContent newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CategoryGoodsContent oldItem, @NonNull CategoryGoodsContent newItem) {
        // Compares the whole item, so a result whose price, stock or tags change
        // under the same id is reported as changed.
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(@NonNull CategoryGoodsContent oldItem, @NonNull CategoryGoodsContent newItem) {
        // No payload of its own is built; the base class decides.
        return super.getChangePayload(oldItem, newItem);
    }
}
