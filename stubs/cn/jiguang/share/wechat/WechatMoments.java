// Stand-in for JShare (cn.jiguang.share.wechat), written from the app's callers.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

/** The WeChat Moments platform. */
public class WechatMoments extends Platform {

    public static final String Name = "WechatMoments";

    public WechatMoments() {
        super(Name);
    }
}
