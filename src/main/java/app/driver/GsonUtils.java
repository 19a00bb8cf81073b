package app.driver;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text of an object for the drive-watch logs (DriveWatchManager).
 */
public final class GsonUtils {

    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /** The value of the JSON text as the given type (ComplianceMapHelper's map points). */
    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
