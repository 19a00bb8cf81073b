/*
 * Runs a driver profile screen's phone-number change and account-deletion flows and reports their
 * results to the view through LiveData. Each action method first posts a loading flag, then runs a
 * repository call on the IO dispatcher inside viewModelScope, and posts the outcome as an Event.
 * Deactivation checks withdraw eligibility and turns each result into an OffBoardingRequestStatus
 * that configures either a confirm dialog or a blocker screen. OTP and PIN sending call verify and
 * then either enable voice OTP or raise an error dialog. Thrown failures go through handleError,
 * which always ends in showErrorDialog posting to errorState.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.DeviceInfoHelper
import app.driver.DriverVerificationUseCase
import app.driver.DriverVerificationUseCase.VerifyInput
import app.driver.DriverVerificationUseCase.VerifyResult
import app.driver.Event
import app.driver.EventSink
import app.driver.OffboardingAnalyticsEvent as AnalyticsEvents
import app.driver.CoroutineContextProvider
import app.driver.DeliveryRequest
import javax.inject.Inject
import app.driver.JobLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.driver.OneOffEmptyEvent
import app.driver.OtpConfigBundle
import app.driver.SubmitActionUseCase
import app.driver.WithdrawEligibilityChecker
import app.driver.WithdrawStatusMapper
import app.driver.isOtpTypeEnabled
import app.driver.getAddressLine
import app.driver.getContactName
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.entity.ErrorStatus
import com.garterio.app_common.entity.OffBoardingRequestStatus
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.offboarding.WithdrawStatus

/**
 * Dependencies are injected; userSession supplies both the phone value and the contact name used
 * below, and taskLauncher is used only for the eligibility check.
 */
