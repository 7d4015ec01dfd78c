// Stand-in for JShare (cn.jiguang.share.wechat), written from the app's callers.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

/** The WeChat chat platform. */
public class Wechat extends Platform {

    public static final String Name = "Wechat";

    public Wechat() {
        super(Name);
    }
}
