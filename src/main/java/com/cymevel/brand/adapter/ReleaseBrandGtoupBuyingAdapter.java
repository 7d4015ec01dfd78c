/*
 * Binds one commodity row in a group-buying release list. A row shows a rounded product image, the
 * name, outline, price, a struck-through market price, stock, bounty, charges and a share hint.
 * mListType picks the field set, and mType together with isParticlars decides whether the buy
 * count shows. Taps on the image or the share hint send the item's index and bean to the listener,
 * but only while isShare is false. The setters only affect rows bound afterwards, so call them
 * before setting or refreshing data.
 */
package com.cymevel.brand.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.base.utils.CharacterUtils;
import cn.talrator.utils.glide.GlideApp;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevel.brand.R;
import com.cymevel.brand.model.BrandCommodityModel;

import java.util.List;

public class ReleaseBrandGtoupBuyingAdapter extends BaseQuickAdapter<BrandCommodityModel.SolitaireCommodityBean, BaseViewHolder> {

    /**
     * Defaults to 1, which keeps the buy count hidden until setType passes another value.
     */
    private int mType = 1;
    /**
     * Defaults to 1, the layout with stock, share hint and commission block.
     */
    private int mListType = 1;
    private ReleaseGtoupBuyingItmeOnClickListener mGtoupBuyingItmeOnClickListener;

    public interface ReleaseGtoupBuyingItmeOnClickListener {
        void setShanreProduct(int index, BrandCommodityModel.SolitaireCommodityBean commodityBean);
    }

    public ReleaseBrandGtoupBuyingAdapter(int layoutResId, @Nullable List<BrandCommodityModel.SolitaireCommodityBean> data) {
        super(layoutResId, data);
    }

