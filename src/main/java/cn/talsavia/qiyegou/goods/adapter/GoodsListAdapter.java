/*
 * Binds GoodsListContent items into the qyg_item_goods_list row supplied by getLayoutId. Each bind
 * sets the name, outline, a closed label, a login-dependent price, an add-to-cart button and up to
 * six tag icons parsed from a comma list. A tap on the row opens goods details from the item's
 * self link. A tap on the cart button goes to the listener set through setOnAddCartClickListener,
 * which receives the item and its picture view.
 */
package cn.talsavia.qiyegou.goods.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.utils.app.ViewUtils;
import cn.talrator.utils.glide.GlideUtils;
import cn.talsavia.qiyegou.goods.R;
import cn.talsavia.qiyegou.goods.model.GoodsListContent;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerViewAdapter;
import com.welravia.shopping.recyclerviewhelper.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;

public class GoodsListAdapter extends BaseRecyclerViewAdapter<GoodsListContent> {

    /**
     * Read from Preferences once in the constructor, so a later login change does not reach this
     * adapter.
     */
    private boolean isLogin;
    /**
     * Null until setOnAddCartClickListener is called; cart taps before then do nothing.
     */
    private OnAddCartClickListener listener;

    public GoodsListAdapter(Context context) {
        super(context);
        isLogin = Preferences.getPreferences().getIsLogin();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qyg_item_goods_list;
    }

    @Override
    protected void bindItemData(final RecyclerViewHolder holder, final GoodsListContent goods, int position) {
        holder.setText(R.id.tv_goods_name, goods.getTitle());
        holder.setText(R.id.tv_outline_content, goods.getOutline());
        // An isSell of 0 shows the closed label and every other value hides it; both branches set
        // the label because holders are reused.
        if(goods.getIsSell()==0){   //商品关闭
            holder.setVisibility(R.id.tv_close,View.VISIBLE);
        }else {
            holder.setVisibility(R.id.tv_close,View.GONE);
        }
        if (isLogin) {
            // The discount price and cost price are passed to toPrice as strings, in that order.
            holder.setText(R.id.tv_goods_price, TextFormat.formatPrice(mContext, TextFormat.toPrice(String.valueOf(goods.getDiscountPrice()),String.valueOf(goods.getCostPrice()))));
        } else {
            holder.setText(R.id.tv_goods_price, "登录可见价格");
        }

        // The cart button is hidden only when stock is exactly 0.
        holder.getImageView(R.id.iv_add_cart).setVisibility(ViewUtils.isGone(goods.getStock() == 0));

        GlideUtils.loadImageView2(mContext, goods.getIcon(), holder.getImageView(R.id.iv_goods_pic));

        holder.getImageView(R.id.iv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still applies.
                    listener.add(goods, holder.getImageView(R.id.iv_goods_pic));
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.jumpGoodsDetailsByUrl(goods.get_links().getSelf().get("href"));
            }
        });
        // goodsTag is split on commas and each of the six icons is matched by exact string. For
        // "1,3", icons 1 and 3 show and 2, 4, 5 and 6 are hidden. For "1, 3", only icon 1 shows,
        // because " 3" does not equal "3".
        if (goods.getGoodsTag() != null) {
            String[] tags = goods.getGoodsTag().split(",");
            ArrayList<String> tagList = new ArrayList<>();
            Collections.addAll(tagList, tags);
            if (tagList.contains("1")) {
                holder.setVisibility(R.id. iv_tag_1,View.VISIBLE);
            } else {
                holder.setVisibility(R.id. iv_tag_1,View.GONE);
            }
            if (tagList.contains("2")) {
                holder.setVisibility(R.id.iv_tag_2,View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_2,View.GONE);
            }
            if (tagList.contains("3")) {
                holder.setVisibility(R.id.iv_tag_3,View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_3,View.GONE);
            }
            if (tagList.contains("4")) {
                holder.setVisibility(R.id.iv_tag_4,View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_4,View.GONE);
            }
            if (tagList.contains("5")) {
                holder.setVisibility(R.id.iv_tag_5,View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_5,View.GONE);
            }
            if (tagList.contains("6")) {
                holder.setVisibility(R.id.iv_tag_6,View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_tag_6,View.GONE);
            }

        } else {
            // With no tag string, all six icons are hidden, so a reused holder does not keep icons
            // from an earlier item.
            holder.setVisibility(R.id. iv_tag_1,View.GONE);
            holder.setVisibility(R.id.iv_tag_2,View.GONE);
            holder.setVisibility(R.id.iv_tag_3,View.GONE);
            holder.setVisibility(R.id.iv_tag_4,View.GONE);
            holder.setVisibility(R.id.iv_tag_5,View.GONE);
            holder.setVisibility(R.id.iv_tag_6,View.GONE);
        }
    }

    public void setOnAddCartClickListener(OnAddCartClickListener l) {
        this.listener = l;
    }

    public interface OnAddCartClickListener {
        /**
         * Receives the bound item and its picture ImageView.
         */
        void add(GoodsListContent goods, ImageView view);
    }

}
