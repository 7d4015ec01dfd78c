/*
 * Shows the goods inside one topic block as a row of cards. Each card has an image whose width is
 * derived from the screen width, a title, a price or login prompt, and a coin marker, and a tap
 * opens the goods detail page from its link. setMainStyle must be called before items bind,
 * because every bind parses the title and price colors from the style.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.utils.QYGGlideUtils;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talrator.qiyegou.utils.utils.TextFormat;
import cn.talrator.qiyegou.utils.utils.ViewUtils;
import cn.talrator.qiyegou.utils.view.MyImageView;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainGoods;
import cn.talsavia.qiyegou.home.model.MainStyle;

import com.welravia.shopping.recyclerviewhelper.BaseRecyclerAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class TopicsChildAdapter extends BaseRecyclerAdapter<MainGoods, TopicsChildAdapter.MainTopicsChildHolder> {
    /**
     * Base spacing unit of 5dp in pixels; every padding side uses twice this.
     */
    private int margin;
    private MainStyle mMainStyle;
    private int width;

    public void setMainStyle(MainStyle mainStyle) {
        mMainStyle = mainStyle;
    }

    public TopicsChildAdapter(Context mContext) {
        super(mContext);
        margin = QMUIDisplayHelper.dp2px(mContext, 5);
        int w = QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 40);
        // Card image width is 2/7 of the screen width less 40dp, multiplied before it is divided.
        // For example, 1080 - 120 = 960 gives 960 * 2 / 7 = 274 after truncation.
        width = w * 2 / 7;

    }

    @Override
    protected void bindItemData(MainTopicsChildHolder holder, final MainGoods mData, int position) {

        // Every card gets 10dp padding on the left, top and bottom, and only the last card adds
        // right padding. Both branches set all four sides, so a recycled holder drops any right
        // padding left from an earlier position.
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        } else {
            holder.itemView.setPadding(margin * 2, margin * 2, 0, margin * 2);
        }
        holder.mIvGoodsPic.getLayoutParams().width = width;
        holder.mTvGoodsName.setText(mData.getTitle());
        QYGGlideUtils.loadImageViewRoundCorner(mContext, mData.getImages(), holder.mIvGoodsPic);
        // Login state is read on every bind rather than cached, so prices appear once the user has
        // logged in and the list is rebound.
        if (Preferences.getPreferences().getIsLogin()) {
            holder.mTvGoodsPrice.setText(TextFormat.formatPrice(mContext, TextFormat.toPrice(mData.getDiscountPrice(), mData.getPrice())));
        } else {
            holder.mTvGoodsPrice.setText("登录可见价格");
        }
        holder.mTvGoodsPrice.setTypeface(ViewUtils.getTypeface1(mContext));
        // isGone receives false only when getIsUsedCoin() equals 1, and true for every other
        // value.
        holder.mTvIsCurrency.setVisibility(cn.talrator.utils.app.ViewUtils.isGone(mData.getIsUsedCoin() == 1 ? false : true));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtils.jumpGoodsDetailsByUrl(mData.getLinks());
            }
        });

        // A malformed color string makes Color.parseColor throw IllegalArgumentException, and an
        // unset style throws NullPointerException, so both colors must be valid before binding.
        holder.mTvGoodsName.setTextColor(Color.parseColor(mMainStyle.getGoodsTitleColor()));
        holder.mTvGoodsPrice.setTextColor(Color.parseColor(mMainStyle.getGoodsPriceColor()));
    }

    @Override
    public MainTopicsChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainTopicsChildHolder(inflater.inflate(R.layout.qyg_item_main_topics_child, parent, false));
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor by looking up each id in the
     * inflated card view.
     */
    public class MainTopicsChildHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_pic)
        MyImageView mIvGoodsPic;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_is_currency)
        View mTvIsCurrency;
        @BindView(R.id.tv_goods_price)
        TextView mTvGoodsPrice;

        public MainTopicsChildHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
