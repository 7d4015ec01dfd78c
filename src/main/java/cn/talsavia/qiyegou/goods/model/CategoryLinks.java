/*
 * Serializable holder for two links, self and platformInfo, each kept as a string-to-string map.
 * Setters store the given map, and getters return that same instance.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;
import java.util.HashMap;

public class CategoryLinks implements Serializable{
    private HashMap<String,String> self;
    private HashMap<String,String> platformInfo;

    public void setSelf(HashMap<String,String> self) {
        this.self = self;
    }
    public HashMap<String,String> getSelf() {
        return this.self;
    }

    public void setPlatformInfo(HashMap<String,String> platformInfo) {
        this.platformInfo = platformInfo;
    }
    public HashMap<String,String> getPlatformInfo() {
        return this.platformInfo;
    }
}
