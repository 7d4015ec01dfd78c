/*
 * Binds a goods entry into a list row with a MultiType binder. The row shows the icon, a current
 * price with an optional struck-through original price, an optional commission row, up to six tag
 * icons chosen from a comma-separated tag string, and a divider on every row except the last.
 * onCreateViewHolder also builds a shared Paint whose flags onBindViewHolder copies onto the
 * original-price text. Share and row taps go to a listener that can be set at any time, because it
 * is read only when a tap happens.
 */
package cn.talrator.sharemoney.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsInfo;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;

import me.drakeet.multitype.ItemViewBinder;

public class ShareMoneyGoodsListBinderViewBinder
        extends ItemViewBinder<ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX, ShareMoneyGoodsListBinderViewBinder.ViewHolder> {

    /**
     * May stay null. Both click handlers check for null before calling it.
     */
    public ShareMoneyGoodsListItemOnClicklistener mShareMoneyGoodsListItemOnClicklistener;
    /**
     * Shared by every row and rebuilt on each onCreateViewHolder call. Only its flags are read
     * later, and RecyclerView always creates a holder before binding it, so the field is set by
     * the first bind.
     */
    Paint paint;
    @NonNull
    @Override
    protected ShareMoneyGoodsListBinderViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                                                @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.sharemoney_goods_list_item_new_binder, parent, false);
        paint= new Paint();
        // The color has no effect on the rows, because only getFlags is copied onto the TextView.
        paint.setARGB(153, 153, 153, 1);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ShareMoneyGoodsListBinderViewBinder.ViewHolder holder,
                                    @NonNull final ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo) {
        GlideUtils.loadImageView(holder.mItemGoodsIcon.getContext(), shareMoenyGoodsInfo.icon, holder.mItemGoodsIcon);
        // When both prices are present, the discount becomes the main price and the original price
        // is shown struck through.
        if (!TextUtils.isEmpty(shareMoenyGoodsInfo.discountPrice) && !TextUtils.isEmpty(shareMoenyGoodsInfo.price)) {
            holder.mItemGoodsPrice.setText("¥ " + shareMoenyGoodsInfo.discountPrice);
            holder.mItemGoodsMprice.setText(" ¥ " + shareMoenyGoodsInfo.price);
            holder.mItemGoodsMprice.setPaintFlags(paint.getFlags());
            holder.mItemGoodsMprice.setVisibility(View.VISIBLE);
        }
        // This runs after the block above and only when one price is missing, so the two cases
        // never overlap. For example, discountPrice "8" and price "" shows "¥ 8" alone. Here the
        // original-price view is hidden, but its strike-through flags stay set.
        if (TextUtils.isEmpty(shareMoenyGoodsInfo.discountPrice)) {
            holder.mItemGoodsPrice.setText(" ¥ " + shareMoenyGoodsInfo.price);
            holder.mItemGoodsMprice.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(shareMoenyGoodsInfo.price)) {
            holder.mItemGoodsPrice.setText("¥ " + shareMoenyGoodsInfo.discountPrice);
            holder.mItemGoodsMprice.setVisibility(View.GONE);
        }
        // Keeps the bound item on the holder so it stays tied to the row after recycling.
        holder.shareMoenyGoodsInfo = shareMoenyGoodsInfo;
        // Any commission at or below zero hides the whole commission row, rather than showing ¥ 0.
        if (shareMoenyGoodsInfo.commission > 0) {
            holder.tv_take_their_price.setText(" ¥ "+NumberUtils.getFormatPriceString(shareMoenyGoodsInfo.commission));
            holder.ll_take_their_root.setVisibility(View.VISIBLE);
        }else{
            holder.ll_take_their_root.setVisibility(View.GONE);
        }
        // indexOf searches the whole item list on each bind and compares with equals. An item
        // equal to an earlier entry gets that earlier index, so the divider test uses the first
        // match.
        if (getAdapter().getItems().size()-1==getAdapter().getItems().indexOf(shareMoenyGoodsInfo)){

            holder.view_line.setVisibility(View.GONE);
        }else {

            holder.view_line.setVisibility(View.VISIBLE);

        }
        holder.mItemGoodsName.setText(shareMoenyGoodsInfo.title);

        if (shareMoenyGoodsInfo.goodsTag!=null){


            // Matching is exact on each piece. For example, "1,3" shows tags 1 and 3 and hides 2,
            // 4, 5 and 6, while "1, 3" yields " 3" and shows only tag 1.
            String[] tags = shareMoenyGoodsInfo.goodsTag.split(",");

            ArrayList<String> strings = new ArrayList<>();

            Collections.addAll(strings,tags);

            // Each of the six icons is set either way, so a recycled row never keeps the tags of
            // its previous item.
            if (strings.contains("1")){
                holder.iv_tag_1.setVisibility(View.VISIBLE);
            }else {
                holder.iv_tag_1.setVisibility(View.GONE);
            }
            if (strings.contains("2")){
                holder.iv_tag_2.setVisibility(View.VISIBLE);
            }else {
                holder.iv_tag_2.setVisibility(View.GONE);
            }
            if (strings.contains("3")){
                holder.iv_tag_3.setVisibility(View.VISIBLE);
            }else {
                holder.iv_tag_3.setVisibility(View.GONE);
            }
            if (strings.contains("4")){
                holder.iv_tag_4.setVisibility(View.VISIBLE);
            }else {
                holder.iv_tag_4.setVisibility(View.GONE);
            }
            if (strings.contains("5")){
                holder.iv_tag_5.setVisibility(View.VISIBLE);
            }else {
                holder.iv_tag_5.setVisibility(View.GONE);
            }
            if (strings.contains("6")){
                holder.iv_tag_6.setVisibility(View.VISIBLE);
            }else {
                holder.iv_tag_6.setVisibility(View.GONE);
            }

        }else {

            holder.iv_tag_1.setVisibility(View.GONE);
            holder.iv_tag_2.setVisibility(View.GONE);
            holder.iv_tag_3.setVisibility(View.GONE);
            holder.iv_tag_4.setVisibility(View.GONE);
            holder.iv_tag_5.setVisibility(View.GONE);
            holder.iv_tag_6.setVisibility(View.GONE);

        }

        // Listeners are set again on each bind so that they capture the item now in this holder.
        // Otherwise a recycled row would report its earlier item.
        holder.mMerchantItemSellingGoodsSj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareMoneyGoodsListItemOnClicklistener != null) {
                    mShareMoneyGoodsListItemOnClicklistener.OnShareClicklistener(shareMoenyGoodsInfo);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareMoneyGoodsListItemOnClicklistener != null) {
                    mShareMoneyGoodsListItemOnClicklistener.ItemOnClicklistener(shareMoenyGoodsInfo);
                }
            }
        });
    }
    /**
     * Maps codes 1 to 6 to the type drawables. Any other code returns 0.
     */
    private int getGoodsType(int code){
        int drawableid = 0;
        switch (code){
            case 1:drawableid =  R.drawable.type_1;
                break;
            case 2:drawableid =  R.drawable.type_2;
                break;
            case 3:drawableid =  R.drawable.type_3;
                break;
            case 4:drawableid =  R.drawable.type_4;
                break;
            case 5:drawableid =  R.drawable.type_5;
                break;
            case 6:drawableid =  R.drawable.type_6;
                break;

                default:break;
        }
           return drawableid;

    }
    public void setShareMoneyGoodsListItemOnClicklistener(ShareMoneyGoodsListItemOnClicklistener mShareMoneyGoodsListItemOnClicklistener) {
        this.mShareMoneyGoodsListItemOnClicklistener = mShareMoneyGoodsListItemOnClicklistener;
    }

    /**
     * Looks up every child view once, so binds do not call findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo;
        ImageView mItemGoodsIcon;
        ImageView item_renqi_goods_hint;
        TextView mItemGoodsName;
        TextView tv_tuijian_hint;
        TextView mItemGoodsPrice;
        TextView mItemGoodsMprice;
        TextView a_add;
        TextView mMerchantItemSellingGoodsSj;
        TextView sharemoney_bottom_sharecharges;
        LinearLayout ll_take_their_root;
        View view_line;
        TextView tv_take_their_price;
        ImageView iv_tag_1,iv_tag_2,iv_tag_3,iv_tag_4,iv_tag_5,iv_tag_6;
        /**
         * Holds the same root view that the superclass stores.
         */
        View itemView;

        ViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            mItemGoodsIcon = itemView.findViewById(R.id.item_goods_icon);
            item_renqi_goods_hint = itemView.findViewById(R.id.item_renqi_goods_hint);
            mItemGoodsName = itemView.findViewById(R.id.item_goods_name);
            tv_tuijian_hint = itemView.findViewById(R.id.tv_tuijian_hint);
            mItemGoodsPrice = itemView.findViewById(R.id.item_goods_price);
            mItemGoodsMprice = itemView.findViewById(R.id.item_goods_mprice);
            a_add = itemView.findViewById(R.id.a_add);
            mMerchantItemSellingGoodsSj = itemView.findViewById(R.id.merchant_item_selling_goods_sj);
            sharemoney_bottom_sharecharges = itemView.findViewById(R.id.sharemoney_bottom_sharecharges);
            ll_take_their_root = itemView.findViewById(R.id.ll_take_their_root);
            tv_take_their_price = itemView.findViewById(R.id.tv_take_their_price);
            view_line = itemView.findViewById(R.id.view_line);
            iv_tag_1 = itemView.findViewById(R.id.iv_tag_1);
            iv_tag_2 = itemView.findViewById(R.id.iv_tag_2);
            iv_tag_3 = itemView.findViewById(R.id.iv_tag_3);
            iv_tag_4 = itemView.findViewById(R.id.iv_tag_4);
            iv_tag_5 = itemView.findViewById(R.id.iv_tag_5);
            iv_tag_6 = itemView.findViewById(R.id.iv_tag_6);
        }
    }

    /**
     * OnShareClicklistener fires from the share button. ItemOnClicklistener fires from a tap
     * anywhere else on the row.
     */
    public interface ShareMoneyGoodsListItemOnClicklistener{
        void OnShareClicklistener(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo);
        void ItemOnClicklistener(ShareMoneyGoodsInfo.EmbeddedBeanXX.ContentBeanX shareMoenyGoodsInfo);

    }
}
