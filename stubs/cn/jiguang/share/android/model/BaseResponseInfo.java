// Stand-in for JShare (cn.jiguang.share.android.model), written from the app's callers.
package cn.jiguang.share.android.model;

/** What a platform answered to an authorisation or user info request. */
public class BaseResponseInfo {
}
