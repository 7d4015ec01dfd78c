/*
 * Serializable fee-grade record holding a name, a turnover range as two doubles and a service
 * rate, each behind a getter and setter.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

/**
 * @DESC 平台服务费等级bean
 */

public class PlatformServiceFeeGradeBean implements Serializable {
    private String name;
    /**
     * The explicit 0.0 matches the default value, so a grade never given a range reads 0.0 to 0.0
     * with rate 0.0. No setter checks that begin stays at or below end.
     */
    private double turnoverRangeBegin = 0.0;//营业额范围（区间开始）
    private double turnoverRangeEnd = 0.0;//营业额范围（区间结束）
    private double platformServiceRate = 0.0;//服务费百分比

    public double getTurnoverRangeBegin() {
        return turnoverRangeBegin;
    }

    public void setTurnoverRangeBegin(double turnoverRangeBegin) {
        this.turnoverRangeBegin = turnoverRangeBegin;
    }

    public double getTurnoverRangeEnd() {
        return turnoverRangeEnd;
    }

    public void setTurnoverRangeEnd(double turnoverRangeEnd) {
        this.turnoverRangeEnd = turnoverRangeEnd;
    }

    public double getPlatformServiceRate() {
        return platformServiceRate;
    }

    public void setPlatformServiceRate(double platformServiceRate) {
        this.platformServiceRate = platformServiceRate;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
