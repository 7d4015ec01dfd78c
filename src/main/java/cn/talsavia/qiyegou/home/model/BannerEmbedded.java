/*
 * Wraps a list of BannerContent in one content field. The getter returns the list reference as it
 * was set, or null if it was never set.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class BannerEmbedded implements Serializable {
    private List<BannerContent> content;

    public void setContent(List<BannerContent> content) {
        this.content = content;
    }

    public List<BannerContent> getContent() {
        return content;
    }
}
