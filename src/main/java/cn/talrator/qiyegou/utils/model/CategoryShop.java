package cn.talrator.qiyegou.utils.model;

import java.io.Serializable;

/**
 * The shop a category goods entry belongs to.
 */
public class CategoryShop implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
