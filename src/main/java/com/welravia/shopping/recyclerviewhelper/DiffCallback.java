package com.welravia.shopping.recyclerviewhelper;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * DiffUtil callback over an old and a new list of items; subclasses say when two items are the
 * same and when their contents are.
 */
public abstract class DiffCallback<T> extends DiffUtil.Callback {
    private List<T> mOldItems = new ArrayList<>();
    private List<T> mNewItems = new ArrayList<>();

    public void setItems(List<T> oldItems, List<T> newItems) {
        // Copies, so later changes to the caller's lists don't change what is compared.
        this.mOldItems = oldItems == null ? new ArrayList<T>() : new ArrayList<>(oldItems);
        this.mNewItems = newItems == null ? new ArrayList<T>() : new ArrayList<>(newItems);
    }

    public abstract boolean areItemsTheSame(@NonNull T oldItemData, @NonNull T newItemData);

    public abstract boolean areContentsTheSame(@NonNull T oldItemData, @NonNull T newItemData);

    @Override
    public int getOldListSize() {
        return mOldItems.size();
    }

    @Override
    public int getNewListSize() {
        return mNewItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(mOldItems.get(oldItemPosition), mNewItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(mOldItems.get(oldItemPosition), mNewItems.get(newItemPosition));
    }

    public Object getChangePayload(@NonNull T oldItemData, @NonNull T newItemData) {
        return null;
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return getChangePayload(mOldItems.get(oldItemPosition), mNewItems.get(newItemPosition));
    }
}
