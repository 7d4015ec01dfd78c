package cn.talrator.base.utils.bean.scan;

import java.io.Serializable;

/**
 * A HAL link object: its href.
 */
public class ShopInfo implements Serializable {
    private String href;

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
