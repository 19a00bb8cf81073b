/*
 * Backs the driver quality feedback screen. It builds a list of feedback rows from the driver's
 * restriction status, quality score and vehicle change records, and exposes that list with
 * loading, error, FAQ link and vehicle-change signals through LiveData. getDriverProfileFeedBack
 * checks restriction first without launching anything. A restricted driver gets at most one status
 * row and no network calls. Otherwise a coroutine queries vehicle records and account info in turn
 * and passes both to buildFeedBackItems. The tracking methods read the same cached account info to
 * decide whether an analytics event is sent.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AccountQueryService
import app.driver.DeviceInfoHelper
import app.driver.DriverAccountService
import app.driver.DriverAnalyticsEvent
import app.driver.Event
import app.driver.EventSink
import app.driver.OneOffEmptyEvent
import app.driver.ProfileInfo
import app.driver.CommonConfigStore
import app.driver.CoroutineContextProvider as Triple3Holder
import app.driver.VehicleChangeRecordList
import app.driver.WebLinkRepository
import app.driver.WebLinkRequest
import app.driver.accountInfo
import app.driver.exceptionOrNull
import app.driver.getOrNull
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch

class DriverProfileFeedBackDetailsViewModel @Inject constructor(
    private val eventSink: EventSink,
    private val profileInfo: ProfileInfo,
    private val webLinkRepository: WebLinkRepository,
    private val driverAccountService: DriverAccountService,
    private val settingsStore: CommonConfigStore,
    private val contextHolder: Triple3Holder,
    private val accountQueryService: AccountQueryService
) : ViewModel() {

    /**
     * Posted when a failed query reports an ApiException; _otherErrorEvent receives any other
     * failure.
     */
    private val _apiErrorEvent = MutableLiveData<OneOffEmptyEvent>()
    val apiErrorEvent: LiveData<OneOffEmptyEvent> get() = _apiErrorEvent

    private val _otherErrorEvent = MutableLiveData<OneOffEmptyEvent>()
    val otherErrorEvent: LiveData<OneOffEmptyEvent> get() = _otherErrorEvent

    /**
     * Holds the assembled rows. The restricted path sets it directly, while the network path posts
     * it from the coroutine.
     */
    private val _feedBackItems = MutableLiveData<List<FeedBackItem>>()
    val feedBackItems: MutableLiveData<List<FeedBackItem>> get() = _feedBackItems

    /**
     * Gets true before the account queries start and false after both have returned, whatever
     * their outcome.
     */
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading

    private val _faqLinkEvent = MutableLiveData<Event<String>>()
    val faqLinkEvent: LiveData<Event<String>> get() = _faqLinkEvent

    /**
     * Carries whether the vehicle record list is non-empty. It is posted only from
     * buildFeedBackItems, so it updates only when both vehicle data and quality data arrived.
     */
    private val _hasVehicleChanges = MutableLiveData<Event<Boolean>>()
    val hasVehicleChanges: LiveData<Event<Boolean>> get() = _hasVehicleChanges

    fun getDriverProfileFeedBack() {
        val items = mutableListOf<FeedBackItem>()

        // The restriction check runs before any coroutine starts. When restricted, the list is
        // published with setValue, which LiveData allows only on the main thread, and no queries
        // are made. That list holds the status row, or is empty when no display status exists.
        val isRestricted = addAccountStatusIfRestricted(items)
        if (isRestricted) {
            _feedBackItems.value = items
            return
        }

        viewModelScope.launch(contextHolder.coroutineContext()) {
            _loading.postValue(Event(true))
            // The two queries run one after the other in this coroutine, vehicle query first, so
            // the loading flag stays true for their combined time.
            val driverId = driverAccountService.accountInfo?.driverId.toString()
            val sessionToken: String = DeviceInfoHelper.getToken()
            val vehicleResult = accountQueryService.queryAccount(driverId, sessionToken)
            val accountResult = driverAccountService.fetchAccountInfo(true)
            val driverAccountInfo = accountResult.getOrNull()
            _loading.postValue(Event(false))

            // The score row is built from this quality block of the freshly fetched account info,
            // not from the cached copy.
            val driverQuality = driverAccountInfo?.driverQuality

            val vehicleDomain = vehicleResult.getOrNull()
            // Rows are built only when vehicle records and quality data are both present. With
            // vehicle data but no quality, the account result's exception decides the error
            // channel, and an ApiException goes to the API one.
            if (vehicleDomain != null) {
                if (driverQuality != null) {
                    _feedBackItems.postValue(
                        buildFeedBackItems(
                            items = items,
                            vehicleDomain = vehicleDomain,
                            scoreLevel = driverQuality.scoreLevel,
                            score = driverQuality.score,
                            scores = driverQuality.level
                        )
                    )
                } else if (accountResult.exceptionOrNull() is ApiException) {
                    _apiErrorEvent.postValue(OneOffEmptyEvent())
                } else {
                    _otherErrorEvent.postValue(OneOffEmptyEvent())
                }
            }
            // Vehicle query failures are reported here, separately from the account branch above,
            // with the same ApiException split.
            vehicleResult.exceptionOrNull()?.let { exception ->
                if (exception is ApiException) {
                    _apiErrorEvent.postValue(OneOffEmptyEvent())
                } else {
                    _otherErrorEvent.postValue(OneOffEmptyEvent())
                }
            }
        }
    }

    /**
     * Does nothing when no account info is cached or the link fetch yields no value. Otherwise it
     * posts the quality FAQ address from the fetched links, sending profileInfo's session token as
     * the user id.
     */
    fun onFaqLinkClick() {
        viewModelScope.launch(contextHolder.coroutineContext()) {
            val accountInfo = driverAccountService.accountInfo ?: return@launch
            val request = WebLinkRequest(
                userId = profileInfo.sessionToken,
                cityId = accountInfo.cityId.toString(),
                driverFid = accountInfo.driverFid
            )
            webLinkRepository.fetchWebLinks(request).getOrNull()?.let { webLink ->
                _faqLinkEvent.postValue(Event(webLink.linkServiceQualityFaq))
            }
        }
    }

    /**
     * Sends the view event only for an unrestricted driver whose cached account info has quality
     * data; in every other case it returns silently.
     */
    fun trackQualityDetailViewed(numberOfInfraction: Int) {
        val accountInfo = DriverAccountInfo.getInstance(driverAccountService.accountInfo)

        if (accountInfo.isDriverRestrict()) {
            return
        } else if (accountInfo.getDriverQuality() == null) {
            return
        } else {
            eventSink.sendDescribedEvent(
                DriverAnalyticsEvent.QualityDetailViewedEvent(
                    screen = "quality_detail",
                    numberOfInfraction  = numberOfInfraction
                )
            )
        }
    }

    fun trackContactButtonTapped() {
        eventSink.sendDescribedEvent(
            DriverAnalyticsEvent.ContactButtonTappedEvent(screen = "quality_detail")
        )
    }

    /**
     * Unlike the other quality trackers, this one also sends for restricted drivers and records
     * the restriction state as an event field.
     */
    fun trackFaqLinkTapped() {
        val accountInfo = DriverAccountInfo.getInstance(driverAccountService.accountInfo)
        val isRestricted = accountInfo.isDriverRestrict()
        eventSink.sendDescribedEvent(
            DriverAnalyticsEvent.FaqLinkTappedEvent(
                screen = "quality_detail",
                isRestricted = isRestricted
            )
        )
    }

    fun trackPersonalisedMessageTapped(
        infractionCategory: Int,
        infractionName: String,
        infractionReason: String,
        infractionGrade: Int,
        infractionIndicators: Int
    ) {
        // Same gate as trackQualityDetailViewed: a restricted driver or missing quality data sends
        // nothing.
        val accountInfo = DriverAccountInfo.getInstance(driverAccountService.accountInfo)
        if (accountInfo.isDriverRestrict()) {
            return
        } else if (accountInfo.getDriverQuality() == null) {
            return
        } else {
            eventSink.sendDescribedEvent(
                DriverAnalyticsEvent.PersonalisedMessageTappedEvent(
                    screen = "quality_detail",
                    infractionCategory = infractionCategory,
                    infractionName = infractionName,
                    infractionReason = infractionReason,
                    infractionGrade = infractionGrade,
                    infractionIndicators = infractionIndicators
                )
            )
        }
    }

    /**
     * Appends a restricted status row when the driver is restricted and a display status exists,
     * and returns the restriction flag in every case. A restricted driver without a display status
     * leaves items unchanged but still returns true. Null status text and description become empty
     * strings, while the timestamp stays nullable.
     */
    fun addAccountStatusIfRestricted(items: MutableList<FeedBackItem>): Boolean {
        val accountInfo = DriverAccountInfo.getInstance(driverAccountService.accountInfo)
        val isRestricted = accountInfo.isDriverRestrict()

        if (isRestricted) {
            val displayAccountStatus = accountInfo.getDisplayAccountStatus()
            if (displayAccountStatus != null) {
                // The score level 0 passed below does not matter, because the restricted flag
                // makes qualityLevelFor return Restricted. Score and scores stay null, and isEmpty
                // keeps its default of true.
                items.add(
                    FeedBackItem.QualityItem(
                        level = qualityLevelFor(0, true),
                        score = null,
                        scores = null,
                        accountStatus = FeedBackItem.QualityItem.AccountStatusText.AccountStatus(
                            message = displayAccountStatus.status.orEmpty()
                        ),
                        accountStatusDetail = FeedBackItem.QualityItem.AccountStatusDetail.AccountStatus(
                            description = displayAccountStatus.detail?.description
                                .orEmpty(),
                            timestamp = displayAccountStatus.detail?.timestamp
                        ),
                        showDivider = settingsStore.shouldShowDivider()
                    )
                )
            }
        }
        return isRestricted
    }

    /**
     * Mutates and returns the caller's list rather than a copy. Example: with one prior row and
     * two records, the result holds the prior row, the quality row, a visible divider and two
     * vehicle rows, five in all.
     */
    fun buildFeedBackItems(
        items: MutableList<FeedBackItem>,
        vehicleDomain: VehicleChangeRecordList,
        scoreLevel: Int,
        score: Float?,
        scores: List<Float>?
    ): List<FeedBackItem> {
        // Posted as a side effect before any row is appended, so observers learn about vehicle
        // changes even if they only watch this flag.
        _hasVehicleChanges.postValue(Event(vehicleDomain.records.isNotEmpty()))

        items.add(
            FeedBackItem.QualityItem(
                level = qualityLevelFor(scoreLevel, false),
                score = score,
                scores = scores,
                accountStatus = FeedBackItem.QualityItem.AccountStatusText.NoStatus,
                accountStatusDetail = FeedBackItem.QualityItem.AccountStatusDetail.NoDetail,
                isEmpty = vehicleDomain.records.isEmpty(),
                showDivider = false
            )
        )
        // The divider separates the quality row from vehicle rows, so it is left out when there
        // are none. The quality row's isEmpty carries the same fact.
        if (vehicleDomain.records.isNotEmpty()) {
            items.add(FeedBackItem.Divider(true))
        }
        // Each record is copied field by field into a VehicleItem, keeping the order in which the
        // records arrived.
        vehicleDomain.records.forEach { record ->
            items.add(
                FeedBackItem.VehicleItem(
                    id = record.id,
                    vehicleType = record.vehicleType,
                    vehiclePlate = record.vehiclePlate,
                    year = record.year,
                    capacity = record.capacity,
                    status = record.status,
                    brand = record.brand,
                    model = record.model,
                    color = record.color
                )
            )
        }
        return items
    }

    /**
     * Restricted overrides any score. Otherwise levels 1 to 5 map to Level1 to Level5, and any
     * other value, such as 0, 6 or -1, falls back to Level0.
     */
    private fun qualityLevelFor(scoreLevel: Int, isRestricted: Boolean): FeedBackItem.QualityItem.QualityLevel {
        if (isRestricted) return FeedBackItem.QualityItem.QualityLevel.Restricted
        return when (scoreLevel) {
            1 -> FeedBackItem.QualityItem.QualityLevel.Level1
            2 -> FeedBackItem.QualityItem.QualityLevel.Level2
            3 -> FeedBackItem.QualityItem.QualityLevel.Level3
            4 -> FeedBackItem.QualityItem.QualityLevel.Level4
            5 -> FeedBackItem.QualityItem.QualityLevel.Level5
            else -> FeedBackItem.QualityItem.QualityLevel.Level0
        }
    }

    /**
     * Row types for the feedback list: a divider, the quality summary row and one row per vehicle
     * record.
     */
    sealed class FeedBackItem {
        data class Divider(
            val isVisible: Boolean = false
        ) : FeedBackItem() {
            override fun toString(): String = "OOoo(OOOo=$isVisible)"
        }

        /**
         * Status text and detail are sealed types, so the normal path marks them absent with
         * NoStatus and NoDetail instead of nulls. Only the restricted path fills them.
         */
        data class QualityItem(
            val level: QualityLevel,
            val score: Float?,
            val scores: List<Float>?,
            val accountStatus: AccountStatusText,
            val accountStatusDetail: AccountStatusDetail,
            val isEmpty: Boolean = true,
            val showDivider: Boolean
        ) : FeedBackItem() {
            override fun toString(): String =
                "OOO0(OOoO=$level, OOoo=$score, OOOO=$scores, OOOo=$accountStatus, OoOO=$accountStatusDetail, OOO0=$isEmpty, OO0O=$showDivider)"

            sealed class QualityLevel {
                object Restricted : QualityLevel()
                object Level0 : QualityLevel()
                object Level1 : QualityLevel()
                object Level2 : QualityLevel()
                object Level3 : QualityLevel()
                object Level4 : QualityLevel()
                object Level5 : QualityLevel()
            }

            sealed class AccountStatusText {
                data class AccountStatus(val message: String) :
                    AccountStatusText()

                object NoStatus :
                    AccountStatusText()
            }

            sealed class AccountStatusDetail {
                data class AccountStatus(
                    val description: String,
                    val timestamp: Long?
                ) : AccountStatusDetail()

                object NoDetail : AccountStatusDetail()
            }
        }

        /**
         * Every field has a default, so an instance can be built with no arguments. JvmField
         * exposes id as a plain public field to Java callers.
         */
        data class VehicleItem(
            @JvmField val id: Int = 0,
            val vehicleType: String = "",
            val vehiclePlate: String = "",
            val year: Int = 0,
            val capacity: Int = 0,
            val status: Int = 0,
            val brand: String = "",
            val model: String = "",
            val color: String = ""
        ) : FeedBackItem() {
            override fun toString(): String =
                "OO0O(OOOO=$id, OO0O=$vehicleType, OO00=$vehiclePlate, OOoo=$year, OoOO=$capacity, OO0o=$status, OOOo=$brand, OOoO=$model, OOO0=$color)"
        }
    }
}
