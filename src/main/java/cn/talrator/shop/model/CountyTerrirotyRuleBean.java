/*
 * Serializable rule holder with getters and setters. The threshold and maintenance fee are doubles
 * that start at 0.00, while the deposit, due date and gear position are strings.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * 县级合伙人对象
 */
public class CountyTerrirotyRuleBean implements Serializable {
    /**
     * Kept as a String, unlike the two double amounts, so it must be parsed before any arithmetic.
     */
    private String cashDeposit;//保证金
    /**
     * Starting at 0.00 means an unset value reads as zero, not null. As doubles, these amounts
     * carry binary rounding; for example, 0.1 + 0.2 yields 0.30000000000000004, so round before
     * showing or comparing.
     */
    private double chargingThreshold = 0.00;//收费门槛
    private double maintenanceFee = 0.00;//年维护费
    /**
     * Defaults to 0 when never set; nothing here maps the int to meanings.
     */
    private int chargeStatus;//历史收费状态
    private String dueTime;//到期日
    private String gearPosition;//所属档位

    public String getCashDeposit() {
        return cashDeposit;
    }

    public void setCashDeposit(String cashDeposit) {
        this.cashDeposit = cashDeposit;
    }

    public double getChargingThreshold() {
        return chargingThreshold;
    }

    public void setChargingThreshold(double chargingThreshold) {
        this.chargingThreshold = chargingThreshold;
    }

    public double getMaintenanceFee() {
        return maintenanceFee;
    }

    public void setMaintenanceFee(double maintenanceFee) {
        this.maintenanceFee = maintenanceFee;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getGearPosition() {
        return gearPosition;
    }

    public void setGearPosition(String gearPosition) {
        this.gearPosition = gearPosition;
    }
}
