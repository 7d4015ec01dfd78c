/*
 * Serializable container for the goods entries inside GoodsListBean's _embedded. content is stored
 * and returned as the same list instance.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;
import java.util.List;

public class GoodsListEmbedded implements Serializable{
    private List<GoodsListContent> content;

    public void setContent(List<GoodsListContent> content) {
        this.content = content;
    }
    public List<GoodsListContent> getContent() {
        return this.content;
    }

}
