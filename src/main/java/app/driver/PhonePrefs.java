/*
 * Reads and writes string values in a private SharedPreferences file named phone.prefs. The file
 * is opened lazily from the application context and cached in a static field. Both accessors go
 * through getPrefs and quietly fall back when no preferences can be obtained: the getter returns
 * the default, and the setter does nothing.
 */
package app.driver;

public class PhonePrefs {
    public static android.content.SharedPreferences prefs;
    public static android.content.SharedPreferences getPrefs(android.content.Context context){
        if(prefs == null && context != null) {
            prefs = context.getApplicationContext().
                                    getSharedPreferences("phone.prefs", android.content.Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getPhoneString(android.content.Context context, String key, String default_value){
        android.content.SharedPreferences prefs = getPrefs(context);
        if(prefs == null){
            return default_value;
        }

        return prefs.getString(key, default_value);
    }

    public static void putPhoneString(android.content.Context context, String key, String value){
        android.content.SharedPreferences prefs = getPrefs(context);
        if(prefs == null){
            return;
        }

        android.content.SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, blocking the calling thread.
        editor.commit();
    }


}
