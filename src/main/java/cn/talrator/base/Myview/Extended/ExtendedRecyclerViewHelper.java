/*
 * Holds the roots and edits the adapter's visible rows in place. The rows always equal a
 * depth-first walk of the roots that enters only expanded nodes. Each change ends with the
 * matching notify call, so only the affected range redraws. setAdapter must run first, since every
 * method reads adapter.visible.
 */
package cn.talrator.base.Myview.Extended;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an expandable tree and the rows its adapter shows in step: expanding, folding, inserting
 * sons, replacing the roots.
 */
public class ExtendedRecyclerViewHelper {
    private final List<ExtendedNode> roots = new ArrayList<>();
    private ExtendedRecyclerAdapter adapter;
    /**
     * When false, a tap returns its node but neither expands nor folds anything.
     */
    private boolean enableExtended = true;

    void setAdapter(ExtendedRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    void setEnableExtended(boolean enableExtended) {
        this.enableExtended = enableExtended;
    }

    /**
     * Expands the node at the row position, or folds it when it is expanded; returns the node.
     */
    public ExtendedNode onExtendedItemClick(int position) {
        // A stale or out-of-range position returns null, and ExtendedHolder ignores null.
        if (position < 0 || position >= adapter.visible.size()) {
            return null;
        }
        ExtendedNode node = adapter.visible.get(position);
        if (!enableExtended) {
            return node;
        }
        if (node.isExtended) {
            // Folding removes the whole shown subtree. For sons A (expanded, with two sons) and B,
            // the count is 3 + 1 = 4, and those rows lie right after position.
            int count = countVisibleDescendants(node);
            for (int i = 0; i < count; i++) {
                // Always removes at position + 1, because each removal shifts the next row up.
                adapter.visible.remove(position + 1);
            }
            // The flag is cleared only after counting, because countVisibleDescendants returns 0
            // for a folded node.
            node.isExtended = false;
            adapter.notifyItemChanged(position);
            adapter.notifyItemRangeRemoved(position + 1, count);
        } else {
            node.isExtended = true;
            List<ExtendedNode> rows = new ArrayList<>();
            // Sons that were left expanded come back together with their own shown descendants.
            addVisibleDescendants(node, rows);
            adapter.visible.addAll(position + 1, rows);
            adapter.notifyItemChanged(position);
            adapter.notifyItemRangeInserted(position + 1, rows.size());
        }
        return node;
    }

    /**
     * Puts nodes among the sons of parent from index on, showing them when parent is shown
     * expanded.
     */
    public void insertItems(ExtendedNode parent, int index, List<ExtendedNode> nodes) {
        int parentPosition = adapter.visible.indexOf(parent);
        // When the parent is folded or not shown, the new nodes join the tree only and no rows
        // change.
        boolean shown = parentPosition >= 0 && parent.isExtended;
        int at = 0;
        if (shown) {
            // the row after the sons before index, with their shown descendants
            at = parentPosition + 1;
            List<ExtendedNode> sons = parent.getSons();
            // Example: parent at row 3, index 2, first son folded, second son expanded with one
            // son. Then at = 4 + 1 + 2 = 7.
            for (int i = 0; i < Math.min(index, sons.size()); i++) {
                at += 1 + countVisibleDescendants(sons.get(i));
            }
        }
        // Sons are added only after the position is worked out, so the loop counts just the sons
        // that come before index; addSons clamps index to 0..size.
        parent.addSons(index, nodes);
        if (shown) {
            List<ExtendedNode> rows = new ArrayList<>();
            for (ExtendedNode node : nodes) {
                rows.add(node);
                if (node.isExtended) {
                    addVisibleDescendants(node, rows);
                }
            }
            adapter.visible.addAll(at, rows);
            adapter.notifyItemRangeInserted(at, rows.size());
        }
    }

    /**
     * Replaces the whole tree.
     */
    public void updateSrcData(List<ExtendedNode> data) {
        // Copied first, so later changes to the caller's list do not alter roots. A null list
        // throws.
        List<ExtendedNode> copy = new ArrayList<>(data);
        roots.clear();
        roots.addAll(copy);
        adapter.visible.clear();
        for (ExtendedNode root : roots) {
            // Clearing the parent link makes getLevel return 0, so every root gets view type 0.
            root.parent = null;
            adapter.visible.add(root);
            if (root.isExtended) {
                addVisibleDescendants(root, adapter.visible);
            }
        }
        // Full refresh, because the whole row set may have changed.
        adapter.notifyDataSetChanged();
    }

    private int countVisibleDescendants(ExtendedNode node) {
        if (!node.isExtended) {
            return 0;
        }
        int count = 0;
        for (Object son : node.getSons()) {
            count += 1 + countVisibleDescendants((ExtendedNode) son);
        }
        return count;
    }

    private void addVisibleDescendants(ExtendedNode node, List<ExtendedNode> out) {
        for (Object o : node.getSons()) {
            ExtendedNode son = (ExtendedNode) o;
            out.add(son);
            if (son.isExtended) {
                addVisibleDescendants(son, out);
            }
        }
    }
}
