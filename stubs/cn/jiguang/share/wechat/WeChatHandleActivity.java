// Stand-in for JShare (cn.jiguang.share.wechat), written from the app's callers.
package cn.jiguang.share.wechat;

import android.app.Activity;

/** Base of the activity WeChat calls back into; the app's subclass handles the callback itself. */
public class WeChatHandleActivity extends Activity {
}
