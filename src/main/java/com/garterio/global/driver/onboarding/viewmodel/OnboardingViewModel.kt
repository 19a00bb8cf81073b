/*
 * Drives the driver onboarding screen by loading a stored onboarding record, refreshing its status
 * from the server, and turning the result into LiveData flags and one-off navigation events that
 * the screen observes. setupOnboarding runs first with the caller screen's route and decides the
 * loading layout, skip visibility and whether a fetch is needed. fetchOnboardingData feeds
 * updateOnboarding, which publishes the status and the skip message that showSkipButton combines.
 * Click handlers send tracking events, write repository flags and post navigation events. Work
 * runs on the IO dispatcher with postValue, while click handlers called from the UI set values
 * directly.
 */
package com.garterio.global.driver.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.DriverAccountService
import app.driver.Event
import app.driver.EventSink
import app.driver.FetchOnboardingStatusUseCase
import javax.inject.Inject
import androidx.lifecycle.LiveData
import app.driver.Logger
import androidx.lifecycle.MutableLiveData
import app.driver.OneOffEmptyEvent
import app.driver.OnboardEvent
import app.driver.OnboardingRepository
import app.driver.TimeProvider
import app.driver.DriverOnboardingChecks
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.enums.DepositWithdrawalStatus
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.lib_common.lifecycle.combineWith
import java.time.Instant
import java.time.ZonedDateTime

