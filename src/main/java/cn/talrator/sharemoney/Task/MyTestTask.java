/*
 * Advances a looping banner by one page and schedules the next advance, using the new page's own
 * delay when it has one.
 */
package cn.talrator.sharemoney.Task;

import cn.talrator.sharemoney.moudle.BannerBean;
import cn.talrator.sharemoney.view.Banner.BannerLoopTaskImpl;
import cn.talrator.sharemoney.view.Banner.MyConvenientBanner;

public class MyTestTask extends BannerLoopTaskImpl {
    public MyTestTask(MyConvenientBanner banner) {
        super(banner);
    }

    @Override
    public void handle() {
        // Nothing happens once the reference yields null or turning has stopped, and that ends the
        // chain of reposted tasks.
        MyConvenientBanner banner = reference.get();
        if (banner != null) {
            if (banner.getViewPager() != null && banner.isTurning()) {
                int realSize = banner.getDatas().size();
                int nextPosition = banner.getCbLoopScaleHelper().getCurrentItem() + 1;
                banner.getCbLoopScaleHelper().setCurrentItem(nextPosition, true);
                // The page index can run past the data size, so it is wrapped. With 3 items and a
                // next position of 5, item 2 supplies the delay.
                BannerBean bannerBean = (BannerBean) banner.getDatas().get(nextPosition % realSize);
                // a per-item delay overrides the default turning time when set
                banner.postDelayed(banner.getAdSwitchTask(), bannerBean.deTime <= 0 ? banner.getAutoTurningTime() : bannerBean.deTime);
            }
        }
    }
}
