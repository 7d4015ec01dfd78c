/*
 * Serializable link set of a goods entry, used as GoodsListContent's _links: self, content and
 * shopInfo, each a string-to-string map. The accessors store and return the given map instances
 * unchanged, so edits to a returned map show up in this object.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;
import java.util.HashMap;

public class ContentLinks implements Serializable{
    private HashMap<String,String> self;
    private HashMap<String,String> content;
    private HashMap<String,String> shopInfo;

    public void setSelf(HashMap<String,String> self) {
        this.self = self;
    }
    public HashMap<String,String> getSelf() {
        return this.self;
    }

    public void setContent(HashMap<String,String> content) {
        this.content = content;
    }
    public HashMap<String,String> getContent() {
        return this.content;
    }

    public void setShopInfo(HashMap<String,String> shopInfo) {
        this.shopInfo = shopInfo;
    }
    public HashMap<String,String> getShopInfo() {
        return this.shopInfo;
    }
}
