/*
 * Builds the link map of a HAL resource from its _links JSON object. Each relation becomes a list
 * of Link, with a single object wrapped in a one-element list. The curies relation is the
 * exception: it is kept apart and drives alternativeRel. Lookups by rel try the exact key, then
 * the curie alternative, and return read-only views. Embedded uses the same alternativeRel, so
 * embedded items are found under either spelling.
 */
package de.otto.edison.hal;

import com.annimon.stream.Optional;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The _links of a HAL document, by relation. Curies ("curies": [{"name":"x","href":".../{rel}"}])
 * let a link be found both by its curied rel (x:foo) and by its full relation URI.
 */
public class Links implements Serializable {
    public static final String CURIES = "curies";

    /**
     * Insertion-ordered, so getRels follows the order of the JSON.
     */
    private final Map<String, List<Link>> links = new LinkedHashMap<>();
    /**
     * Curie links are never stored in links, so getRels and isEmpty ignore them.
     */
    private final List<Link> curies = new ArrayList<>();

    public static Links emptyLinks() {
        return new Links();
    }

    /**
     * A null or non-object node gives empty Links.
     */
    static Links fromNode(JsonNode node) {
        Links result = new Links();
        if (node == null || !node.isObject()) {
            return result;
        }
        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            String rel = field.getKey();
            List<Link> list = new ArrayList<>();
            if (field.getValue().isArray()) {
                for (JsonNode item : field.getValue()) {
                    list.add(toLink(rel, item));
                }
            } else {
                list.add(toLink(rel, field.getValue()));
            }
            if (CURIES.equals(rel)) {
                result.curies.addAll(list);
            } else {
                result.links.put(rel, list);
            }
        }
        return result;
    }

    private static Link toLink(String rel, JsonNode node) {
        // templated is false when the attribute is absent.
        return new Link(rel, text(node, "href"), node.path("templated").asBoolean(false),
                text(node, "type"), text(node, "title"), text(node, "name"));
    }

    private static String text(JsonNode node, String name) {
        JsonNode value = node.get(name);
        // A JSON null attribute counts as missing; any other value, numbers included, is read as
        // text.
        return value == null || value.isNull() ? null : value.asText();
    }

    public Optional<Link> getLinkBy(String rel) {
        List<Link> list = getLinksBy(rel);
        // Takes the first link of the relation; gives an empty Optional when there is none.
        return list.isEmpty() ? Optional.<Link>empty() : Optional.of(list.get(0));
    }

    public List<Link> getLinksBy(String rel) {
        List<Link> list = links.get(rel);
        if (list == null) {
            String other = alternativeRel(rel);
            list = other == null ? null : links.get(other);
        }
        return list == null ? Collections.<Link>emptyList() : Collections.unmodifiableList(list);
    }

    public List<String> getRels() {
        return new ArrayList<>(links.keySet());
    }

    public List<Link> getCuries() {
        return Collections.unmodifiableList(curies);
    }

    /**
     * True also when the document has only curies.
     */
    public boolean isEmpty() {
        return links.isEmpty();
    }

    /**
     * The other spelling of a relation: the full URI of a curied rel, or the curied rel of a full URI.
     */
    String alternativeRel(String rel) {
        if (rel == null) {
            return null;
        }
        for (Link curie : curies) {
            String href = curie.getHref();
            if (href == null || curie.getName() == null || !href.contains("{rel}")) {
                continue;
            }
            String prefix = curie.getName() + ":";
            if (rel.startsWith(prefix)) {
                return href.replace("{rel}", rel.substring(prefix.length()));
            }
            int at = href.indexOf("{rel}");
            String start = href.substring(0, at);
            String end = href.substring(at + "{rel}".length());
            if (rel.startsWith(start) && rel.endsWith(end) && rel.length() > start.length() + end.length()) {
                return prefix + rel.substring(start.length(), rel.length() - end.length());
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "Links" + links;
    }
}
