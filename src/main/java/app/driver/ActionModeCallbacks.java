/*
 * Hooks for support ActionMode start and finish, plus one mapping a Callback to an ActionMode.
 */
package app.driver;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallbacks {
    void onSupportActionModeFinished(ActionMode mode);

    void onSupportActionModeStarted(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
