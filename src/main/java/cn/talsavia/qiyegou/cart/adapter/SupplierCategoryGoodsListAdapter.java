/*
 * Lists a supplier category's goods in a recycler list, binding title, outline, closed label,
 * discount and struck-through cost price, a rounded icon and up to six tag images per row. Tapping
 * the row opens goods details from the item's self link, while the add-cart button builds a
 * SupplierNewGoodsContent with only the goods id and shop id and passes it with the image view to
 * the listener from setOnAddCartClickListener. The strike-through paint is built once in the
 * constructor and shared by every row.
 */
package cn.talsavia.qiyegou.cart.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.CategoryGoodsContent;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.utils.app.ViewUtils;
import cn.talsavia.qiyegou.cart.R;
import cn.talsavia.qiyegou.cart.model.SupplierNewGoodsContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupplierCategoryGoodsListAdapter extends BaseRecyclerViewAdapter<CategoryGoodsContent> {

    private boolean isLogin = Preferences.getPreferences().getIsLogin();
    private final Paint mPaint;
    private OnAddCartClickListener listener;

    public SupplierCategoryGoodsListAdapter(Context context) {
        super(context);
        mPaint = new Paint();
        mPaint.setARGB(125, 125, 125, 125);
        // Strike-through plus anti-alias is the flag set later copied onto each row's cost-price
        // text.
        mPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_item_goods_list_supplier;
    }

    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final CategoryGoodsContent goodsContent, int position) {
        holder.setText(R.id.tv_title, goodsContent.getTitle());
        holder.setText(R.id.tv_content, goodsContent.getOutline());

        // Only an isSell of 0 shows the closed label; both branches set it, so a recycled row
        // drops the previous item's state.
        if(goodsContent.getIsSell() == 0){
            holder.setVisibility(R.id.tv_close,View.VISIBLE);
        }else{
            holder.setVisibility(R.id.tv_close,View.GONE);
        }

        holder.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price_format_1), goodsContent.getDiscountPrice()));
        // setPaintFlags replaces the view's flags with the shared paint's, which strikes through
        // the cost price.
        holder.getTextView(R.id.tv_cost_price).setPaintFlags(mPaint.getFlags());
        holder.setText(R.id.tv_cost_price, String.format(mContext.getResources().getString(R.string.price_format_1), goodsContent.getCostPrice()));
        QYGGlideUtils.loadImageViewRoundCorner(mContext, goodsContent.getIcon(), holder.getImageView(R.id.iv_image));

        // The tag string is split on commas and each token compared exactly, so "1,3" shows tags 1
        // and 3 and hides 2, 4, 5 and 6; a token with spaces, such as " 3", or a value outside 1
        // to 6 matches nothing.
        if (goodsContent.getGoodsTag() != null) {
            String[] bazaar = goodsContent.getGoodsTag().split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, bazaar);
            if (list.contains("1")) {
                holder.setVisibility(R.id.iv_tag_1, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_1, View.GONE);
            }
            if (list.contains("2")) {
                holder.setVisibility(R.id.iv_tag_2, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_2, View.GONE);
            }
            if (list.contains("3")) {
                holder.setVisibility(R.id.iv_tag_3, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_3, View.GONE);
            }
            if (list.contains("4")) {
                holder.setVisibility(R.id.iv_tag_4, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_4, View.GONE);
            }
            if (list.contains("5")) {
                holder.setVisibility(R.id.iv_tag_5, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_5, View.GONE);
            }
            if (list.contains("6")) {
                holder.setVisibility(R.id.iv_tag_6, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_6, View.GONE);
            }
        } else {
            // With no tag string every tag image is hidden, since a recycled row may still show
            // the previous item's tags.
            holder.setVisibility(R.id.iv_tag_1, View.GONE);
            holder.setVisibility(R.id.iv_tag_2, View.GONE);
            holder.setVisibility(R.id.iv_tag_3, View.GONE);
            holder.setVisibility(R.id.iv_tag_4, View.GONE);
            holder.setVisibility(R.id.iv_tag_5, View.GONE);
            holder.setVisibility(R.id.iv_tag_6, View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details are opened from the item's self link href rather than from its id.
                SystemUtils.jumpGoodsDetailsByUrl(goodsContent.get_links().getSelf().getHref());
            }
        });

        // Only stock == 0 is tested; this layout binds no sell-out marker, unlike the goods-select
        // adapters.
        holder.getImageView(R.id.iv_add_cart).setVisibility(ViewUtils.isGone(goodsContent.getStock() == 0));
        holder.getImageView(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A new SupplierNewGoodsContent is built per tap, carrying just the goods id
                    // and its shop's id.
                    SupplierNewGoodsContent supplierNewGoodsContent = new SupplierNewGoodsContent();
                    supplierNewGoodsContent.setId(goodsContent.getId());
                    supplierNewGoodsContent.setShopId(goodsContent.getShop().getId());
                    // The product image view goes along with the data, so the listener gets a view
                    // from the tapped row.
                    listener.add(supplierNewGoodsContent, holder.getImageView(R.id.iv_image));
                }
            }
        });
    }

    public interface OnAddCartClickListener {
        void add(SupplierNewGoodsContent supplierNewGoodsContent, ImageView imageView);
    }

    public void setOnAddCartClickListener(OnAddCartClickListener listener) {
        this.listener = listener;
    }
}