class DriverProfileDetailsViewModel @Inject constructor(
    private val offBoardingRepository: WithdrawEligibilityChecker,
    private val verificationRepository: DriverVerificationUseCase,
    private val phoneRepository: SubmitActionUseCase,
    private val userSession: DeliveryRequest,
    private val dispatcherProvider: CoroutineContextProvider,
    private val analyticsTracker: EventSink,
    private val taskLauncher: JobLauncher
) : ViewModel() {

    /**
     * Set only by showLoading; the account-deletion flows use _accountDeletionLoading instead.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _phoneNumber = MutableLiveData<Event<String>>()
    val phoneNumber: LiveData<Event<String>> = _phoneNumber

    private val _dialogEvent = MutableLiveData<OneOffEmptyEvent>()
    val dialogEvent: LiveData<OneOffEmptyEvent> = _dialogEvent

    private val _offBoardingStatus = MutableLiveData<Event<OffBoardingRequestStatus>>()
    val offBoardingStatus: LiveData<Event<OffBoardingRequestStatus>> = _offBoardingStatus

    private val _voiceOtpEnabled = MutableLiveData<Event<Boolean>>()
    val voiceOtpEnabled: LiveData<Event<Boolean>> = _voiceOtpEnabled

    private val _errorState = MutableLiveData<Event<ErrorStatus>>()
    val errorState: LiveData<Event<ErrorStatus>>
        get() = _errorState

    /**
     * Shared spinner flag for the phone-change, eligibility and verification calls: posted true
     * before each call starts and false once a result arrives or in handleError.
     */
    private val _accountDeletionLoading = MutableLiveData<Event<Boolean>>()
    val accountDeletionLoading: LiveData<Event<Boolean>> = _accountDeletionLoading

    private val _accountDeletionMessage = MutableLiveData<Event<String>>()
    val accountDeletionMessage: LiveData<Event<String>> = _accountDeletionMessage

    fun showLoading() {
        // setValue must run on the main thread, so showLoading must not be called from the IO
        // coroutines, which use postValue instead.
        _loading.setValue(Event(true))
    }

    /**
     * Uses the same loading flag as the deletion flows even though it handles the phone-number
     * change action.
     */
    fun onMobileNumberClicked() {
        // Posted before the coroutine is launched, so the spinner request is queued ahead of any
        // result.
        _accountDeletionLoading.postValue(Event(true))
        viewModelScope.launch(dispatcherProvider.IO) {
            val result = phoneRepository.submitAction("change_phone_number")
            // The flag is cleared before the result is inspected, so it resets whether
            // submitAction succeeds or fails.
            _accountDeletionLoading.postValue(Event(false))
            result.onSuccess { actionResult ->
                when (actionResult) {
                    is SubmitActionUseCase.ActionResult.ActionSuccess -> {
                        // The current value from getAddressLine() is posted as the phone number; a
                        // null becomes an empty string via orEmpty().
                        val currentPhone = userSession.getAddressLine()
                        _phoneNumber.postValue(Event(currentPhone.orEmpty()))
                    }
                    is SubmitActionUseCase.ActionResult.ForbiddenAction -> {
                        // A forbidden action carries its own message text, which the view reads
                        // from accountDeletionMessage rather than from a string resource.
                        _accountDeletionMessage.postValue(Event(actionResult.message))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun emitDialogEvent() {
        // A new OneOffEmptyEvent is created on every call; setValue means this must also be called
        // on the main thread.
        _dialogEvent.setValue(OneOffEmptyEvent())
    }

    /**
     * Public pass-through that wraps the three arguments into a PersonalInfoViewed analytics
     * event.
     */
    fun trackEvent(screenName: String, eventData: String, fromSource: Int) {
        analyticsTracker.sendDescribedEvent(AnalyticsEvents.PersonalInfoViewed(screenName, eventData, fromSource))
    }

    private fun trackEventWithValue(screenName: String, eventData: String) {
        // Used only by onDeactivateClicked to record the delete tap with the driver's contact
        // name.
        analyticsTracker.sendDescribedEvent(AnalyticsEvents.DeleteTapped(screenName, eventData))
    }

    /**
     * The first argument is fixed to "offboard"; screenName here is the API value of a
     * WithdrawStatus, not a screen.
     */
    private fun trackOffboardEvent(screenName: String) {
        analyticsTracker.sendDescribedEvent(
            AnalyticsEvents.OffBoardDepositRefundDeleteAccountTapped("offboard", screenName)
        )
    }

    /**
     * Starts the deletion flow: tracks the tap, then runs the eligibility check through
     * taskLauncher on the IO dispatcher.
     */
    fun onDeactivateClicked() {
        _accountDeletionLoading.postValue(Event(true))
        // A null contact name is sent to analytics as an empty string.
        val driverName = userSession.getContactName()
        trackEventWithValue("profile", driverName.orEmpty())
        taskLauncher.launchOnce(viewModelScope, dispatcherProvider.IO) {
            offBoardingRepository.checkEligibility()
                .onSuccess { status ->
                    _accountDeletionLoading.postValue(Event(false))
                    // On success the spinner is cleared before the status is mapped; on failure
                    // handleError clears it instead.
                    handleOffBoardingState(status)
                }.onFailure { error ->
                    handleError(error)
                }
        }
    }

    /**
     * Legacy path: verifies with the hCaptcha token alone and passes no OTP config, so the result
     * handler sees otpConfig as null.
     */
    fun sendPinForAccountDeletion(hCaptchaVerifyToken: String) {
        _accountDeletionLoading.postValue(Event(true))
        viewModelScope.launch(dispatcherProvider.IO) {
            verificationRepository.verify(
                VerifyInput.LegacyInput(hCaptchaVerifyToken)
            ).onSuccess { result ->
                _accountDeletionLoading.postValue(Event(false))
                handleOtpSendResult(result)
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    fun sendOtpForAccountDeletion(
        hCaptchaVerifyToken: String,
        otpConfig: OtpConfigBundle?
    ) {
        _accountDeletionLoading.postValue(Event(true))
        viewModelScope.launch(dispatcherProvider.IO) {
            // The device id is encrypted from getAddressLine() inside the coroutine, so this work
            // runs on the IO dispatcher rather than the caller's thread.
            val encryptedDeviceId = DeviceInfoHelper.encryptDeviceId(userSession.getAddressLine())
            verificationRepository.verify(
                VerifyInput.OtpInput(encryptedDeviceId, hCaptchaVerifyToken)
            ).onSuccess { result ->
                _accountDeletionLoading.postValue(Event(false))
                // Passing otpConfig lets the handler choose voice OTP and the OTP-specific limit
                // message.
                handleOtpSendResult(result, otpConfig)
            }.onFailure { error ->
                handleError(error)
            }
        }
    }

    private fun handleOtpSendResult(
        result: VerifyResult,
        otpConfig: OtpConfigBundle? = null
    ) {
        // Every branch reports through LiveData only; the spinner has already been cleared by the
        // caller.
        when (result) {
            is VerifyResult.Success -> {
                // Voice is enabled only when a config is present and reports "Voice" enabled; a
                // null config gives false, so the legacy PIN path always posts false.
                val isVoiceEnabled = otpConfig?.isOtpTypeEnabled("Voice") ?: false
                _voiceOtpEnabled.postValue(Event(isVoiceEnabled))
            }
            is VerifyResult.AlreadyRegistered -> {
                // A null config, which sendPinForAccountDeletion always produces, shows the
                // forgot-password limit text with cancelable left at its default of false; a
                // non-null config shows the OTP limit text and can be cancelled.
                if (otpConfig == null) {
                    showErrorDialog(
                        descRes = R.string.login_forgetpassword_send_code_limit,
                        dismissOnTap = true
                    )
                } else {
                    showErrorDialog(
                        descRes = R.string.otp_send_code_limit,
                        dismissOnTap = true,
                        cancelable = true
                    )
                }
            }
            is VerifyResult.InvalidCode -> {
                // An InvalidCode result at send time is shown as the wait-one-minute message.
                showErrorDialog(
                    descRes = R.string.login_forgetpassword_send_sms_code_in_oneminite,
                    dismissOnTap = true,
                    cancelable = true
                )
            }
            is VerifyResult.NetworkError -> {
                showErrorDialog(
                    descRes = R.string.app_common_network_error_dialog_description,
                    dismissOnTap = true,
                    cancelable = true
                )
            }
            else -> Unit
        }
    }

    /**
     * Maps each eligibility result to one status event. Dialog cases set showDialog true and
     * supply a confirm label; blocker cases set showDialog false and all use deletion_blockers_3
     * as the bottom text.
     */
    fun handleOffBoardingState(status: WithdrawEligibilityChecker.WithdrawEligibilityResult) {
        when (status) {
            // NotApplicable and Eligible post identical dialogs and differ only in the
            // WithdrawStatus value sent to analytics.
            WithdrawEligibilityChecker.WithdrawEligibilityResult.NotApplicable -> {
                trackOffboardEvent(WithdrawStatusMapper.toApiValue(WithdrawStatus.NOT_APPLICABLE))
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = true,
                        titleRes = R.string.delete_first_popup_bank_details_title,
                        messageRes = R.string.delete_first_popup_bank_details_content,
                        textBottomRes = R.string.delete_first_popup_cta,
                        confirmRes = R.string.delete_first_popup_cancel,
                        isPending = false
                    )
                ))
            }

            WithdrawEligibilityChecker.WithdrawEligibilityResult.Eligible -> {
                trackOffboardEvent(WithdrawStatusMapper.toApiValue(WithdrawStatus.SUCCESSFUL))
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = true,
                        titleRes = R.string.delete_first_popup_bank_details_title,
                        messageRes = R.string.delete_first_popup_bank_details_content,
                        textBottomRes = R.string.delete_first_popup_cta,
                        confirmRes = R.string.delete_first_popup_cancel,
                        isPending = false
                    )
                ))
            }

            // From here down to DebtOutstanding, each blocker posts no analytics and omits
            // confirmRes and isPending, leaving them at their defaults.
            WithdrawEligibilityChecker.WithdrawEligibilityResult.PendingApproval -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_1,
                        messageRes = R.string.deletion_blockers_2,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            WithdrawEligibilityChecker.WithdrawEligibilityResult.AccountLocked -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_1,
                        messageRes = R.string.deletion_blockers_4,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            // SessionExpired is treated as a deletion blocker with its own title and text, not as
            // an error dialog.
            WithdrawEligibilityChecker.WithdrawEligibilityResult.SessionExpired -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_5,
                        messageRes = R.string.deletion_blockers_6,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            WithdrawEligibilityChecker.WithdrawEligibilityResult.ActiveTripsExist -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_7,
                        messageRes = R.string.deletion_blockers_8,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            WithdrawEligibilityChecker.WithdrawEligibilityResult.ConditionsNotMet -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_9,
                        messageRes = R.string.deletion_blockers_10,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            WithdrawEligibilityChecker.WithdrawEligibilityResult.PendingRequestExists -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_11,
                        messageRes = R.string.deletion_blockers_12,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            WithdrawEligibilityChecker.WithdrawEligibilityResult.WalletBalanceNotZero -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.deletion_blockers_13,
                        messageRes = R.string.deletion_blockers_14,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            // DebtOutstanding reuses the missing-bank-info strings rather than a deletion_blockers
            // pair.
            WithdrawEligibilityChecker.WithdrawEligibilityResult.DebtOutstanding -> {
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRes = R.string.missing_bank_info_title,
                        messageRes = R.string.missing_bank_info_message,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            is WithdrawEligibilityChecker.WithdrawEligibilityResult.SbcRestricted -> {
                // The server supplies the title and message here, so raw strings are passed in
                // place of resource ids and isSbcRestricted marks the case for the view.
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = false,
                        titleRaw = status.title,
                        messageRaw = status.message,
                        isSbcRestricted = true,
                        textBottomRes = R.string.deletion_blockers_3
                    )
                ))
            }

            is WithdrawEligibilityChecker.WithdrawEligibilityResult.Pending -> {
                // Pending is the third case that sends offboard analytics. It swaps the buttons:
                // the cancel label moves to the bottom, the confirm button becomes "continue", and
                // isPending is true.
                trackOffboardEvent(WithdrawStatusMapper.toApiValue(WithdrawStatus.PENDING))
                _offBoardingStatus.postValue(Event(
                    OffBoardingRequestStatus(
                        showDialog = true,
                        titleRes = R.string.pending_deposit_popup_title,
                        messageRes = R.string.pending_deposit_popup_content,
                        textBottomRes = R.string.delete_first_popup_cancel,
                        confirmRes = R.string.pending_deposit_popup_cta_continue,
                        isPending = true
                    )
                ))
            }

            // A network error posts no offboarding status; it goes to the shared error dialog, so
            // offBoardingStatus observers see nothing.
            WithdrawEligibilityChecker.WithdrawEligibilityResult.NetworkError -> {
                showErrorDialog(
                    descRes = R.string.app_common_network_error_dialog_description,
                    dismissOnTap = true,
                    cancelable = true
                )
            }
        }
    }

    /**
     * Clears the spinner first, so every failed call that reaches this handler leaves the loading
     * state off.
     */
    private fun handleError(error: Throwable) {
        _accountDeletionLoading.postValue(Event(false))
        when (error) {
            is HttpException, is NetworkException -> {
                showErrorDialog(
                    descRes = R.string.app_common_network_error_dialog_description,
                    dismissOnTap = true,
                    cancelable = true
                )
            }
            else -> {
                // Other exceptions fall back to the server-error title and description and are not
                // cancelable.
                showErrorDialog(dismissOnTap = true)
            }
        }
    }

    /**
     * Defaults give a generic server-error dialog with both flags false; every call inside this
     * class passes dismissOnTap = true.
     */
    fun showErrorDialog(
        titleRes: Int = R.string.app_common_server_error_dialog_title,
        descRes: Int = R.string.app_common_server_error_dialog_description,
        dismissOnTap: Boolean = false,
        cancelable: Boolean = false
    ) {
        // postValue lets this be called from the IO coroutines; if several errors are posted
        // before the main thread runs, only the last value is delivered.
        _errorState.postValue(Event(
            ErrorStatus(
                titleId = titleRes,
                messageId = descRes,
                isDismissOnTap = dismissOnTap,
                isCancellable = cancelable
            )
        ))
    }
}
