package app.driver;

import android.app.Dialog;
import android.view.View;

/**
 * The click and dialog hooks of {@link FragmentLifecycleHooks} under the names the click handlers
 * call: each form records the click of the given view through the same hook.
 */
public final class ClickTracker extends FragmentLifecycleHooks {

    private ClickTracker() {
    }

    public static void trackClick(View view) {
        trackView(view);
    }

    public static void trackViewClick(View view) {
        trackView(view);
    }

    public static void trackLambdaClick(View view) {
        trackView(view);
    }

    public static void onViewClick(View view) {
        trackView(view);
    }

    public static void onViewClicked(View view) {
        trackView(view);
    }

    public static void trackDialogLifecycle(Dialog dialog, String method) {
        dispatchDialogLifecycle(dialog, method);
    }

    public static void trackDialog(Dialog dialog, String method) {
        dispatchDialogLifecycle(dialog, method);
    }
}
