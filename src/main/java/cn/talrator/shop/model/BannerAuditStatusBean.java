package cn.talrator.shop.model;

/**
 * 店铺广告位审核状态: result tells whether the shop has applied; auditStatus 2 = refused, 3 = passed.
 */
public class BannerAuditStatusBean {

    private boolean result;
    private int auditStatus;
    private String auditId;
    private String message;

    public boolean isResult() {
        return result;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getAuditId() {
        return auditId;
    }

    public String getMessage() {
        return message;
    }
}
