/*
 * Limits the onboarding dialog to a single showing by keeping a counter in a preference store.
 * shouldShowRhDialog is true while the stored count is below 1. recordRhDialogShown writes 1 only
 * if the dialog still qualifies, and it logs a write failure instead of throwing.
 */
package app.driver

import javax.inject.Inject

class RhOnboardingDialogGate @Inject constructor(
    private val preferenceStore: UiToggleStore,
    private val logger: DriverLogger
) {
    suspend fun shouldShowRhDialog(): Boolean {
        val count = preferenceStore.getInt(KEY_RH_DIALOG_SHOWING_TIMES)
        return count < 1;
    }

    suspend fun recordRhDialogShown() {
        if (shouldShowRhDialog()) {
            try {
                preferenceStore.putInt(KEY_RH_DIALOG_SHOWING_TIMES, 1)
            } catch (e: Throwable) {
                logger.error("failed to write RH onboarding dialog with exception: $e")
            }
        }
    }

    private companion object {
        private const val KEY_RH_DIALOG_SHOWING_TIMES = "number_of_showing_rh_dialog"
    }
}
