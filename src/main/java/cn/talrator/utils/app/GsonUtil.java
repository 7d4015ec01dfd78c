package cn.talrator.utils.app;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One Gson for the app's JSON text: objects, arrays (as lists) and back.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * @param clazz the array type, e.g. Goods[].class; an empty or null text gives an empty list
     */
    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        T[] array = GSON.fromJson(json, clazz);
        if (array == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
