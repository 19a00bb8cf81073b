/*
 * Callback that ConfirmDialog.runReadyCallback invokes with the dialog itself.
 */
package app.driver;

import android.app.Dialog;

public interface DialogReadyCallback {
    void onDialogReady(Dialog dialog);
}
