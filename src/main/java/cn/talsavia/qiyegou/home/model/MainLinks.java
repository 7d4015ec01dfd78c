/*
 * Serializable record of a link's attributes (href, rel, hreflang, media, title, type, deprecation
 * and a templated flag). Paired setters and getters store and return each value unchanged.
 */
package cn.talsavia.qiyegou.home.model;

import java.io.Serializable;

public class MainLinks implements Serializable {

    private String deprecation;
    private String href;
    private String hreflang;
    private String media;
    private String rel;
    /**
     * templated is a primitive boolean, so it reads false when never set. Its getter is named
     * getTemplated rather than isTemplated, which matters to any tool that finds properties by
     * accessor name.
     */
    private boolean templated;
    private String title;
    private String type;

    public void setDeprecation(String deprecation) {
        this.deprecation = deprecation;
    }

    public String getDeprecation() {
        return deprecation;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    public void setHreflang(String hreflang) {
        this.hreflang = hreflang;
    }

    public String getHreflang() {
        return hreflang;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMedia() {
        return media;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getRel() {
        return rel;
    }

    public void setTemplated(boolean templated) {
        this.templated = templated;
    }

    public boolean getTemplated() {
        return templated;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
