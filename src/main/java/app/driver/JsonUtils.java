/*
 * Holds one lazily built Gson that writes doubles with no fractional part as integers. The helpers
 * around it either report a failure and return null or "", or let the failure reach the caller.
 */
package app.driver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class JsonUtils {

    private static volatile Gson gson;

    /**
     * Created on first use and reused by every later call.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = createGson();
        }
        return gson;
    }

    public static Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                // A double equal to its long value, such as 3.0, is written as 3, while 2.5 stays
                // 2.5.
                if (src == src.longValue()) {
                    return new JsonPrimitive(src.longValue());
                }
                return new JsonPrimitive(src);
            }
        }).create();
    }

    public static <T> T fromJson2(String jsonStr, Class<T> clazz) {
        try {
            return getGson().fromJson(jsonStr, clazz);
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        return null;
    }

    /**
     * Unlike toJsonSafe, serialization errors reach the caller here.
     */
    public static String toJson3(Object clazz) throws Exception {
        return getGson().toJson(clazz);
    }

    public static String toJsonSafe(Object clazz) {
        try {
            return getGson().toJson(clazz);
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportThrowable(e);
        }
        return "";
    }

}
