package com.ellenia.wp.lib.mqtt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.net.URISyntaxException;

/**
 * Intents a notification click opens: one written as an intent URI, and the app's launcher screen.
 */
public class IntentUtil {

    private IntentUtil() {
    }

    /** The intent an intent URI ({@code intent:...#Intent;...;end}) describes. */
    public static Intent buildIntent(String data) throws URISyntaxException {
        return Intent.parseUri(data, Intent.URI_INTENT_SCHEME);
    }

    /** Whether an activity answers the intent. */
    public static boolean isIntentExist(Intent intent, Context context) {
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** Opens the app's launcher activity in a new task. */
    public static void launchMainActivity(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
