/*
 * Binds limited-time goods into list rows of a BaseRecyclerViewAdapter, which supplies a
 * RecyclerViewHolder with view setters for the layout named by getLayoutId. Each bind sets the
 * title and outline, a discount price and a struck-through cost price, and the icon. It also sets
 * a progress bar with a percentage label and six tag badges driven by the item's comma-separated
 * tag string.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.LimitTimeGoods;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LimitGoodsListAdapter extends BaseRecyclerViewAdapter<LimitTimeGoods> {
    private boolean isLogin;
    /**
     * Holds the flag set copied onto the cost price text: strike-through plus anti-aliasing.
     */
    private final Paint mPaint = new Paint();

    public LimitGoodsListAdapter(Context context) {
        super(context);
        isLogin = Preferences.getPreferences().getIsLogin();
        mPaint.setARGB(125,125,125,125);
        mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected int getLayoutId() {
        // Row layout used for every item.
        return R.layout.limit_item_goods_list;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, LimitTimeGoods model, int position) {
        holder.setText(R.id.tv_title, model.getTitle());
        holder.setText(R.id.tv_content, model.getOutline());
        // Both prices use the same resource format string, so the discount and cost values must
        // match its format specifiers or String.format throws.
        String priceFormat = mContext.getResources().getString(R.string.price_format_1);
        holder.setText(R.id.tv_price, String.format(priceFormat, model.getDiscountPrice()));
        TextView tv_cost = holder.getTextView(R.id.tv_cost_price);
        // setPaintFlags replaces the text view's flags with exactly strike-through and anti-alias,
        // crossing out the cost price on every bind.
        tv_cost.setPaintFlags(mPaint.getFlags());
        holder.setText(R.id.tv_cost_price,String.format(priceFormat, model.getCostPrice()));
        QYGGlideUtils.loadImageViewRoundCorner(mContext, model.getIcon(),
                holder.getImageView(R.id.iv_image));
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress_bar);
        // The same value feeds the bar and its label: 45 sets progress to 45 and the label shows
        // "45%".
        progressBar.setProgress(model.getProgressBar());
        holder.setText(R.id.tv_progress,model.getProgressBar() + "%");
        // Tags match exact comma-separated entries, so "4,5" shows badges 4 and 5 and hides the
        // rest; each badge is set either way because rows are recycled.
        if (model.getGoodsTag() != null) {
            String[] tagArr = model.getGoodsTag().split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, tagArr);
            if (list.contains("1")){
                holder.setVisibility(R.id.iv_tag_1,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_tag_1,View.GONE);
            }
            if (list.contains("2")){
                holder.setVisibility(R.id.iv_tag_2,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_tag_2,View.GONE);
            }
            if (list.contains("3")){
                holder.setVisibility(R.id.iv_tag_3,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_tag_3,View.GONE);
            }
            if (list.contains("4")){
                holder.setVisibility(R.id.iv_tag_4,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_tag_4,View.GONE);
            }
            if (list.contains("5")){
                holder.setVisibility(R.id.iv_tag_5,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_tag_5,View.GONE);
            }
            if (list.contains("6")){
                holder.setVisibility(R.id.iv_tag_6,View.VISIBLE);
            }else {
                holder.setVisibility(R.id.iv_tag_6,View.GONE);
            }
        }else {
            // No tag string hides all six badges.
            holder.setVisibility(R.id.iv_tag_1,View.GONE);
            holder.setVisibility(R.id.iv_tag_2,View.GONE);
            holder.setVisibility(R.id.iv_tag_3,View.GONE);
            holder.setVisibility(R.id.iv_tag_4,View.GONE);
            holder.setVisibility(R.id.iv_tag_5,View.GONE);
            holder.setVisibility(R.id.iv_tag_6,View.GONE);
        }
    }

}
