/*
 * Serializable cash-rule record. Fee values are doubles; limits and thresholds are strings;
 * status, cashType and version are ints; and there is a _links.self href.
 */
package cn.talrator.shop.model;

import java.io.Serializable;

public class CashInfo implements Serializable {


    /**
     * A fixed id keeps the serialized form stable across field edits. Changing it makes previously
     * serialized CashInfo objects fail to deserialize.
     */
    private static final long serialVersionUID = 20002L;
    
    public LinksBean _links;

    public String id;
    public String createTime;
    public String updateTime;
    public int cashType;
    public double tupperFee;
    public double tlowerFee;
    /**
     * tonePoundage and tOnePoundage are two distinct fields that differ only in letter case, so
     * each must be filled and read on its own.
     */
    public double tonePoundage;
    public double tOnePoundage;
    public String rule;
    /**
     * These limits are strings, unlike the double fees above, so they must be parsed before any
     * comparison.
     */
    public String weixinDayMax;
    public String weixinSingleMax;
    public String bankDayMax;
    public String bankSingleMax;

    public int status;

    public String min;
    public String auditStartAmount;
    public String maxStartAmount;
    public String realTimeAccount;
    public int version;

    public static class LinksBean implements Serializable {

        public SelfBean self;

        public static class SelfBean implements Serializable {

            public String href;
        }
    }
}
