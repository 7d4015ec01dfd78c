/*
 * Lists top-selling goods, each with a formatted price, pay count, name, optional SKU line, icon
 * and rank badge. The rank comes from the item's position in the data list: the first three get
 * their own badges with red numbers, and every later item gets a shared badge with its 1-based
 * rank in blue.
 */
package cn.talrator.shop.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.shop.R;
import cn.talrator.shop.model.ShopTopGoodsBean;
import cn.talrator.utils.app.NumberUtils;
import cn.talrator.utils.glide.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description： 商户中心top商品适配器
 */
public class ShopTopGoodsAdapter extends BaseQuickAdapter<ShopTopGoodsBean, BaseViewHolder> {

    private int mType;

    public ShopTopGoodsAdapter(int layoutResId, @Nullable List<ShopTopGoodsBean> data) {
        super(layoutResId, data);
    }

    public void setType(int type) {
        this.mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopTopGoodsBean item) {
        helper.setText(R.id.tv_top_goode_money, NumberUtils.getFormatPriceString(item.getPrice()));
        helper.setText(R.id.tv_top_goode_number, String.valueOf(item.getPayNum()));
        // With no goods name, the SKU name is used as the title and the SKU line is hidden, so the
        // SKU is not shown twice.
        String name = TextUtils.isEmpty(item.getGoods_name()) ? item.getSku_name() : item.getGoods_name();
        helper.setText(R.id.tv_top_goode_name, name);
        helper.setVisible(R.id.tv_top_goode_sku, !TextUtils.isEmpty(item.getGoods_name()));
        if (!TextUtils.isEmpty(item.getGoods_name())) {
            // The SKU text is set only when the line is visible, so a hidden line may keep a
            // recycled row's old text.
            helper.setText(R.id.tv_top_goode_sku, item.getSku_name());
        }
        GlideUtils.loadImageView(mContext, item.getGoods_icon(), (ImageView) helper.getView(R.id.tv_top_goode_picture));

        TextView textView = helper.getView(R.id.tv_top_ranking);
        // The rank is found by indexOf, a linear search over the data for each bind, using the
        // item's equals.
        if (this.getData().indexOf(item) == 0) {
            textView.setBackgroundResource(R.drawable.top_goods_1);
            textView.setText("1");
            textView.setTextColor(Color.parseColor("#EE2828"));

        } else if (this.getData().indexOf(item) == 1) {
            textView.setBackgroundResource(R.drawable.top_goods_2);
            textView.setText("2");
            textView.setTextColor(Color.parseColor("#EE2828"));

        } else if (this.getData().indexOf(item) == 2) {
            textView.setBackgroundResource(R.drawable.top_goods_3);
            textView.setText("3");
            textView.setTextColor(Color.parseColor("#EE2828"));

        } else {
            textView.setBackgroundResource(R.drawable.top_goods_other);
            // Ranks after the third are shown 1-based, so the item at index 4 shows "5".
            textView.setText(String.valueOf(this.getData().indexOf(item) + 1));
            textView.setTextColor(Color.parseColor("#158DFB"));

        }

    }

}
