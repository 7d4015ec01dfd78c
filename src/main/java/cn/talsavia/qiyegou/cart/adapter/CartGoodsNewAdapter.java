/*
 * Binds one cart goods row for each GoodsCart and keeps the local database and the rest of the
 * cart screen in step with what the user does. On each bind it lays the row out as normal or
 * expired goods, matches the checkbox to the stored selection, and shows the discount, size and
 * stock-limit text. It also installs click and quantity listeners that capture that item and
 * position. Each user change is written through DbUtil.saveGoods and then posted on EventBus under
 * a tag (cartRefresh, cartRefresh3 or cartRefresh4) for the screen to react to. The adapter never
 * reloads its own list.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.talrator.database.GoodsCart;
import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.database.DbUtil;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.view.ShopButton;
import cn.talrator.qiyegou.utils.view.SmoothCheckBox;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talrator.utils.routerUtils.RouterCommonUtils;
import cn.talsavia.qiyegou.cart.R;

import com.alibaba.android.vlayout.LayoutHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.simple.eventbus.EventBus;

public class CartGoodsNewAdapter extends BaseRecyclerDelegateAdapter<GoodsCart, CartGoodsNewAdapter.ViewHolder> {

    /**
     * One flag for the whole adapter, not per item: every row is laid out as expired or as normal
     * according to it at its next bind.
     */
    private boolean isFailure = false;
    /**
     * Position whose checkbox should animate at its next bind; -1 means none. setSelState sets it,
     * and it goes back to -1 as soon as that row is rebound.
     */
    private int selectedPosition = -1;

    public CartGoodsNewAdapter(Context context, LayoutHelper helper) {
        super(context, helper);
    }

    /**
     * 失效商品标识
     */
    public void setFailure(boolean isfailure) {
        // Only stores the flag; rows already on screen keep their old layout until they are
        // rebound.
        isFailure = isfailure;
    }

    /**
     * 设置商品选择状态
     *
     * @param holder holder
     * @param item   item
     */
    private void setSelState(ViewHolder holder, GoodsCart item, int position) {
        // Remembering the position lets the next bind of this row animate its checkbox while the
        // other rows do not.
        this.selectedPosition = position;
        // The new selection is the opposite of what the checkbox shows at click time: a
        // shown-checked box gives isSel false. The checkbox itself is only updated at the next
        // bind.
        item.setIsSel(!holder.mCbIsSelAll.isChecked());
        // Saved before posting, so the stored state is already up to date when the event goes out.
        DbUtil.getInstance().saveGoods(item);
        //刷新购物车界面
        EventBus.getDefault().post(item.getSid(), "cartRefresh");
    }

    @Override
    protected void bindItemData(ViewHolder holder, GoodsCart item, int position) {
        // Two groups swap on isFailure: the checkbox, quantity stepper and order price take
        // isFailure, while the failure label, shop button and hint take its negation. The shop
        // button and hint go through isInvisible instead of isGone.
        holder.mCbIsSelAll.setVisibility(ViewUtils.isGone(isFailure));
        holder.mTvFailure.setVisibility(ViewUtils.isGone(!isFailure));
        holder.mShopButton.setVisibility(ViewUtils.isGone(isFailure));
        holder.mTvOrderPrice.setVisibility(ViewUtils.isGone(isFailure));
        holder.mBtShop.setVisibility(ViewUtils.isInvisible(!isFailure));
        holder.mTvFailHint.setVisibility(ViewUtils.isInvisible(!isFailure));
        // Expired rows drop the price and size text and grey the name. Normal rows show the size
        // only when key_name is non-empty, and the currency line only when is_currency equals "1".
        if (isFailure) {
            //设置商品名称的状态
            holder.mTvCurrencyPrice.setVisibility(View.GONE);
            holder.mTvGoodsSize.setVisibility(View.GONE);
            holder.mTvGoodsName.setTextColor(Color.parseColor("#a6a6a6"));
        } else {
            holder.mTvGoodsSize.setVisibility(ViewUtils.isGone(TextUtils.isEmpty(item.getKey_name())));
            holder.mTvCurrencyPrice.setVisibility(ViewUtils.isGone(!"1".equals(item.getIs_currency())));
            holder.mTvGoodsName.setTextColor(Color.parseColor("#404040"));
        }
        // There are three cases. While the static isAnimate flag is set (CartShopAdapter sets it
        // on a shop tap), the one-argument setChecked is called, and only when the shown state
        // differs. Otherwise the row just tapped animates and every other row is set without
        // animation.
        if (SmoothCheckBox.isAnimate) {
            if (holder.mCbIsSelAll.isChecked() != item.getIsSel()) {
                holder.mCbIsSelAll.setChecked(item.getIsSel());
            }
        } else if (selectedPosition == position) {
            holder.mCbIsSelAll.setChecked(item.getIsSel(), true);
            // Reset here so that later binds of this position, such as after scrolling, do not
            // animate again.
            selectedPosition = -1;
        } else {
            holder.mCbIsSelAll.setChecked(item.getIsSel(), false);
        }

        // A reduce price that parses to 0 or less hides the discount label. A value such as "5.00"
        // shows it, passed through subZeroAndDot, between the prefix and the suffix.
        if (TextFormat.toFloat(item.getReducePrice()) > 0) {
            holder.mTvReducePrice.setVisibility(View.VISIBLE);
            holder.mTvReducePrice.setText("立减" + StringUtils.subZeroAndDot(item.getReducePrice()) + "元");
        } else {
            holder.mTvReducePrice.setVisibility(View.GONE);
        }

        holder.mTvOrderPrice.setText(TextFormat.formatPrice(mContext, item.getPrice()));
        GlideUtils.loadImageView2(mContext, item.getImg(), holder.mIvGoodsPic);
        holder.mTvGoodsName.setText(item.getName());
        // A minimum above 1 is added to the spec text: key_name "500g" with min_buy_nums 6 gives
        // "500g(6件起购)". A minimum of 0 or 1 shows key_name alone.
        if (item.getMin_buy_nums() > 1) {
            holder.mTvGoodsSize.setText(item.getKey_name() + "(" + item.getMin_buy_nums() + "件起购)");
        } else {
            holder.mTvGoodsSize.setText(item.getKey_name());
        }
        // The row area and the checkbox share one handler, so a tap on either toggles the same
        // item. Listeners are replaced on every bind, so they always capture the item and position
        // now shown.
        holder.mLlIsSelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelState(holder, item, position);
            }
        });
        holder.mCbIsSelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelState(holder, item, position);
            }
        });

        // A tap anywhere else on the row opens the goods detail for gid.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtils.jumpGoodsDetailsById(item.getGid());
            }
        });


        holder.mTvGoodsName.setVisibility(View.VISIBLE);

        holder.mTvCurrencyPrice.setText("金币可抵扣" + StringUtils.subZeroAndDot(item.getCurrency_price()) + "元");
        holder.itemView.setBackground(null);

        // The minimum and the stock are given to the stepper before the current count is set.
        holder.mShopButton.setMinCount(item.getMin_buy_nums());
        holder.mShopButton.setSku(item.getSku_num());
        holder.mShopButton.setCount(item.getNums(), false);

        //设置数量限制
        if (item.getNums() > item.getSku_num()) {
            // The warning shows only when nums exceeds sku_num. For example, nums 5 with sku 3
            // shows the insufficient-stock text, nums 5 with sku 0 shows the no-stock text, and
            // nums 3 with sku 3 hides it.
            holder.mTvSumLimit.setVisibility(View.VISIBLE);
            if (item.getSku_num() > 0) {
                holder.mTvSumLimit.setText("库存不足");
            } else {
                holder.mTvSumLimit.setText("无库存");
            }
        } else {
            holder.mTvSumLimit.setVisibility(View.GONE);
        }

        // Each callback that changes a quantity saves the item and posts it on cartRefresh3;
        // soldOut only shows a toast and changes nothing.
        holder.mShopButton.setOnSkuStateListener(new ShopButton.OnSkuStateListener() {
            @Override
            public void normal(int num) {
                // The same stock rule as at bind time, applied to the new count before it is
                // stored.
                if (num > item.getSku_num()) {
                    holder.mTvSumLimit.setVisibility(View.VISIBLE);
                    if (item.getSku_num() > 0) {
                        holder.mTvSumLimit.setText("库存不足");
                    } else {
                        holder.mTvSumLimit.setText("无库存");
                    }
                } else {
                    holder.mTvSumLimit.setVisibility(View.GONE);
                }
                item.setNums(num);
                DbUtil.getInstance().saveGoods(item);
                EventBus.getDefault().post(item, "cartRefresh3");
            }

            @Override
            public void inadequate(int num) {
                ToastUtils.makeTextShort("库存不足！");
                // Stores the stepper's current count rather than the requested num.
                item.setNums(holder.mShopButton.getNum());
                DbUtil.getInstance().saveGoods(item);
                EventBus.getDefault().post(item, "cartRefresh3");
            }

            @Override
            public void special(int num) {
                // Stores num without the stock check that normal applies.
                item.setNums(num);
                DbUtil.getInstance().saveGoods(item);
                EventBus.getDefault().post(item, "cartRefresh3");
            }

            @Override
            public void soldOut() {
                ToastUtils.makeTextShort("已售罄！");
            }
        });

        // Debounced, so a quick double tap posts cartRefresh4 only once; the whole item is sent
        // for the subscriber to act on.
        holder.mTvGoodsSize.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                EventBus.getDefault().post(item, "cartRefresh4");
            }
        });
        holder.mBtShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the supplier page for this item's shop through ARouter, the same route
                // CartShopAdapter uses for a tap on the shop name.
                RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier").withString("shopId", item.getSid()).navigation();
            }
        });
    }

    @Override
    public CartGoodsNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_cart_goods_new, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed type 2 marks goods rows.
        return 2;
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so they are set before any
     * bindItemData call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_isSel_all)
        SmoothCheckBox mCbIsSelAll;

        @BindView(R.id.tv_failure)
        TextView mTvFailure;
        @BindView(R.id.ll_isSel_all)
        RelativeLayout mLlIsSelAll;
        @BindView(R.id.iv_goods_pic)
        ImageView mIvGoodsPic;
        @BindView(R.id.shopButton)
        ShopButton mShopButton;
        @BindView(R.id.tv_order_price)
        TextView mTvOrderPrice;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_size)
        TextView mTvGoodsSize;
        @BindView(R.id.tv_currency_price)
        TextView mTvCurrencyPrice;
        @BindView(R.id.bt_shop)
        QMUIRoundButton mBtShop;
        @BindView(R.id.tv_fail_hint)
        TextView mTvFailHint;
        @BindView(R.id.tv_reduce_price)
        TextView mTvReducePrice;
        @BindView(R.id.tv_sum_limit)
        TextView mTvSumLimit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
