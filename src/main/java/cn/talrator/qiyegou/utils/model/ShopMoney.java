package cn.talrator.qiyegou.utils.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * 平台金额: the shop record of shp/shops/condition, read for its money.
 */
public class ShopMoney extends HalRepresentation {

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
