/*
 * Lists the steps of a merchant registration log as a vertical timeline, one row per
 * RegistProgressLogModule. The row at position 0 is drawn as the current step, with a larger dot,
 * a highlighted colour and, depending on its step_name, an action link. Every later row uses a
 * small grey dot and a muted colour, and the last row hides its trailing connector. The drawable,
 * the colour and the listener affect only the first row. They are read each time a row binds, so a
 * change shows on the next refresh.
 */
package cn.talrator.login.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.talrator.login.R;
import cn.talrator.login.activity.RegisterCheckActivity;
import cn.talrator.login.model.RegistProgressLogModule;
import cn.talrator.utils.app.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻流程弹窗适配器
 */
public class MerchantRegistProgressAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is zero until setList supplies data; setList ignores null and
     * keeps the current list.
     */
    private List<RegistProgressLogModule> list = new ArrayList<RegistProgressLogModule>();
    /**
     * Background for the first row's dot; 0 means the default oval_current drawable.
     */
    @DrawableRes
    private int drawableResId;
    /**
     * A resolved colour value for the first row's texts, not a resource id. A value of 0 falls
     * back to main_color, so fully transparent text cannot be chosen.
     */
    @ColorInt
    private int colorId;

    /**
     * Called when the first row's step_name is 3 and its link is tapped; only the two-argument
     * constructor sets it.
     */
    private OnPassListener mOnPassListener;

    public MerchantRegistProgressAdapter(Context context) {
        this.context = context;
    }

    public MerchantRegistProgressAdapter(Context context, OnPassListener listener) {
        this.context = context;
        this.mOnPassListener = listener;
    }

    public void setList(List<RegistProgressLogModule> list) {
        if (list != null) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setDrawableResId(@DrawableRes int drawableResId) {
        this.drawableResId = drawableResId;
    }

    /**
     * Takes a colour int, for example one returned by getColor, not an R.color id.
     */
    public void setColorIdId(@ColorInt int colorId) {
        this.colorId = colorId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled through the tag, which is why bindData resets visibility, sizes and
        // colours on every call instead of relying on the inflated defaults.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.login_item_regist_progress_log, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(list.get(position), position);
        return convertView;
    }

    private class ViewHolder {
        View info_log_line;
        View info_round;
        TextView info_log_name;
        TextView info_log_time;
        TextView tv_round_given;

        View order_log_fist_line;
        TextView info_log_name2;

        public ViewHolder(View view) {
            this.info_log_line = view.findViewById(R.id.info_log_line);
            this.info_round = view.findViewById(R.id.info_round);
            this.info_log_name = (TextView) view.findViewById(R.id.info_log_name);
            this.info_log_time = (TextView) view.findViewById(R.id.info_log_time);
            this.tv_round_given = (TextView) view.findViewById(R.id.tv_round_given);
            this.order_log_fist_line = view.findViewById(R.id.order_log_fist_line);
            this.info_log_name2 = (TextView) view.findViewById(R.id.info_log_name2);

        }

        void bindData(RegistProgressLogModule registProgressLogModule, int position) {
            ViewGroup.LayoutParams layoutParams = info_round.getLayoutParams();
            ViewGroup.LayoutParams info_log_line_Params = info_log_line.getLayoutParams();
            // 第一个item
            if (position == 0) {
                // INVISIBLE hides the line above the first step but keeps its space in the layout.
                info_log_line.setVisibility(View.INVISIBLE);
                tv_round_given.setVisibility(View.VISIBLE);
                // Sizes are converted from dp. At density 3 the first row's 10dp dot is 30px,
                // while the 6dp dot of later rows is 18px.
                layoutParams.width = ScreenUtils.dp2px(context, 10f);
                layoutParams.height = ScreenUtils.dp2px(context, 10f);
                if (drawableResId == 0) {
                    info_round.setBackground(context.getResources().getDrawable(R.drawable.oval_current));
                } else {
                    info_round.setBackground(context.getResources().getDrawable(drawableResId));
                }
                if (colorId == 0) {
                    info_log_name.setTextColor(context.getResources().getColor(R.color.main_color));
                    info_log_time.setTextColor(context.getResources().getColor(R.color.main_color));
                }else {
                    info_log_name.setTextColor(colorId);
                    info_log_time.setTextColor(colorId);
                }
                info_log_line_Params.height = ScreenUtils.dp2px(context, 16f);
                // The link is hidden first, so it shows only for a step_name of 1, 2 or 3, and a
                // recycled row never keeps a stale link.
                info_log_name2.setVisibility(View.GONE);
                // step_name must be a numeric string, because Integer.valueOf throws
                // NumberFormatException otherwise. The Integer is unboxed for the comparison, so
                // == compares values.
                if (Integer.valueOf(registProgressLogModule.getStep_name()) == 3) {
                    info_log_name2.setVisibility(View.VISIBLE);
                    info_log_name2.setText("进入店铺");
                    info_log_name2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    info_log_name2.getPaint().setAntiAlias(true);
                    info_log_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses mOnPassListener, so an adapter whose first row can reach step 3
                            // needs the two-argument constructor.
                            mOnPassListener.onPass();
                        }
                    });
                }
                if (Integer.valueOf(registProgressLogModule.getStep_name()) == 2) {
                    info_log_name2.setVisibility(View.VISIBLE);
                    info_log_name2.setText("修改入驻申请");
                    info_log_name2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    info_log_name2.getPaint().setAntiAlias(true);
                    info_log_name2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens RegisterCheckActivity with the extra "from" set to 0, using
                            // the adapter's context.
                            Intent intent = new Intent(context, RegisterCheckActivity.class);
                            intent.putExtra("from", 0);
                            context.startActivity(intent);
                        }
                    });
                }
                if (Integer.valueOf(registProgressLogModule.getStep_name()) == 1) {
                    info_log_name2.setVisibility(View.VISIBLE);
                    info_log_name2.setText("审核中");
                    // Step 1 shows plain status text, so any click listener left over from a
                    // recycled row is removed.
                    info_log_name2.setOnClickListener(null);
                }
            } else { // 其他的item
                info_log_line.setVisibility(View.VISIBLE);
                // The link is never shown below the first row.
                info_log_name2.setVisibility(View.GONE);
                layoutParams.width = ScreenUtils.dp2px(context, 6f);
                layoutParams.height = ScreenUtils.dp2px(context, 6f);
                info_round.setBackground(context.getResources().getDrawable(R.drawable.oval_gray));
                tv_round_given.setVisibility(View.GONE);
                info_log_line_Params.height = ScreenUtils.dp2px(context, 19f);
                info_log_name.setTextColor(context.getResources().getColor(R.color.main_tabs));
                info_log_time.setTextColor(context.getResources().getColor(R.color.main_tabs));
            }
            // For a list of 3 rows, position 2 hides order_log_fist_line while positions 0 and 1
            // show it, so the timeline ends at the last step.
            if (position == list.size() - 1) {
                order_log_fist_line.setVisibility(View.GONE);
            } else {
                order_log_fist_line.setVisibility(View.VISIBLE);
            }
            info_log_name.setText(registProgressLogModule.getInfo());
            info_log_time.setText(registProgressLogModule.getAdd_time());
        }
    }

    /**
     * Lets the host react to the step-3 link; the adapter does nothing else on that tap.
     */
    public interface OnPassListener {
        void onPass();
    }

}
