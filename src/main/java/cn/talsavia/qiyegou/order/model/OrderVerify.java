package cn.talsavia.qiyegou.order.model;


/**
 * Whether the server lets an order be submitted or cancelled, and why not.
 */
public class OrderVerify {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
