/*
 * Plain holder for three money totals as doubles behind getters and setters; it is not
 * Serializable.
 */
package cn.talrator.shop.model;

public class LeagueAwardBean {
    /**
     * Binary doubles cannot hold most cent values exactly, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004, so a displayed total may need rounding.
     */
    private double groupMoney;//团队
    private double sumMoney;//累计
    private double shareMoney;//未分配

    public double getGroupMoney() {
        return groupMoney;
    }

    public void setGroupMoney(double groupMoney) {
        this.groupMoney = groupMoney;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public double getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(double shareMoney) {
        this.shareMoney = shareMoney;
    }
}
