package app.driver;

import com.google.gson.Gson;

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
}
