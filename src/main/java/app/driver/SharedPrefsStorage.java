/*
 * Stores typed values in Android SharedPreferences behind the KeyValueStore3 interface, choosing
 * the preferences call from the requested class. Booleans, ints, longs and floats are stored
 * natively, doubles are narrowed to float, and strings are stored as they are. Any other type
 * becomes a JSON string through GsonHelper. When no preferences could be opened, put does nothing
 * and get returns the caller's default.
 */
package app.driver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsStorage implements KeyValueStore3 {

    /**
     * Shared instance with no preferences, returned when construction throws.
     */
    private static final SharedPrefsStorage fallbackInstance = new SharedPrefsStorage();

    public static SharedPrefsStorage create(Context context, String name) {
        try {
            return new SharedPrefsStorage(context, name);
        } catch (Exception e) {
            e.printStackTrace();
            return fallbackInstance;
        }
    }

    SharedPreferences preferences;

    private SharedPrefsStorage() {
    }

    /**
     * A null context leaves preferences null, so the object acts like the fallback; a null or
     * empty name opens the foundation_mmkv file.
     */
    private SharedPrefsStorage(Context context, String name) {
        if (context == null){
            return;
        }
        if (TextUtils.isEmpty(name)) {
            preferences = context.getSharedPreferences("foundation_mmkv", Context.MODE_PRIVATE);
        } else {

            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Null values for the int, long, float and boolean classes are stored as zero or false. The
     * value must match the requested class exactly: for example, an Integer passed with Long.class
     * fails the cast to Long.
     */
    @Override
    public void put(Class<?> clazz, String key, Object value) {
        if (preferences==null){
            return;
        }
        if (clazz==null||key==null){
            return;
        }
        if (clazz == boolean.class || clazz == Boolean.class) {
            if (value == null) {
                value = false;
            }
            // apply writes asynchronously, so the caller does not wait for the disk write.
            this.preferences.edit().putBoolean(key, (Boolean)value).apply();
        } else if (clazz != int.class && clazz != Integer.class) {
            if (clazz != long.class && clazz != Long.class) {
                if (clazz != float.class && clazz != Float.class) {
                    if (clazz != double.class && clazz != Double.class) {
                        if (clazz == String.class) {
                            this.preferences.edit().putString(key, (String)value).apply();
                        } else {
                            String json = GsonHelper.getInstance().toJson(value);
                            this.preferences.edit().putString(key, json).apply();
                        }
                    } else {
                        // Example: 0.1 is stored as 0.1f and reads back as 0.10000000149011612.
                        if (value == null) {
                            value = 0.0D;
                        }

                        // Doubles are kept as floats
                        this.preferences.edit().putFloat(key, ((Number)value).floatValue()).apply();
                    }
                } else {
                    if (value == null) {
                        value = 0.0F;
                    }

                    this.preferences.edit().putFloat(key, ((Float)value).floatValue()).apply();
                }
            } else {
                if (value == null) {
                    value = 0L;
                }

                this.preferences.edit().putLong(key, ((Long)value).longValue()).apply();
            }
        } else {
            if (value == null) {
                value = 0;
            }

            this.preferences.edit().putInt(key, ((Integer)value).intValue()).apply();
        }

    }

    /**
     * Mirrors put. Primitives are read with the default unboxed, or with zero or false when the
     * default is null. Other types read the stored JSON, fall back to the default's own JSON, and
     * parse the result into clazz.
     */
    @Override
    public <T> T get(Class<T> clazz, String key, T defReturnValue) {
        if (preferences==null){
            return defReturnValue;
        }
        if (clazz==null||key==null){
            return defReturnValue;
        }
        if (clazz != boolean.class && clazz != Boolean.class) {
            if (clazz != int.class && clazz != Integer.class) {
                if (clazz != long.class && clazz != Long.class) {
                    if (clazz != float.class && clazz != Float.class) {
                        if (clazz != double.class && clazz != Double.class) {
                            if (clazz == String.class) {
                                return (T) this.preferences.getString(key, (String)defReturnValue);
                            } else {
                                // When the key is missing, the default is round-tripped through
                                // JSON, so the caller gets an object rebuilt by fromJson, not the
                                // instance passed in.
                                String json = GsonHelper.getInstance().toJson(defReturnValue);
                                json = this.preferences.getString(key, json);

                                return GsonHelper.getInstance().fromJson(json, clazz);
                            }
                        } else {
                            // Doubles come back widened from the stored float, so precision lost
                            // on put stays lost.
                            return (T) (defReturnValue == null ? (Double)(double)this.preferences.getFloat(key, 0.0F) : (Double)(double)this.preferences.getFloat(key, ((Number)defReturnValue).floatValue()));
                        }
                    } else {
                        return (T) (defReturnValue == null ? (Float)this.preferences.getFloat(key, 0.0F) : (Float)this.preferences.getFloat(key, ((Float)defReturnValue).floatValue()));
                    }
                } else {
                    return (T) (defReturnValue == null ? (Long)this.preferences.getLong(key, 0L) : (Long)this.preferences.getLong(key, ((Long)defReturnValue).longValue()));
                }
            } else {
                return (T) (defReturnValue == null ? (Integer)this.preferences.getInt(key, 0) : (Integer)this.preferences.getInt(key, ((Integer)defReturnValue).intValue()));
            }
        } else {
            return (T) (defReturnValue == null ? (Boolean)this.preferences.getBoolean(key, false) : (Boolean)this.preferences.getBoolean(key, ((Boolean)defReturnValue).booleanValue()));
        }

    }
}
