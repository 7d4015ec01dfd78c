package cn.talrator.shop.model;

/**
 * Answer of shp/shop-cash-date-judge: result false means no cash-out today, and message says why.
 */
public class CashDateBean {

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
