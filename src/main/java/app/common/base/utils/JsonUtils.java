/*
 * Shares one Gson instance for turning objects into JSON text and back.
 */
package app.common.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    public static final Gson gson = new Gson();

    /**
     * Empty or unparsable text gives null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Only parse errors are caught here, so callers must check for null.
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
