/*
 * Push message for the clerk-application action; its build step reads no extra payload fields.
 */
package cn.ct.business.push.message;

/**
 * Purpose: 申请成为店员
 */
public class ApplyClerk extends PushMessage {
    @Override
    public int getAction() {
        return super.getAction();
    }

    @Override
    public void build() throws Exception {

    }
}
