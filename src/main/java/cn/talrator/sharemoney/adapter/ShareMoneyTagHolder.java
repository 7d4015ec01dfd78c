/*
 * Binds a group header row of the share-money list: the date and the total share commission, plus
 * an arrow that reflects whether the node is expanded. The type given at construction picks the
 * arrow drawable set: 0 uses the "m" pair and any other value uses the "d" pair.
 */
package cn.talrator.sharemoney.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.Myview.Extended.ExtendedHolder;
import cn.talrator.base.Myview.Extended.ExtendedNode;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewHelper;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyTag;

public class ShareMoneyTagHolder extends ExtendedHolder<ShareMoneyTag> implements View.OnLongClickListener {

    private TextView textView;
    private ImageView imageView;
    private int type;

    public ShareMoneyTagHolder(ExtendedRecyclerViewHelper recyclerView, View itemView, int type) {
        super(recyclerView, itemView);
        textView = (TextView) itemView.findViewById(R.id.textView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        this.type = type;
    }

    @Override
    public void setData(ExtendedNode<ShareMoneyTag> node) {
        // The text joins the create date, three spaces, "共 ¥ " and the commission in that order.
        textView.setText(node.data.getCreateDate() + "   共 ¥ " + node.data.getShareCommission());
        if (type == 0) {
            // The image is set again on every bind, so after an expand or collapse the arrow is
            // correct only once the row is bound again.
            imageView.setImageResource(node.isExtended ? R.drawable.jiantou_m_select : R.drawable.jiantou_m_normal);
        } else {
            imageView.setImageResource(node.isExtended ? R.drawable.jiantou_d_select : R.drawable.jiantou_d_normal);
        }

    }

    @Override
    protected View getExtendedClickView() {
        return itemView;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

}
