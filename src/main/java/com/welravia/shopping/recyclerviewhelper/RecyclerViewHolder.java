/*
 * Caches the views of one row by id, so repeated lookups during binding skip findViewById. The
 * setters fetch a view through that cache, change it and return the holder, so calls can be
 * chained.
 */
package com.welravia.shopping.recyclerviewhelper;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A view holder that finds the views of its row by id once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A lookup that finds nothing stores null, and since get then returns null, the next
            // call searches again.
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with ClassCastException where
        // the result is assigned.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public RecyclerViewHolder setTypeface(int viewId, Typeface typeface) {
        getTextView(viewId).setTypeface(typeface);
        return this;
    }

    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
