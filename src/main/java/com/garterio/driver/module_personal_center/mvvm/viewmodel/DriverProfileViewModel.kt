package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.ColorSource
import app.driver.CoroutineContextProvider
import app.driver.DriverAccountService
import app.driver.EventSink
import app.driver.FlagRepository
import app.driver.DriverLogger
import app.driver.OnboardingRepository
import app.driver.OnboardingStatusChecker
import app.driver.ProfileRepository
import app.driver.ProfileStateMapper
import app.driver.CommonConfigStore
import app.driver.TextSource
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.tracking.sensor.ridehailing.RideHailingEvents
import com.garterio.driver.module_personal_center.customview.DriverQualityTextView.DriverQualityStatus
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.profile.ProfileDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The driver profile screen's state: the profile detail is fetched from [ProfileRepository] and
 * mapped by [ProfileStateMapper] (through [ProfileFlowCollector]) into one [ScreenState].
 */
class DriverProfileViewModel(
    private val eventSink: EventSink,
    val flagStore: FlagRepository,
    private val profileRepository: ProfileRepository,
    private val accountService: DriverAccountService,
    private val loginRepository: ILoginRepository,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingStatusChecker: OnboardingStatusChecker,
    val stateMapper: ProfileStateMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val settings: CommonConfigStore,
    private val logger: DriverLogger,
) : ViewModel() {

    /** Whether the rating and quality block shows: the common config's user-rating switch. */
    class RatingState(private val settings: CommonConfigStore) {
        fun isEnabled(): Boolean = settings.isUserRatingEnabled()
    }

    val ratingState = RatingState(settings)

    private val _driverAccountInfo = MutableStateFlow<DriverAccountInfoResult?>(null)
    val driverAccountInfo: StateFlow<DriverAccountInfoResult?> = _driverAccountInfo.asStateFlow()

    private val profileState = MutableStateFlow<ProfileDetailState>(ProfileDetailState.Loading)

    val uiState: StateFlow<ScreenState?> =
        ProfileFlowCollector(profileState, this).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateFlow()

    private val errorChannel = Channel<ErrorEvent>(Channel.BUFFERED)
    val errorEvent: Flow<ErrorEvent> = errorChannel.receiveAsFlow()

    private val withdrawalCanceledChannel = Channel<Unit>(Channel.BUFFERED)
    val withdrawalCanceledEvent: Flow<Unit> = withdrawalCanceledChannel.receiveAsFlow()

    private val _qualityTooltipState = MutableStateFlow<QualityTooltipState>(QualityTooltipState.Hidden)
    val qualityTooltipState: StateFlow<QualityTooltipState> = _qualityTooltipState.asStateFlow()
    private var qualityTooltipClosed = false

    /** The menu key a deep link asked for before the profile (and its menu) arrived. */
    private var pendingRedirectKey: String? = null

    init {
        viewModelScope.launch {
            accountService.accountInfoFlow().collect { _driverAccountInfo.value = it }
        }
        // The quality tooltip points at the quality badge, so it shows while a badge shows, until
        // the driver closes it (kept per driver in [flagStore]); it is anchored in the rated or the unrated block.
        viewModelScope.launch {
            uiState.filterIsInstance<ScreenState.Success>().collect { state ->
                if (!qualityTooltipClosed && state.qualityRating.badge is QualityState.Badge.Visible && !flagStore.hasFlag(driverKey)) {
                    _qualityTooltipState.value =
                        QualityTooltipState.Tooltip(isVisible = true, isQualityRatingOn = state.qualityRating is QualityState.Rated)
                }
            }
        }
    }

    fun onQualityTooltipClosed() {
        qualityTooltipClosed = true
        _qualityTooltipState.value = QualityTooltipState.Hidden
        viewModelScope.launch { flagStore.setFlag(driverKey, true) }
    }

    private val driverKey: String
        get() = driverAccountInfo.value?.driverId?.toString().orEmpty()

    /**
     * Cancels the pending deposit withdrawal through the profile interactor (which also refreshes
     * the account and re-enables withdrawals); on success the screen is told and the profile is
     * fetched again.
     */
    fun cancelDepositWithdrawal() {
        viewModelScope.launch {
            _loadingState.value = LoadingState.LOADING
            val result = withContext(coroutineContextProvider.io()) { onboardingStatusChecker.checkOnboardingStatus() }
            _loadingState.value = LoadingState.IDLE
            when (result) {
                OnboardingStatusChecker.OnboardingCheckResult.OnboardingComplete -> {
                    withdrawalCanceledChannel.send(Unit)
                    refresh()
                }
                OnboardingStatusChecker.OnboardingCheckResult.OnboardingNetworkError -> errorChannel.send(ErrorEvent.NetworkError)
                OnboardingStatusChecker.OnboardingCheckResult.OnboardingUnknownError -> errorChannel.send(ErrorEvent.GenericError)
            }
        }
    }

    /** A car-sticker or driver-kit deep link opens that profile menu entry (by its option key). */
    fun onStickerRedirect() = redirectToMenuItem(MENU_KEY_CAR_STICKER)

    fun onDriverKitRedirect() = redirectToMenuItem(MENU_KEY_DRIVER_KIT)

    private fun redirectToMenuItem(key: String) {
        val detail = profileDetail
        if (detail == null) {
            pendingRedirectKey = key
            return
        }
        detail.program.flatMap { it.items }.firstOrNull { it.id == key }?.let(::onMenuItemClick)
    }

    fun onQualitySectionShown() = trackRideApplyEntry(RideHailingEvents.RideApplyEntry.Action.VIEW)

    fun onDeliverySectionShown() = trackRideTraining(RideHailingEvents.RideTraining.Action.VIEW)

    private fun trackRideApplyEntry(action: RideHailingEvents.RideApplyEntry.Action) {
        val status = when (profileDetail?.rideHailingBanner?.documentBanner?.status ?: return) {
            ProfileDetail.RideHailingBanner.DocumentBanner.Status.NOT_APPLIED -> RideHailingEvents.RideApplyEntry.Status.APPLY
            ProfileDetail.RideHailingBanner.DocumentBanner.Status.PENDING_REVIEW -> RideHailingEvents.RideApplyEntry.Status.UNDER_REVIEW
            ProfileDetail.RideHailingBanner.DocumentBanner.Status.DOCUMENT_REJECTED -> RideHailingEvents.RideApplyEntry.Status.DOC_REJECT
        }
        eventSink.sendDescribedEvent(RideHailingEvents.RideApplyEntry(SCREEN_NAME, action, status))
    }

    private fun trackRideTraining(action: RideHailingEvents.RideTraining.Action) {
        val status = when (profileDetail?.rideHailingBanner?.trainingBanner?.status ?: return) {
            ProfileDetail.RideHailingBanner.TrainingBanner.Status.PENDING -> RideHailingEvents.RideTraining.Status.PENDING
            ProfileDetail.RideHailingBanner.TrainingBanner.Status.FAILED -> RideHailingEvents.RideTraining.Status.FAILED
            ProfileDetail.RideHailingBanner.TrainingBanner.Status.COMPLETED -> RideHailingEvents.RideTraining.Status.COMPLETED
        }
        eventSink.sendDescribedEvent(RideHailingEvents.RideTraining(SCREEN_NAME, action, status))
    }

    /**
     * Drops the repository's cached profile and fetches it again; a failure keeps the last state
     * and reports an [ErrorEvent].
     */
    fun refresh() {
        viewModelScope.launch {
            _loadingState.value = LoadingState.LOADING
            val result = withContext(coroutineContextProvider.io()) {
                profileRepository.refreshProfile()
                profileRepository.getProfile()
            }
            result.fold(
                onSuccess = { detail ->
                    profileState.value = ProfileDetailState.Success(detail)
                    pendingRedirectKey?.let { key ->
                        pendingRedirectKey = null
                        redirectToMenuItem(key)
                    }
                },
                onFailure = {
                    logger.error(it)
                    errorChannel.send(
                        when (it) {
                            is HttpException -> ErrorEvent.ServerError(it)
                            is NetworkException -> ErrorEvent.NetworkError
                            else -> ErrorEvent.GenericError
                        }
                    )
                }
            )
            _loadingState.value = LoadingState.IDLE
        }
    }

    /** What a tap on the ride banner does, after the banner the mapper chose for the last profile. */
    val withdrawalBannerAction: WithdrawalBannerAction
        get() {
            val detail = profileDetail ?: return WithdrawalBannerAction.None
            return when {
                detail.accountStatus.reason != null -> WithdrawalBannerAction.None
                detail.depositWithdrawBanner?.status == ProfileDetail.DepositWithdrawBanner.Status.PENDING ->
                    WithdrawalBannerAction.ConfirmCancelWithdrawal
                detail.serviceQuality?.level == ProfileDetail.ServiceQualityDisplay.Level.POOR ||
                    detail.serviceQuality?.level == ProfileDetail.ServiceQualityDisplay.Level.AT_RISK ->
                    WithdrawalBannerAction.OpenFeedback
                else -> WithdrawalBannerAction.None
            }
        }

    /** The membership banner's page, opened by a tap on it. */
    val onlineStatusLink: String?
        get() = profileDetail?.membershipBanner?.pageUrl

    private val launchChannel = Channel<LaunchAction>(Channel.BUFFERED)
    val launchAction: Flow<LaunchAction> = launchChannel.receiveAsFlow()

    private val profileDetail: ProfileDetail?
        get() = (profileState.value as? ProfileDetailState.Success)?.detail

    /**
     * A tap on the ride-hailing document section opens its page and marks its "new" ribbon as
     * seen for this driver (the key [ProfileFlowCollector] checks).
     */
    fun onQualitySectionClick() {
        trackRideApplyEntry(RideHailingEvents.RideApplyEntry.Action.CLICK)
        viewModelScope.launch {
            flagStore.removeFlag(driverAccountInfo.value?.driverId?.toString().orEmpty())
            profileDetail?.rideHailingBanner?.documentBanner?.url?.takeIf { it.isNotBlank() }
                ?.let { launchChannel.send(LaunchAction.OpenRideHailingOnboarding(it)) }
        }
    }

    /** A tap on the training section opens the training page. */
    fun onDeliverySectionClick() {
        trackRideTraining(RideHailingEvents.RideTraining.Action.CLICK)
        val url = profileDetail?.rideHailingBanner?.trainingBanner?.url?.takeIf { it.isNotBlank() } ?: return
        viewModelScope.launch { launchChannel.send(LaunchAction.OpenRideHailingTraining(url)) }
    }

    /** A menu row is a web page (opened by its key) when the server marks it so, else a screen named by its key. */
    fun onMenuItemClick(item: ProfileDetail.ProgramListEntity2.ProgramItem) {
        val action = if (item.isEnabled) LaunchAction.OpenWebUrl(item.description, item.id) else LaunchAction.RedirectPage(item.id)
        viewModelScope.launch { launchChannel.send(action) }
    }

    fun trackClick(event: ClickEvent) {
        eventSink.sendEventName(event.javaClass.simpleName)
    }

    sealed class ProfileDetailState {
        object Loading : ProfileDetailState()
        data class Success(val detail: ProfileDetail) : ProfileDetailState()
    }

    sealed class ScreenState {
        object Loading : ScreenState()
        data class Success(
            val summary: DriverInfoItem,
            val qualityRating: QualityState,
            val rideBanner: DisplayStyle,
            val ratingOverview: OnboardingBannerStyle,
            val qualitySection: RideHailingBannerStyle,
            val deliverySection: TrainingBannerStyle,
            val onlineStatus: ProfileBannerStyle,
            val gracePeriod: ProfileMenuAction,
            val menuItems: List<ProfileDetail.ProgramListEntity2.ProgramItem>
        ) : ScreenState()
    }

    data class DriverInfoItem(val name: String, val info: String, val avatarUrl: String)

    sealed class QualityState {
        abstract val badge: Badge
        abstract val scores: Scores

        data class Rated(
            val numberOfFollowers: String,
            val rating: String,
            val isLimitedString: Boolean,
            override val badge: Badge,
            override val scores: Scores
        ) : QualityState()

        data class Unrated(
            val fansCount: FansCount,
            override val badge: Badge,
            override val scores: Scores
        ) : QualityState() {
            sealed class FansCount {
                data class Count(val text: String) : FansCount()
                object Empty : FansCount()
            }
        }

        sealed class Scores {
            data class Data(val riderRating: Int, val scores: List<Float>, val isLimited: Boolean) : Scores()
            object None : Scores()
        }

        sealed class Badge {
            data class Visible(val value: DriverQualityStatus) : Badge()
            object Hidden : Badge()
        }
    }

    sealed class DisplayStyle {
        data class ColorDisplayStyle(
            val message: String,
            val backgroundRes: Int,
            val iconRes: Int,
            val iconColor: Int
        ) : DisplayStyle()

        object NoDisplayStyle : DisplayStyle()
    }

    sealed class OnboardingBannerStyle {
        data class Banner(val title: String, val description: String, val buttonText: String) : OnboardingBannerStyle()
        object NoBanner : OnboardingBannerStyle()
    }

    data class StatusBadge(val textSource: TextSource, val textColor: ColorSource, val backgroundColor: ColorSource)

    sealed class ProfileMenuAction {
        object NoProfileMenuAction : ProfileMenuAction()

        sealed class ProfileMenuItemAction : ProfileMenuAction() {
            abstract val badgeStatus: StatusBadge
            abstract val title: String
            abstract val showBadge: Boolean

            data class MultiAction(
                override val badgeStatus: StatusBadge,
                override val title: String,
                override val showBadge: Boolean,
                val gracePeriodData: BannerClickResult.GracePeriod
            ) : ProfileMenuItemAction()

            data class SingleAction(
                override val badgeStatus: StatusBadge,
                override val title: String,
                override val showBadge: Boolean,
                val targetUrl: String
            ) : ProfileMenuItemAction()
        }
    }

    sealed class RideHailingBannerStyle {
        data class DocumentBanner(
            val badge: Badge,
            val title: String,
            val titleColor: Int,
            val subTitle: String,
            val subTitleColor: Int,
            val iconColor: Int,
            val isClickable: Boolean,
            val showNewRibbon: Boolean
        ) : RideHailingBannerStyle() {
            sealed class Badge {
                object NotApplied : Badge()
                data class Label(val text: String, val textColor: Int, val backgroundColor: Int) : Badge()
            }
        }

        object NoBanner : RideHailingBannerStyle()
    }

    sealed class TrainingBannerStyle {
        data class Banner(
            val badge: Badge,
            val title: String,
            val titleColor: Int,
            val subTitle: String,
            val subTitleColor: Int,
            val isClickable: Boolean
        ) : TrainingBannerStyle() {
            sealed class Badge {
                data class ActionRequired(val text: String, val textColor: Int, val tint: Int) : Badge()
            }
        }

        object NoBanner : TrainingBannerStyle()
    }

    sealed class ProfileBannerStyle {
        data class Banner(val title: String, val subtitle: String, val url: String) : ProfileBannerStyle()
        object NoBanner : ProfileBannerStyle()
    }

    sealed class ErrorEvent {
        data class ServerError(val cause: HttpException) : ErrorEvent()
        object NetworkError : ErrorEvent()
        object GenericError : ErrorEvent()
    }

    sealed class LaunchAction {
        data class RedirectPage(val path: String) : LaunchAction()
        data class OpenWebUrl(val url: String, val key: String = "") : LaunchAction()
        data class OpenRideHailingOnboarding(val url: String) : LaunchAction()
        data class OpenRideHailingTraining(val url: String) : LaunchAction()
        data class OpenWebActivity(val url: String) : LaunchAction()
        data class OpenDeepLink(val link: String) : LaunchAction()
        data class OpenExternal(val link: String) : LaunchAction()
        data class OpenWebPage(val url: String) : LaunchAction()
        data class OpenScheme(val link: String) : LaunchAction()
        data class OpenRoute(val route: String) : LaunchAction()
    }

    sealed class ClickEvent {
        object QualityProgressClick : ClickEvent()
        object RatingsClick : ClickEvent()
        object OnboardingClick : ClickEvent()
        object QualityStatusClick : ClickEvent()
        object RatingDetailsClick : ClickEvent()
        object PersonalDetailClick : ClickEvent()
    }

    sealed class QualityTooltipState {
        data class Tooltip(val isVisible: Boolean, val isQualityRatingOn: Boolean) : QualityTooltipState()
        object Hidden : QualityTooltipState()
    }

    sealed class WithdrawalBannerAction {
        object ConfirmCancelWithdrawal : WithdrawalBannerAction()
        object OpenFeedback : WithdrawalBannerAction()
        object None : WithdrawalBannerAction()
    }

    private companion object {
        const val SCREEN_NAME = "profile"
        const val MENU_KEY_CAR_STICKER = "CAR_STICKER"
        const val MENU_KEY_DRIVER_KIT = "DRIVERKIT"
    }
}
