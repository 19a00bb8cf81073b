package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.OffboardingAnalyticsEvent
import app.driver.CoroutineContextProvider
import app.driver.DeactivationArgs
import app.driver.DriverAccountInfoUseCase
import app.driver.Event
import app.driver.EventSink
import app.driver.FetchOnboardingStatusUseCase
import app.driver.LocationSettingsController
import app.driver.OffBoardingOptions
import app.driver.OffboardingRepository
import app.driver.OnboardingRepository
import app.driver.OnboardingSubmitUseCase
import app.driver.OneOffEmptyEvent
import app.driver.PersonalDetailSubmitter
import app.driver.PriceTransformer
import app.driver.SummaryItem
import app.driver.TransferEligibilityChecker
import app.driver.WithdrawAvailabilityChecker
import app.driver.WithdrawPreferenceStore
import com.garterio.app_common.entity.DriverPersonalInfo
import com.garterio.app_common.entity.ErrorStatus
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.module_personal_center.SubmitChangeControl
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by the offboarding activity and its fragments (OTP, reasons, deposit withdrawal, its
 * confirmation and the final summary): holds what the driver verified and chose, and runs the
 * deposit-withdrawal and account-deletion requests.
 */
class DriverOffBoardingViewModel internal constructor(
    private val onboardingSubmitUseCase: OnboardingSubmitUseCase,
    private val personalDetailSubmitter: PersonalDetailSubmitter,
    private val withdrawAvailabilityChecker: WithdrawAvailabilityChecker,
    private val transferEligibilityChecker: TransferEligibilityChecker,
    private val eventSink: EventSink,
    private val locationSettingsController: LocationSettingsController,
    private val dispatchers: CoroutineContextProvider,
    private val driverAccountInfoUseCase: DriverAccountInfoUseCase,
    private val withdrawPreferenceStore: WithdrawPreferenceStore,
    private val fetchOnboardingStatusUseCase: FetchOnboardingStatusUseCase,
    private val loginRepository: ILoginRepository,
    private val onboardingRepository: OnboardingRepository,
    private val priceFormatter: PriceTransformer,
    private val offboardingRepository: OffboardingRepository,
) : ViewModel() {

    /** Errors of the reason list load; network and unknown ones show the generic snackbar. */
    sealed class ErrorState {
        object NetworkError : ErrorState()
        object UnknownError : ErrorState()
    }

    /** Outcomes of the deletion request, shown by the summary screen. */
    sealed class UiEvent {
        data class Error(val isNetworkError: Boolean) : UiEvent()
        data class MessageDialog(val message: String) : UiEvent()
        data class RequestRejected(@StringRes val titleRes: Int, @StringRes val messageRes: Int) : UiEvent()
        data class SessionExpired(@StringRes val titleRes: Int, @StringRes val messageRes: Int) : UiEvent()
        object Dismissed : UiEvent()
    }

    private var driverPersonalInfo: DriverPersonalInfo? = null
    val personalInfo: DriverPersonalInfo?
        get() = driverPersonalInfo
    private var hasVoice = false
    private var smsCode: String? = null
    private var clientId: String? = null
    private var authorization: String? = null
    private var options: OffBoardingOptions? = null
    private var changeControl: SubmitChangeControl? = null
    private var vehicleChangeLabel: String? = null
    private var immediateTransfer = false
    private var hasScrolledToEnd = false

    private val _loadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> = _loadingState

    private val _errorState = MutableLiveData<Event<ErrorState>?>()
    val errorState: LiveData<Event<ErrorState>?> = _errorState

    private val _errorStatus = MutableLiveData<ErrorStatus>()
    val errorStatus: LiveData<ErrorStatus> = _errorStatus

    private val _submitChangeControl = MutableLiveData<SubmitChangeControl>()
    val submitChangeControl: LiveData<SubmitChangeControl> = _submitChangeControl

    private val _reasons = MutableLiveData<List<OffBoardingReasonEntity>>()
    val reasons: LiveData<List<OffBoardingReasonEntity>> = _reasons

    private val _summaryItems = MutableLiveData<List<SummaryItem>>()
    val summaryItems: LiveData<List<SummaryItem>> = _summaryItems

    private val _depositList = MutableLiveData<List<String>>()
    val depositList: LiveData<List<String>> = _depositList

    private val _uiEvent = MutableLiveData<Event<UiEvent>>()
    val uiEvent: LiveData<Event<UiEvent>> = _uiEvent

    private val showWithdrawalDeposit = MutableLiveData<OneOffEmptyEvent>()
    private val showSummary = MutableLiveData<OneOffEmptyEvent>()
    private val showWithdrawalDepositConfirmation = MutableLiveData<OneOffEmptyEvent>()
    private val back = MutableLiveData<OneOffEmptyEvent>()
    private val navigateToFirstTab = MutableLiveData<Event<String>>()
    private val navigateToFourthTab = MutableLiveData<Event<String>>()
    private val titleContent = MutableLiveData<String>()
    private val balanceAvailable = MutableLiveData<Boolean?>()

    fun showWithdrawalDepositEvent(): LiveData<OneOffEmptyEvent> = showWithdrawalDeposit
    fun showSummaryEvent(): LiveData<OneOffEmptyEvent> = showSummary
    fun showWithdrawalDepositConfirmationEvent(): LiveData<OneOffEmptyEvent> = showWithdrawalDepositConfirmation
    fun backEvent(): LiveData<OneOffEmptyEvent> = back
    fun navigateToFirstTabEvent(): LiveData<Event<String>> = navigateToFirstTab
    fun navigateToFourthTabEvent(): LiveData<Event<String>> = navigateToFourthTab
    fun loadingState(): LiveData<LoadingState> = loadingState
    fun errorStatus(): LiveData<ErrorStatus> = errorStatus
    /** The deposit balance, formatted with the currency symbol. */
    fun titleContent(): LiveData<String> = titleContent
    /** Whether the deposit can be withdrawn now; null until the check has answered. */
    fun isBalanceAvailable(): LiveData<Boolean?> = balanceAvailable

    fun setDriverProfileInfo(info: DriverPersonalInfo?) {
        driverPersonalInfo = info
    }

    fun setPersonalInfo(info: DriverPersonalInfo?) {
        driverPersonalInfo = info
    }

    fun setHasVoice(hasVoice: Boolean) {
        this.hasVoice = hasVoice
    }

    /** The OTP screen offers the voice-call code only when the driver's account has it. */
    fun callCodeVisibility(): Boolean = hasVoice

    fun setSmsCode(code: String) {
        smsCode = code
    }

    /** First value of the OTP verification result: the client id. */
    fun setVerifyResultFirst(value: String) {
        clientId = value
    }

    /** Second value of the OTP verification result: the authorization token. */
    fun setVerifyResultSecond(value: String) {
        authorization = value
    }

    /**
     * Asks whether the vehicle-change reason is offered; the answer arrives in
     * submitChangeControl, a failure in errorStatus.
     */
    fun initialize() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.DeleteReasonViewed(SCREEN_REASONS))
        loadSubmitChangeControl()
    }

    private fun loadSubmitChangeControl() {
        viewModelScope.launch {
            val result = withContext(dispatchers.IO) { personalDetailSubmitter.getSubmitChangeControl() }
            when (result) {
                is PersonalDetailSubmitter.SubmitResult.Success -> _submitChangeControl.value = result.submitChangeControl
                PersonalDetailSubmitter.SubmitResult.Failure.NetworkFailure ->
                    _errorStatus.value = ErrorStatus(0, R.string.app_common_network_error_dialog_description, isSnackBar = true, isError = true)
                PersonalDetailSubmitter.SubmitResult.Failure.UnknownFailure ->
                    _errorStatus.value = ErrorStatus(0, R.string.app_common_generic_error_message, isSnackBar = true, isError = false)
            }
        }
    }

    fun setSubmitChangeControl(control: SubmitChangeControl) {
        changeControl = control
    }

    /**
     * Label of the vehicle-change reason. With the control unknown (its request failed) the
     * request is made again; the reason is added to the list once the control allows it.
     */
    fun setSubmitMessage(message: String) {
        vehicleChangeLabel = message
        if (changeControl == null) {
            loadSubmitChangeControl()
        } else {
            _reasons.value?.let { publishReasons(it) }
        }
    }

    /** Loads the deletion reasons, the summary's points and the deposit-withdrawal points. */
    fun fetchReasons() {
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            val result = withContext(dispatchers.IO) { offboardingRepository.fetchOffboardingChecklist() }
            _loadingState.value = LoadingState.IDLE
            result.onSuccess { checklist ->
                publishReasons(checklist.items.mapIndexed { index, item ->
                    OffBoardingReasonEntity(
                        id = index,
                        reason = item.reasonLabel,
                        reasonKey = item.reasonKey,
                        isEnabled = item.isEnabled,
                    )
                })
                _summaryItems.value = checklist.reasons.map { SummaryItem.SummaryHtmlItem(it) }
                _depositList.value = checklist.documents
            }.onFailure {
                _errorState.value = Event(if (it.isNetworkError()) ErrorState.NetworkError else ErrorState.UnknownError)
            }
        }
    }

    private fun publishReasons(reasons: List<OffBoardingReasonEntity>) {
        val list = reasons.filter { it.reasonKey != VEHICLE_CHANGE_KEY }.toMutableList()
        val label = vehicleChangeLabel
        if (changeControl == SubmitChangeControl.DISPLAY_ALLOW && label != null) {
            list.add(0, OffBoardingReasonEntity(id = list.size, reason = label, reasonKey = VEHICLE_CHANGE_KEY))
        }
        _reasons.value = list
    }

    /**
     * The chosen reasons. A deposit still held goes to the withdrawal screen first; otherwise, or
     * when the deposit can't be checked, straight on to the summary.
     */
    fun setOptions(options: OffBoardingOptions) {
        this.options = options
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.DeleteReasonNextTapped(SCREEN_REASONS, options.options.size))
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            val result = withContext(dispatchers.IO) { withdrawAvailabilityChecker.checkWithdrawAvailability() }
            _loadingState.value = LoadingState.IDLE
            when (result) {
                is WithdrawAvailabilityChecker.WithdrawAvailabilityResult.Success -> {
                    immediateTransfer = result.immediateTransfer
                    withContext(dispatchers.IO) { withdrawPreferenceStore.setImmediateTransfer(result.immediateTransfer) }
                    if (result.depositBalance > BigDecimal.ZERO) {
                        titleContent.value = priceFormatter.formatDisplayWithSymbol(result.depositBalance)
                        balanceAvailable.value = result.canWithdraw
                        showWithdrawalDeposit.value = OneOffEmptyEvent()
                    } else {
                        openSummary()
                    }
                }
                WithdrawAvailabilityChecker.WithdrawAvailabilityResult.NetworkError ->
                    _errorState.value = Event(ErrorState.NetworkError)
                WithdrawAvailabilityChecker.WithdrawAvailabilityResult.Unavailable -> openSummary()
            }
        }
    }

    private fun openSummary() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.DeleteFinalViewed(SCREEN_SUMMARY))
        showSummary.value = OneOffEmptyEvent()
    }

    /** Deposit screen: go on deleting the account. */
    fun confirm() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.OffBoardDeletionContinueTapped(SCREEN_DEPOSIT))
        openSummary()
    }

    /** Deposit screen: withdraw the deposit instead, which the confirmation screen asks about. */
    fun cancel() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.OffBoardDepositRefundContinueTapped(SCREEN_DEPOSIT))
        showWithdrawalDepositConfirmation.value = OneOffEmptyEvent()
    }

    /** Deposit screen's back icon: return to the reasons. */
    fun submit() {
        back.value = OneOffEmptyEvent()
    }

    fun logSubmit() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.OffBoardRedirectionReturnTapped(SCREEN_DEPOSIT))
    }

    fun trackBackClicked() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.OffBoardDepositRefundNowGoBackTapped(SCREEN_DEPOSIT_CONFIRMATION, immediateTransfer))
    }

    fun trackConfirmClicked() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.OffBoardDepositRefundNowReturnTapped(SCREEN_DEPOSIT_CONFIRMATION, immediateTransfer))
    }

    fun trackCancelClicked() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.OffBoardDepositRefundNowWithdrawTapped(SCREEN_DEPOSIT_CONFIRMATION, immediateTransfer))
    }

    fun onBackClicked() {
        back.value = OneOffEmptyEvent()
    }

    /**
     * Confirmation screen: withdraw the deposit and keep the account. The onboarding status and
     * account are reloaded (the deposit item changes), then the driver lands on the home tab when
     * the money is sent at once, else on the wallet tab, with the server's message.
     */
    fun onCancelClicked() {
        val args = DeactivationArgs.SmsCodeArgs(smsCode.orEmpty(), options ?: OffBoardingOptions(emptyList(), ""))
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            val result = withContext(dispatchers.IO) { transferEligibilityChecker.checkTransferEligibility(args) }
            when (result) {
                is TransferEligibilityChecker.TransferEligibilityResult.Success -> {
                    withContext(dispatchers.IO) { refreshDriverState() }
                    _loadingState.value = LoadingState.IDLE
                    if (result.immediateTransfer) {
                        navigateToFirstTab.value = Event(result.message)
                    } else {
                        navigateToFourthTab.value = Event(result.message)
                    }
                }
                TransferEligibilityChecker.TransferEligibilityResult.NetworkError -> {
                    _loadingState.value = LoadingState.IDLE
                    _errorStatus.value = ErrorStatus(0, R.string.app_common_network_error_dialog_description, isSnackBar = true, isError = true)
                }
                TransferEligibilityChecker.TransferEligibilityResult.Unavailable -> {
                    _loadingState.value = LoadingState.IDLE
                    _errorStatus.value = ErrorStatus(0, R.string.app_common_generic_error_message, isSnackBar = true, isError = false)
                }
            }
        }
    }

    /** The onboarding state is kept under the current user's token, as the app's other readers key it. */
    private suspend fun refreshDriverState() {
        val token = loginRepository.getCurrentUser()?.token
        if (token != null) {
            val existing = onboardingRepository.getOnboarding(token).getOrNull()
            fetchOnboardingStatusUseCase.fetchOnboardingStatus(FetchOnboardingStatusUseCase.Arguments(token, existing))
        }
        driverAccountInfoUseCase.loadAccountInfo(DriverAccountInfoUseCase.AccountInfoInput(forceRefresh = true))
    }

    /** The summary has been read to its end, which unlocks the delete button. */
    fun onScrolledToEnd() {
        hasScrolledToEnd = true
    }

    fun onDeleteRequested() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.DeleteFinalTapped(SCREEN_SUMMARY))
    }

    fun confirmDeactivation() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.DeleteFinalConfirmedTapped(SCREEN_SUMMARY))
    }

    fun onDeactivationCancelled() {
        eventSink.sendDescribedEvent(OffboardingAnalyticsEvent.DeleteCancelTapped(SCREEN_SUMMARY))
    }

    /**
     * Requests the deletion with the OTP authorization when the driver verified through it, else
     * with the SMS code. On success location reporting stops and the local session is cleared
     * before the screen leaves for the login page.
     */
    fun deactivateAccount() {
        val chosen = options ?: OffBoardingOptions(emptyList(), "")
        val id = clientId
        val token = authorization
        val args = if (id != null && token != null) {
            DeactivationArgs.AuthorizationArgs(id, token, chosen)
        } else {
            DeactivationArgs.SmsCodeArgs(smsCode.orEmpty(), chosen)
        }
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch {
            val result = withContext(dispatchers.IO) { onboardingSubmitUseCase.execute(args) }
            val outcome = result.getOrElse {
                _loadingState.value = LoadingState.IDLE
                _uiEvent.value = Event(UiEvent.Error(it.isNetworkError()))
                return@launch
            }
            if (outcome == OnboardingSubmitUseCase.Outcome.Success) {
                withContext(dispatchers.IO) {
                    locationSettingsController.disable()
                    loginRepository.clearUserData()
                }
            }
            _loadingState.value = LoadingState.IDLE
            _uiEvent.value = Event(outcome.toUiEvent())
        }
    }

    /** Rejections carry the same texts as the eligibility check that answers with the same codes. */
    private fun OnboardingSubmitUseCase.Outcome.toUiEvent(): UiEvent = when (this) {
        OnboardingSubmitUseCase.Outcome.Success -> UiEvent.Dismissed
        is OnboardingSubmitUseCase.Outcome.ServerMessage -> UiEvent.MessageDialog(message)
        OnboardingSubmitUseCase.Outcome.NetworkError -> UiEvent.Error(isNetworkError = true)
        OnboardingSubmitUseCase.Outcome.InvalidState -> UiEvent.Error(isNetworkError = false)
        OnboardingSubmitUseCase.Outcome.Suspended -> UiEvent.SessionExpired(R.string.deletion_blockers_5, R.string.deletion_blockers_6)
        OnboardingSubmitUseCase.Outcome.NotEligible -> UiEvent.RequestRejected(R.string.deletion_blockers_7, R.string.deletion_blockers_8)
        OnboardingSubmitUseCase.Outcome.Blocked -> UiEvent.RequestRejected(R.string.deletion_blockers_1, R.string.deletion_blockers_2)
        OnboardingSubmitUseCase.Outcome.Pending -> UiEvent.RequestRejected(R.string.deletion_blockers_1, R.string.deletion_blockers_4)
        OnboardingSubmitUseCase.Outcome.NotFound -> UiEvent.RequestRejected(R.string.deletion_blockers_13, R.string.deletion_blockers_14)
        OnboardingSubmitUseCase.Outcome.Expired -> UiEvent.RequestRejected(R.string.deletion_blockers_9, R.string.deletion_blockers_10)
        OnboardingSubmitUseCase.Outcome.Rejected -> UiEvent.RequestRejected(R.string.deletion_blockers_11, R.string.deletion_blockers_12)
        OnboardingSubmitUseCase.Outcome.Unavailable -> UiEvent.RequestRejected(R.string.missing_bank_info_title, R.string.missing_bank_info_message)
    }

    private fun Throwable.isNetworkError(): Boolean =
        this is com.garterio.global.driver.common.entity.exception.NetworkException ||
            this is com.garterio.global.driver.common.entity.exception.HttpException

    private companion object {
        const val VEHICLE_CHANGE_KEY = "vehicle_change"
        const val SCREEN_REASONS = "delete_reasons"
        const val SCREEN_SUMMARY = "delete_final"
        const val SCREEN_DEPOSIT = "offboard_deposit_refund"
        const val SCREEN_DEPOSIT_CONFIRMATION = "offboard_deposit_refund_now"
    }
}
