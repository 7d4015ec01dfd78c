/*
 * Lists delivery lines with a check icon marking the single line held in mLineInfor, matched by
 * id; setChooseLineInfor changes that line and getChooseLineInfor returns it.
 */
package cn.talrator.shop.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.LineInfor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliveryShopChooseLinListAdapter extends BaseQuickAdapter<LineInfor, BaseViewHolder> {
    private LineInfor mLineInfor;

    public DeliveryShopChooseLinListAdapter(int layoutResId, @Nullable List<LineInfor> data) {
        super(layoutResId, data);
    }

    public void setChooseLineInfor(LineInfor lineInfor)
    {
        // notifyDataSetChanged redraws every row, so the check moves from the previously chosen
        // line to the new one.
        mLineInfor = lineInfor;
        notifyDataSetChanged();
    }

    public LineInfor getChooseLineInfor()
    {
        return mLineInfor;
    }
    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, LineInfor item) {
        helper.setText(R.id.tv_name, item.getLineName());
        // Matching uses equals on ids, so mLineInfor and its id must be non-null before any row
        // binds.
        if(mLineInfor.getId().equals(item.getId()))
        {
            ((ImageView) helper.getView(R.id.checkbox)).setImageResource(R.drawable.icon_check_box_s);
        }else {
            ((ImageView) helper.getView(R.id.checkbox)).setImageResource(R.drawable.check_box_nomal);
        }

    }
}
