/*
 * Shows one order's goods as a row of images whose layout depends on how many goods there are.
 * `getItemViewType` returns `ONE` only when the list holds exactly one item. In that case the row
 * uses a detailed layout with image, name, quantity, spec and price; otherwise every row uses a
 * compact thumbnail with quantity. `onCreateViewHolder` picks the layout from the view type, and
 * `bindItemData` picks the binding path by checking which holder class it received.
 */
package cn.talrator.order.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.MoneyConvertUtils;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.order.R;
import cn.talrator.order.model.OrderListModel;
import cn.talrator.utils.glide.GlideApp;
import cn.talrator.utils.glide.GlideRequest;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类描述：订单列表适配器
 */
public class OrderListImgAdapterNew extends BaseRecyclerAdapter<OrderListModel.OrderGoodsBean, RecyclerView.ViewHolder> {
    private static final int ONE = 1;
    private static final int TWO = 2;
    private int state;
    private int buytype;

    /**
     * The type depends on the list size, not on the position. For example, sizes 0, 2 and 5 all
     * give `TWO`, so every row shares one layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas != null && mDatas.size() > 0) {
            if (mDatas.size() == 1) {
                return ONE;
            } else {
                return TWO;
            }
        }
        return TWO;
    }

    /**
     * Applied to the price text in the single-item layout only.
     */
    private final Typeface mBinMedium;

    public OrderListImgAdapterNew(Context context) {
        super(context);
        mBinMedium = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                "fonts/DINPRO-MEDIUM.OTF");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (ONE == viewType) {
            viewHolder = new OrdersListViewHolderOne(inflater.inflate(R.layout.order_item_imgs, parent, false));
        } else {
            viewHolder = new OrdersListViewHolderTow(inflater.inflate(R.layout.order_item_imgs2, parent, false));
        }
        return viewHolder;
    }

    @Override
    protected void bindItemData(RecyclerView.ViewHolder holder, OrderListModel.OrderGoodsBean data, int position) {
        if (holder instanceof OrdersListViewHolderOne) {
            // The single-item image skips Glide's memory cache. Both paths apply center-crop plus
            // rounded corners of 4dp radius with zero margin on all corners.
            GlideRequest<Drawable> r = GlideApp.with(mContext)
                    .load(data.img)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(4), 0, RoundedCornersTransformation.CornerType.ALL)))
                    );
            OrdersListViewHolderOne h = (OrdersListViewHolderOne) holder;
            r.into(h.item_goods_icon);
            h.item_goods_name2.setText("x" + data.nums);
            // The name and spec text are set only when present. The spec view is hidden when
            // `key_name` is empty.
            if (!TextUtils.isEmpty(data.name)) {
                h.item_goods_name.setText(data.name);
            }
            if (!TextUtils.isEmpty(data.key_name)) {
                h.item_goods_name3.setVisibility(View.VISIBLE);
                h.item_goods_name3.setText(data.key_name);
            } else {
                h.item_goods_name3.setVisibility(View.GONE);
            }
            // The discounted price is preferred. `price` is used only when `discountPrice` is
            // empty.
            if (!TextUtils.isEmpty(data.discountPrice)) {
                h.item_goods_price.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(data.discountPrice)));
            } else {
                h.item_goods_price.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(data.price)));
            }
            h.item_goods_price.setTypeface(mBinMedium);
        } else {
            GlideRequest<Drawable> r = GlideApp.with(mContext)
                    .load(data.img)
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(4), 0, RoundedCornersTransformation.CornerType.ALL)))
                    );
            OrdersListViewHolderTow h = (OrdersListViewHolderTow) holder;
            r.into(h.item_goods_icon);
            h.item_goods_name2.setText("x" + data.nums);
        }
    }

    /**
     * Holder for the one-goods layout, with name, quantity, image, spec and price.
     */
    public class OrdersListViewHolderOne extends RecyclerView.ViewHolder {
        TextView item_goods_name; //商品名字
        TextView item_goods_name2;//商品数量
        ImageView item_goods_icon; //图片
        TextView item_goods_name3; //商品规格
        TextView item_goods_price; //商品价钱

        public OrdersListViewHolderOne(View view) {
            super(view);
            item_goods_name = (TextView) view.findViewById(R.id.item_goods_name);
            item_goods_name2 = (TextView) view.findViewById(R.id.item_goods_name2);
            item_goods_icon = (ImageView) view.findViewById(R.id.item_goods_icon);
            item_goods_name3 = (TextView) view.findViewById(R.id.item_goods_name3);
            item_goods_price = (TextView) view.findViewById(R.id.item_goods_price);
        }
    }

    /**
     * Holder for the multi-goods thumbnail layout, with just image and quantity.
     */
    public class OrdersListViewHolderTow extends RecyclerView.ViewHolder {
        TextView item_goods_name2;//商品数量
        ImageView item_goods_icon; //图片

        public OrdersListViewHolderTow(View view) {
            super(view);
            item_goods_name2 = (TextView) view.findViewById(R.id.item_goods_name2);
            item_goods_icon = (ImageView) view.findViewById(R.id.item_goods_icon);
        }
    }

}
