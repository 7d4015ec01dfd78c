package cn.talrator.money.model;

import java.io.Serializable;

/**
 * Answer of the scan-to-pay call; code "00" means the payment went through.
 */
public class ToPayBtoC implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
