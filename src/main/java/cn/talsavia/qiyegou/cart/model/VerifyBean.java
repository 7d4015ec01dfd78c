package cn.talsavia.qiyegou.cart.model;

import java.io.Serializable;

/**
 * Cart sum check before submitting: flag "true" when the chosen goods can be ordered.
 */
public class VerifyBean implements Serializable {
    private String flag;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
