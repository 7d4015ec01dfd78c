/*
 * Shows one image carousel row built from the data's banner list. Each bind records the holder's
 * Banner so getBanner can return it, and sets a click listener for the current data. The setup
 * (images, circle indicator on the right, autoplay, start) runs only while isRefresh is true.
 * isRefresh starts true and is cleared after setup, so setRefresh(true) makes the next bind reload
 * the images.
 */
package cn.talsavia.qiyegou.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.talrator.qiyegou.utils.adapter.BaseRecyclerDelegateAdapter;
import cn.talrator.qiyegou.utils.utils.GlideImageLoader;
import cn.talrator.qiyegou.utils.utils.SystemUtils;
import cn.talsavia.qiyegou.home.R;
import cn.talsavia.qiyegou.home.model.MainData;

import com.alibaba.android.vlayout.LayoutHelper;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainBannerAdapter extends BaseRecyclerDelegateAdapter<MainData,MainBannerAdapter.ViewHolder> {
    private boolean isRefresh=true;
    private Banner mBanner;
    public MainBannerAdapter(Context context, LayoutHelper layoutHelper) {
        super(context, layoutHelper);
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public Banner getBanner() {
        return mBanner;
    }

    @Override
    protected void bindItemData(ViewHolder holder, final MainData mData, int position) {
        // This stays null until the first bind. After that it points to the most recently bound
        // holder's banner.
        mBanner=holder.mBanner;
        holder.mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the banner list. A null or empty list makes a click do nothing.
                if (mData.getBannerList()==null||mData.getBannerList().isEmpty()){
                    return;
                }
               SystemUtils.bannerJump(mData.getBannerList().get(position));
            }
        });
        if (isRefresh){
            holder.mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            holder.mBanner.setImageLoader(new GlideImageLoader());
            // The images are passed as URL strings produced by getStringByAdvList.
            holder.mBanner.setImages(getStringByAdvList(mData.getBannerList()));
            holder.mBanner.isAutoPlay(true);
            // There are 4000 ms between automatic slides.
            holder.mBanner.setDelayTime(4000);
            holder.mBanner.setIndicatorGravity(BannerConfig.RIGHT);
            holder.mBanner.start();
            isRefresh=false;
        }
    }

    /**
     * Collects each banner's image in list order. A null or empty list gives a one-entry list
     * holding an empty string, so the carousel always has one page. For example, null gives [""],
     * and two banners give their two images.
     */
    public List<String> getStringByAdvList(List<cn.talrator.qiyegou.utils.model.Banner> advList) {
        List<String> result = new ArrayList<>();
        if (advList != null) {
            for (cn.talrator.qiyegou.utils.model.Banner advVo : advList) {
                result.add(advVo.getImage());
            }
        }
        if (result.isEmpty()) {
            result.add("");
        }
        return result;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.qyg_item_main_banner,parent,false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every item reports view type 0.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Banner mBanner;
        public ViewHolder(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner);
        }
    }
}
