package cn.talrator.base.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a JSON object saved in ShopPreferences (a registration draft, say) back as a map of
 * strings.
 */
public class MapUtils {

    /**
     * The saved object under key as key to text; null when nothing (or no JSON object) is saved.
     */
    public static Map<String, Object> getHashMapData(String key) {
        String json = (String) ShopPreferences.getPreferences().getValue(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                Object value = object.get(name);
                map.put(name, value == JSONObject.NULL ? null : String.valueOf(value));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
