/*
 * Diff callback that judges both item identity and item contents by equals.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.support.annotation.NonNull;

/**
 *功能;一旦定义了列表中的项目，就需要告诉 RecyclerView哪些项被添加，移动或删除了，为此作出的方式是使用DiffUtil，一个可以计算列表之间差异的实用程序类。
 */
public class DefaultDiffCallback<T> extends DiffCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItemData, @NonNull T newItemData) {
        // Because both checks use equals, a matched pair is never reported as changed; an edited
        // item shows up as a removal plus an insertion.
        return areContentsTheSame(oldItemData, newItemData);
    }

    @Override
    public boolean areContentsTheSame(@NonNull T oldItemData, @NonNull T newItemData) {
        return oldItemData.equals(newItemData);
    }
}
