/*
 * Draws an order's progress log as a vertical timeline, one row per step showing its name and
 * time. Row 0 is styled as the current step, with a 10dp dot and either a caller-set drawable and
 * colour or the defaults. Every later row gets gray text and an icon in place of the dot. The
 * setters for drawable and colour do not refresh the list, so they take effect for rows bound
 * after the call.
 */
package cn.talrator.order.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.order.R;
import cn.talrator.order.model.OrderInfo;
import cn.talrator.utils.app.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoLogAdapter extends BaseAdapter {
    private List<OrderInfo.LogBean> list = new ArrayList<>();
    private Context context;
    /**
     * A value of 0 means no drawable was set, and row 0 then uses R.drawable.oval_current.
     */
    @DrawableRes
    private int drawableResId;
    /**
     * A value of 0 means no colour was set, and row 0 falls back to R.color.main_color. Because of
     * this, a fully transparent colour (0) can never be chosen.
     */
    @ColorInt
    private int colorId;

    public OrderInfoLogAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the old rows are kept. Otherwise the caller's list is held
     * directly rather than copied.
     */
    public void setList(List<OrderInfo.LogBean> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setDrawableResId(@DrawableRes int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public void setColorIdId(@ColorInt int colorId) {
        this.colorId = colorId;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.order_item_regist_progress_log, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Passes the position because the styling depends on whether the row is the first or the
        // last in the list.
        holder.bindData(list.get(i), i);
        return convertView;
    }

    private class ViewHolder {

        View info_log_line;
        View info_round;
        TextView info_log_name;
        TextView info_log_time;
        TextView tv_round_given;
        View order_log_fist_line;

        public ViewHolder(View view) {
            info_log_line = view.findViewById(R.id.info_log_line);
            info_round = view.findViewById(R.id.info_round);
            info_log_name = view.findViewById(R.id.info_log_name);
            info_log_time = view.findViewById(R.id.info_log_time);
            tv_round_given = view.findViewById(R.id.tv_round_given);
            order_log_fist_line = view.findViewById(R.id.order_log_fist_line);
        }

        void bindData(OrderInfo.LogBean log, int pos) {
            // These are the views' own LayoutParams objects, changed in place. Each branch below
            // sets the sizes again because rows are recycled between positions.
            ViewGroup.LayoutParams layoutParams = info_round.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = info_log_line.getLayoutParams();
            // Reset on every bind so that a recycled row that was previously last does not keep
            // this line hidden.
            order_log_fist_line.setVisibility(View.VISIBLE);
            if (pos == 0) {
                // INVISIBLE rather than GONE, so the line still takes up its space and row 0 lines
                // up with the others.
                info_log_line.setVisibility(View.INVISIBLE);
                layoutParams.width = ScreenUtils.dp2px(context, 10);
                layoutParams.height = ScreenUtils.dp2px(context, 10);
                if (drawableResId == 0) {
                    info_round.setBackground(context.getResources().getDrawable(R.drawable.oval_current));
                } else {
                    info_round.setBackground(context.getResources().getDrawable(drawableResId));
                }
                if (colorId == 0) {
                    info_log_name.setTextColor(context.getResources().getColor(R.color.main_color));
                    info_log_time.setTextColor(context.getResources().getColor(R.color.main_color));
                } else {
                    info_log_name.setTextColor(colorId);
                    info_log_time.setTextColor(colorId);
                }
                // The line is 16dp in row 0 and 19dp in later rows.
                layoutParams1.height = ScreenUtils.dp2px(context, 16);
            } else {
                info_log_line.setVisibility(View.VISIBLE);
                layoutParams.width = ScreenUtils.dp2px(context, 6);
                layoutParams.height = ScreenUtils.dp2px(context, 6);
                info_round.setBackground(context.getResources().getDrawable(R.drawable.oval_gray));
                layoutParams1.height = ScreenUtils.dp2px(context, 19);
                info_log_name.setTextColor(context.getResources().getColor(R.color.main_tabs));
                info_log_time.setTextColor(context.getResources().getColor(R.color.main_tabs));
                // This check sits inside the non-first branch, so with a single-item list row 0 is
                // also the last row but keeps this line visible.
                if (pos == list.size() - 1) {
                    order_log_fist_line.setVisibility(View.GONE);
                }
            }
            // Only row 0 shows the dot. Later rows swap it for tv_round_given with the
            // icon_wl_order_submit background, so the 6dp size and gray oval set above belong to a
            // view that is then hidden.
            if (pos == 0) {
                tv_round_given.setVisibility(View.GONE);
                info_round.setVisibility(View.VISIBLE);
            } else {
                tv_round_given.setVisibility(View.VISIBLE);
                info_round.setVisibility(View.GONE);
                tv_round_given.setBackgroundResource(R.drawable.icon_wl_order_submit);
            }


            // Name and time are set the same way for every row; only their colour differs by
            // position.
            info_log_name.setText(log.step_name);
            info_log_time.setText(log.add_time);

        }
    }
}
