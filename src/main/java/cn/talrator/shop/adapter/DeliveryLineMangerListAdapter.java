/*
 * Binds delivery line rows that show a name and, depending on the line type, either a hint or
 * rename and delete actions that pass the row's line to a callback. On every bind, convert sets
 * the visibility of the actions and hint and wires both buttons. The listener field is read only
 * when a button is clicked, so a listener set after rows are shown still takes effect.
 */
package cn.talrator.shop.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;

import cn.talrator.shop.R;
import cn.talrator.shop.model.LineInfor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliveryLineMangerListAdapter extends BaseQuickAdapter<LineInfor, BaseViewHolder> {
    private OnLineMangerOnClickListener mOnLineMangerOnClickListener;

    public DeliveryLineMangerListAdapter(int layoutResId, @Nullable List<LineInfor> data) {
        super(layoutResId, data);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder helper, LineInfor item) {
        // Both branches set all three views, so a recycled row never keeps the visibility of the
        // line it showed before. Type "1" hides the actions and shows the hint; any other value,
        // null included, does the reverse.
        if("1".equals(item.getLineType()))
        {
            helper.getView(R.id.tv_chang_name).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_hint).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_chang_name).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_line_name, item.getLineName());
        // The listener is replaced on each bind so the click reports the item bound now, not one
        // from an earlier bind. With no listener set, the click does nothing.
        helper.getView(R.id.tv_chang_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnLineMangerOnClickListener != null)
                {
                    mOnLineMangerOnClickListener.changName(item);
                }
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnLineMangerOnClickListener != null)
                {
                    mOnLineMangerOnClickListener.delete(item);
                }
            }
        });
    }

    public void setOnLineMangerOnClickListener(OnLineMangerOnClickListener onLineMangerOnClickListener) {
        mOnLineMangerOnClickListener = onLineMangerOnClickListener;
    }
    public interface OnLineMangerOnClickListener
    {
        void changName(LineInfor lineInfor);
        void delete(LineInfor lineInfor);
    }
}