class OnboardingViewModel @Inject constructor(
    private val onboardingUseCase: FetchOnboardingStatusUseCase,
    private val onboardingStateUseCase: OnboardingRepository,
    private val loginRepository: ILoginRepository,
    private val eventTracker: EventSink,
    private val clock: TimeProvider,
    private val logger: Logger,
    private val dispatcherProvider: CoroutineContextProvider,
    private val accountRepository: DriverAccountService
) : ViewModel() {

    var mutableOnboardingStatus: MutableLiveData<OnboardingStatus> = MutableLiveData()
        private set
    val onboardingStatus: LiveData<OnboardingStatus> = mutableOnboardingStatus

    private val mutableNavigateToDelivery: MutableLiveData<OneOffEmptyEvent> = MutableLiveData()
    val navigateToDelivery: LiveData<OneOffEmptyEvent> = mutableNavigateToDelivery

    private val mutableNavigateHome: MutableLiveData<OneOffEmptyEvent> = MutableLiveData()
    val navigateHome: LiveData<OneOffEmptyEvent> = mutableNavigateHome

    private val mutableMessage = MutableLiveData<String?>()
    val message: LiveData<String?> = mutableMessage

    private val mutableNavigateAfterSkip = MutableLiveData<OneOffEmptyEvent>()
    val navigateAfterSkip: LiveData<OneOffEmptyEvent> = mutableNavigateAfterSkip

    /**
     * Loading flag wrapped in Event so a binding can consume it once; it also picks the toolbar
     * layout used by showFaqInToolbar.
     */
    private val mutableLoading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = mutableLoading

    /**
     * Where the screen puts its FAQ icon: in the toolbar while the layout shows the toolbar (the
     * loading flag, which the binding consumes), else on the page's own image. Read with
     * peekContent so the binding's consume does not hide it.
     */
    val showFaqInToolbar: LiveData<Boolean> = loading.map { it.peekContent() }

    private val mutableSkipButtonVisible = MutableLiveData<Boolean>()
    val skipButtonVisible: LiveData<Boolean> = mutableSkipButtonVisible

    /**
     * True while fetchOnboardingData's request is in flight and false again once it returns,
     * whether it succeeded or failed.
     */
    private val mutableLoadingOnboarding = MutableLiveData<Event<Boolean>>()
    val loadingOnboarding: LiveData<Event<Boolean>> = mutableLoadingOnboarding

    private val mutableNetworkError = MutableLiveData<Event<Boolean>>()
    val networkError: LiveData<Event<Boolean>> = mutableNetworkError

    private val mutableApiError = MutableLiveData<Event<Boolean>>()
    val apiError: LiveData<Event<Boolean>> = mutableApiError

    private val mutableStickerUrl = MutableLiveData<Event<String>>()
    val stickerUrl: LiveData<Event<String>> = mutableStickerUrl

    private val mutableNavigateToDeposit = MutableLiveData<OneOffEmptyEvent>()
    val navigateToDeposit: LiveData<OneOffEmptyEvent> = mutableNavigateToDeposit

    private val mutableReferralInfo = MutableLiveData<Event<DriverOnboarding.ReferralInfo?>>()
    val referralInfo: LiveData<Event<DriverOnboarding.ReferralInfo?>> = mutableReferralInfo

    /**
     * Shows the skip button only when a non-blank skip message exists and the driver is not
     * onboarded. Unless deposit/withdrawal is COMPLETED, the skip-visible flag must also be false.
     * For example, with message "Skip", not onboarded and skipButtonVisible true, the result is
     * false while the deposit is pending but true once it is COMPLETED. The account status is read
     * inside the lambda, so a change there alone does not update this value.
     */
    val showSkipButton = message.combineWith(onboardingStatus, skipButtonVisible) { msg, onboarding, fromValidLaunch ->
        val hasMessage = !msg.isNullOrBlank()
        val isOnboarded = onboarding?.isOnboarded ?: false
        val canSkip = fromValidLaunch ?: false
        val depositWithdrawalStatus = accountRepository.getAccountInfo()?.depositWithdrawal?.status
        if (depositWithdrawalStatus != DepositWithdrawalStatus.COMPLETED) {
            hasMessage && !isOnboarded && !canSkip
        } else {
            hasMessage && !isOnboarded
        }
    }

    /**
     * Read from the current user once on first access and cached for the life of the view model.
     */
    val phoneNumber: String by lazy {
        loginRepository.getCurrentUser()?.token ?: ""
    }

    /**
     * Guards the page-viewed event so it is sent at most once after the driver is seen as
     * onboarded.
     */
    var onboardingCompleted: Boolean = false

    /**
     * Last onboarding record read from the repository, refreshed by setupOnboarding and
     * updateOnboarding; null until the first read finishes.
     */
    var onboarding: DriverOnboarding? = null

    /**
     * True only after setup from MainActivity, and cleared once the status shows the driver is
     * onboarded; onBackPressed reads it.
     */
    private var skipEnabled = false

    /**
     * Branches on the route of the screen that opened onboarding, after first loading the stored
     * record on the IO dispatcher.
     */
    fun setupOnboarding(initializationScreen: String?) {
        viewModelScope.launch(dispatcherProvider.IO) {
            onboarding = onboardingStateUseCase.getOnboarding(phoneNumber).getOrNull()
            when (initializationScreen) {
                "/main/MainActivity" -> {
                    skipEnabled = true

                    // From MainActivity, a stored record with no items means there is nothing to
                    // show, so the screen goes straight to delivery and the loading, skip and
                    // page-viewed steps are skipped. A stored record with items is shown as is,
                    // and only a missing record triggers a fetch.
                    val currentOnboarding = onboarding
                    if (currentOnboarding != null) {
                        if (currentOnboarding.items.isNullOrEmpty()) {
                            mutableNavigateToDelivery.postValue(OneOffEmptyEvent())
                            return@launch
                        }
                    } else {
                        // fetchOnboardingData starts its own coroutine, so the fetch runs
                        // alongside the rest of this block rather than before it.
                        fetchOnboardingData()
                    }
                    mutableLoading.postValue(Event(false))
                    mutableSkipButtonVisible.postValue(false)
                }
                "/home/HomeFragment",
                "/person/DriverProfileFragment",
                "/person/MyWalletGlobalFragment",
                "/home/OrderDetailActivity" -> {

                    fetchOnboardingData()
                    // A completed deposit/withdrawal sets the loading flag to false, which moves
                    // the FAQ icon off the toolbar.
                    val depositWithdrawalStatus = accountRepository.getAccountInfo()?.depositWithdrawal?.status
                    if (depositWithdrawalStatus == DepositWithdrawalStatus.COMPLETED) {
                        mutableLoading.postValue(Event(false))
                    } else {
                        mutableLoading.postValue(Event(true))
                    }
                    mutableSkipButtonVisible.postValue(false)
                }
                else -> {
                    // Any other caller, including null, gets the toolbar layout and a visible skip
                    // button.
                    mutableLoading.postValue(Event(true))
                    mutableSkipButtonVisible.postValue(true)
                }
            }
            // The page-viewed event reports the stored record's onboarded state, and only while no
            // earlier call has marked onboarding complete.
            onboarding?.let {
                if (!onboardingCompleted) {
                    eventTracker.sendDescribedEvent(OnboardEvent.OnboardPageViewed(it.isOnboarded))
                }
                onboardingCompleted = it.isOnboarded
            }
        }
    }

    /**
     * Re-reads the stored record and publishes the fetched status. An onboarded status sends the
     * one-time page-viewed event and disables skipping, so back navigates to delivery. Otherwise
     * the skip option's label becomes the message that showSkipButton needs.
     */
    suspend fun updateOnboarding(onboardingStatus: OnboardingStatus) {
        onboarding = onboardingStateUseCase.getOnboarding(phoneNumber).getOrNull()
        mutableOnboardingStatus.postValue(onboardingStatus)

        if (onboardingStatus.isOnboarded) {
            if (!onboardingCompleted) {
                eventTracker.sendDescribedEvent(OnboardEvent.OnboardPageViewed(true))
                onboardingCompleted = true
            }
            skipEnabled = false
        } else {
            mutableMessage.postValue(onboardingStatus.skipOption.displayLabel)
        }
    }

    fun fetchOnboardingIfNeeded(needsOnboardCheck: Boolean) {
        if (!needsOnboardCheck) return
        fetchOnboardingData()
    }

    /**
     * Reads the token again instead of using the cached phoneNumber, and passes the current stored
     * record with it to the use case.
     */
    fun fetchOnboardingData() {
        viewModelScope.launch(dispatcherProvider.IO) {
            mutableLoadingOnboarding.postValue(Event(true))
            val phoneNumber = loginRepository.getCurrentUser()?.token ?: ""

            val result = onboardingUseCase.fetchOnboardingStatus(
                FetchOnboardingStatusUseCase.Arguments(phoneNumber, onboarding)
            )
            result.getOrNull()?.let { updateOnboarding(it) }
            // Failures are split by type: an ApiException raises the API error event, and any
            // other exception raises the network error event.
            result.exceptionOrNull()?.let {
                logger.warn(it, "Get driver onboarding failed")
                when (it) {
                    is ApiException -> mutableApiError.postValue(Event(true))
                    else -> mutableNetworkError.postValue(Event(true))
                }
            }
            mutableLoadingOnboarding.postValue(Event(false))
        }
    }

    /**
     * Sets LiveData values directly, so it is meant to be called on the main thread. The tap is
     * tracked only when a status has already been published.
     */
    fun onItemClick(item: OnboardingStatus.OnboardingItem) {
        mutableOnboardingStatus.value?.let { onboardingStatus ->
            eventTracker.sendDescribedEvent(
                OnboardEvent.OnboardItemTapped(
                    isOnboarded = onboardingStatus.isOnboarded,
                    onboardingItemStatus = item.status,
                    onboardingItem = item.key.value
                )
            )
        }
        when (item.key) {
            // A sticker opens its URL only while PENDING and with a non-empty URL; a deposit opens
            // the deposit screen only while PENDING. Other keys are tracked but trigger nothing.
            OnboardingStatus.OnboardingItem.Key.STICKER -> {
                if (item.status == "PENDING" && item.url.isNotEmpty()) {
                    mutableStickerUrl.value = Event(item.url ?: "")
                }
            }
            
            OnboardingStatus.OnboardingItem.Key.DEPOSIT -> {
                if (item.status == "PENDING") {
                    mutableNavigateToDeposit.value = OneOffEmptyEvent()
                }
            }
                
            else -> {
            }
        }
    }

    /**
     * Shows referral info only when the screen was opened from MainActivity and a stored record
     * has a pending referral.
     */
    fun onScreenShown(callerScreen: String?) {
        if (callerScreen != "/main/MainActivity") return

        val currentOnboarding = onboarding ?: return
        if (DriverOnboardingChecks.hasPendingReferral(currentOnboarding)) {
            mutableReferralInfo.value = Event(currentOnboarding.referralInfo)
        }
    }

    fun onSkipClick() {
        viewModelScope.launch(dispatcherProvider.IO) {
            // The verification flag is written before tracking and navigation. The home navigation
            // is posted even when no record is loaded, in which case no skip event is sent.
            onboardingStateUseCase.setVerificationFlag(phoneNumber, true)

            onboarding?.let {
                // gracePeriodEndAt is taken as epoch seconds and compared in the clock's zone. For
                // example, an end of 1000 and a current time of epoch second 1001 give true,
                // meaning the grace period has expired.
                val currentTime = clock.getCurrentZonedDateTime()
                val showEnRouteHelp = currentTime.isAfter(
                    ZonedDateTime.ofInstant(Instant.ofEpochSecond(it.gracePeriodEndAt), currentTime.zone)
                )

                val stickerItem = it.items.firstOrNull { it.key == "STICKER" }
                // An item that is absent is reported with the status "N/A".
                val stickerStatus = stickerItem?.status ?: "N/A"
                val depositItem = it.items.firstOrNull { it.key == "DEPOSIT" }
                val depositStatus = depositItem?.status ?: "N/A"

                eventTracker.sendDescribedEvent(
                    OnboardEvent.OnboardPageSkipped(
                        isGracePeriodExpired = showEnRouteHelp,
                        onboardingStickerStatus = stickerStatus,
                        onboardingDepositStatus = depositStatus
                    )
                )
            }

            mutableNavigateHome.postValue(OneOffEmptyEvent())
        }
    }

    fun onStartDeliveryClick() {
        viewModelScope.launch(dispatcherProvider.IO) {
            // The completion flag is written before the success event and the delivery navigation
            // are posted.
            onboardingStateUseCase.setCompletionFlag(phoneNumber, true)

            mutableOnboardingStatus.value?.let { onboardingStatus ->
                eventTracker.sendDescribedEvent(
                    OnboardEvent.OnboardSuccessTapped(
                        isOnboarded = onboardingStatus.isOnboarded
                    )
                )
            }

            mutableNavigateToDelivery.postValue(OneOffEmptyEvent())
        }
    }

    fun canStartDelivery(): Boolean {
        // False when no record has been loaded yet.
        return onboarding?.hasOnboardingDepositItem ?: false
    }

    fun onContinueClick() {
        mutableNavigateAfterSkip.value = OneOffEmptyEvent()

        mutableOnboardingStatus.value?.let {
            eventTracker.sendDescribedEvent(
                OnboardEvent.OnboardHelpTapped(
                    isOnboarded = it.isOnboarded
                )
            )
        }
    }

    /**
     * While skipping is enabled, back does nothing here; otherwise it leads to delivery.
     */
    fun onBackPressed() {
        if (!skipEnabled) {
            mutableNavigateToDelivery.value = OneOffEmptyEvent()
        }
    }
}
