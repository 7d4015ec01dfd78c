/*
 * Callback for PushMessageCenter, receiving a single message or the messages grouped under one
 * action.
 */
package cn.ct.business.push;

import cn.ct.business.push.message.PushMessage;

import java.util.List;

public interface PushMessageListener {
    void onRecivePushMessage(int action, PushMessage message);
    void onRecivePushMessages(int action, List<PushMessage> messages);

}
