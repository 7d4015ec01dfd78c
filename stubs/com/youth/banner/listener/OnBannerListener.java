// Stand-in for com.youth.banner (listener.OnBannerListener), written from the app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
