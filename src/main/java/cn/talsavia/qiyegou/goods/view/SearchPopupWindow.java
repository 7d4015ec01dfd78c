/*
 * Presents five fixed text options in a full-width popup, highlights the current one and reports
 * taps as indexes 0 to 4. setPosition recolours the options. onClick closes the popup before
 * forwarding the tapped option's index to the listener. That listener must be registered with
 * setOnItemClickListener before any tap, since onClick calls it without a null check.
 */
package cn.talsavia.qiyegou.goods.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.talsavia.qiyegou.goods.R;

public class SearchPopupWindow extends  PopupWindow implements View.OnClickListener{
    private Context context;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;

    public SearchPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context,R.layout.qyg_popuwindow,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
//        设置成可点击模式
        setFocusable(true);
        // Together with the focusable setting above, a touch outside the popup dismisses it.
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // All five options share this object as their click handler, and onClick tells them apart
        // by view id.
        mTv1 = (TextView) view.findViewById(R.id.tv_1);
        mTv1.setOnClickListener(this);
        mTv2 = (TextView) view.findViewById(R.id.tv_2);
        mTv2.setOnClickListener(this);
        mTv3 = (TextView) view.findViewById(R.id.tv_3);
        mTv3.setOnClickListener(this);
        mTv4 = (TextView) view.findViewById(R.id.tv_4);
        mTv4.setOnClickListener(this);
        mTv5 = (TextView) view.findViewById(R.id.tv_5);
        mTv5.setOnClickListener(this);
    }
    OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Resets all five options to the title colour, then paints only the one at position (0 for the
     * first through 4 for the fifth) in the main colour. Any other value leaves all five
     * unhighlighted.
     */
    public void setPosition(int position){
        mTv1.setTextColor(ContextCompat.getColor(context,R.color.qyg_title_text_color));
        mTv2.setTextColor(ContextCompat.getColor(context,R.color.qyg_title_text_color));
        mTv3.setTextColor(ContextCompat.getColor(context,R.color.qyg_title_text_color));
        mTv4.setTextColor(ContextCompat.getColor(context,R.color.qyg_title_text_color));
        mTv5.setTextColor(ContextCompat.getColor(context,R.color.qyg_title_text_color));
        switch (position){
            case 0:
                mTv1.setTextColor(ContextCompat.getColor(context,R.color.qyg_main_color));
                break;
            case 1:
                mTv2.setTextColor(ContextCompat.getColor(context,R.color.qyg_main_color));
                break;
            case 2:
                mTv3.setTextColor(ContextCompat.getColor(context,R.color.qyg_main_color));
                break;
            case 3:
                mTv4.setTextColor(ContextCompat.getColor(context,R.color.qyg_main_color));
                break;
            case 4:
                mTv5.setTextColor(ContextCompat.getColor(context,R.color.qyg_main_color));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Closes the popup first, so the listener runs after dismissal.
        dismiss();
        int id = v.getId();
        // Maps the option ids to indexes 0 to 4 in order, matching the indexes setPosition
        // accepts. Clicks on any other view only dismiss the popup.
        if (id == R.id.tv_1) {
            listener.onItemClick(0);
        } else if (id == R.id.tv_2) {
            listener.onItemClick(1);
        } else if (id == R.id.tv_3) {
            listener.onItemClick(2);
        } else if (id == R.id.tv_4) {
            listener.onItemClick(3);
        } else if (id == R.id.tv_5) {
            listener.onItemClick(4);
        }
    }
}
