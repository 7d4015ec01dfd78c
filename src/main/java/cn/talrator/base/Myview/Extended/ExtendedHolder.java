package cn.talrator.base.Myview.Extended;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row of one node. A tap on its click view expands or folds the node through the helper and
 * then tells the listener which it was.
 */
public abstract class ExtendedHolder<T> extends RecyclerView.ViewHolder {
    protected final ExtendedRecyclerViewHelper helper;
    private OnExtendedItemClickListener mListener;

    public interface OnExtendedItemClickListener {
        void onExtendedClick(ExtendedNode clickNode);

        void onFoldClick();
    }

    public ExtendedHolder(ExtendedRecyclerViewHelper helper, View itemView) {
        super(itemView);
        this.helper = helper;
        View clickView = getExtendedClickView();
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ExtendedNode node = ExtendedHolder.this.helper.onExtendedItemClick(position);
                    if (mListener != null && node != null) {
                        if (node.isExtended) {
                            mListener.onExtendedClick(node);
                        } else {
                            mListener.onFoldClick();
                        }
                    }
                }
            });
        }
    }

    public void setOnExtendedItemClickListener(OnExtendedItemClickListener listener) {
        this.mListener = listener;
    }

    public abstract void setData(ExtendedNode<T> node);

    /**
     * The view whose tap expands or folds the node; null for none.
     */
    protected abstract View getExtendedClickView();
}
