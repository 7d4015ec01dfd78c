package cn.talrator.base.utils.update;

import java.io.Serializable;
import java.util.List;

/**
 * A newer app version: its number, what it brings (one line each), where to download it, and
 * whether the update is compulsory.
 */
public class VersionInfo implements Serializable {
    private String versionNum;
    private List<String> descr;
    private String appLink;
    private boolean compel;

    public String getVersionNum() {
        return versionNum;
    }

    public List<String> getDescr() {
        return descr;
    }

    public String getAppLink() {
        return appLink;
    }

    public boolean isCompel() {
        return compel;
    }
}
