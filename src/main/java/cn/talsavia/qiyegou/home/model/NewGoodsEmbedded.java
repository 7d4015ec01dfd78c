/*
 * Serializable holder for the list of NewGoodsContent goods, stored and returned by reference;
 * NewGoodsBean keeps one of these under _embedded.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class NewGoodsEmbedded implements Serializable {

    private List<NewGoodsContent> content;

    public void setContent(List<NewGoodsContent> content) {
        this.content = content;
    }

    public List<NewGoodsContent> getContent() {
        return content;
    }

}
