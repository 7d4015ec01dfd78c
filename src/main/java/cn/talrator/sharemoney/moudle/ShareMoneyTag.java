/*
 * Plain holder of two strings, createDate and shareCommission, kept private behind getters and
 * setters that do no validation or conversion.
 */
package cn.talrator.sharemoney.moudle;

public class ShareMoneyTag {
    private String createDate;
    private String shareCommission;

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
