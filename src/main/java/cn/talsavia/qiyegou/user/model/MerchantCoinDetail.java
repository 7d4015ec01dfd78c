/*
 * Extends HalRepresentation, so besides the entry's time, operation name and in and out amounts it
 * carries the HAL links of the response. The amounts are strings, so callers must parse them
 * before doing any arithmetic or formatting.
 */
package cn.talsavia.qiyegou.user.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * One line of the merchant's coin log.
 */
public class MerchantCoinDetail extends HalRepresentation {

    private String createTime;
    private String operationName;
    private String inMoney;
    private String outMoney;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getInMoney() {
        return inMoney;
    }

    public void setInMoney(String inMoney) {
        this.inMoney = inMoney;
    }

    public String getOutMoney() {
        return outMoney;
    }

    public void setOutMoney(String outMoney) {
        this.outMoney = outMoney;
    }
}
