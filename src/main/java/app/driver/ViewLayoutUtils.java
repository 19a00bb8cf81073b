/*
 * Reports whether a View has been through at least one layout pass.
 */
package app.driver;

import android.view.View;

public class ViewLayoutUtils {

    public static boolean isViewLaidOut(View view) {
        return view.isLaidOut();
    }
}
