/*
 * Holds one reward entry: a creation date and a commission amount. Both are kept as strings, so
 * callers must parse them before sorting or doing arithmetic.
 */
package com.cymevel.brand.model;

public class GroupBookingMoneyTag {
    private String createDate;//创建时间
    private String shareCommission;//拼团奖励

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getShareCommission() {
        return shareCommission;
    }

    public void setShareCommission(String shareCommission) {
        this.shareCommission = shareCommission;
    }
}
