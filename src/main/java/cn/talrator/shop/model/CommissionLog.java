package cn.talrator.shop.model;

/**
 * One brokerage row of a goods item: when, how many pieces, and the brokerage earned.
 */
public class CommissionLog {

    private String createTime;
    private int goodsCount;
    private String brokerage;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }
}
