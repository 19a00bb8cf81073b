package app.driver;

/**
 * <p>Description:<b>json parser facade</b></p>
 */
public class JsonParser2 {

    public static JsonParser2 getInstance() {
        return InstanceHolder.instance;
    }

    private JsonParser2() {
    }

    /**
     * Returns an empty string instead of null when no converter is available.
     */
    public String toJson(Object data) {
        if (null == jsonConverter) {
            return "";
        }

        return jsonConverter.toJson(data);
    }

    /**
     * Returns null when no converter is available.
     */
    public <T> T fromJson(String src, Class<T> beanClass) {
        if (null == jsonConverter) {
            return null;
        }

        return jsonConverter.fromJson(src, beanClass);
    }

    static final class InstanceHolder {
        static final JsonParser2 instance = new JsonParser2();
    }

    private final GsonHelper jsonConverter = GsonHelper.getInstance();
}
