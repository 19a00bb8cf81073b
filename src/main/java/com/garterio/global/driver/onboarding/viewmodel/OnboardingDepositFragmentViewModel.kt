package com.garterio.global.driver.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CashierUrlFetcher
import app.driver.CoroutineContextProvider
import app.driver.Event
import app.driver.DriverPolicyAgreementUseCase
import app.driver.EventSink as EventTracker
import app.driver.LastKnownLocationUtils
import app.driver.ErrorResolver
import app.driver.OnboardPaymentEvent
import app.driver.OnboardingItemInput
import app.driver.OnboardingItemState
import app.driver.OnboardingResultSubmitter
import app.driver.SubmitOnboardingItemUseCase
import app.driver.OneOffEmptyEvent
import app.driver.PendingDepositFetcher
import app.driver.PendingDepositMapper
import app.driver.PendingDepositState
import app.driver.SubmitActionUseCase
import app.driver.UrlDecorator
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.app_common.tracking.SensorsDataAction
import com.garterio.global.driver.common.entity.OnboardingItem
import com.garterio.global.driver.common.entity.PendingDepositType
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class OnboardingDepositFragmentViewModel @Inject constructor(
    private val resultMapper: PendingDepositMapper,
    private val depositResourceRepository: PendingDepositFetcher,
    private val cashierRepository: CashierUrlFetcher,
    private val onboardingStatusRepository: SubmitOnboardingItemUseCase,
    private val onboardingResultRepository: OnboardingResultSubmitter,
    private val policyRepository: DriverPolicyAgreementUseCase,
    private val paymentRepository: SubmitActionUseCase,
    private val errorMapper: ErrorResolver,
    private val eventTracker: EventTracker,
    private val dispatchers: CoroutineContextProvider,
) : ViewModel() {

    //region Private global values
    private var pendingDepositType: PendingDepositType? = null
    private var hasLeftButton = false
    private var fromLogin = false
    private lateinit var fromSource: String
    private var pendingDepositUrl = ""
    //endregion

    //region Action data
    private val _stepNumberData = MutableLiveData<Int>()
    val stepNumberData: LiveData<Int> = _stepNumberData

    private val _titleData = MutableLiveData<String>()
    val titleData: LiveData<String> = _titleData

    private val _messageData = MutableLiveData<String>()
    val messageData: LiveData<String> = _messageData

    private val _optionsData = MutableLiveData<List<String>>()
    val optionsData: LiveData<List<String>> = _optionsData

    private val _headerData = MutableLiveData<String>()
    val headerData: LiveData<String> = _headerData

    private val _subtitleData = MutableLiveData<String>()
    val subtitleData: LiveData<String> = _subtitleData

    private val _redirectUrlData = MutableLiveData<Event<String>>()
    val redirectUrlData: LiveData<Event<String>> = _redirectUrlData

    private val _cashierUrlData = MutableLiveData<Event<String>>()
    val cashierUrlData: LiveData<Event<String>> = _cashierUrlData

    private val _buttonEnabledData = MutableLiveData<Event<Boolean>>()
    val buttonEnabledData: LiveData<Event<Boolean>> = _buttonEnabledData

    private val _loadingData = MutableLiveData<Event<Boolean>>()
    val loadingData: LiveData<Event<Boolean>> = _loadingData

    private val _resourceErrorData = MutableLiveData<Event<String>>()
    val resourceErrorData: LiveData<Event<String>> = _resourceErrorData

    private val _retrieveErrorData = MutableLiveData<Event<String>>()
    val retrieveErrorData: LiveData<Event<String>> = _retrieveErrorData

    private val _onboardingErrorData = MutableLiveData<Event<String>>()
    val onboardingErrorData: LiveData<Event<String>> = _onboardingErrorData

    private val _finishData = MutableLiveData<OneOffEmptyEvent>()
    val finishData: LiveData<OneOffEmptyEvent> = _finishData

    private val _navigatePolicyData = MutableLiveData<Event<NavigateToPolicyUpdateAction>>()
    val navigatePolicyData: LiveData<Event<NavigateToPolicyUpdateAction>> =
        _navigatePolicyData

    private val _navigatePolicyErrorData = MutableLiveData<Event<NavigateToPolicyUpdateErrorAction>>()
    val navigatePolicyErrorData: LiveData<Event<NavigateToPolicyUpdateErrorAction>> =
        _navigatePolicyErrorData

    private val _resultErrorData = MutableLiveData<Event<String>>()
    val resultErrorData: LiveData<Event<String>> = _resultErrorData


    //endregion

    fun initialize(
        isFromLogin: Boolean,
        leftButtonType: LeftButtonType,
        source: String,
    ) {
        hasLeftButton = leftButtonType != LeftButtonType.NONE
        // setValue only works on the main thread, so initialize must be called from the main
        // thread.
        _buttonEnabledData.setValue(Event(hasLeftButton))

        fromSource = source
        fromLogin = isFromLogin

        // fromSource is lateinit and read by every tracking call, so it must be assigned above
        // before the page-view event is sent.
        trackPayDeposit()
        retrieveOnboardingResources()

        // The policy agreement check runs only when the screen is opened from the login source.
        // The isFromLogin flag does not decide this.
        if (source == SensorsDataAction.OnboardingDepositFromSource.LOGIN.fromSource)
            retrieveDriverPolicyAgreement()
    }

    fun retryStatus() {
        // This retries only the status check, not the resource load.
        retrieveStatusBasedControl()
    }

    /**
     * Handles the primary action button click.
     *
     * If a left button is present, reports the deposit step as not successful.
     * Otherwise, retrieves the onboarding resources again.
     */
    fun onPrimaryAction() {
        // When a left button exists, the primary action closes the step as not successful.
        // Otherwise it reloads the resources, which serves as a retry.
        if (hasLeftButton) {
            setOnboardingResult(false)
        } else {
            retrieveOnboardingResources()
        }
    }

    /**
     * Retrieves the current pending deposit status
     *
     * Handles various status-based actions and updates UI accordingly
     */
    fun retrieveStatusBasedControl() {
        // The work runs on the IO dispatcher, so all LiveData updates here go through postValue.
        viewModelScope.launch(dispatchers.io()) {
            setLoading(true)
            paymentRepository.submitAction("pay_deposit")
                .onSuccess { result ->
                    when(result) {
                        is SubmitActionUseCase.ActionResult.ActionSuccess -> retrieveCashierUrl()
                        is SubmitActionUseCase.ActionResult.ForbiddenAction -> {
                            setLoading(false)
                            // A forbidden action shows the server message in its own error stream,
                            // separate from network failures.
                            _resultErrorData.postValue(Event(result.message))
                        }
                        else -> setLoading(false)
                    }
                }
                .onFailure { error ->
                    setFailure(error)
                }
        }
    }

    /**
     * Retrieves onboarding resources
     */
    fun retrieveOnboardingResources() {
        viewModelScope.launch(dispatchers.io()) {
            setLoading(true)
            depositResourceRepository.fetchPendingDeposit()
                .onSuccess { entity ->
                    when (val result = resultMapper.map(entity)) {
                        is PendingDepositState.PendingDeposit -> applyResources(result)
                        // No pending deposit counts as a completed deposit step, so the flow
                        // finishes with a successful result.
                        PendingDepositState.Empty -> setOnboardingResult(true)
                    }
                }
                .onFailure { error ->
                    postOnboardingError(error)
                }
            // This hides the loader after either callback has run. In the Empty case the result
            // submission runs in its own coroutine, which may still be in progress.
            setLoading(false)
        }

    }

    /**
     * Tracks the pay tap and retrieves the status-based control action
     * for the deposit payment.
     */
    fun onRefresh() {
        trackDepositViewed()
        retrieveStatusBasedControl()
    }

    //region Repository calls

    /**
     * Retrieves the cashier URL required to proceed with the deposit payment.
     *
     * Fetches the user's last known location, builds a cashier request,
     * and sends it to the repository to obtain the payment URL.
     */
    private fun retrieveCashierUrl() {
        // The location is read on the calling thread before the coroutine starts. Its coordinates
        // go into the request in longitude, latitude order.
        val location = LastKnownLocationUtils.getLastKnownLatLng()
        viewModelScope.launch(dispatchers.io()) {
            setLoading(true)
            val request = CashierUrlFetcher.CashierRequest(location.longitude, location.latitude)
            cashierRepository.fetchCashierUrl(request)
                .onSuccess { response ->
                    _cashierUrlData.postValue(Event(
                        response.hPayCashierUrl.toHttpUrlOrNull()?.let {
                            UrlDecorator.addCommonQueryParams(it)
                        }?.toString()?.plus("&nativeToast=1") ?: "about:blank"))
                }
                .onFailure { error ->
                    postRetrieveError(error)
                }
            // The loader is cleared after success and after failure alike.
            setLoading(false)
        }
    }
    //endregion

    //region User interaction

    /**
     * Handles the result of the left button interaction.
     *
     * If the left button is "Back" or "Close", it reports the deposit step
     * as not successful.
     */
    fun onLeftButtonClick(leftButtonType: LeftButtonType) {
        // Only BACK and CLOSE end the step. Other button types are ignored.
        when (leftButtonType) {
            LeftButtonType.BACK, LeftButtonType.CLOSE -> {
                setOnboardingResult(false)
            }
            else -> {}
        }
    }

    /**
     * Applies the resources for the pending deposit to the UI.
     */
    private fun applyResources(result: PendingDepositState.PendingDeposit) {
        // The mapper's fields are reused for different UI slots: the image resource goes to the
        // step number, and the button labels go to the header and subtitle.
        _stepNumberData.postValue(result.imageRes)
        _titleData.postValue(result.title)
        _messageData.postValue(result.descTitle)
        _optionsData.postValue(result.descBullets)
        _headerData.postValue(result.primaryButton)
        _subtitleData.postValue(result.secondaryButton)
        // This URL is kept for openRedirectUrl. It stays empty until resources have loaded.
        pendingDepositUrl = result.helpUrl
        pendingDepositType = result.pendingDepositType
    }

    /**
     * Handles and maps error messages to be shown in the UI.
     */
    private fun postResourceError(error: Throwable) {
        _resourceErrorData.postValue(Event(errorMapper.getErrorMessage(error)))
    }
    //endregion

    //region Error handling
    private fun postRetrieveError(error: Throwable) {
        _retrieveErrorData.postValue(Event(errorMapper.getErrorMessage(error)))
    }

    private fun postOnboardingError(error: Throwable) {
        _onboardingErrorData.postValue(Event(errorMapper.getErrorMessage(error)))
    }
    //endregion

    /**
     * Sets the loading state for the view.
     */
    private fun setLoading(isLoading: Boolean) {
        _loadingData.postValue(Event(isLoading))
    }

    //region Tracking
    private fun trackDepositViewed() {
        // This sends the PayTapped event and is called from onRefresh.
        eventTracker.sendDescribedEvent(OnboardPaymentEvent.PayTapped(fromSource))
    }

    private fun trackPayDeposit() {
        // This sends the PageViewed event once per initialize.
        eventTracker.sendDescribedEvent(OnboardPaymentEvent.PageViewed(fromSource))
    }

    private fun trackDepositClosed() {
        // This sends SkipTapped before the step is closed as not successful.
        eventTracker.sendDescribedEvent(OnboardPaymentEvent.SkipTapped(fromSource))
    }

    private fun trackDepositConfirm() {
        // This sends HelpTapped when the help URL is opened.
        eventTracker.sendDescribedEvent(OnboardPaymentEvent.HelpTapped(fromSource))
    }
    //endregion

    fun dismissOnboarding() {
        trackDepositClosed()
        setOnboardingResult(false)
    }

    // Used when redirect url should be opened
    fun openRedirectUrl() {
        trackDepositConfirm()
        // setValue requires the main thread, so this must be called from the UI.
        _redirectUrlData.setValue(Event(pendingDepositUrl))
    }

    private fun setFailure(error: Throwable) {
        // The loader is cleared first, because the status flow does not clear it on failure
        // anywhere else.
        setLoading(false)
        postResourceError(error)
    }

    /**
     * Handles the result of the deposit onboarding process.
     *
     * This method is called after the deposit step is completed or skipped, and updates the
     * onboarding status and result in the system. It performs two sequential asynchronous operations:
     * 1. Updates the status for the `PAY_DEPOSIT` step.
     * 2. Submits the result of the deposit step (whether it was completed successfully or not).
     *
     * Once both operations are completed, it triggers a finish event to update the UI.
     */
    private fun setOnboardingResult(isSuccess: Boolean) {
        viewModelScope.launch(dispatchers.io()) {
            // The PAY_DEPOSIT item is always submitted with true, whether or not the step
            // succeeded. Success is reported only through the result submission below.
            onboardingStatusRepository.submitOnboardingItem(
                OnboardingItemInput(OnboardingItem.PAY_DEPOSIT, true)
            )
            // This runs after the item submission returns, so the two calls happen in this order.
            onboardingResultRepository.submitOnboardingResult(
                OnboardingItemState(OnboardingItem.PAY_DEPOSIT, isSuccess)
            )
            // The finish event is posted whatever the two submissions return, so the screen closes
            // even if they fail.
            _finishData.postValue(OneOffEmptyEvent())
        }
    }

    // Retrieves driver's policy agreement for the driver
    fun retrieveDriverPolicyAgreement() = viewModelScope.launch {
        setLoading(true)
        val result = policyRepository.execute(
            DriverPolicyAgreementUseCase.Input(
                isClearCache = true
            )
        )
        // The loader is cleared before the result is handled, so a navigation event never arrives
        // while it is still showing.
        setLoading(false)

        result.onSuccess { output ->
            when(output) {
                is DriverPolicyAgreementUseCase.Output.Error -> postNavigatePolicyError(output.throwable)
                is DriverPolicyAgreementUseCase.Output.NavigateToPolicyUpdate ->
                    postNavigatePolicy(output.policyAgreementConfigs)
                else -> { /*do nothing*/ }
            }
        }.onFailure { error ->
            postNavigatePolicyError(error)
        }
    }

    // Navigates to policy update screen with specific configurations
    private fun postNavigatePolicy(configs: PolicyAgreementConfigs) {
        _navigatePolicyData.postValue(Event(value = NavigateToPolicyUpdateAction(configs)))
    }

    // Handles failure of policy update navigation, distinguishing network errors
    private fun postNavigatePolicyError(throwable: Throwable) {
        // Only NetworkException is marked as a network error. Every other throwable is reported as
        // a non-network error.
        _navigatePolicyErrorData.postValue(
            Event(value = NavigateToPolicyUpdateErrorAction(throwable is NetworkException))
        )
    }

    // Action used to navigate to policy update
    data class NavigateToPolicyUpdateAction(val configs: PolicyAgreementConfigs)
    
    // Action used to navigate to policy update error screen
    data class NavigateToPolicyUpdateErrorAction(val isNetworkError: Boolean)
}
