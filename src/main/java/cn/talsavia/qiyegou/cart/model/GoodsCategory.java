/*
 * HAL representation of a shop goods category, holding an id and a display name as plain strings
 * that are set and read through bean accessors with no checks.
 */
package cn.talsavia.qiyegou.cart.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * A goods category of a supplier shop.
 */
public class GoodsCategory extends HalRepresentation {
    private String categoryId;
    private String name;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