    public void setListType(int listType) {
        mListType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandCommodityModel.SolitaireCommodityBean releaseGroupBuyingBean) {
        ImageView indo_goods_price = helper.getView(R.id.indo_goods_price);
        LinearLayout ll_yongjin_paage = helper.getView(R.id.ll_yongjin_page);
        TextView tv_doods_name = helper.getView(R.id.tv_doods_name);
        TextView tv_share_hint = helper.getView(R.id.tv_share_hint);
        TextView tv_doods_specifications = helper.getView(R.id.tv_doods_specifications);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_goods_market_price = helper.getView(R.id.tv_goods_market_price);
        TextView tv_head_commission = helper.getView(R.id.tv_head_commission);
        TextView tv_head_commission_hint = helper.getView(R.id.tv_head_commission_hint);
        TextView tv_goods_commission = helper.getView(R.id.tv_goods_commission);
        TextView tv_goods_stock = helper.getView(R.id.tv_goods_stock);
        TextView tv_yongjin = helper.getView(R.id.tv_yongjin);
        TextView tv_buy_mumber = helper.getView(R.id.tv_buy_mumber);
        View view_line = helper.getView(R.id.view_line);
        // Only the first image is loaded, with 20-pixel rounded corners. getImage() must hold at
        // least one entry, since get(0) throws on an empty list.
        GlideApp.with(mContext).load(releaseGroupBuyingBean.getImage().get(0)).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(indo_goods_price);

        // When this is skipped, the buy count is hidden.
        if (mType != 1 && releaseGroupBuyingBean.isParticlars) {
            // A detail item with buySum 0 hides the count. buySum 5 shows " 5 ", padded with
            // spaces.
            tv_buy_mumber.setVisibility(releaseGroupBuyingBean.buySum > 0 ? View.VISIBLE : View.GONE);
            tv_buy_mumber.setText(" " + String.valueOf(releaseGroupBuyingBean.buySum) + " ");
        } else {
            tv_buy_mumber.setVisibility(View.GONE);
        }
        // List type 1 shows stock, share hint and the commission block, and hides the
        // specifications. Any other value does the reverse.
        if (mListType == 1) {
            tv_doods_specifications.setVisibility(View.GONE);
            tv_goods_stock.setVisibility(View.VISIBLE);
            tv_share_hint.setVisibility(View.VISIBLE);
            ll_yongjin_paage.setVisibility(View.VISIBLE);
        } else {
            tv_goods_stock.setVisibility(View.GONE);
            tv_share_hint.setVisibility(View.GONE);
            tv_doods_specifications.setVisibility(View.VISIBLE);
            ll_yongjin_paage.setVisibility(View.GONE);
        }
        // The listener is rebuilt on each bind. indexOf runs at click time, so the index follows
        // the current data. Equal beans report the first match.
        indo_goods_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!releaseGroupBuyingBean.isShare && mGtoupBuyingItmeOnClickListener != null) {
                    mGtoupBuyingItmeOnClickListener.setShanreProduct(getData().indexOf(releaseGroupBuyingBean), releaseGroupBuyingBean);
                }
            }
        });
        tv_share_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!releaseGroupBuyingBean.isShare && mGtoupBuyingItmeOnClickListener != null) {
                    mGtoupBuyingItmeOnClickListener.setShanreProduct(getData().indexOf(releaseGroupBuyingBean), releaseGroupBuyingBean);
                }
            }
        });

        // The background marks whether the item is already shared. Taps are ignored in that case.
        if (releaseGroupBuyingBean.isShare) {
            tv_share_hint.setBackgroundResource(R.drawable.brand_icon_share_imge_bg);

        } else {
            tv_share_hint.setBackgroundResource(R.drawable.icon_share_imge_bg1);
        }
        tv_doods_name.setText(releaseGroupBuyingBean.name);
        tv_doods_specifications.setText(releaseGroupBuyingBean.outline);

        // An empty price shows as 0 rounded to 2 places. A non-numeric price throws
        // NumberFormatException.
        tv_goods_price.setText("¥" + CharacterUtils.roundByScale(TextUtils.isEmpty(releaseGroupBuyingBean.price) ? Double.parseDouble("0.0") : Double.parseDouble(releaseGroupBuyingBean.price), 2));
        // setFlags replaces the whole flag set with strike-through, and it is done again on every
        // bind.
        tv_goods_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Empty or non-positive values hide the market price. For example, "0" hides it, while
        // "39.9" shows "¥" plus 39.9 rounded to 2 places.
        if (TextUtils.isEmpty(releaseGroupBuyingBean.marketPrice) || Double.parseDouble(releaseGroupBuyingBean.marketPrice) <= 0) {
            helper.setVisible(R.id.tv_goods_market_price, false);
        } else {
            helper.setVisible(R.id.tv_goods_market_price, true);
            tv_goods_market_price.setText("¥" + CharacterUtils.roundByScale(Double.parseDouble(releaseGroupBuyingBean.marketPrice), 2));
        }
        // Stock comes from the first network view only. A null or empty list shows 0.
        if (!releaseGroupBuyingBean.isParticlars) { //不等于详情时
            tv_goods_stock.setText("库存" + (releaseGroupBuyingBean.netWorksViews != null && !releaseGroupBuyingBean.netWorksViews.isEmpty() ? releaseGroupBuyingBean.netWorksViews.get(0).getStock() : "0"));
        }
        // The bounty amount and its hint are shown or hidden together, and so are the charges and
        // their label below.
        if (!TextUtils.isEmpty(releaseGroupBuyingBean.bounty)) {
            tv_head_commission.setText("¥" + CharacterUtils.roundByScale(Double.parseDouble(releaseGroupBuyingBean.bounty), 2));
            tv_head_commission.setVisibility(View.VISIBLE);
            tv_head_commission_hint.setVisibility(View.VISIBLE);
        } else {
            tv_head_commission.setVisibility(View.GONE);
            tv_head_commission_hint.setVisibility(View.GONE);
        }
        // This runs after the bounty block and leaves tv_head_commission as that block set it.
        if (!TextUtils.isEmpty(releaseGroupBuyingBean.charges)) {
            tv_goods_commission.setText("¥" + CharacterUtils.roundByScale(Double.parseDouble(releaseGroupBuyingBean.charges), 2));
            tv_goods_commission.setVisibility(View.VISIBLE);
            tv_yongjin.setVisibility(View.VISIBLE);

        } else {
            tv_goods_commission.setVisibility(View.GONE);
            tv_yongjin.setVisibility(View.GONE);
        }
        // The last item has no divider line
        view_line.setVisibility(releaseGroupBuyingBean.id.equals(getData().get(getData().size() - 1).id) ? View.GONE : View.VISIBLE);
    }

    /**
     * Read only in convert, so rows already on screen keep the old value until rebound.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * One listener for all rows. With none set, image and share-hint taps do nothing.
     */
    public void setReleaseGtoupBuyingItmeOnClickListener(ReleaseGtoupBuyingItmeOnClickListener gtoupBuyingItmeOnClickListener) {
        mGtoupBuyingItmeOnClickListener = gtoupBuyingItmeOnClickListener;
    }
}
