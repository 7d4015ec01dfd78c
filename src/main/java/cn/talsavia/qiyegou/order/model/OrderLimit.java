package cn.talsavia.qiyegou.order.model;


/**
 * The smallest first order of the day a shop may submit.
 */
public class OrderLimit {

    private float limitAmount;

    public float getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(float limitAmount) {
        this.limitAmount = limitAmount;
    }
}
