/*
 * Turns push payload JSON into typed message objects. A static factory looks up the action code in
 * a table filled by the static block, then creates the matching subclass by reflection. It copies
 * the shared fields (title, content, id, action and source text) and then calls the subclass's
 * build() to parse its own extras. An unknown action, missing keys or a failing build all end in
 * null, with a log entry. Create time and read flag are the only fields changeable after
 * construction.
 */
package cn.ct.business.push.message;

import cn.ct.business.push.MessageType;

import com.elvishew.xlog.XLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Purpose: 推送消息
 */
public abstract class PushMessage {

    public static final String TAG = "PushMessage";
    private String title;
    private String content;
    private int action;
    /**
     * Set when the object is constructed, not taken from the payload; setCreateTime can replace
     * it.
     */
    private long createTime = System.currentTimeMillis();
    private String sourceMessage;
    private String id;
    private int isRead = 0;

    public static final String KEY_M_CONTENT = "m_content";
    public static final String KEY_N_EXTRAS = "n_extras";
    public static final String KEY_AD_ID = "i";
    public static final String KEY_ACTION = "a";
    public static final String KEY_TITLE = "n_title";
    public static final String KEY_N_CONTENT = "n_content";

    /**
     * Filled once by the static block and only read afterwards; a lookup of an unregistered action
     * returns null.
     */
    private static final Map<Integer, Class<? extends PushMessage>> map = new HashMap<>();

    /**
     * Expects an outer object holding m_content, which in turn holds the title, the content and
     * n_extras with keys "i" and "a", for example
     * {"m_content":{"n_title":"T","n_extras":{"i":"7","a":N}}}.
     */
    public static PushMessage build(String msg) {
        try {
            JSONObject json = new JSONObject(msg).getJSONObject(KEY_M_CONTENT);
            // getString and getInt throw JSONException when n_extras or either key is missing; the
            // catch below turns that into a null result.
            String id = json.getJSONObject(KEY_N_EXTRAS).getString(KEY_AD_ID);
            int action = json.getJSONObject(KEY_N_EXTRAS).getInt(KEY_ACTION);
            Class<? extends PushMessage> push = map.get(action);
            if (push == null) {
                XLog.w(TAG, "Not find action = " + action + " define.");
                return null;
            } else {
                // newInstance needs an accessible no-argument constructor; the subclasses shown
                // declare none, so their default constructors are used.
                PushMessage message = push.newInstance();
                message.title = json.optString(KEY_TITLE);
                message.content = json.optString(KEY_N_CONTENT);
                // Only the m_content object is stored, not the whole msg, so a subclass build()
                // reads n_extras at the top level of getSourceMessage().
                message.sourceMessage = json.toString();
                message.id = id;
                message.action = action;
                // Called last, so a subclass can rely on every common field and getter already
                // being filled.
                message.build();
                return message;
            }
        } catch (Exception e) {
            XLog.e(TAG, "PushMessage build" , e);
        }
        return null;
    }

    /**
     * Variant for callers that already know the action and id. Here msg is the inner object itself
     * and is stored verbatim, so for an order action msg must carry n_extras at its top level.
     */
    public static PushMessage build(String msg, int action, String id) {
        try {
            Class<? extends PushMessage> push = map.get(action);
            if (push == null) {
                XLog.w(TAG, "Not find action = " + action + " define.");
                return null;
            } else {
                // Parsing happens after the table lookup, so an unknown action returns null
                // without touching msg.
                JSONObject jsonObject = new JSONObject(msg);
                PushMessage message = push.newInstance();
                message.title = jsonObject.optString(KEY_TITLE);
                message.content = jsonObject.optString(KEY_N_CONTENT);
                message.sourceMessage = msg;
                message.id = id;
                message.action = action;
                message.build();
                return message;
            }
        } catch (Exception e) {
            XLog.e(TAG, "PushMessage build" , e);
        }
        return null;
    }

    // action code -> message type
    static {
        // Three order actions share OrderMessage. A new message type only becomes reachable from
        // either factory once it is registered here.
        map.put(MessageType.ACTION_ORDER_NEW, OrderMessage.class);
        map.put(MessageType.ACTION_ORDER_COURIER_ACCEPT, OrderMessage.class);
        map.put(MessageType.ACTION_ORDER_SEND_COMPLETE, OrderMessage.class);
        map.put(MessageType.ACTION_NEW_REQUEST_DISTRIBUTION, ApplyClerk.class);
    }

    /**
     * Subclass hook for payload-specific fields; anything it throws makes the factory return null.
     */
    public abstract void build() throws Exception;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getAction() {
        return action;
    }

    public String getSourceMessage() {
        return sourceMessage;
    }

    public String getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
