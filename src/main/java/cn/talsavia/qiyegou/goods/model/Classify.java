/*
 * Serializable pair of an id and a display name for one tab; both are strings and stay null until
 * set.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;

/**
 * A category tab of a channel page.
 */
public class Classify implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
