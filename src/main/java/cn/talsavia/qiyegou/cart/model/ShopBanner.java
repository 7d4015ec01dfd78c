package cn.talsavia.qiyegou.cart.model;

import de.otto.edison.hal.HalRepresentation;

/**
 * A supplier shop banner: image, title, and type 1 = url is a web page, 2 = url is a goods link.
 */
public class ShopBanner extends HalRepresentation {
    private String image;
    private String title;
    private int type;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
