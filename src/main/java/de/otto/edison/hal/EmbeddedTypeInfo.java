/*
 * Pairs a relation name with the HalRepresentation subclass its embedded items are parsed into. It
 * also holds the infos for relations embedded inside those items, forming a tree that
 * Embedded.fromNode walks one nesting level at a time. Instances are built through the
 * withEmbedded factories.
 */
package de.otto.edison.hal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Which class the items embedded under a relation are parsed into, and the type infos of what
 * those items embed in turn.
 */
public class EmbeddedTypeInfo {
    private final String rel;
    private final Class<? extends HalRepresentation> type;
    private final List<EmbeddedTypeInfo> nestedTypeInfo;

    private EmbeddedTypeInfo(String rel, Class<? extends HalRepresentation> type, List<EmbeddedTypeInfo> nested) {
        this.rel = rel;
        this.type = type;
        // A null nested list becomes empty, so getNestedTypeInfo never returns null; otherwise the
        // list is copied and made read-only.
        this.nestedTypeInfo = nested == null ? Collections.<EmbeddedTypeInfo>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(nested));
    }

    public static EmbeddedTypeInfo withEmbedded(String rel, Class<? extends HalRepresentation> type,
                                                EmbeddedTypeInfo... nested) {
        // A null varargs array is passed on as null and ends up as an empty list.
        return new EmbeddedTypeInfo(rel, type, nested == null ? null : Arrays.asList(nested));
    }

    public static EmbeddedTypeInfo withEmbedded(String rel, Class<? extends HalRepresentation> type,
                                                List<EmbeddedTypeInfo> nested) {
        return new EmbeddedTypeInfo(rel, type, nested);
    }

    public String getRel() {
        return rel;
    }

    public Class<? extends HalRepresentation> getType() {
        return type;
    }

    public List<EmbeddedTypeInfo> getNestedTypeInfo() {
        return nestedTypeInfo;
    }
}
