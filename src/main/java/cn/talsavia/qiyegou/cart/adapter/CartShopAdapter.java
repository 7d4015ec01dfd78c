/*
 * Binds one shop header row for each ShopBean. It mirrors the stored shop selection, marks shops
 * whose business status is 0, and opens the shop page when the name is tapped. On a checkbox tap
 * it pushes the shop's new selection down to every cart goods of that shop in the database, then
 * posts cartRefresh with the shop id.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.database.GoodsCart;
import cn.talrator.database.ShopBean;
import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.database.DbUtil;
import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 商铺信息adapter
 */
public class CartShopAdapter extends BaseRecyclerDelegateAdapter<ShopBean, CartShopAdapter.ViewHolder> {
    /**
     * The singleton is fetched once per adapter, and every read and write below goes through it.
     */
    private DbUtil mDbUtil = DbUtil.getInstance();

    public CartShopAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    @Override
    protected void bindItemData(ViewHolder holder, ShopBean item, int position) {
        // setChecked is called only when the shown state differs, which avoids a needless change
        // on rebind.
        if (holder.mCbIsSelAll.isChecked() != item.getIsSel()) {
            holder.mCbIsSelAll.setChecked(item.getIsSel());
        }
        // Status 0 adds the resting suffix to the shop name; any other value shows the name alone.
        if (item.getBusiness_status() == 0) {
            holder.mTvCartName.setText(item.getName() + "(休息中)");
        } else {
            holder.mTvCartName.setText(item.getName());
        }
        holder.mTvCartName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier").withString("shopId", item.getSid()).navigation();
            }
        });
        //设置商铺选择状态
        holder.mCbIsSelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This static flag switches CartGoodsNewAdapter to its one-argument setChecked
                // path for all goods rows.
                SmoothCheckBox.isAnimate = true;
                // The shop selection flips to the opposite of what the checkbox shows and then
                // cascades. For example, a shown-checked shop with three goods saves the shop and
                // all three goods as unselected.
                item.setIsSel(!holder.mCbIsSelAll.isChecked());
                mDbUtil.saveShopBean(item);
                // Goods are looked up by the shop's sid; if the list is empty, only the shop is
                // saved.
                List<GoodsCart> goodsCarts = mDbUtil.loadAllGoodsCartSidList4(item.getSid());
                for (GoodsCart goodsCart : goodsCarts) {
                    goodsCart.setIsSel(item.getIsSel());
                }
                // One batch save after the loop instead of one write per goods.
                mDbUtil.saveGoodsLists(goodsCarts);

                //刷新购物车界面
                EventBus.getDefault().post(item.getSid(), "cartRefresh");
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_cart_shop, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed type 1 marks shop header rows.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_isSel_all)
        SmoothCheckBox mCbIsSelAll;
        @BindView(R.id.tv_cart_name)
        TextView mTvCartName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
