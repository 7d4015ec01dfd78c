/*
 * Process-wide dispatcher that routes parsed push payloads to listeners by integer action code.
 * Callers register a PushMessageListener for each action. parseMsgResults builds a PushMessage
 * from a raw string and calls every listener registered for that message's action. All methods
 * share one listener map and are synchronized on the singleton.
 */
package cn.ct.business.push;

import cn.ct.business.push.message.PushMessage;

import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushMessageCenter implements MessageType {
    public static final String TAG = PushMessageCenter.class.getSimpleName();
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static PushMessageCenter INSTANCE = new PushMessageCenter();

    public static PushMessageCenter getInstance() {
        return INSTANCE;
    }

    private PushMessageCenter() {
    }

    /**
     * Maps each action code to its listeners. A set is created on the first registration for an
     * action and stays in the map, possibly empty, after unregistering.
     */
    private Map<Integer, Set<PushMessageListener>> listeners = new HashMap<>();

    /**
     * 注册推送消息.
     *
     * @param action        the action
     * @param listener the listener
     */
    public synchronized void registerListener(int action, PushMessageListener listener) {
        // The HashSet ignores a listener already registered for the same action, so each listener
        // is called at most once per message for that action.
        Set<PushMessageListener> list = listeners.get(action);
        if (list == null) {
            list = new HashSet<>();
            list.add(listener);
            listeners.put(action, list);
        } else {
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /**
     * Un register listener.  根据push的消息中回调的action与对应的消息监听器对应
     *
     * @param action                    the action
     * @param listener             the listener
     */
    public synchronized void unRegisterListener(int action, PushMessageListener listener) {
        Set<PushMessageListener> list = listeners.get(action);
        if (list != null) {
            list.remove(listener);
            listeners.put(action, list);
        }
    }

    /**
     * Un register listeners.
     *
     * @param listener the listener
     */
    public synchronized void unRegisterListeners(PushMessageListener listener) {
        // Removes the listener from every action's set in one call; sets left empty stay in the
        // map.
        for (Set<PushMessageListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /**
     * Parse msg results.
     *
     * @param content the content
     */
    public synchronized void parseMsgResults(String content) {
        // The map only ever holds the one parsed message, so each matching listener gets
        // onRecivePushMessage and then onRecivePushMessages with a one-element list. Callbacks run
        // while the lock is held, so a listener must not register or unregister for the same
        // action from inside a callback, because that would change the set being iterated.
        Map<Integer, List<PushMessage>> map = new HashMap<>();
        XLog.i(TAG, "parseMsgResults content = " + content);
        PushMessage message = PushMessage.build(content);
        if (message == null) {
            return;
        }
        int msgCode = message.getAction();
        List<PushMessage> messages = map.get(msgCode);
        if (messages == null) {
            messages = new ArrayList<>();
            map.put(msgCode, messages);
        }
        messages.add(message);

        Set<PushMessageListener> list = listeners.get(msgCode);
        if (list != null) {
            for (PushMessageListener listener : list) {
                listener.onRecivePushMessage(msgCode, message);
            }
        }

        for (Map.Entry<Integer, List<PushMessage>> entry : map.entrySet()) {
            list = listeners.get(entry.getKey());
            if (list != null) {
                for (PushMessageListener listener : list) {
                    listener.onRecivePushMessages(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
