/*
 * Shows searched goods as a grid of tickable cards for batch adding. Each card shows name, price,
 * image and either a tick box or an already-added marker. checkItem toggles an item's isPickOn
 * flag and redraws, and getCheckNumber counts the ticked items across the whole data list.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talrator.goods.R;
import cn.talrator.goods.moudle.GoodsInfoSearch;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GoodsAddBatchGridAdapter extends BaseRecyclerAdapter<GoodsInfoSearch, GoodsAddBatchGridAdapter.GoodsAddBatchViewHolder> {
    private RelativeLayout.LayoutParams lp;

    public GoodsAddBatchGridAdapter(Context context) {
        super(context);
        // One shared size for every cell: width is a third of the screen and height a third plus a
        // ninth, e.g. a 1080 px wide screen gives 360 by 480.
        lp = new RelativeLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(context) / 3, QMUIDisplayHelper.getScreenWidth(context) / 3 + QMUIDisplayHelper.getScreenWidth(context) / 9);

    }

    @Override
    protected void bindItemData(GoodsAddBatchViewHolder holder, GoodsInfoSearch bean, int position) {
        // The shared params replace whatever the inflated item had, so every card gets the same
        // fixed size.
        holder.itemView.setLayoutParams(lp);
        holder.bindData(bean);
    }

    @Override
    public GoodsAddBatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_grid_check_item, parent, false);
        return new GoodsAddBatchViewHolder(view);
    }

    class GoodsAddBatchViewHolder extends RecyclerView.ViewHolder {
        TextView Txt_price;
        TextView Txt_goods_name;
        ImageView image_goods_icon;
        ImageView image_check_state;
        ImageView image_already_state;

        public GoodsAddBatchViewHolder(View itemView) {
            super(itemView);
            Txt_price = itemView.findViewById(R.id.Txt_price);
            Txt_goods_name = itemView.findViewById(R.id.Txt_goods_name);
            image_goods_icon = itemView.findViewById(R.id.image_goods_icon);
            image_check_state = itemView.findViewById(R.id.image_check_state);
            image_already_state = itemView.findViewById(R.id.image_already_state);
        }

        void bindData(GoodsInfoSearch data) {
            boolean check = data.isPickOn;
            // already == 0 shows the tick box; any other value hides it and shows the added marker
            // instead, using INVISIBLE so the layout space stays.
            if (data.already == 0) {
                image_already_state.setVisibility(View.INVISIBLE);
                image_check_state.setVisibility(View.VISIBLE);
            } else {
                image_already_state.setVisibility(View.VISIBLE);
                image_check_state.setVisibility(View.INVISIBLE);
            }
            image_check_state.setImageResource(check ? R.drawable.through : R.drawable.through_no);
            Txt_goods_name.setText(data.name);
            // The currency sign is prepended to the price before display.
            Txt_price.setText(TextUtils.concat("¥ ", data.price));
            GlideUtils.loadImageView2(mContext, data.img, image_goods_icon);
        }
    }

    public void checkItem(int position) {
        // Items marked already == 1 cannot be toggled; the call returns without redrawing.
        if (mDatas.get(position).already == 1) {
            return;
        }
        mDatas.get(position).isPickOn = !mDatas.get(position).isPickOn;
        notifyDataSetChanged();
    }

    /**
     * Counts every item in the data list, not only the visible ones; an empty list gives 0.
     */
    public int getCheckNumber() {
        int number = 0;
        for (GoodsInfoSearch search :
                mDatas) {
            if (search.isPickOn) {
                number++;
            }
        }
        return number;
    }

}
