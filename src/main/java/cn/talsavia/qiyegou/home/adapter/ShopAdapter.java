/*
 * Binds shop cards, each showing a name, a main-business label, a logo and a banner whose height
 * comes from the screen width, plus a tap target that opens the supplier page with the shop id.
 * The Glide options, the rounded-corner transformation and the banner height are built once in the
 * constructor and reused on every bind.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.glide.RoundCornersTransformation;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.ShopItem;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ShopAdapter extends BaseRecyclerViewAdapter<ShopItem> {

    RequestOptions myOptions;

    int height;
    RoundCornersTransformation transformation;

    public ShopAdapter(Context context) {
        super(context);
        myOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.no_banner)
                .error(R.drawable.no_banner);
        // Rounds only the bottom corners, with a 10dp radius, so the banner's top edge stays
        // square.
        transformation = new RoundCornersTransformation(context, QMUIDisplayHelper.dp2px(context, 10), RoundCornersTransformation.CornerType.BOTTOM);

        // Integer math divides before it multiplies: (screen width - 80dp) / 5 * 2. For example,
        // 1080px wide with 80dp = 240px gives 840 / 5 * 2 = 336px.
        height = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 80)) / 5 * 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_shop;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, final ShopItem shop, int position) {
        holder.setText(R.id.shop_name, shop.getName());
        holder.setText(R.id.shop_category, "主营：" + shop.getMainBusinessName());
        GlideUtils.loadImageView2(mContext, shop.getLogo(), holder.getImageView(R.id.shop_icon));
        // CenterCrop comes first in the MultiTransformation, so the bottom corners are rounded on
        // the already-cropped bitmap.
        GlideApp.with(mContext).load(shop.getImage()).apply(myOptions).transform(new MultiTransformation<Bitmap>(new CenterCrop(), transformation)).into(holder.getImageView(R.id.shop_banner));
        // The precomputed height is written into the banner's layout params on every bind, so all
        // recycled holders keep the same banner size.
        holder.getImageView(R.id.shop_banner).getLayoutParams().height = height;
        // A new listener is attached on each bind and captures the final shop, so a tap opens the
        // shop now shown and not one from an earlier bind of this holder.
        holder.getView(R.id.shop_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier")
                        .withString("shopId", shop.getId())
                        .navigation();
            }
        });
    }


}
