/*
 * Collects the RecyclerView, root nodes, holder factory and expand flag. complete() then links the
 * helper and adapter to each other, attaches the adapter and fills the rows.
 */
package cn.talrator.base.Myview.Extended;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Sets up an expandable list on a RecyclerView:
 * {@code build(recyclerView).init(nodes, factory).setEnableExtended(true).complete()}.
 */
public class ExtendedRecyclerViewBuilder {
    private final RecyclerView recyclerView;
    private List<ExtendedNode> data;
    private ExtendedHolderFactory factory;
    /**
     * Defaults to true when setEnableExtended is never called.
     */
    private boolean enableExtended = true;

    private ExtendedRecyclerViewBuilder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ExtendedRecyclerViewBuilder build(RecyclerView recyclerView) {
        return new ExtendedRecyclerViewBuilder(recyclerView);
    }

    /**
     * Must run before complete(), because without data updateSrcData copies a null list and throws
     * NullPointerException.
     */
    public ExtendedRecyclerViewBuilder init(List<ExtendedNode> data, ExtendedHolderFactory factory) {
        this.data = data;
        this.factory = factory;
        return this;
    }

    public ExtendedRecyclerViewBuilder setEnableExtended(boolean enableExtended) {
        this.enableExtended = enableExtended;
        return this;
    }

    public ExtendedRecyclerViewHelper complete() {
        ExtendedRecyclerViewHelper helper = new ExtendedRecyclerViewHelper();
        ExtendedRecyclerAdapter adapter = new ExtendedRecyclerAdapter(helper, factory);
        // The adapter must be set before updateSrcData, which writes into adapter.visible.
        helper.setAdapter(adapter);
        helper.setEnableExtended(enableExtended);
        // A layout manager already set on the view is kept; otherwise a vertical
        // LinearLayoutManager is added.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        // Rows are filled after setAdapter, so notifyDataSetChanged reaches the attached list.
        helper.updateSrcData(data);
        return helper;
    }
}
