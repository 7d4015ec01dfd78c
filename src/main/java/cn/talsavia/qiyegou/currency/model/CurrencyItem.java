package cn.talsavia.qiyegou.currency.model;

import java.io.Serializable;

/**
 * One merchant coin record: what it was for, when, and the amount (negative when spent).
 */
public class CurrencyItem implements Serializable {
    private String name;
    private String createTime;
    private String coin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
