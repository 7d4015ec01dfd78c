// Stand-in for JAnalytics (cn.jiguang.analytics.android.api), written from the app's callers.
package cn.jiguang.analytics.android.api;

/** Currency of a purchase event. */
public enum Currency {
    CNY
}
