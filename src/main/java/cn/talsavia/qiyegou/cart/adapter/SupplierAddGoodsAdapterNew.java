/*
 * Shows CategoryGoodsContent items in a recycler list with the same goods-select layout as
 * SupplierAddGoodsAdapter, binding title, price, stock state and icon per row. The login state is
 * read once in the constructor and decides between a formatted price and a login prompt. A tap on
 * the add-cart button passes the row's item and its icon view to the listener set by
 * setOnAddCartClickListener.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.cart.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class SupplierAddGoodsAdapterNew extends BaseRecyclerViewAdapter<CategoryGoodsContent>{

    private boolean isLogin;
    private OnAddCartClickListener listener;

    public SupplierAddGoodsAdapterNew(Context context) {
        super(context);
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_supplier_goods_select;
    }

    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final CategoryGoodsContent goods, int position) {
        holder.setText(R.id.goods_name, goods.getTitle());
        // The coin marker gets a constant true, so it looks the same on every row whatever the
        // item holds.
        holder.getView(R.id.tv_is_currency).setVisibility(ViewUtils.isGone(true));
        if (isLogin) {
            // Both prices are turned into strings with String.valueOf before toPrice, which in
            // SupplierAddGoodsAdapter receives the getters directly.
            holder.setText(R.id.goods_price, TextFormat.formatPrice(mContext,
                    TextFormat.toPrice(String.valueOf(goods.getDiscountPrice())
                            , String.valueOf(goods.getCostPrice()))));
        } else {
            holder.setText(R.id.goods_price, "登录可见价格");
        }
        // Opposite tests on stock == 0, so the sell-out marker and the add-cart button always
        // differ in visibility.
        holder.getView(R.id.iv_sell_out).setVisibility(ViewUtils.isGone(goods.getStock() != 0));
        holder.getImageView(R.id.iv_add_cart).setVisibility(ViewUtils.isGone(goods.getStock() == 0));

        GlideUtils.loadImageView2(mContext, goods.getIcon(), holder.getImageView(R.id.goods_icon));

        holder.getImageView(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.add(goods, holder.getImageView(R.id.goods_icon));
                }
            }
        });
    }

    public interface OnAddCartClickListener {
        void add(CategoryGoodsContent goods, ImageView imageView);
    }

    public void setOnAddCartClickListener(OnAddCartClickListener listener) {
        this.listener = listener;
    }
}
