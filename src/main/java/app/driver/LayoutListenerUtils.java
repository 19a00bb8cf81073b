/*
 * Detaches a global layout listener from the given ViewTreeObserver through one static call.
 */
package app.driver;

import android.view.ViewTreeObserver;

public class LayoutListenerUtils {
    public static void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
