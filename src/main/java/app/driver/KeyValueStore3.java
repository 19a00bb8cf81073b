package app.driver;

/**
 * Values stored by key with their class: StorageFacade picks MMKV or SharedPreferences behind it.
 */
public interface KeyValueStore3 {
    void put(Class<?> clazz, String key, Object value);

    <T> T get(Class<T> clazz, String key, T defReturnValue);
}
