/*
 * Turns a list of GoodsInfo items into merchant goods rows in a RecyclerView, and every row uses
 * the same layout and holder class. bindItemData fills each row: the shelf or "选择" button, stock
 * and commission text, the checkbox's visibility and checked state, a rounded thumbnail loaded
 * through Glide, tag icons read from a comma-separated list, the price pair, and an edit button.
 * When tab_status is "1", the edit button moves the item to the front of the list; otherwise it
 * opens the edit screen. The shelf button stores its row position as a tag and hands clicks to the
 * MyClickListener passed in at construction, which reads that tag back. A checkbox toggle changes
 * the item in place and posts a "checkStateRefresh" event on EventBus.
 */
package cn.talrator.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talrator.base.utils.MoneyConvertUtils;
import cn.talrator.goods.R;
import cn.talrator.goods.activity.AddOrEditGoodsNewActivity;
import cn.talrator.goods.moudle.GoodsInfo;
import cn.talrator.merchant.library.BaseRecyclerAdapter;
import cn.talrator.utils.app.StringUtils;
import cn.talrator.utils.glide.GlideApp;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.simple.eventbus.EventBus;

public class GoodsListAdapterNew extends BaseRecyclerAdapter<GoodsInfo, RecyclerView.ViewHolder> {
    /**
     * "1" switches the rows into pin-to-top mode, and any other value, including this empty
     * default, gives edit mode. It is compared with equals during binding and inside click
     * handlers, so it must not be null.
     */
    public String tab_status = "";
    /**
     * Only the flags of this Paint are used, strike-through plus anti-alias, and they are copied
     * onto the crossed-out price text; the ARGB colour set in the constructors is never passed to
     * a view.
     */
    private Paint paint;
    private MyClickListener mListener;

    /**
     * Returns the adapter's own backing list, not a copy, so any change a caller makes alters what
     * the adapter shows and needs a notify call afterwards.
     */
    public List<GoodsInfo> getGoodsList() {
        return mDatas;
    }

    /**
     * This constructor leaves mIsShare false, so rows show the on-shelf and off-shelf actions
     * instead of the share-picking label.
     */
    public GoodsListAdapterNew(Context context, MyClickListener listener) {
        super(context);
        this.mListener = listener;
        paint = new Paint();
        paint.setARGB(125, 125, 125, 125);
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
    }
    /**
     * When true, the shelf button reads "选择" and the edit button is always hidden, which turns the
     * rows into a picker for goods to share.
     */
    private boolean mIsShare;

    public GoodsListAdapterNew(Context context, boolean isShare, MyClickListener listener) {
        super(context);
        this.mIsShare = isShare;
        this.mListener = listener;
        paint = new Paint();
        paint.setARGB(125, 125, 125, 125);
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Always builds a GoodsListViewHolderTwo from goods_item_selling_new and ignores viewType,
        // which matches getItemViewType returning TWO for every position.
        return new GoodsListViewHolderTwo(inflater.inflate(R.layout.goods_item_selling_new, parent, false));
    }

