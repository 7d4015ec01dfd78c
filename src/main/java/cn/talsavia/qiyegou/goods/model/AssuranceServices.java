/*
 * Serializable pair of a name and a description, read and written only through its getters and
 * setters; both start as null.
 */
package cn.talsavia.qiyegou.goods.model;

import java.io.Serializable;

/**
 * A service promise a shop gives.
 */
public class AssuranceServices implements Serializable {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
