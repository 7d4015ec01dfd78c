package cn.talrator.shop.model;

/**
 * 切换账号记录 (shp/switchover-log): the account switched from (source) and the one switched to (target).
 */
public class SwitchLog {

    private String sourceMobile;
    private String targetMobile;

    public String getSourceMobile() {
        return sourceMobile;
    }

    public String getTargetMobile() {
        return targetMobile;
    }
}
