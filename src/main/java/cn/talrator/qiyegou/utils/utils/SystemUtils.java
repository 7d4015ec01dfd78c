/*
 * Static Android helpers for checking a running process, launching an app by package, copying text
 * to the clipboard, reading a process name from /proc, gating actions on login, and routing
 * navigation. toJump maps a numeric type code to an ARouter path with string extras. bannerJump
 * and bannerJumpNew translate a Banner's jump mode into those codes or into direct routes, so the
 * same screens can be reached from either entry point. No state is kept; each call reads only the
 * Context, the preferences or the Banner it is given.
 */
package cn.talrator.qiyegou.utils.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.talrator.merchant.library.Preferences;
import cn.talrator.qiyegou.utils.model.Banner;
import cn.talrator.utils.routerUtils.RouterCommonUtils;

import com.elvishew.xlog.XLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SystemUtils {

    /**
     * Returns true on the first running process whose name equals packageName exactly, so a
     * process under a suffixed name such as "pkg:remote" does not count as a match.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                Log.i("NotificationLaunch",
                        String.format("the %s is running, isAppAlive return true", packageName));
                return true;
            }
        }
        XLog.i("NotificationLaunch",
                String.format("the %s is not running, isAppAlive return false", packageName));
        return false;
    }

    public static void startApp(Context context, String packageName, Bundle extras) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // NEW_TASK lets the launch start from a non-Activity context such as a service or
        // receiver; RESET_TASK_IF_NEEDED lets the system reset an existing task of the app when it
        // is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        );
        if (extras != null) {
            // The whole Bundle travels as one nested extra under "data", so the launched activity
            // must read getBundleExtra("data") rather than its top-level extras.
            intent.putExtra("data", extras);
        }
        context.startActivity(intent);
    }

    //复制信息到剪贴板
    public static void copy(Context context, String str) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // "text" is only the clip's label; str is the copied content.
            cmb.setPrimaryClip(ClipData.newPlainText("text", str));
        }
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim() strips leading and trailing characters at or below a space, which also
                // removes NUL bytes that cmdline contents can carry.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    //登录判断
    public static boolean isLogin() {
        // Not a pure query: a logged-out user is sent to the login screen here, so callers only
        // need to stop when false comes back.
        if (!Preferences.getPreferences().getIsLogin()) {
            RouterCommonUtils.toLogin();
            return false;
        } else {
            return true;
        }
    }

    public static void jumpGoodsDetailsByUrl(String goodsUrl) {
        // Both goods-detail jumps open the same route; the detail page tells them apart by
        // receiving "goodsUrl" or "goodsId".
        RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsDetails").withString("goodsUrl", goodsUrl).navigation();
    }

    public static void jumpGoodsDetailsById(String goodsId) {
        RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsDetails").withString("goodsId", goodsId).navigation();
    }

    /**
     * @param type       0链接 1店铺链接 2商品 3钻展精选 4活动 5店铺首页
     * @param title      内链标题
     */
    public static void toJump(int type, String title, String value, String channelId) {
        // The meaning of value changes with type: a URL for 0, 1 and 2, a module number for 3 and
        // a shop id for 5, while type 4 ignores it. Types 1 and 5 share the supplier route but
        // pass "shopUrl" versus "shopId". Any other type does nothing.
        switch (type) {
            case 0:
                //URL
                toWebViewActivity(value, title);
                break;
            case 1:
                //店铺链接
                RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier")
                        .withString("shopUrl", value)
                        .navigation();
                break;
            case 2:
                //商品链接到详情
                SystemUtils.jumpGoodsDetailsByUrl(value);
                break;
            case 3:
                //钻展精选
                RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/goodsSort")
                        .withString("id", value)
                        .withString("title", title)
                        .withString("channelId", channelId)
                        .navigation();
                break;
            case 4:
                //活动
                RouterCommonUtils.getARouter("/QYG_Goods_Module/activity/timeLimit")
                        .withString("title", title)
                        .navigation();
                break;
            case 5:
                //店铺首页
                RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier")
                        .withString("shopId", value)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * jumpMode：1自定义链接 2商品链接 3钻展 4店铺首页
     */
    public static void bannerJump(Banner data) {
        // Jump modes map to toJump codes 1→0 (web view), 2→2 (goods by link) and 4→5 (shop home);
        // modes outside 1–4 are ignored. For example, jumpMode 4 with shopId "88" opens the
        // supplier page with shopId "88".
        if (data.getJumpMode() == 1) {
            SystemUtils.toJump(0, data.getJumpTitle(), data.getUrl(), "");
        } else if (data.getJumpMode() == 2) {
            //商品详情
            SystemUtils.toJump(2, "", data.getGoodsLink(), "");
        } else if (data.getJumpMode() == 3) {
            // Mode 3 branches again on jumpModuleType: 2 opens goodsSort with the module number
            // and channel id, 3 opens the time-limit page with only the title, and any other
            // module type does nothing.
            if (data.getJumpModuleType() == 2) {
                //钻展模版四精选
                SystemUtils.toJump(3, data.getJumpTitle(), data.getJumpModuleNumber(), data.getJumpChannelId());
            } else if (data.getJumpModuleType() == 3) {
                //时间活动
                SystemUtils.toJump(4, data.getJumpTitle(), "", "");
            }
        } else if (data.getJumpMode() == 4) {
            //店铺首页
            SystemUtils.toJump(5, "", data.getShopId(), "");
        }
    }

    /**
     * jumpMode：1自定义链接 2商品详情 3店铺链接 4店铺首页
     */
    public static void bannerJumpNew(Banner data) {
        // Unlike bannerJump, mode 2 does not navigate; it posts the goods number under the
        // EventBus tag "getBannerParameter" and leaves a subscriber to act. Mode 3 opens the
        // supplier page by shopId, the same route and key as mode 4.
        if (data.getJumpMode() == 1) {
            SystemUtils.toJump(0, data.getJumpTitle(), data.getUrl(), "");
        } else if (data.getJumpMode() == 2) {
            //商品详情
            EventBus.getDefault().post(data.getJumpGoodsNumber(), "getBannerParameter");
        } else if (data.getJumpMode() == 3) {
            //店铺连接
            RouterCommonUtils.getARouter("/QYG_Cart_Module/activity/supplier")
                    .withString("shopId", data.getShopId())
                    .navigation();
        } else if (data.getJumpMode() == 4) {
            //店铺首页
            SystemUtils.toJump(5, "", data.getShopId(), "");
        }
    }

    //跳转WebView
    public static void toWebViewActivity(String url, String title) {
        // A null or empty URL returns without navigating, so toJump type 0 with no URL does
        // nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouterCommonUtils.getARouter("/QYG_User_Module/activity/webView")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }
}
