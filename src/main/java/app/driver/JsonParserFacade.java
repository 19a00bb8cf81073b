package app.driver;

/**
 * <p>Description:<b>json parser facade</b></p>
 */
public class JsonParserFacade {

    public static JsonParserFacade getInstance() {
        return InstanceHolder.instance;
    }

    private JsonParserFacade() {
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
        static final JsonParserFacade instance = new JsonParserFacade();
    }

    private final GsonHelper jsonConverter = GsonHelper.getInstance();
}
