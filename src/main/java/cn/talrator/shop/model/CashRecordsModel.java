/*
 * Serializable record of a cash request. Amounts, times and names are strings; accountType, type,
 * adminStatus and cashStep are ints that default to 0.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class CashRecordsModel implements Serializable {

    public String id;
    public String outTradeNo;
    public String cashAmount;
    public String accountUserName;
    public String serviceFee;
    public String actTime;
    public String createTime;
    public String requestIp;
    public int accountType;
    public int type;
    public int adminStatus;
    public String rollBackParams;
    public int cashStep;
    public String reviewFailedInfo;
    public String userId;
    public String name;
}
