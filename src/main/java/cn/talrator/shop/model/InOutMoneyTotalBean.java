/*
 * Serializable bean pairing one shop id with its summed income and summed expense amounts.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class InOutMoneyTotalBean implements Serializable {
    /**
     * Both amounts are kept as strings, so any arithmetic or comparison needs a parse first;
     * nothing here checks their format.
     */
    private String sumInMoney;//收入金额
    private String sumOutMoney;//支出金额
    private String shopId;//店铺id

    public String getSumInMoney() {
        return sumInMoney;
    }

    public void setSumInMoney(String sumInMoney) {
        this.sumInMoney = sumInMoney;
    }

    public String getSumOutMoney() {
        return sumOutMoney;
    }

    public void setSumOutMoney(String sumOutMoney) {
        this.sumOutMoney = sumOutMoney;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
