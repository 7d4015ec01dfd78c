/*
 * Each call resolves the handlers again through ARouter and passes the message to each one, in
 * HANDLERS order. A path that resolves to nothing, or to an object that is not a JPushLike, is
 * skipped. When neither path resolves, the message is dropped without notice.
 */
package cn.talrator.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands push messages on to the modules' JPushLike handlers (ARouter providers).
 */
public class AsJPushUtil {

    /**
     * ARouter paths of the handlers: the shop app's and the mall's.
     */
    private static final String[] HANDLERS = {"/talrator/JpushReceiver", "/qiyegou/JpushReceiver"};

    private static List<JPushLike> getHandlers() {
        List<JPushLike> handlers = new ArrayList<>();
        for (String path : HANDLERS) {
            Object handler = ARouter.getInstance().build(path).navigation();
            // A null result also fails instanceof, so a missing handler is skipped.
            if (handler instanceof JPushLike) {
                handlers.add((JPushLike) handler);
            }
        }
        // A new list on each call; an empty one makes the callers do nothing.
        return handlers;
    }

    public static void customMessageNotification(Context context, Bundle bundle) {
        for (JPushLike handler : getHandlers()) {
            handler.customMessageNotification(context, bundle);
        }
    }

    public static void receivedNotification(Context context, Bundle bundle) {
        for (JPushLike handler : getHandlers()) {
            handler.receivedNotification(context, bundle);
        }
    }

    public static void openNotification(Context context, Bundle bundle) {
        for (JPushLike handler : getHandlers()) {
            handler.openNotification(context, bundle);
        }
    }

    public static void receivedProxyNotification(String message) {
        for (JPushLike handler : getHandlers()) {
            handler.receivedProxyNotification(message);
        }
    }
}
