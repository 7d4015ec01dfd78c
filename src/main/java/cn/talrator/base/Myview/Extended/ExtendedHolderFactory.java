package cn.talrator.base.Myview.Extended;

import android.view.ViewGroup;

/**
 * Makes the row holder for a view type (the depth of the node in the tree).
 */
public interface ExtendedHolderFactory {
    ExtendedHolder getHolder(ExtendedRecyclerViewHelper helper, ViewGroup parent, int viewType);
}
