package app.driver;

import android.app.Dialog;

/**
 * The app-wide dialog that the launcher dismisses after a tab switch. The launcher only asks
 * whether it shows and dismisses it; no file of the tree shows a dialog through it, so until one
 * does, getInstance() gives null and the launcher skips the dismiss.
 */
public final class GlobalDialogManager {
    private static GlobalDialogManager instance;

    private Dialog dialog;

    private GlobalDialogManager() {
    }

    public static GlobalDialogManager getInstance() {
        return instance;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
