/*
 * Immutable value for one link object. It holds the link's rel and the href, templated, type,
 * title and name attributes that Links.toLink reads. Absent attributes are null and templated
 * defaults to false.
 */
package de.otto.edison.hal;

import java.io.Serializable;

/**
 * One link of a HAL document: its relation and the attributes of the link object.
 */
public class Link implements Serializable {
    private final String rel;
    private final String href;
    private final boolean templated;
    private final String type;
    private final String title;
    private final String name;

    public Link(String rel, String href, boolean templated, String type, String title, String name) {
        this.rel = rel;
        this.href = href;
        this.templated = templated;
        this.type = type;
        this.title = title;
        this.name = name;
    }

    public String getRel() {
        return rel;
    }

    public String getHref() {
        return href;
    }

    public boolean isTemplated() {
        return templated;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * Shows only rel and href, leaving the other attributes out.
     */
    @Override
    public String toString() {
        return "Link{rel='" + rel + "', href='" + href + "'}";
    }
}
