/*
 * Middle level of the category response; it holds the list of goods entries that CategoryGoodsBean
 * reaches through _embedded.
 */
package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;
import java.util.List;

public class CategoryGoodsEmbedded implements Serializable {

    private List<CategoryGoodsContent> content;

    public void setContent(List<CategoryGoodsContent> content) {
        this.content = content;
    }

    public List<CategoryGoodsContent> getContent() {
        return content;
    }
}
