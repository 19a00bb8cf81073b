package app.driver;

import android.content.Context;

import com.garterio.lib_common.utils.DataHelper;

/**
 * Keeps the in-app messages that arrived while none could be shown, as the JSON of a list of
 * InAppMessageTask, until the main screen opens them; saving null or "" clears them.
 */
public final class InAppMessagePrefs {
    private static final String KEY_SAVED_MESSAGES = "in_app_message_saved_messages";

    private InAppMessagePrefs() {
    }

    public static String getSavedMessages(Context context) {
        return DataHelper.getStringSF(context, KEY_SAVED_MESSAGES);
    }

    public static void saveMessages(Context context, String messagesJson) {
        DataHelper.setStringSF(context, KEY_SAVED_MESSAGES, messagesJson);
    }
}
