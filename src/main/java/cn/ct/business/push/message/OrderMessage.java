/*
 * Push message for the order actions; its build step pulls the "sn" string out of the n_extras
 * object inside the stored source message.
 */
package cn.ct.business.push.message;

import org.json.JSONObject;

/**
 * Purpose: 订单消息
 */
public class OrderMessage extends PushMessage {

    private String sn;

    @Override
    public void build() throws Exception {
        sn = new JSONObject(getSourceMessage()).getJSONObject(KEY_N_EXTRAS).getString("sn");
    }

    public String getSn() {
        return sn;
    }

    @Override
    public int getAction() {
        return super.getAction();
    }
}
