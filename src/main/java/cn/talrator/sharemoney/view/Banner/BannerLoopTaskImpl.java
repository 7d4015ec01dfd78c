/*
 * Base for one auto-turn step of the banner. It holds the banner through a weak reference so a
 * pending step does not keep the view reachable, and handle() chooses the next page and any
 * rescheduling.
 */
package cn.talrator.sharemoney.view.Banner;

import java.lang.ref.WeakReference;

/**
 * 轮播的一步：由 banner 的翻页任务调用，子类决定翻到哪一页、多久后再翻
 */
public abstract class BannerLoopTaskImpl {

    /**
     * May return null once the banner has been collected, so subclasses must check get() before
     * use.
     */
    protected WeakReference<MyConvenientBanner> reference;

    public BannerLoopTaskImpl(MyConvenientBanner banner) {
        reference = new WeakReference<>(banner);
    }

    public abstract void handle();
}
