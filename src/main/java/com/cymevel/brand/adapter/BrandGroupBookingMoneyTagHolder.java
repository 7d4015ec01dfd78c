/*
 * Binds a group header node of the expandable reward list, showing its creation date and total
 * share commission with an arrow that reflects whether the group is open; the whole row serves as
 * the expand-click view.
 */
package com.cymevel.brand.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.Myview.Extended.ExtendedHolder;
import cn.talrator.base.Myview.Extended.ExtendedNode;
import cn.talrator.base.Myview.Extended.ExtendedRecyclerViewHelper;

import com.cymevel.brand.R;
import com.cymevel.brand.model.GroupBookingMoneyTag;

//标签holder
public class BrandGroupBookingMoneyTagHolder extends ExtendedHolder<GroupBookingMoneyTag> implements View.OnLongClickListener {

    private ImageView image;
    private TextView textView;
    private int type;

    public BrandGroupBookingMoneyTagHolder(ExtendedRecyclerViewHelper helper, View itemView, int type) {
        super(helper, itemView);

        textView = (TextView) itemView.findViewById(R.id.textView);
        image = (ImageView) itemView.findViewById(R.id.image);

        this.type = type;
    }

    @Override
    public void setData(ExtendedNode<GroupBookingMoneyTag> node) {
        // The date and the total are joined into one line, so a commission of 30 reads as the date
        // followed by '   共 ¥ 30'.
        textView.setText(node.data.getCreateDate()+ "   共 ¥ " + node.data.getShareCommission());
        // Type 0 uses one arrow pair and any other type uses the other; within a pair, the
        // selected image marks an expanded node.
        if (type == 0) {
            image.setImageResource(node.isExtended ? R.drawable.jiantou_m_select : R.drawable.jiantou_m_normal);
        } else {
            image.setImageResource(node.isExtended ? R.drawable.jiantou_d_select : R.drawable.jiantou_d_normal);
        }
    }

    @Override
    protected View getExtendedClickView() {
        return itemView;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
