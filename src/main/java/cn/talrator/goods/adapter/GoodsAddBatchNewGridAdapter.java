/*
 * Variant of the batch-add goods grid whose tick image follows membership in an externally
 * supplied selection list rather than each item's isPickOn flag. setNewData swaps both the items
 * and that selection list. checkItem flips isPickOn on items not yet added and shows a notice for
 * items already added, and getCheckNumber counts isPickOn flags. Images load only when a row's URL
 * changes, tracked through a view tag.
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
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddBatchNewGridAdapter extends BaseRecyclerAdapter<GoodsInfoSearch, GoodsAddBatchNewGridAdapter.ViewHolder> {

    private Context context;

    private List<GoodsInfoSearch> listSelected = new ArrayList<>();

    public GoodsAddBatchNewGridAdapter(Context context, List<GoodsInfoSearch> list) {
        super(context);
        this.context = context;
        // The caller's list is held by reference, so items the caller adds to it show as ticked on
        // the next bind.
        this.listSelected = list;
        // Cells keep their own width and take a quarter of the screen height, e.g. 480 px on a
        // 1920 px tall screen.
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.getScreenHeight(context) / 4);
    }

    private RelativeLayout.LayoutParams lp;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_grid_check_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItemData(ViewHolder holder, GoodsInfoSearch data, int position) {
        holder.itemView.setLayoutParams(lp);
        // contains relies on GoodsInfoSearch.equals, so ticks follow whatever that method treats
        // as equal.
        if (listSelected.contains(data)) {
            holder.image_check_state.setImageDrawable(mContext.getResources().getDrawable(R.drawable.through));
        } else {
            holder.image_check_state.setImageDrawable(mContext.getResources().getDrawable(R.drawable.through_no));
        }
        if (data.already == 0) {
            holder.image_already_state.setVisibility(View.INVISIBLE);
            holder.image_check_state.setVisibility(View.VISIBLE);
        } else {
            holder.image_already_state.setVisibility(View.VISIBLE);
            holder.image_check_state.setVisibility(View.INVISIBLE);
        }
        holder.Txt_goods_name.setText(data.name);
        holder.Txt_price.setText(TextUtils.concat("¥ ", data.price));
        // The URL last loaded into this view is kept under the image view's id tag. A rebind with
        // the same URL skips the reload, while a null img leaves the tag null, so it loads again
        // on every bind.
        Object o = holder.image_goods_icon.getTag(R.id.image_goods_icon);
        if (o == null || !o.equals(data.img)) {
            holder.image_goods_icon.setTag(R.id.image_goods_icon, data.img);
            GlideUtils.loadImageView2(mContext, data.img, holder.image_goods_icon);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView Txt_price;
        TextView Txt_goods_name;
        ImageView image_goods_icon;
        ImageView image_check_state;
        ImageView image_already_state;

        public ViewHolder(View itemView) {
            super(itemView);
            Txt_price = itemView.findViewById(R.id.Txt_price);
            Txt_goods_name = itemView.findViewById(R.id.Txt_goods_name);
            image_goods_icon = itemView.findViewById(R.id.image_goods_icon);
            image_check_state = itemView.findViewById(R.id.image_check_state);
            image_already_state = itemView.findViewById(R.id.image_already_state);
        }
    }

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

    /**
     * @param position item position
     */
    public void checkItem(int position) {
        if (mDatas.get(position).already == 1) {
            // The notice formats the item's name into the has_been_added string, and the flag
            // stays unchanged.
            ToastUtils.makeTextShort(context.getString(R.string.has_been_added, mDatas.get(position).name));
            return;
        }
        mDatas.get(position).isPickOn = !mDatas.get(position).isPickOn;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setNewData(List<GoodsInfoSearch> list, List<GoodsInfoSearch> listSelected) {
        // A null list leaves both the items and the selection list as they were; otherwise the
        // items are cleared and list is inserted through the base adapter.
        if (list != null) {
            this.listSelected = listSelected;
            clearAll();
            insertDataX(list);
        }
    }
}
