/*
 * Wraps the list of BannerGoodsContent items in one content field. BannerGoodsBean reaches it
 * through its public _embedded field.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;
import java.util.List;

public class BannerGoodsEmbedded implements Serializable{

    private List<BannerGoodsContent> content;

    public void setContent(List<BannerGoodsContent> content) {
        this.content = content;
    }

    public List<BannerGoodsContent> getContent() {
        return content;
    }
}