    /**
     * Rebinds every view on each call because holders are recycled, so each visibility or text set
     * here must also have an opposite branch that resets it.
     */
    @Override
    protected void bindItemData(RecyclerView.ViewHolder holder, GoodsInfo mData, final int position) {
        if (holder instanceof GoodsListViewHolderOne) {

        } else {
            if (mIsShare) {
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setText("选择");
            } else {
                // Status 1 shows the off-shelf action "下架" and status 0 shows the on-shelf action
                // "上架". Any other status sets nothing, so the button keeps whatever the layout or
                // an earlier bind gave it.
                if (mData.status == 1) {
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setText("下架");
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setBackground(mContext.getResources().getDrawable(R.drawable.btn_main_bg_styl4));
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                if (mData.status == 0) {
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setText("上架");
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setBackground(mContext.getResources().getDrawable(R.drawable.btn_main_bg_styl5));
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
            // Stock is parsed as a number. Above 10000 it reads as unlimited, so "10001" gives
            // "库存无限" while "10000" gives "库存 10000".
            if (StringUtils.toDouble(mData.stock) > 10000) {
                ((GoodsListViewHolderTwo) holder).item_goods_icon_sku.setText("库存无限");
            } else {
                ((GoodsListViewHolderTwo) holder).item_goods_icon_sku.setText("库存 " + mData.stock);
            }
            // Both an empty value and the literal text "null" clear the label; otherwise "5.00" is
            // shown as "佣金 ¥5.00".
            if (TextUtils.isEmpty(mData.commission) || "null".equals(mData.commission)) {
                ((GoodsListViewHolderTwo) holder).item_goods_commission.setText("");
            } else {
                ((GoodsListViewHolderTwo) holder).item_goods_commission.setText("佣金 ¥" + mData.commission);
            }

            ((GoodsListViewHolderTwo) holder).item_goods_icon_btm_text.setText("");
            ((GoodsListViewHolderTwo) holder).item_goods_icon_btm_text.setVisibility(View.GONE);

            // isShow controls whether the checkbox is visible at all, and already (1 means
            // checked) sets its state separately, so a hidden box still keeps its state.
            if (mData.isShow) {
                ((GoodsListViewHolderTwo) holder).image_check_state.setVisibility(View.VISIBLE);
            } else {
                ((GoodsListViewHolderTwo) holder).image_check_state.setVisibility(View.GONE);
            }
            if (mData.already == 1) {
                ((GoodsListViewHolderTwo) holder).image_check_state.setChecked(true);
            } else {
                ((GoodsListViewHolderTwo) holder).image_check_state.setChecked(false);
            }

            ((GoodsListViewHolderTwo) holder).image_check_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips already between 0 and 1; any value other than 0 becomes 0.
                    if (mData.already == 0) {
                        mData.already = 1;
                    } else {
                        mData.already = 0;
                    }
                    // Redraws every row so the checkbox matches the changed model, then posts an
                    // empty payload tagged "checkStateRefresh" so subscribers can recount the
                    // selection.
                    notifyDataSetChanged();
                    EventBus.getDefault().post("", "checkStateRefresh");

                }
            });

            // Skips the memory cache and applies a centre crop followed by 4dp rounded corners on
            // all four corners.
            GlideApp.with(mContext)
                    .load(mData.img)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .apply(RequestOptions
                            .bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(4), 0, RoundedCornersTransformation.CornerType.ALL)))).into(((GoodsListViewHolderTwo) holder).item_goods_icon);
            ((GoodsListViewHolderTwo) holder).item_goods_name.setText(mData.name);
            // Tags match only as exact tokens, so "1,3" shows icons 1 and 3, but " 3" with a
            // leading space matches nothing. A null tag string hides all six icons so a recycled
            // row loses the previous item's tags.
            if (mData.goodsTag != null) {
                String[] tags = mData.goodsTag.split(",");
                List<String> arr = new ArrayList<>();
                Collections.addAll(arr, tags);
                if (arr.contains("1")) {
                    ((GoodsListViewHolderTwo) holder).iv_tag_1.setVisibility(View.VISIBLE);
                } else {
                    ((GoodsListViewHolderTwo) holder).iv_tag_1.setVisibility(View.GONE);
                }
                if (arr.contains("2")) {
                    ((GoodsListViewHolderTwo) holder).iv_tag_2.setVisibility(View.VISIBLE);
                } else {
                    ((GoodsListViewHolderTwo) holder).iv_tag_2.setVisibility(View.GONE);
                }
                if (arr.contains("3")) {
                    ((GoodsListViewHolderTwo) holder).iv_tag_3.setVisibility(View.VISIBLE);
                } else {
                    ((GoodsListViewHolderTwo) holder).iv_tag_3.setVisibility(View.GONE);
                }
                if (arr.contains("4")) {
                    ((GoodsListViewHolderTwo) holder).iv_tag_4.setVisibility(View.VISIBLE);
                } else {
                    ((GoodsListViewHolderTwo) holder).iv_tag_4.setVisibility(View.GONE);
                }
                if (arr.contains("5")) {
                    ((GoodsListViewHolderTwo) holder).iv_tag_5.setVisibility(View.VISIBLE);
                } else {
                    ((GoodsListViewHolderTwo) holder).iv_tag_5.setVisibility(View.GONE);
                }
                if (arr.contains("6")) {
                    ((GoodsListViewHolderTwo) holder).iv_tag_6.setVisibility(View.VISIBLE);
                } else {
                    ((GoodsListViewHolderTwo) holder).iv_tag_6.setVisibility(View.GONE);
                }
            } else {
                ((GoodsListViewHolderTwo) holder).iv_tag_1.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).iv_tag_2.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).iv_tag_3.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).iv_tag_4.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).iv_tag_5.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).iv_tag_6.setVisibility(View.GONE);
            }

            ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In pin mode the item is removed by equality and reinserted at index 0, then
                    // all rows redraw. Only this local list changes, and nothing is sent to the
                    // listener or the bus.
                    if (tab_status.equals("1")) {
                        //置顶：移到列表首位
                        mDatas.remove(mData);
                        mDatas.add(0, mData);
                        GoodsListAdapterNew.this.notifyDataSetChanged();
                    } else {
                        // In edit mode the edit screen opens in TYPE_FROM_EDIT mode with isScan
                        // false, using the id of the item at the position captured when this row
                        // was bound.
                        Intent intentF = new Intent(mContext, AddOrEditGoodsNewActivity.class);
                        intentF.putExtra("TYPE", AddOrEditGoodsNewActivity.TYPE_FROM_EDIT);
                        intentF.putExtra("isScan", false);
                        intentF.putExtra("id", mDatas.get(position).id);
                        mContext.startActivity(intentF);
                    }
                }
            });
            ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setTag(position);
            ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_sj.setOnClickListener(mListener);

            ((GoodsListViewHolderTwo) holder).item_goods_active_price.setVisibility(View.VISIBLE);
            //判断原价和促销价是否都没有
            if (TextUtils.isEmpty(mData.m_price) &&
                    TextUtils.isEmpty(mData.price) && !"null".equals(mData.m_price)
                    ) {
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).item_goods_price.setVisibility(View.GONE);
            } else {
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setVisibility(View.VISIBLE);
                ((GoodsListViewHolderTwo) holder).item_goods_price.setVisibility(View.VISIBLE);
            }

            //显示多个价格
            if (!TextUtils.isEmpty(mData.m_price) && !mData.m_price.equals("0") && !("null".equals(mData.m_price))) {
                ((GoodsListViewHolderTwo) holder).item_goods_price.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(mData.m_price)));
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setVisibility(View.VISIBLE);
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setText("¥" + MoneyConvertUtils.display2Decimal(mData.price));
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setPaintFlags(paint.getFlags());
            } else {
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).item_goods_price.setText(TextUtils.concat("¥", MoneyConvertUtils.display2Decimal(mData.price)));

            }

            // Runs after the two price blocks above and overrides them. If m_price is "12" and
            // price is empty, the block above puts m_price in the main price and leaves the
            // struck-through line visible; this step hides that line so only the main price shows.
            // When m_price is present and is not "0" or "null", the main text shows m_price and
            // the struck line shows price.
            if (TextUtils.isEmpty(mData.price) && !TextUtils.isEmpty(mData.m_price) && !("null".equals(mData.m_price))) {
                ((GoodsListViewHolderTwo) holder).item_goods_active_price.setVisibility(View.GONE);
                ((GoodsListViewHolderTwo) holder).item_goods_price.setVisibility(View.VISIBLE);
            }

            // Zero hides the promotion badge, and any other value shows it.
            if (mData.is_promotion == 0) {
                ((GoodsListViewHolderTwo) holder).item_is_promotion.setVisibility(View.GONE);
            } else {
                ((GoodsListViewHolderTwo) holder).item_is_promotion.setVisibility(View.VISIBLE);
            }
            // In pin mode, items whose isToPShow is false get no edit button.
            if (!mData.isToPShow && tab_status.equals("1")) {
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setVisibility(View.GONE);
            } else {
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setVisibility(View.VISIBLE);
            }
            // Must run after the step above because share mode has to win: share mode always hides
            // the button. Otherwise the button is shown again under exactly the opposite of the
            // condition above, so the net rule is hidden in share mode, hidden in pin mode without
            // isToPShow, and visible in every other case.
            if (mIsShare) {
                //商铺分享多选商品
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setVisibility(View.GONE);
            } else if (mData.isToPShow || !tab_status.equals("1")) {
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setVisibility(View.VISIBLE);
            }
            // Pin mode labels the button "置顶". The first row gets the grey top style, since it is
            // already first, and the other rows get the main-colour style; other tabs show a black
            // "编辑" button.
            if (tab_status.equals("1")) {
                if (position == 0) {
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setText("置顶");
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setBackground(mContext.getResources().getDrawable(R.drawable.goods_edit_top));
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setTextColor(mContext.getResources().getColor(R.color.gray_light));
                } else {
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setText("置顶");
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setTextColor(mContext.getResources().getColor(R.color.main_color));
                    ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setBackground(mContext.getResources().getDrawable(R.drawable.btn_main_bg_styl3));
                }
            } else {
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setText("编辑");
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setBackground(mContext.getResources().getDrawable(R.drawable.btn_main_bg_styl3));
                ((GoodsListViewHolderTwo) holder).merchant_item_selling_goods_edit.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Maps goods types 1 to 6 to their drawable ids. Any other value returns 0, which is not a
     * resource id, so a caller must treat 0 as no icon.
     */
    private int getGoodsType(int goodstype) {
        int type = 0;
        switch (goodstype) {
            case 1:
                type = R.drawable.type_1;
                break;
            case 2:
                type = R.drawable.type_2;
                break;
            case 3:
                type = R.drawable.type_3;
                break;
            case 4:
                type = R.drawable.type_4;
                break;
            case 5:
                type = R.drawable.type_5;
                break;
            case 6:
                type = R.drawable.type_6;
                break;
            default:
                break;
        }
        return type;

    }

    /**
     * Caches the views of a row layout with separate spot and presell prices; findViewById returns
     * null for any id the inflated layout lacks.
     */
    public class GoodsListViewHolderOne extends RecyclerView.ViewHolder {
        TextView item_goods_name;
        TextView item_goods_price;
        TextView spot_goods_price;
        TextView presell_goods_price;
        ImageView spot_goods;
        ImageView presell;
        ImageView item_goods_icon;

        public GoodsListViewHolderOne(View itemView) {
            super(itemView);
            item_goods_name = itemView.findViewById(R.id.item_goods_name);
            item_goods_price = itemView.findViewById(R.id.item_goods_price);
            spot_goods_price = itemView.findViewById(R.id.spot_goods_price);
            presell_goods_price = itemView.findViewById(R.id.presell_goods_price);
            spot_goods = itemView.findViewById(R.id.spot_goods);
            presell = itemView.findViewById(R.id.presell);
            item_goods_icon = itemView.findViewById(R.id.item_goods_icon);
        }
    }

    /**
     * Caches every view the bind step uses so lookups happen once per recycled row. Note that
     * item_goods_active_price is bound to the id item_goods_mprice.
     */
    public class GoodsListViewHolderTwo extends RecyclerView.ViewHolder {
        TextView item_goods_name;
        TextView item_goods_price;
        TextView item_sort_name;
        ImageView image_edit;
        ImageView item_goods_icon;
        ImageView item_is_promotion;
        TextView item_goods_active_price;
        TextView merchant_item_selling_goods_edit;
        CheckBox image_check_state;
        TextView merchant_item_selling_goods_sj;
        TextView item_goods_icon_btm_text;

        TextView item_goods_icon_sku, item_goods_commission;

        ImageView iv_tag_1;
        ImageView iv_tag_2;
        ImageView iv_tag_3;
        ImageView iv_tag_4;
        ImageView iv_tag_5;
        ImageView iv_tag_6;

        public GoodsListViewHolderTwo(View itemView) {
            super(itemView);
            item_goods_name = itemView.findViewById(R.id.item_goods_name);
            item_goods_price = itemView.findViewById(R.id.item_goods_price);
            item_sort_name = itemView.findViewById(R.id.item_sort_name);
            image_edit = itemView.findViewById(R.id.image_edit);
            item_goods_icon = itemView.findViewById(R.id.item_goods_icon);//商品图片
            item_is_promotion = itemView.findViewById(R.id.item_is_promotion);//是否促销
            item_goods_active_price = itemView.findViewById(R.id.item_goods_mprice);//活动价格
            merchant_item_selling_goods_edit = itemView.findViewById(R.id.merchant_item_selling_goods_edit);//编辑
            image_check_state = itemView.findViewById(R.id.merchant_item_image_check_state);//多选
            merchant_item_selling_goods_sj = itemView.findViewById(R.id.merchant_item_selling_goods_sj);//上下架
            item_goods_icon_btm_text = itemView.findViewById(R.id.item_goods_icon_btm_text);
            item_goods_icon_sku = itemView.findViewById(R.id.item_goods_icon_sku);
            item_goods_commission = itemView.findViewById(R.id.item_goods_commission);

            iv_tag_1 = itemView.findViewById(R.id.iv_tag_1);
            iv_tag_2 = itemView.findViewById(R.id.iv_tag_2);
            iv_tag_3 = itemView.findViewById(R.id.iv_tag_3);
            iv_tag_4 = itemView.findViewById(R.id.iv_tag_4);
            iv_tag_5 = itemView.findViewById(R.id.iv_tag_5);
            iv_tag_6 = itemView.findViewById(R.id.iv_tag_6);
        }
    }

    /**
     * Converts a plain click into a positional callback by reading the Integer tag set during
     * binding. The unboxing cast throws if the view has no Integer tag, so attach it only to views
     * tagged with their position, as the shelf button is.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            myOnClick((int) view.getTag(), view);
        }

        public abstract void myOnClick(int position, View view);
    }

    /**
     * View-type codes; only TWO is returned, so every row uses the holder built in
     * onCreateViewHolder.
     */
    private static final int ONE = 1;
    private static final int TWO = 2;

    @Override
    public int getItemViewType(int position) {
        return TWO;
    }
}
