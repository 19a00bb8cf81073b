package app.driver;

import com.google.gson.Gson;

/**
 * One Gson for the foundation SDK's JSON (JsonParserFacade, SharedPrefsStorage's object values).
 */
public final class GsonHelper {
    private static final GsonHelper INSTANCE = new GsonHelper();

    private final Gson gson = new Gson();

    private GsonHelper() {
    }

    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
