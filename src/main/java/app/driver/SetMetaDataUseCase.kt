/*
 * Copies fields of a LaunchConfig into several stores, uploads OTP client ids when present, saves
 * the whole config and then refreshes the session provider. Everything runs inside one try, so a
 * failing step skips the rest and is only logged.
 */
package app.driver

import javax.inject.Inject

class SetMetaDataUseCase @Inject constructor(
    private val sessionRepository: StringStore,
    private val preferenceStore: DriverTripInfo,
    private val profileStore: FlagStore,
    private val vehicleStore: CommonConfigStore,
    private val otpClientIdSync: OtpRepository,
    private val sessionManager: SdkInitialProvider,
    private val logger : DriverLogger,
) {
    suspend operator fun invoke(data: LaunchConfig) {
        try {
            profileStore.setOtpEnabled(data.otpEnabled)
            profileStore.setFaceEnabled(data.faceEnabled)
            profileStore.setCity(data.city.orEmpty())
            profileStore.setPhoneMaskingMode(data.phoneMasking.isEnabled())
            profileStore.setPushEnabled(data.pushEnabled)
            // registrationOpen becomes status 1 when true and 0 when false.
            preferenceStore.status = if (data.registrationOpen) 1 else 0
            preferenceStore.paymentMethod = data.avatarUrl.orEmpty()
            preferenceStore.setTags(data.featureFlags.orEmpty())
            vehicleStore.setDarkMode(data.darkMode)
            vehicleStore.setNewUser(data.isNew)

            data.otpClientIds?.let {
                otpClientIdSync.uploadClientIds(it)
            }

            // The refresh comes last, after every store write and the saving of the full config.
            sessionRepository.setValue(data)
            sessionManager.refresh()
        } catch (throwable: Throwable) {
            logger.warn("SetMetaDataUseCase", throwable, "Failed to set metadata data")
        }
    }
}
