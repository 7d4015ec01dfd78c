/*
 * Page holder for a ConvenientBanner. initView caches the item view and its image view, and
 * updateUI then loads the banner's Url into the image with Glide, rounded corners and no
 * animation. A tap opens the web-view route only when the banner type is 1 and its link is
 * non-empty, passing that link and the title "活动规则"; every other banner ignores taps. A new click
 * listener is set on each updateUI, so a reused page always acts on the data it currently shows.
 */
package cn.talrator.sharemoney.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.talrator.sharemoney.R;
import cn.talrator.sharemoney.activity.ShareMoneyGoodsDetileActivity;
import cn.talrator.sharemoney.moudle.BannerBean;
import cn.talrator.sharemoney.moudle.ShareMoneyGoodsBean;
import cn.talrator.utils.glide.GlideApp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class TestLocalImageHolderView extends Holder<BannerBean> {
    private ImageView imageView;
    private String id_2;
    private View mItemView;

    public TestLocalImageHolderView(View itemView) {
        super(itemView);
    }

    public void setId(String id) {
        this.id_2 = id;
    }

    @Override
    protected void initView(View itemView) {
        // The item view is kept so that updateUI can reach a Context for Glide.
        mItemView=itemView;
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(BannerBean data) {
        // Glide's RoundedCorners takes the radius in pixels, so the 30 is not scaled by screen
        // density.
        GlideApp.with(mItemView.getContext()).load(data.Url).dontAnimate()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both conditions are needed: a type-1 banner with a null or empty link does
                    // nothing when tapped.
                    if (data.type==1&&!TextUtils.isEmpty(data.link)){
                        ARouter.getInstance().build("/OtherModule/activity/webView")
                            .withString("url", data.link)
                            .withString("title", "活动规则")
                            .withBoolean("showBackView", true)
                            .navigation();
                    }

                }
            });
    }

    private void jumShareMoneyGoodsDetileActivity(ShareMoneyGoodsBean data) {
        Intent intent = new Intent();
        intent.putExtra("id", data.id);
        intent.putExtra("goodsCategoryId", "");
        intent.putExtra("ShareMoneyCategoryId", id_2);
        intent.setClass(mItemView.getContext(), ShareMoneyGoodsDetileActivity.class);
        mItemView.getContext().startActivity(intent);
    }
}
