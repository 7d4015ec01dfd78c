/*
 * Builds the embedded items of a HAL resource from its _embedded JSON object. fromNode walks each
 * relation and picks the EmbeddedTypeInfo that matches it, either directly or through the curie
 * spelling known to Links. It parses every item with HalParser.asType, which recurses into that
 * item's own _embedded using the nested infos. Parsed items and their raw JSON nodes are kept in
 * two insertion-ordered maps under the same key and index, so getItemsBy can hand an item back as
 * another class by parsing its node again.
 */
package de.otto.edison.hal;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The _embedded items of a HAL document, by relation, parsed into the types given by
 * {@link EmbeddedTypeInfo} (plain HalRepresentation where none is given).
 */
public class Embedded {
    /**
     * Parsed items per relation, keyed by the rel exactly as written in the JSON; index i here
     * matches index i in nodes.
     */
    private final Map<String, List<HalRepresentation>> items = new LinkedHashMap<>();
    /**
     * Raw JSON of each item, kept so that getItemsBy can parse it again into a type other than the
     * one chosen at parse time.
     */
    private final Map<String, List<JsonNode>> nodes = new LinkedHashMap<>();
    /**
     * Used only for its curie translations, so that a rel matches whether it is written curied or
     * in full.
     */
    private final Links links;

    private Embedded(Links links) {
        this.links = links;
    }

    public static Embedded emptyEmbedded() {
        return new Embedded(Links.emptyLinks());
    }

    /**
     * A missing or non-object _embedded gives an empty Embedded that still carries the links. A
     * relation without a matching info is parsed as plain HalRepresentation with no nested infos.
     */
    static Embedded fromNode(JsonNode node, Links links, List<EmbeddedTypeInfo> typeInfos) throws IOException {
        Embedded result = new Embedded(links);
        if (node == null || !node.isObject()) {
            return result;
        }
        java.util.Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            String rel = field.getKey();
            EmbeddedTypeInfo info = findInfo(rel, links, typeInfos);
            Class<? extends HalRepresentation> type = info == null ? HalRepresentation.class : info.getType();
            List<EmbeddedTypeInfo> nested = info == null ? Collections.<EmbeddedTypeInfo>emptyList() : info.getNestedTypeInfo();
            List<JsonNode> itemNodes = new ArrayList<>();
            // A single embedded object is treated like an array of one, so both forms end up as a
            // list.
            if (field.getValue().isArray()) {
                for (JsonNode item : field.getValue()) {
                    itemNodes.add(item);
                }
            } else {
                itemNodes.add(field.getValue());
            }
            List<HalRepresentation> list = new ArrayList<>();
            for (JsonNode item : itemNodes) {
                list.add(HalParser.asType(item, type, nested));
            }
            result.items.put(rel, list);
            result.nodes.put(rel, itemNodes);
        }
        return result;
    }

    /**
     * Returns the first info whose rel equals rel or its curie alternative. Null entries are
     * skipped, and a null list means nothing is typed.
     */
    private static EmbeddedTypeInfo findInfo(String rel, Links links, List<EmbeddedTypeInfo> typeInfos) {
        if (typeInfos == null) {
            return null;
        }
        String other = links.alternativeRel(rel);
        for (EmbeddedTypeInfo info : typeInfos) {
            if (info != null && (rel.equals(info.getRel()) || info.getRel().equals(other))) {
                return info;
            }
        }
        return null;
    }

    public List<String> getRels() {
        return new ArrayList<>(items.keySet());
    }

    public boolean hasItem(String rel) {
        return key(rel) != null;
    }

    public List<HalRepresentation> getItemsBy(String rel) {
        return getItemsBy(rel, HalRepresentation.class);
    }

    /**
     * The items embedded under rel as the given type; items parsed into another type are parsed
     * again from their JSON. An unknown rel gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public <E extends HalRepresentation> List<E> getItemsBy(String rel, Class<E> type) {
        String key = key(rel);
        if (key == null) {
            return new ArrayList<>();
        }
        List<HalRepresentation> list = items.get(key);
        List<JsonNode> itemNodes = nodes.get(key);
        // An item already parsed as type, or as a subclass of it, is reused. Otherwise its node is
        // parsed again without nested infos, so its own embedded items come back as plain
        // HalRepresentation.
        List<E> result = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            HalRepresentation item = list.get(i);
            if (type.isInstance(item)) {
                result.add((E) item);
            } else {
                try {
                    result.add(HalParser.asType(itemNodes.get(i), type, Collections.<EmbeddedTypeInfo>emptyList()));
                } catch (IOException e) {
                    // The parse failure is rethrown unchecked, naming the rel and the target
                    // class.
                    throw new IllegalStateException("Embedded item of " + rel + " is no " + type.getName(), e);
                }
            }
        }
        return result;
    }

    /**
     * Tries the exact rel first, then its curie alternative; returns null when neither is a key.
     */
    private String key(String rel) {
        if (items.containsKey(rel)) {
            return rel;
        }
        String other = links.alternativeRel(rel);
        return other != null && items.containsKey(other) ? other : null;
    }

    @Override
    public String toString() {
        return "Embedded" + items.keySet();
    }
}
