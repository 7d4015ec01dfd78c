/*
 * Wraps a list of BuyListContent items in a content field, stored by reference and null until set.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class BuyListEmbedded implements Serializable {
    private List<BuyListContent> content;

    public void setContent(List<BuyListContent> content) {
        this.content = content;
    }

    public List<BuyListContent> getContent() {
        return content;
    }
}
