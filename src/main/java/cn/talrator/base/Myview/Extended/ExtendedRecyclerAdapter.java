/*
 * RecyclerView adapter over a flat list of shown nodes that ExtendedRecyclerViewHelper edits
 * directly. It uses each node's depth as its view type and leaves holder creation to the factory.
 */
package cn.talrator.base.Myview.Extended;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the visible nodes of the tree: the roots, and the sons of every expanded node shown.
 */
public class ExtendedRecyclerAdapter extends RecyclerView.Adapter<ExtendedHolder> {
    /**
     * Package-visible so the helper can insert and remove rows in place. The helper must send the
     * matching notify call after each change.
     */
    final List<ExtendedNode> visible = new ArrayList<>();
    private final ExtendedRecyclerViewHelper helper;
    private final ExtendedHolderFactory factory;

    ExtendedRecyclerAdapter(ExtendedRecyclerViewHelper helper, ExtendedHolderFactory factory) {
        this.helper = helper;
        this.factory = factory;
    }

    public int getNodePosition(ExtendedNode node) {
        // Returns -1 for a node that is not currently shown, for example one under a folded
        // parent.
        return visible.indexOf(node);
    }

    public ExtendedNode getNode(int position) {
        return visible.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // getLevel follows parent links, so a root gives 0 and a grandchild gives 2; the factory
        // receives that depth as viewType.
        return visible.get(position).getLevel();
    }

    @Override
    public ExtendedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return factory.getHolder(helper, parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ExtendedHolder holder, int position) {
        holder.setData(visible.get(position));
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }
}
