/*
 * Receives the custom RelativeLayout container that ConfirmDialog.showCustomLayout reveals for
 * filling.
 */
package app.driver;

import android.widget.RelativeLayout;

public interface LayoutReadyCallback {
    void onLayoutReady(RelativeLayout layout);
}
