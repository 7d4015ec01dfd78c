/*
 * Carries the list of LimitTimeGoods in content; LimitTimeBean wraps this as its _embedded value.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class LimitEmbedded implements Serializable {
    private List<LimitTimeGoods> content;

    public List<LimitTimeGoods> getContent() {
        return content;
    }

    public void setContent(List<LimitTimeGoods> content) {
        this.content = content;
    }

}
