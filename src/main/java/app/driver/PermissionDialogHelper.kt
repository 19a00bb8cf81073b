/*
 * Decides whether a permissions acknowledgement dialog should be shown and records that it was.
 * The dialog is due only while the stored show count is below one and getMissingPermissions finds
 * at least one permission not granted. saveAcknowledgementDialogState writes the count 1 when the
 * dialog is due, so later checks return false.
 */
package app.driver

import android.Manifest
import android.os.Build
import javax.inject.Inject

class PermissionDialogHelper @Inject constructor(
    private val settingsStore: UiToggleStore,
    private val permissionStatus: PermissionChecker,
    private val logger: DriverLogger
) {

    suspend fun shouldShowAcknowledgementDialog(): Boolean {

        val presentationNum = settingsStore.getInt(KEY_PERMISSIONS_ACKNOWLEDGEMENT_DIALOG_PRESENTATION_NUM)

        if (presentationNum >= MAX_ACKNOWLEDGMENT_SHOW_COUNT || getMissingPermissions().isEmpty()) {
            return false
        }

        return true
    }

    suspend fun saveAcknowledgementDialogState() {

        // Rechecks first, so nothing is written once the count is at the limit or no permission is
        // missing.
        if (!shouldShowAcknowledgementDialog()) return

        try {
            settingsStore.putInt(KEY_PERMISSIONS_ACKNOWLEDGEMENT_DIALOG_PRESENTATION_NUM, 1)
        } catch (e: Throwable) {
            logger.wtf("failed to write permissions acknowledgement dialog with exception: $e")
        }
    }

    fun getMissingPermissions(): List<String> {
        val missingPermissions = mutableListOf<String>()

        val isPhoneStateGranted = permissionStatus.hasPhoneStatePermission()
        val isCameraGranted = permissionStatus.hasCameraPermission()
        val isStorageGranted = permissionStatus.hasStoragePermission()
        // Notification permission is only checked from Android 13 (TIRAMISU) up, and storage only
        // up to Android 9 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !permissionStatus.hasNotificationPermission()) {
            missingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (!isCameraGranted) {
            missingPermissions.add(Manifest.permission.CAMERA)
        }
        if (!isPhoneStateGranted) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isStorageGranted) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        return missingPermissions
    }

    companion object {
        private const val MAX_ACKNOWLEDGMENT_SHOW_COUNT = 1
        private const val KEY_PERMISSIONS_ACKNOWLEDGEMENT_DIALOG_PRESENTATION_NUM = "number_of_showing_permissions_acknowledgement_dialog"
    }
}
