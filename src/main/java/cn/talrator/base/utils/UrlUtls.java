package cn.talrator.base.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Splits a URL into its page part (before "?") and its query parameters.
 */
public class UrlUtls {

    /**
     * The URL without its query, e.g. "http://h/list?page=0" gives "http://h/list".
     */
    public static String UrlPage(String url) {
        if (url == null) {
            return null;
        }
        int at = url.indexOf('?');
        return at < 0 ? url.trim() : url.substring(0, at).trim();
    }

    /**
     * The query parameters in their order, e.g. "a=1&b=2" as {a=1, b=2}; empty without a query.
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new LinkedHashMap<>();
        if (url == null) {
            return map;
        }
        int at = url.indexOf('?');
        if (at < 0 || at == url.length() - 1) {
            return map;
        }
        for (String pair : url.substring(at + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                map.put(pair, "");
            } else {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
