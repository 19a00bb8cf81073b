/*
 * Callback that ConfirmDialog.runAttachedCallback invokes with the dialog itself.
 */
package app.driver;

import android.app.Dialog;

public interface DialogAttachedCallback {
    void onDialogAttached(Dialog dialog);
}
