package de.otto.edison.hal;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * A HAL resource: its own properties (the fields of a subclass) plus _links and _embedded, which
 * {@link HalParser} fills in.
 */
public class HalRepresentation {
    private transient Links links = Links.emptyLinks();
    private transient Embedded embedded = Embedded.emptyEmbedded();

    public HalRepresentation() {
    }

    @JsonIgnore
    public Links getLinks() {
        return links;
    }

    @JsonIgnore
    public Embedded getEmbedded() {
        return embedded;
    }

    void setHal(Links links, Embedded embedded) {
        this.links = links;
        this.embedded = embedded;
    }
}
