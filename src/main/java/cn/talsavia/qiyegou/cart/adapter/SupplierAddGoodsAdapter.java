/*
 * Shows supplier goods in a recycler list, one Goods per row, with title, coin marker, price,
 * stock state and icon. The login state is read once in the constructor, so prices follow the
 * state at the time the adapter was built. Tapping the add-cart button hands the row's goods and
 * its icon view to the listener registered through setOnAddCartClickListener.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.Goods;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.cart.R;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

public class SupplierAddGoodsAdapter extends BaseRecyclerViewAdapter<Goods>{

    private boolean isLogin;
    private OnAddCartClickListener listener;

    public SupplierAddGoodsAdapter(Context context) {
        super(context);
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_supplier_goods_select;
    }

    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final Goods goods, int position) {
        holder.setText(R.id.goods_name, goods.getTitle());
        // The coin marker depends on getIsUsedCoin being exactly 1.
        holder.getView(R.id.tv_is_currency).setVisibility(ViewUtils.isGone(goods.getIsUsedCoin() != 1));
        if (isLogin) {
            holder.setText(R.id.goods_price, TextFormat.formatPrice(mContext, TextFormat.toPrice(goods.getDiscountPrice(), goods.getCostPrice())));
        } else {
            holder.setText(R.id.goods_price, "登录可见价格");
        }
        // The sell-out marker and the add-cart button get opposite tests on stock == 0, so the two
        // never share a visibility.
        holder.getView(R.id.iv_sell_out).setVisibility(ViewUtils.isGone(goods.getStock() != 0));
        holder.getImageView(R.id.iv_add_cart).setVisibility(ViewUtils.isGone(goods.getStock() == 0));

        GlideUtils.loadImageView2(mContext, goods.getIcon(), holder.getImageView(R.id.goods_icon));

        // The listener field is read at tap time, so it may be set after binding; with none set, a
        // tap does nothing.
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
        void add(Goods goods, ImageView imageView);
    }

    public void setOnAddCartClickListener(OnAddCartClickListener listener) {
        this.listener = listener;
    }
}
