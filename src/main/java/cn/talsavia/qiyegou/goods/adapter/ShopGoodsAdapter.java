/*
 * Binds goods into fixed-width cards that show an image, a title and, only for a logged-in user, a
 * formatted price; tapping a card opens GoodsDetailsActivity with the goods' self link. The image
 * width and padding are computed once in the constructor and reused on every bind.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.activity.GoodsDetailsActivity;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;


public class ShopGoodsAdapter extends BaseRecyclerViewAdapter<Goods> {
    private int margin, width;

    public ShopGoodsAdapter(Context mContext) {
        super(mContext);
        margin = QMUIDisplayHelper.dp2px(mContext, 10);
        // Three images plus four 10dp margins fill the screen width. On a 1080px screen where 40dp
        // is 120px, each image is (1080 - 120) / 3 = 320px wide.
        width = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 40)) / 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_shop_goods;
    }

    @Override
    protected void bindItemData(RecyclerViewHolder holder, final Goods item, int position) {
        // the last item also gets right padding
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(margin, margin, margin, margin);
        } else {
            // Other items get only left, top and bottom margins, so neighbouring items are
            // separated by a single 10dp gap.
            holder.itemView.setPadding(margin, margin, 0, margin);
        }
        holder.getView(R.id.iv_goods_pic).getLayoutParams().width = width;
        GlideUtils.loadImageView2(mContext, item.getIcon(), holder.getImageView(R.id.iv_goods_pic));
        holder.setText(R.id.tv_goods_name, item.getTitle());
        // Login state is read on every bind, so rows that are rebound after login switch from the
        // fixed notice text to the price.
        if (Preferences.getPreferences().getIsLogin()) {
            holder.setText(R.id.tv_goods_price, TextFormat.formatPrice(mContext, TextFormat.toPrice(item.getDiscountPrice(), item.getCostPrice())));
        } else {
            holder.setText(R.id.tv_goods_price, "登录可见价格");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                // The detail screen receives the href of the goods' "self" link under the
                // "goodsUrl" key.
                intent.putExtra("goodsUrl", item.getLinks().getLinkBy("self").get().getHref());
                mContext.startActivity(intent);
            }
        });
    }
}
