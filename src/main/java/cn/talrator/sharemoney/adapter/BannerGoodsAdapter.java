/*
 * Binds goods entries from a banner goods list into rows of a quick adapter. Each row gets the
 * item's icon loaded with rounded corners and a fixed name text, and the row's size is set from
 * the screen width.
 */
package cn.talrator.sharemoney.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import cn.talrator.base.utils.MvpView.MyImageView;
import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.moudle.ShopBannerGoodsList;
import cn.talrator.utils.glide.GlideApp;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class BannerGoodsAdapter extends BaseQuickAdapter<ShopBannerGoodsList.EmbeddedBean.GoodsListBean, BaseViewHolder> {
    public BannerGoodsAdapter(int layoutResId, @Nullable List<ShopBannerGoodsList.EmbeddedBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerGoodsList.EmbeddedBean.GoodsListBean item) {

        // The name view gets this literal on every bind, whatever the item holds.
        helper.setText(R.id.tv_goods_name1, "测试测试测试测试测试测试测试测试测试测试测试测试测试测试");
        // The context comes from the name view. The corner radius of 30 is passed to
        // RoundedCorners, which Glide treats as pixels. dontAnimate stops a fade each time a
        // recycled row is rebound.
        GlideApp.with(helper.getView(R.id.tv_goods_name1).getContext())
                .load(item.getIcon()).dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(((MyImageView) helper.getView(R.id.iv_goods_pricture1)));

        // The existing layout params object is changed in place and is not set again. It must
        // already exist, so this relies on the row's root having params when it was inflated.
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();

        // Both sides come from the screen width, so rows keep a fixed shape. For example, a 1080
        // px wide screen gives a height of 432 and a width of 324.
        params.height = (int) (QMUIDisplayHelper.getScreenWidth(helper.itemView.getContext()) * 0.4);
        params.width = (int) (QMUIDisplayHelper.getScreenWidth(helper.itemView.getContext()) * 0.3);

    }
}
