/*
 * Serializable holder for three account totals, each kept as a string.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class AccountIntro implements Serializable {

    public String total_receipt;
    public String money;
    public String profit;
}
