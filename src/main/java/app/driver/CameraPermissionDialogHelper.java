package app.driver;

import android.Manifest;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.app_common.R;
import com.garterio.lib_common.dialog.GeneralDialogFragment;
import com.garterio.lib_common.utils.PermissionPageUtils;
import com.garterio.lib_common.utils.ResUtil;

/**
 * Helper class for displaying camera permission dialogs.
 */
public class CameraPermissionDialogHelper {

    /**
     * Shows a dialog explaining why camera permission is needed.
     *
     * @param activity The FragmentActivity to show the dialog in
     */
    public static void showCameraPermissionRationale(FragmentActivity activity) {
        // Same message and dialog as the request flow, but with no callback, so only the positive
        // choice has an effect: it opens settings.
        String message = ResUtil.getString(R.string.app_common_camera_permission);
        showPermissionSettingDialog(activity, message, null);
    }

    /**
     * Shows the camera permission dialog and reports the user's choice to the callback
     *
     * @param activity The FragmentActivity to show the dialog in
     * @param callback Callback to handle user's choice
     */
    public static void requestCameraPermission(FragmentActivity activity, Callback callback) {
        // The callback hears the choice before any settings page is opened.
        String message = ResUtil.getString(R.string.app_common_camera_permission);
        showPermissionSettingDialog(activity, message, callback);
    }

    /**
     * Show permission setting dialog
     *
     * @param activity The FragmentActivity to show the dialog in
     * @param message The message to display
     * @param callback Callback to handle user's choice
     */
    private static void showPermissionSettingDialog(FragmentActivity activity, String message, Callback callback) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The same key is used for the result listener and the dialog tag, so the result reaches
        // this listener.
        String TAG = "SHOW_CALLBACK_PERMISSION_DIALOG";
        // Bound to the activity's lifecycle; registering again under the same key replaces the
        // earlier listener.
        fragmentManager.setFragmentResultListener(
                TAG,
                activity,
                (requestKey, result) -> {
                    Object action = result.getParcelable("action");
                    // Compared by identity with the enum constant; any other result, including a
                    // missing one, counts as negative.
                    if (action == GeneralDialogFragment.Action.POSITIVE) {
                        if (callback != null) {
                            callback.onPositive();
                        }
                        // Settings open on a positive choice whether or not a callback was given.
                        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(activity);
                        permissionPageUtils.jumpPermissionPage();
                    } else {
                        if (callback != null) {
                            callback.onNegative();
                        }
                    }
                }
        );

        GeneralDialogFragment dialog = new GeneralDialogFragment.Builder()
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.home_go_to_setting))
                .setNegativeButton(activity.getString(R.string.app_common_cancel))
                .setIsShowCloseButton(false)
                .build();
        // Shown only after the listener is registered, so an early result is not missed.
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Helper method to check if we should show rationale for permissions
     */
    private static boolean shouldShowRationale(FragmentActivity activity, String[] permissions) {
        // True as soon as any single permission needs a rationale.
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the camera permission dialog when a rationale is needed, otherwise requests
     * the camera permission through the fragment, or through the activity when no fragment is given
     *
     * @param activity The FragmentActivity
     * @param fragment The Fragment that requests the permission, or null
     */
    public static void requestCameraPermissionFor(FragmentActivity activity, Fragment fragment) {
        // Request code 10 is used for both the fragment and the activity path, so result handlers
        // must match 10.
        String[] permissions = new String[]{Manifest.permission.CAMERA};

        // When a rationale is due, no permission request is made; only the settings dialog is
        // shown.
        if (shouldShowRationale(activity, permissions)) {
            showCameraPermissionRationale(activity);
        } else {
            // Going through the fragment routes the result to the fragment instead of the
            // activity.
            if (fragment != null) {
                fragment.requestPermissions(permissions, 10);
            } else {
                ActivityCompat.requestPermissions(
                    activity,
                    permissions,
                    10
                );
            }
        }
    }

    /**
     * Callback interface for permission dialog actions
     */
    public interface Callback {
        void onPositive();
        void onNegative();
    }
}
