package cn.talrator.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's handler of push messages, registered as an ARouter provider; AsJPushUtil hands each
 * message to every registered handler, which picks the ones meant for it.
 */
public interface JPushLike extends IProvider {

    /**
     * A custom (in-app) message; the bundle carries "msg" and "title".
     */
    void customMessageNotification(Context context, Bundle bundle);

    /**
     * A notification arrived.
     */
    void receivedNotification(Context context, Bundle bundle);

    /**
     * The user opened a notification.
     */
    void openNotification(Context context, Bundle bundle);

    /**
     * A message that came through a vendor's push channel, as its JSON text.
     */
    void receivedProxyNotification(String message);
}
