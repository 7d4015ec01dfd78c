/*
 * Carries a list of LimitBuyContent in content, stored and returned by reference, null until set.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class LimitBuyEmbedded implements Serializable {
    private List<LimitBuyContent> content;

    public void setContent(List<LimitBuyContent> content) {
        this.content = content;
    }

    public List<LimitBuyContent> getContent() {
        return content;
    }

}
