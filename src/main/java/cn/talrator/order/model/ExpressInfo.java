package cn.talrator.order.model;

import java.io.Serializable;

/**
 * One express company of the choice list: its code, name and logo.
 */
public class ExpressInfo implements Serializable {
    private String exCode;
    private String name;
    private String icon;

    public ExpressInfo(String exCode, String name, String icon) {
        this.exCode = exCode;
        this.name = name;
        this.icon = icon;
    }

    public String getExCode() {
        return exCode;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
