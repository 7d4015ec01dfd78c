/*
 * Turns pending purchases into one order-confirmation row per shop and shows those rows in a
 * RecyclerView. One constructor reads every stored shop and its cart goods from the local
 * database, and the other wraps a single item for a direct purchase. Both constructors total the
 * goods, work out postage from the shop's rule data and append the row to mDatas. bindItemData
 * then renders each row, nests a CartGoodsAdapter for its goods and sends invoice, coupon and
 * remark taps to the OnClickListener by position. It also changes a row's pay type in place and
 * posts a getAvailableCoupon event until that row's isRequestedCoupon flag is set.
 */
package cn.talsavia.qiyegou.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.database.GoodsCart;
import cn.talrator.database.ShopBean;
import cn.talrator.qiyegou.utils.database.DbUtil;
import cn.talrator.qiyegou.utils.model.ItemGoods;
import cn.talrator.qiyegou.utils.model.ShopPostRule;
import cn.talrator.qiyegou.utils.model.SupplierInfo;
import cn.talrator.qiyegou.utils.utils.StringUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.GsonUtil;
import cn.talrator.utils.app.ToastUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.order.R;
import cn.talsavia.qiyegou.order.model.Invoice;
import cn.talsavia.qiyegou.order.model.OrderSubmit;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewUtils;
import com.welravia.shopping.recyclerviewhelper.WrapContentLinearLayoutManager;
import com.qmuiteam.qmui.util.QMUILangHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import de.otto.edison.hal.utils.HalUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderSubmitAdapter extends BaseRecyclerAdapter<OrderSubmit, OrderSubmitAdapter.ViewHolder> {

    /**
     * Receives the invoice, coupon and remark taps; set it before rows are shown, because the
     * click handlers call it directly.
     */
    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the rows from the local cart: for each stored shop it loads that shop's cart goods,
     * sums them and adds postage. A shop with no goods, or with type-0 postage rules that fail to
     * parse, produces no row.
     */
    public OrderSubmitAdapter(Context context) {
        super(context);
        List<ShopBean> shopList=DbUtil.getInstance().loadAllShop();
        for(ShopBean shop:shopList) {
            OrderSubmit bean = new OrderSubmit();
            bean.setStart_price(shop.getStart_price());
            bean.setShopName(shop.getName());
            bean.setSid(shop.getSid());
            // Goods are loaded before the rest of the row is filled, so a shop with an empty cart
            // is skipped straight away.
            bean.setList(DbUtil.getInstance().loadAllGoodsCartSidList3(bean.getSid()));
            if(bean.getList().size() == 0){
                continue;
            }
            bean.setLogo(shop.getLogo());
            bean.setPay_type(1);
            bean.setIs_free(true);
            bean.setInfo("");
            bean.setmInvoice(new Invoice());
            // A null payment type becomes an empty string, because the pay-type dialog later
            // splits this value.
            bean.setPayment_type(shop.getPayment_type() == null ? "" : shop.getPayment_type());
            float totalPrice = 0;
            float reducePrice = 0;
            float priceDiscount = 0;
            int nums = 0;
            // Sums are taken over quantities: goods at price 10 with reduction 2 and 3 pieces add
            // 30 to totalPrice, 6 to reducePrice and 3 to nums. The currency amount counts only
            // goods whose is_currency is "1".
            for(GoodsCart g:bean.getList()){
                totalPrice +=TextFormat.toFloat(g.getPrice())*g.getNums();
                reducePrice +=TextFormat.toFloat(g.getReducePrice())*g.getNums();
                nums = nums+ g.getNums();
                if ("1".equals(g.getIs_currency())) {
                    priceDiscount +=TextFormat.toFloat(g.getCurrency_price())* g.getNums();
                }
            }
            // RealPrice keeps the gross sum before reductions; the net amount used for postage and
            // for the final price is computed just below.
            bean.setReducePrice(reducePrice);
            bean.setRealPrice(totalPrice);
            bean.setPriceDiscount(priceDiscount);
            bean.setNum(nums);
            totalPrice =totalPrice-reducePrice ;
            // Type 0 is a free-shipping threshold: only the first rule is read, and its
            // free-postage amount replaces the shop's start price. Postage is charged only when
            // the net total is below that amount, so a net of 24 against a threshold of 30 adds
            // that rule's postage.
            if(shop.getSend_price_type() ==0){
                try {
                    ShopPostRule rule = GsonUtil.fromJsonArray(shop.getSend_rule(), ShopPostRule[].class).get(0);
                    bean.setStart_price(rule.getFreePostage());
                    if (TextFormat.toFloat(QMUILangHelper.regularizePrice(totalPrice)) <  TextFormat.toFloat(bean.getStart_price())) {
                        bean.setIs_free(false);
                        bean.setSend_price( TextFormat.toFloat(rule.getPostage()));
                        totalPrice =totalPrice+ bean.getSend_price() ;
                    }
                }catch (Exception e){
                    // This shop gets no row; the shops after it are still processed.
                    ToastUtils.makeTextShort("店铺邮费信息错误！") ;
                    continue;
                }
            }else{
                bean.setIs_free(false) ;
                // Any other type is tiered: the rule kept is the last one in list order whose min
                // is at most the net total. With mins 0 and 50, a net total of 60 picks the second
                // rule.
                List<ShopPostRule> list = GsonUtil.fromJsonArray(shop.getSend_rule(), ShopPostRule[].class);
                ShopPostRule model = new ShopPostRule();
                float price = TextFormat.toFloat(QMUILangHelper.regularizePrice(totalPrice));
                for (ShopPostRule rule : list) {
                    if (price >= TextFormat.toFloat(rule.getMin())) {
                        model = rule;
                    }
                }
                // Type 1 treats the scale as a percentage of the net total, rounded to a whole
                // amount: scale 5 on a net of 24 gives 1.2, which is stored as 1. Any other type
                // charges the scale as a flat fee.
                if(model.getType() ==1){
                    bean.setSend_price(TextFormat.toFloat(Math.round(TextFormat.toFloat(model.getSendPriceScale()) * totalPrice / 100)+"")) ;
                    totalPrice =totalPrice+ bean.getSend_price() ;
                }else{
                    bean.setSend_price(TextFormat.toFloat(model.getSendPriceScale())) ;
                    totalPrice =totalPrice+ bean.getSend_price() ;
                }
            }
            // Price is the net goods total plus postage; coupons are subtracted only when the row
            // is displayed.
            bean.setPrice(totalPrice);
            mDatas.add(bean);
        }
    }

    /**
     * Builds a single row for buying one item directly. It copies the item's fields into one
     * GoodsCart so the row renders like a cart row.
     */
    public OrderSubmitAdapter(Context context, ItemGoods goods, SupplierInfo shopBean) {
        super(context);
        OrderSubmit bean = new OrderSubmit();
        bean.setShopName(shopBean.name);
        bean.setSid(shopBean.id);
        bean.setPay_type(1);
        bean.setLogo(shopBean.logo);
        bean.setIs_free(true);
        bean.setInfo("");
        bean.setmInvoice(new Invoice());
        bean.setPayment_type(shopBean.payment_type);
        List<GoodsCart> carts = new ArrayList<>();
        GoodsCart g = new GoodsCart();
        g.setPrice(goods.price);
        g.setImg(goods.img);
        g.setName(goods.name);
        g.setNums(goods.nums);
        g.setIs_currency(goods.is_currency);
        g.setKey_name(goods.sku_keyname);
        g.setMin_buy_nums(goods.min_buy_nums);
        g.setCurrency_price(goods.currency_price);
        g.setSid(shopBean.id);
        g.setGid(goods.gid);
        g.setSkuId(goods.sku_key);
        g.setSku_num(goods.sku_num);
        g.setCategoryId(goods.pid);
        g.setReducePrice(goods.reducePrice);
        carts.add(g);
        bean.setList(carts);
        // Same arithmetic as the cart constructor, for one line: price 10 at 3 pieces with
        // reduction 2 gives realPrice 30, reducePrice 6 and a net of 24.
        float totalPrice = TextFormat.toFloat(goods.price) * goods.nums;
        float reducePrice = TextFormat.toFloat(goods.reducePrice) * goods.nums;
        bean.setRealPrice(totalPrice);
        bean.setReducePrice(reducePrice);
        totalPrice = totalPrice - reducePrice;
        float priceDiscount = 0;
        if ("1".equals(goods.is_currency)) {
            priceDiscount = TextFormat.toFloat(goods.currency_price) * goods.nums;
        }
        bean.setPriceDiscount(priceDiscount);
        bean.setNum(goods.nums);
        //支持的运费模板
        List<ShopPostRule> list;
        try {
            // Here the rules come from a HAL document whose content array holds them, unlike the
            // plain JSON array read in the cart constructor.
            list = HalUtils.getHalList(HalUtils.getHalRepresentation(shopBean.send_rule, "content", ShopPostRule.class), "content", ShopPostRule.class);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.makeTextShort("店铺邮费信息错误！");
            // On a parse failure the constructor returns before the row is added, which leaves the
            // adapter with no rows.
            return;
        }
        // Postage is chosen as in the cart constructor. Type 0 uses a threshold from the first
        // rule; any other type uses the last rule whose min the net total reaches, charged as a
        // percentage for type 1 or as a flat fee otherwise.
        if (shopBean.send_price_type == 0) {
            bean.setStart_price(list.get(0).getFreePostage());
            if (TextFormat.toFloat(QMUILangHelper.regularizePrice(totalPrice)) < TextFormat.toFloat(bean.getStart_price())) {
                bean.setIs_free(false);
                bean.setSend_price(TextFormat.toFloat(list.get(0).getPostage()));
                totalPrice = totalPrice + bean.getSend_price();
            }
        } else {
            bean.setIs_free(false);
            ShopPostRule model = new ShopPostRule();
            float price = TextFormat.toFloat(QMUILangHelper.regularizePrice(totalPrice));
            for (ShopPostRule rule : list) {
                if (price >= TextFormat.toFloat(rule.getMin())) {
                    model = rule;
                }
            }
            if (model.getType() == 1) {
                bean.setSend_price(TextFormat.toFloat(Math.round(TextFormat.toFloat(model.getSendPriceScale()) * totalPrice / 100) + ""));
                totalPrice = totalPrice + bean.getSend_price();
            } else {
                bean.setSend_price(TextFormat.toFloat(model.getSendPriceScale()));
                totalPrice = totalPrice + bean.getSend_price();
            }
        }
        bean.setPrice(totalPrice);

        mDatas.add(bean);
    }

    /**
     * Fills one shop row and wires its clicks. This runs again whenever the row is rebound, so the
     * listeners and the nested goods adapter are recreated each time.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void bindItemData(ViewHolder holder, OrderSubmit mData, int position) {
        GlideUtils.loadImageView2(mContext, mData.getLogo(), holder.mIvShopLogo);
        holder.mTvInfo.setText(mContext.getString(R.string.qyg_order_note, mData.getInfo()));
        // A missing invoice, or one without an id, counts as none. Otherwise the text is content,
        // type name and a title: the personal label when invoiceTitle is 1, else the company name
        // taken from the invoice for invoiceType 1 or from its VAT details for any other type.
        if (mData.getmInvoice() == null || TextUtils.isEmpty(mData.getmInvoice().getId())) {
            holder.mTvInvoice.setText("无发票信息");
        } else {
            String invoiceTypeName = mData.getmInvoice().getInvoiceTypeName();
            String invoiceTypeTitle = mData.getmInvoice().getInvoiceTitle() == 1 ? "个人" :
                    mData.getmInvoice().getInvoiceType() == 1 ? mData.getmInvoice().getCorporationName() : mData.getmInvoice().getVatInvoiceCondition().getCorporationName();
            holder.mTvInvoice.setText(mData.getmInvoice().getInvoiceContent() + " (" + invoiceTypeName + ")-" + invoiceTypeTitle);
        }

        holder.mTvShopName.setText(mData.getShopName());

        // Pay types 1 and 6 have their own labels; every other value shows the third label.
        if (mData.getPay_type() == 1) {
            holder.mTvPayType.setText("在线支付");
        } else if (mData.getPay_type() == 6) {
            holder.mTvPayType.setText("对公转账");
        } else {
            holder.mTvPayType.setText("货到付款");
        }
        if (mData.is_free()) {
            holder.mTvExpress.setText("快递 包邮");
        } else {
            holder.mTvExpress.setText("快递 " + StringUtils.formatPrice(mData.getSend_price()));
        }
        // Subtotal is the stored price less the coupon amount, floored at zero; a price of 25 with
        // a coupon of 30 shows 0.
        float subtotal = mData.getPrice() - mData.getCouponPrice();
        String summary = "共计" + mData.getNum() + "件商品  小计：" + StringUtils.formatPrice(subtotal > 0 ? subtotal : 0);
        // The spans start just after the full-width colon, so only the amount is red and 16dp.
        // SPAN_EXCLUSIVE_INCLUSIVE also covers any text appended at the end.
        int start = summary.indexOf("：") + 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(summary);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F92B20"));
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        builder.setSpan(redSpan, start, summary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span, start, summary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.mTvPrice.setText(builder);
        holder.mTvCoupon.setText(mData.getCouponInfo());
        //发票
        holder.mLayoutInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured when this row was bound.
                listener.onClickInvoice(position) ;
            }
        });
        //优惠券点击
        holder.mLayoutCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickCoupon(position) ;
            }
        });

        holder.mLayoutPayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] typeStr = mData.getPayment_type().split(";");
                // only online payment is offered
                final String[] strings = new String[]{"在线支付"};
                // Labels and codes are parallel arrays. The checked entry is the one whose code
                // equals the row's pay type, falling back to the first entry.
                final int[] types = new int[]{1};
                int index = 0;
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == mData.getPay_type()) {
                        index = i;
                        break;
                    }
                }
                new QMUIDialog.CheckableDialogBuilder(mContext)
                        .setCheckedIndex(index)
                        .addItems(strings, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int index) {
                                // The choice is written into the row's data and label directly,
                                // without rebinding the row.
                                if (types.length > index && strings.length > index) {
                                    mData.setPay_type(types[index]);
                                    holder.mTvPayType.setText(strings[index]);
                                }
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        holder.mTvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickRemark(position);
            }
        });

        // Each bind gives the nested list a fresh adapter filled with this shop's goods.
        CartGoodsAdapter adapter = new CartGoodsAdapter(mContext);
        adapter.insertData(mData.getList());
        RecyclerViewUtils.configRecycleView(holder.rv, new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        holder.rv.setAdapter(adapter);

        // Asks, by the row's position, for coupons to be fetched. The post repeats on every bind
        // until isRequestedCoupon is set for this row.
        if(!mData.isRequestedCoupon){
            EventBus.getDefault().post(position,"getAvailableCoupon");
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_order_submit, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;
        TextView mTvShopName;
        TextView mTvInfo;
        TextView mTvExpress;
        TextView mTvPrice;
        TextView mTvCoupon;
        QMUIRadiusImageView mIvShopLogo;
        LinearLayout mLayoutInvoice;
        LinearLayout mLayoutCoupon;
        LinearLayout mLayoutPayType;
        TextView mTvInvoice;
        TextView mTvPayType;

        /**
         * Views are looked up by id in the inflated item layout; an id absent from that layout
         * leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mIvShopLogo = (QMUIRadiusImageView) itemView.findViewById(R.id.iv_shop_logo);
            mTvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            rv = (RecyclerView) itemView.findViewById(R.id.rv_cart_list);
            mLayoutPayType = (LinearLayout) itemView.findViewById(R.id.ll_pay_type);
            mTvPayType = (TextView) itemView.findViewById(R.id.tv_pay_type);
            mTvExpress = (TextView) itemView.findViewById(R.id.tv_express);
            mLayoutInvoice = (LinearLayout) itemView.findViewById(R.id.ll_invoice);
            mLayoutCoupon = (LinearLayout) itemView.findViewById(R.id.ll_coupon);
            mTvInvoice = (TextView) itemView.findViewById(R.id.tv_invoice);
            mTvInfo = (TextView) itemView.findViewById(R.id.im_remark);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvCoupon = (TextView) itemView.findViewById(R.id.tv_coupon);
        }

    }

    /**
     * Each callback receives the adapter position of the tapped shop row.
     */
    public interface OnClickListener {
        void onClickInvoice(int position);

        void onClickCoupon(int position);

        void onClickRemark(int position);
    }

}
