/*
 * ShopItem holds one supplier shop as a HAL resource. HalRepresentation supplies the links and
 * embedded items, and the plain fields carry the shop's id, name, logo, image and main business
 * text. A JSON mapper fills them through the setters, and callers read them back through the
 * getters.
 */
package cn.talsavia.qiyegou.home.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * A supplier shop of the shop list (shp/shop-info).
 */
public class ShopItem extends HalRepresentation {

    /**
     * The id is a String, so it is passed on exactly as received and never parsed as a number.
     */
    private String id;
    private String name;
    private String logo;
    private String image;
    private String mainBusinessName;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMainBusinessName() {
        return mainBusinessName;
    }

    public void setMainBusinessName(String mainBusinessName) {
        this.mainBusinessName = mainBusinessName;
    }
}
