/*
 * Static helpers that parse HAL JSON with HalParser and read embedded items and link hrefs from
 * the resulting HalRepresentation. The JSON variant of getHalList parses with type info for one
 * relation, then reads the embedded items back under that same relation. getLinkHref builds on
 * getLink.
 */
package de.otto.edison.hal.utils;

import com.annimon.stream.Optional;

import de.otto.edison.hal.EmbeddedTypeInfo;
import de.otto.edison.hal.HalParser;
import de.otto.edison.hal.HalRepresentation;
import de.otto.edison.hal.Link;

import java.io.IOException;
import java.util.List;

public class HalUtils {
    /**
     * Type info is supplied for this one relation only, so items embedded under it are built as
     * the given class.
     */
    public static HalRepresentation getHalRepresentation(final String json, String relation, Class type) throws IOException {
        return HalParser.parse(json).as(HalRepresentation.class, EmbeddedTypeInfo.withEmbedded(relation, type));
    }

    public static <E extends HalRepresentation> List<E> getHalList(String json, String relation, Class<E> type) throws IOException {
        return getHalRepresentation(json, relation, type).getEmbedded().getItemsBy(relation, type);
    }

    /**
     * Does no parsing; works on a representation that is already built.
     */
    public static <E extends HalRepresentation> List<E> getHalList(HalRepresentation representation, String relation, Class<E> type) {
        return representation.getEmbedded().getItemsBy(relation, type);
    }

    public static Optional<Link> getLink(HalRepresentation representation, String rel) {
        return representation.getLinks().getLinkBy(rel);
    }

    /**
     * Returns the href of the link found by getLink for rel, or an empty string instead of null
     * when no such link exists.
     */
    public static String getLinkHref(HalRepresentation representation, String rel) {
        final Optional<Link> link = getLink(representation, rel);
        if (link.isPresent()) {
            return link.get().getHref();
        } else {
            return "";
        }
    }
}
