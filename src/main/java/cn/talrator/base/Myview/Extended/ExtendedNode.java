package cn.talrator.base.Myview.Extended;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an expandable list: its data, whether it is expanded, and its child nodes. The
 * depth of a node in the tree is its view type (0 for the roots).
 */
public class ExtendedNode<T> {
    public T data;
    public boolean isExtended;
    private final ArrayList<ExtendedNode> sons = new ArrayList<>();
    ExtendedNode parent;

    public ExtendedNode(T data) {
        this(data, false);
    }

    public ExtendedNode(T data, boolean isExtended) {
        this.data = data;
        this.isExtended = isExtended;
    }

    public ArrayList<ExtendedNode> getSons() {
        return sons;
    }

    public boolean hasSons() {
        return !sons.isEmpty();
    }

    void addSons(int index, List<ExtendedNode> nodes) {
        for (ExtendedNode node : nodes) {
            node.parent = this;
        }
        sons.addAll(Math.max(0, Math.min(index, sons.size())), nodes);
    }

    int getLevel() {
        int level = 0;
        for (ExtendedNode p = parent; p != null; p = p.parent) {
            level++;
        }
        return level;
    }
}
