package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;

/**
 * The "_links" block of a goods record; only its self link is read.
 */
public class LinksBean implements Serializable {

    private SelfBean self;

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public static class SelfBean implements Serializable {

        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
