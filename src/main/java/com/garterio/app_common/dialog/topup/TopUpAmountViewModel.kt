/*
 * Drives a top-up amount sheet. It reads a TopUpScenario from the SavedStateHandle when built,
 * lets the user step the amount between the scenario rule's minimum and maximum, and on confirm
 * either calls the payment service directly or hands arguments to the UI for a card or
 * business-payment flow. Results leave through one-shot Event LiveData fields, plus StateFlows for
 * the title and the amount display. When payment is enabled, the last-used payment (loaded by the
 * card-list fetch or set by the UI) decides at confirm time which path runs. Each network call
 * sets loading to LOADING and then back to IDLE.
 */
package com.garterio.app_common.dialog.topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DriverAppEvent
import app.driver.StringPair as DriverTopUpResult
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.EventSink
import app.driver.LimitError
import app.driver.LastKnownLocationUtils as LocationUtils
import app.driver.Logger
import app.driver.PageQuery
import app.driver.PaymentDriverService
import app.driver.PolicyGroup.PolicyItem
import app.driver.PriceTransformer as PriceFormatter
import app.driver.CommonConfigStore as SettingsStore
import app.driver.SuspendTransform
import app.driver.WalletAnalyticsEvent as TopUpPaymentEvent
import app.driver.TopUpSheetEvent
import app.driver.ViewModelFactory
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.app_common.entity.Payment.PaymentCard
import com.garterio.app_common.entity.Payment.PaymentEntryConfig
import com.garterio.common_android.data.TopUpResult
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * settingsStore.isPaymentEnabled() is asked again at init, in showSelectPaymentMethod and in
 * confirmTopUp, so each of these follows whatever it returns at that moment.
 */
class TopUpAmountViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val paymentDriverService: PaymentDriverService,
    private val errorResolver: ErrorResolver,
    private val eventBus: EventBus,
    private val eventSink: EventSink,
    private var settingsStore: SettingsStore,
    private val cardTransform: SuspendTransform<PolicyItem, PaymentCard>,
    private val entryTransform: SuspendTransform<PaymentEntryConfigResult.EntryConfig, PaymentEntryConfig>,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val priceFormatter: PriceFormatter,
    private val logger: Logger,
) : ViewModel() {
    companion object {
        /**
         * Shown until init replaces it: decrease disabled, increase enabled and not valid, so
         * nothing can be confirmed before a scenario is read.
         */
        private val defaultAmountState = AmountState("HK$0", false, true, false)
    }

    /**
     * Posted by topUpWithCard for a card whose contractNo is not blank; amountFen comes from
     * priceFormatter.toMinorUnits.
     */
    data class TopUpArgument(val amountFen: Long, val contractNo: String)
    /**
     * Built by retrieveEntryConfig; the lists are ArrayList copies taken at post time, so a later
     * setCardList does not change an argument already posted.
     */
    data class BusinessTopUpArgument(
        val amount: BigDecimal,
        val lastPaymentMethod: Payment?,
        val cardList: ArrayList<PaymentCard>,
        val paymentConfig: ArrayList<PaymentEntryConfig>
    )

    /**
     * Set true when init finds no scenario, when the card-list fetch fails, and from
     * onSheetConfirmed; the IO coroutine uses postValue, the other callers assign directly.
     */
    private val _dismiss = MutableLiveData<Event<Boolean>>()
    val dismiss: LiveData<Event<Boolean>> = _dismiss

    data class TitleInfo(val title: String, val subTitle: String?) {
        override fun toString(): String = "OO00(OOOo=$title, OOoo=$subTitle)"
    }

    private val _limitError = MutableLiveData<Event<LimitError>>()
    val limitError: LiveData<Event<LimitError>> = _limitError

    private val _loadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> = _loadingState

    private val _topUpResult = MutableLiveData<Event<DriverTopUpResult>>()
    val topUpResult: LiveData<Event<DriverTopUpResult>> = _topUpResult

    private val _topUpArgument = MutableLiveData<Event<TopUpArgument>>()
    val topUpArgument: LiveData<Event<TopUpArgument>> = _topUpArgument

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = _errorMessage

    /**
     * Together with the next three channels, this one is fed only by paymentDriverTopUp; each
     * carries one group of ApiException error codes.
     */
    private val _errorUnit10019 = MutableLiveData<Event<Unit>>()
    val errorUnit10019: LiveData<Event<Unit>> = _errorUnit10019

    private val _rawBodyError = MutableLiveData<Event<String>>()
    val rawBodyError: LiveData<Event<String>> = _rawBodyError

    private val _messageError = MutableLiveData<Event<String?>>()
    val messageError: LiveData<Event<String?>> = _messageError

    private val _errorUnitOther = MutableLiveData<Event<Unit>>()
    val errorUnitOther: LiveData<Event<Unit>> = _errorUnitOther

    private val _businessTopUpArgument = MutableLiveData<Event<BusinessTopUpArgument>>()
    val businessTopUpArgument: LiveData<Event<BusinessTopUpArgument>> = _businessTopUpArgument

    /**
     * Posted both when the entry config list is empty and when its fetch fails, so an observer
     * cannot tell the two cases apart.
     */
    private val _emptyConfig = MutableLiveData<Event<Unit>>()
    val emptyConfig: LiveData<Event<Unit>> = _emptyConfig

    /**
     * Assigned only in init; if the saved state had no scenario, the amount, confirm and sheet
     * methods throw UninitializedPropertyAccessException when they read it.
     */
    private lateinit var scenario: TopUpScenario

    private val _titleInfo = MutableStateFlow(TitleInfo("", null))
    val titleInfo: StateFlow<TitleInfo> = _titleInfo.asStateFlow()

    private val _lastPayment = MutableLiveData<Payment?>()
    val lastPayment: LiveData<Payment?> = _lastPayment

    private val showLastPaymentMethod: LiveData<Boolean> = _lastPayment.map { it != null }

    /**
     * Recomputed on every _lastPayment change: true only when payment is enabled and no last
     * payment is known, e.g. enabled with a null last payment gives true.
     */
    val showSelectPaymentMethod: LiveData<Boolean> = showLastPaymentMethod.map { hasPayment ->
        settingsStore.isPaymentEnabled() && !hasPayment
    }

    /**
     * Filled by retrieveCardList or setCardList; retrieveEntryConfig is the only reader.
     */
    private var cardList: List<PaymentCard> = emptyList()
    /**
     * Starts true and is set false by retrieveEntryConfig; nothing sets it back, so every later
     * tap in this view model reports 0.
     */
    private var isDefaultPaymentMethod: Boolean = true

    /**
     * amount is the value the user steps; chosenAmount keeps the starting minimum and is only
     * reported by onSheetConfirmed.
     */
    private var amount: BigDecimal = BigDecimal.ZERO
    private var chosenAmount: BigDecimal = BigDecimal.ZERO

    val amountState = MutableStateFlow(defaultAmountState)

    init {
        _loadingState.value = LoadingState.IDLE
        // scenario must be assigned before updateTitle and calculateAmountState, since both read
        // it; both amounts start at the rule's minimum.
        savedStateHandle.get<TopUpScenario>("topUpScenario")?.let {
            scenario = it
            updateTitle()
            chosenAmount = scenario.rule.minimumAmount
            amount = scenario.rule.minimumAmount
            amountState.value = calculateAmountState(scenario, amount)
            // With payment disabled, the last payment is forced to null, so
            // showSelectPaymentMethod stays false.
            when (settingsStore.isPaymentEnabled()) {
                true -> retrieveCardList()
                false -> _lastPayment.postValue(null)
            }
        } ?: run {
            // The sheet dismisses itself, and scenario stays uninitialised.
            logger.wtf("No top Up Scenario class found")
            _dismiss.value = Event(true)
        }
    }

    /**
     * Builds the display state from the rule. With min 50, max 500 and amount 50: canDecrease
     * false (strict >), canIncrease true, isValid true. With min 0 and amount 0, isValid is false
     * because of the signum check.
     */
    private fun calculateAmountState(scenario: TopUpScenario, amount: BigDecimal): AmountState {
        val amountText = priceFormatter.formatDisplayWithSymbol(
            amount,
            PriceType.NORMAL,
            RoundingMode.HALF_EVEN,
        )
        val canDecrease = amount > scenario.rule.minimumAmount
        val canIncrease = amount < scenario.rule.maximumAmount
        val isValid = amount.signum() != 0 && amount <= scenario.rule.maximumAmount && amount >= scenario.rule.minimumAmount

        return AmountState(amountText, canDecrease, canIncrease, isValid)
    }

    private fun updateTitle() {
        // Used as a value with no else branch, so each new TopUpScenario subtype needs its own
        // branch here; WalletTopUp has no subtitle.
        _titleInfo.value = when(val current = scenario){
            is TopUpScenario.CashTopUp -> {
                TitleInfo(current.title, current.subTitle)
            }
            is TopUpScenario.CodTopUp -> {
                TitleInfo(current.title, current.subTitle)
            }
            is TopUpScenario.WalletTopUp -> TitleInfo(current.title, null)
        }
    }

    /**
     * Adds one adjustment step. Past the maximum, the amount stays unchanged and
     * ReachedMaximumError is posted. E.g. max 500, step 100, amount 450: 550 > 500 gives the error
     * and keeps 450, while canIncrease still shows true because 450 < 500.
     */
    fun increaseAmount() {
        val amountAfterIncrease = amount.add(scenario.rule.adjustmentAmount)
        when(amountAfterIncrease <= scenario.rule.maximumAmount){
            true -> {
                amount = amountAfterIncrease
                amountState.value = calculateAmountState(scenario, amountAfterIncrease)
            }
            false -> {
                _limitError.postValue(Event(LimitError.ReachedMaximumError(scenario.rule.maximumAmount)))}
        }
    }

    /**
     * Mirror of increaseAmount: subtracts one step, and below the minimum keeps the amount and
     * posts ReachedMinimumError.
     */
    fun decreaseAmount() {
        val amountAfterDecrease = amount.subtract(scenario.rule.adjustmentAmount)
        when(amountAfterDecrease >= scenario.rule.minimumAmount){
            true -> {
                amount = amountAfterDecrease
                amountState.value = calculateAmountState(scenario, amountAfterDecrease)
            }
            false -> _limitError.postValue(Event(LimitError.ReachedMinimumError(scenario.rule.minimumAmount)))
        }
    }

    /**
     * Converts the stepped amount to minor units once, sends the click event for Cash and Cod
     * scenarios (Wallet sends none), then routes by payment method and tracks the tap.
     */
    fun confirmTopUp() {
        // The tracked amount is the minor-unit amount that the top-up sends.
        val raw = priceFormatter.toMinorUnits(amount)
        val amountFen = raw
        when(val current = scenario){
            is TopUpScenario.CashTopUp -> eventSink.sendDescribedEvent(TopUpSheetEvent.CashTopUpSheetClick(
                    orderId = current.trackingData.orderId,
                    chosenAmount = raw.toString(),
                    screenName = current.trackingData.screenName
                ))
            is TopUpScenario.CodTopUp -> eventSink.sendDescribedEvent(TopUpSheetEvent.CodTopUpSheetClick(
                    orderId = current.trackingData.orderId,
                    chosenAmount = raw.toString(),
                    screenName = current.trackingData.screenName
                ))
            else -> {}
        }
        val payment = _lastPayment.value
        if (settingsStore.isPaymentEnabled()) {
            // A card goes through topUpWithCard, which still calls the service directly if its
            // contractNo is blank. An entry config calls the service directly. No last payment
            // starts the business flow by fetching entry configs. On the main thread,
            // viewModelScope's immediate dispatcher runs retrieveEntryConfig up to its first
            // suspension, so its flag is already false when the tap is tracked.
            when (payment) {
                is PaymentCard -> {
                    topUpWithCard(payment)
                }
                is PaymentEntryConfig -> {
                    topUpWithCard(null)
                }
                else -> retrieveEntryConfig()
            }
            trackTopUpNowTapped(isDefaultPaymentMethod, amountFen)
        } else {
            // With payment disabled, the top-up always goes straight to the service and is tracked
            // as not using a default method.
            topUpWithCard(null)
            trackTopUpNowTapped(false, amountFen)
        }
    }

    /**
     * A null card or blank contractNo calls the service with the last known location. Otherwise a
     * TopUpArgument is posted so the UI can continue with that card.
     */
    fun topUpWithCard(card: PaymentCard?){
        when{
            card == null || card.contractNo.isBlank() -> {
                val fen = priceFormatter.toMinorUnits(amount)
                val latLng = LocationUtils.getLastKnownLatLng()
                paymentDriverTopUp(fen, latLng.longitude, latLng.latitude)
            }
            else -> {
                // This path converts through priceFormatter.toMinorUnits, as the non-card path
                // does, so both send the same minor-unit amount.
                val amount = priceFormatter.toMinorUnits(amount)
                _topUpArgument.postValue(Event(TopUpArgument(amount, card.contractNo)))
            }
        }
    }

    private fun paymentDriverTopUp(amount: Long, lng: Double, lat: Double) {
        // LiveData's value setter must run on the main thread, so this method must be called
        // there; the result handling then runs on the IO context.
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch(coroutineContextProvider.io) {
            val result = paymentDriverService.topUpWallet(
                PaymentDriverTopUpArgs(
                    amount = amount,
                    payMethodId = 1,
                    lng = lng,
                    lat = lat
                )
            )
            // Loading returns to IDLE before any result or error is posted.
            _loadingState.postValue(LoadingState.IDLE)
            if (result.isSuccess) {
                _topUpResult.postValue(Event(result.getOrThrow()))
            }
            result.exceptionOrNull()?.let { throwable ->
                _topUpResult.postValue(null)
                when (throwable) {
                    is ApiException -> {
                        // 10019 and unlisted codes post Unit, 21011 posts the raw response body,
                        // and 25001 posts the exception message, which may be null, so
                        // messageError is nullable.
                        when (throwable.errorCode) {
                            10019 -> {
                                _errorUnit10019.postValue(Event(Unit))
                            }
                            21011 -> {
                                _rawBodyError.postValue(Event(throwable.rawBody))
                            }
                            25001 -> {
                                _messageError.postValue(Event(throwable.message))
                            }
                            10001 -> {
                                // Error code 10001 is ignored
                            }
                            else -> {
                                _errorUnitOther.postValue(Event(Unit))
                            }
                        }
                    }
                    else -> {
                        // Any exception that is not an ApiException is turned into text by
                        // errorResolver.
                        val errorMessage = errorResolver.getErrorMessage(throwable)
                        _errorMessage.postValue(Event(errorMessage))
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO context. The last payment is group.item when it is non-null with a non-blank
     * title; otherwise it is the first of group.items, or null when that list is empty. E.g. item
     * null and items [A, B] give last payment A and cardList [A, B].
     */
    private fun retrieveCardList() {
        viewModelScope.launch(coroutineContextProvider.io) {
            _loadingState.postValue(LoadingState.LOADING)
            val result = paymentDriverService.fetchPage(
                PageQuery(
                    id = 1,
                    cardId = "top_up",
                    duration = 1
                )
            )
            if (result.isSuccess) {
                val group = result.getOrThrow()
                val item = group.item
                if (item == null || item.title.isBlank()) {
                    if (group.items.isNotEmpty()) {
                        _lastPayment.postValue(cardTransform.transform(group.items[0]))
                    } else {
                        _lastPayment.postValue(null)
                    }
                } else {
                    _lastPayment.postValue(cardTransform.transform(item))
                }
                // Every item is transformed again for the cache, including the one already chosen
                // as last payment.
                val list = group.items.map { entry ->
                    cardTransform.transform(entry)
                }
                cardList = list
            }
            // A failed fetch closes the sheet instead of showing an error.
            if (result.exceptionOrNull() != null) {
                _dismiss.postValue(Event(true))
            }
            _loadingState.postValue(LoadingState.IDLE)
        }
    }

    /**
     * Reads amount and _lastPayment.value when the result arrives, not when called, so steps taken
     * during the fetch are included.
     */
    fun retrieveEntryConfig() {
        viewModelScope.launch {
            isDefaultPaymentMethod = false
            _loadingState.postValue(LoadingState.LOADING)
            val result = paymentDriverService.getPaymentEntryConfig(
                payMethodId = 1,
                balanceType = null
            )
            if (result.isSuccess) {
                val configSet = result.getOrThrow()
                if (configSet.entries.isEmpty()) {
                    _emptyConfig.postValue(Event(Unit))
                } else {
                    _businessTopUpArgument.postValue(
                        Event(
                            BusinessTopUpArgument(
                                amount = amount,
                                lastPaymentMethod = _lastPayment.value,
                                cardList = ArrayList(cardList),
                                paymentConfig = ArrayList(configSet.entries.map { entry ->
                                    entryTransform.transform(entry)
                                })
                            )
                        )
                    )
                }
            }
            if (result.exceptionOrNull() != null) {
                _emptyConfig.postValue(Event(Unit))
            }
            _loadingState.postValue(LoadingState.IDLE)
        }
    }

    /**
     * Only a later retrieveEntryConfig sees the new list; arguments already posted keep their
     * copy.
     */
    fun setCardList(list: List<PaymentCard>) { cardList = list }

    fun postTopUpSuccess(result: TopUpResult) {
        // Posts on the event_top_up_success tag of the shared EventBus.
        eventBus.post("", "event_top_up_success")
    }

    /**
     * Uses postValue, so confirmTopUp's read of _lastPayment.value sees the new payment only after
     * the main thread handles the post.
     */
    fun setLastPayment(payment: Payment?) { _lastPayment.postValue(payment) }

    /**
     * Same tag as the TopUpResult overload, but the given answer is the payload.
     */
    fun postTopUpSuccess(answer: String) {
        eventBus.post(answer, "event_top_up_success")
    }

    fun onTopUpViewed() {
        eventSink.sendDescribedEvent(
            DriverAppEvent.TopUpViewed("top_up")
        )
    }

    /**
     * Reports chosenAmount, the starting minimum, as BigDecimal text, whereas the click events
     * send the stepped amount in minor units; then it closes the sheet.
     */
    fun onSheetConfirmed() {
        when(val current = scenario){
            is TopUpScenario.CashTopUp -> eventSink.sendDescribedEvent(TopUpSheetEvent.CashTopUpSheetDismiss(
                    orderId = current.trackingData.orderId,
                    preselectedAmount = chosenAmount.toString(),
                    screenName = current.trackingData.screenName
                ))
            is TopUpScenario.CodTopUp -> eventSink.sendDescribedEvent(TopUpSheetEvent.CodTopUpSheetDismiss(
                    orderId = current.trackingData.orderId,
                    preselectedAmount = chosenAmount.toString(),
                    screenName = current.trackingData.screenName
                ))
            else -> {}
        }
        _dismiss.value = Event(true)
    }

    /**
     * The boolean becomes 1 or 0 for the event's defaultPaymentMethod field.
     */
    private fun trackTopUpNowTapped(isDefaultPayment: Boolean, amount: Long) {
        eventSink.sendDescribedEvent(TopUpPaymentEvent.TopUpNowTapped(
                screenName = "top_up",
                defaultPaymentMethod = if (isDefaultPayment) 1 else 0,
                chosenAmount = amount
            ))
    }

    fun trackTopUpSucceed() {
        eventSink.sendDescribedEvent(TopUpPaymentEvent.TopUpSucceed(
                screenName = "top_up"
            ))
    }

    fun trackTopUpFailed() {
        eventSink.sendDescribedEvent(TopUpPaymentEvent.TopUpFailed(
                screenName = "top_up"
            ))
    }

    /**
     * Produced only by calculateAmountState and the default state; the UI reads it through
     * amountState.
     */
    data class AmountState(val amountText: String, val canDecrease: Boolean, val canIncrease: Boolean, val isValid: Boolean) {
        override fun toString(): String =
            "O0OO(OOOo=$amountText, OOoo=$canDecrease, OOoO=$canIncrease, OOO0=$isValid)"
    }

    /**
     * create passes its handle to newViewModel, so the SavedStateHandle that holds "topUpScenario"
     * reaches init.
     */
    interface Factory : ViewModelFactory<TopUpAmountViewModel> {
        /** The form the generated factory (TopUpAmountViewModelFactoryImpl) gives. */
        fun newViewModel(savedStateHandle: SavedStateHandle): TopUpAmountViewModel

        override fun create(handle: SavedStateHandle): ViewModel = newViewModel(handle)
    }
}
