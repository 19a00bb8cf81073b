package com.garterio.webkit.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the web screens; a warning or a failure is shown longer than plain
 * information.
 */
public final class WebkitToast {

    public enum ToastType {
        INFO, WARN, FAIL
    }

    private WebkitToast() {
    }

    public static Toast show(Context context, ToastType type, CharSequence message) {
        int duration = type == ToastType.INFO ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
        return toast;
    }
}
