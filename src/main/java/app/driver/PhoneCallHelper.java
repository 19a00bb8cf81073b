package app.driver;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * Phone calls from web pages: whether the app may place calls, and placing one.
 */
public final class PhoneCallHelper {

    private static final PhoneCallHelper INSTANCE = new PhoneCallHelper();

    private PhoneCallHelper() {
    }

    public static PhoneCallHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasCallPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Calls the number; false when no app takes the call or the permission is missing. */
    public boolean dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
