package cn.talrator.shop.model;

/**
 * Delivery order count per status (0 to deliver, 1 out of stock room, 2 delivering, 3 done).
 */
public class DeliveryOrderNumber {

    private String status;
    private String num;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
