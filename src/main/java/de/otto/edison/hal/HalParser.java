/*
 * Reads a JSON string into a tree once in parse; each as call then maps that tree onto a requested
 * HalRepresentation subclass. asType does the mapping for any node: Jackson fills the subclass
 * fields, then _links and _embedded are turned into Links and Embedded and attached with setHal.
 * Embedded calls asType back for each embedded item, so nesting is handled recursively.
 */
package de.otto.edison.hal;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parses a HAL JSON document: the properties into the given HalRepresentation class with Jackson,
 * _links into {@link Links} and _embedded into {@link Embedded}, typed by EmbeddedTypeInfo.
 */
public class HalParser {
    /**
     * JSON members without a matching field, such as _links and _embedded themselves, are skipped
     * instead of failing the mapping.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final JsonNode root;

    private HalParser(JsonNode root) {
        this.root = root;
    }

    public static HalParser parse(String json) throws IOException {
        JsonNode root = MAPPER.readTree(json);
        // Anything other than a JSON object is rejected here, so asType always starts from an
        // object node.
        if (root == null || !root.isObject()) {
            throw new com.fasterxml.jackson.databind.JsonMappingException(null, "HAL document is no JSON object: " + json);
        }
        return new HalParser(root);
    }

    public <T extends HalRepresentation> T as(Class<T> type) throws IOException {
        return asType(root, type, Collections.<EmbeddedTypeInfo>emptyList());
    }

    public <T extends HalRepresentation> T as(Class<T> type, EmbeddedTypeInfo typeInfo, EmbeddedTypeInfo... moreTypeInfo) throws IOException {
        List<EmbeddedTypeInfo> infos = new ArrayList<>();
        // The first info is required and any further ones are appended in order; findInfo takes
        // the first match.
        infos.add(typeInfo);
        if (moreTypeInfo != null) {
            infos.addAll(Arrays.asList(moreTypeInfo));
        }
        return asType(root, type, infos);
    }

    public <T extends HalRepresentation> T as(Class<T> type, List<EmbeddedTypeInfo> typeInfos) throws IOException {
        return asType(root, type, typeInfos);
    }

    static <T extends HalRepresentation> T asType(JsonNode node, Class<T> type, List<EmbeddedTypeInfo> typeInfos) throws IOException {
        T result = MAPPER.treeToValue(node, type);
        // A JSON null node maps to null, which is returned without links or embedded items.
        if (result == null) {
            return null;
        }
        // Links are built first because Embedded needs them to resolve curied rels.
        Links links = Links.fromNode(node.get("_links"));
        result.setHal(links, Embedded.fromNode(node.get("_embedded"), links, typeInfos));
        return result;
    }
}
