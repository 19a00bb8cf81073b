/*
 * ViewModel for a payment-method screen that loads the saved card list, fetches entry
 * configuration, unbinds a card and sends analytics events. Each network action launches on the io
 * context from coroutineContextProvider, posts LOADING, then posts its result or error to
 * LiveData, and finally posts IDLE. A successful card-list fetch updates three places together:
 * cards, cardListState and the hasCards flag of panelState. The panel's expanded flag is flipped
 * by both onResume and onPause, so it stays correct only while those calls alternate.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.Event
import app.driver.EventSink
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import app.driver.PageQuery
import app.driver.PaymentDriverService
import app.driver.PaymentMethodEvent
import app.driver.PolicyGroup
import kotlinx.coroutines.flow.StateFlow
import app.driver.SuspendTransform
import app.driver.Triple3Holder
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult

class PaymentMethodViewModel @Inject constructor(
    private val paymentRepository: PaymentDriverService,
    private val entryConfigMapper: SuspendTransform<PaymentEntryConfigResult.EntryConfig, Payment.PaymentEntryConfig>,
    private val analyticsTracker: EventSink,
    private val coroutineContextProvider: Triple3Holder
) : ViewModel() {

    /**
     * Set synchronously with value in init so observers see IDLE at once; every later change goes
     * through setLoadingState because it runs off the main thread.
     */
    private val mutableLoadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> = mutableLoadingState

    /**
     * Starts as not empty with items, so it reports empty only after a successful fetch returns no
     * items; a failed fetch leaves it unchanged.
     */
    private val mutableCardListState = MutableStateFlow(
        CardListState(empty = false, hasItems = true)
    )
    val cardListState: StateFlow<CardListState> = mutableCardListState.asStateFlow()

    private val mutablePanelState = MutableStateFlow(
        PanelState(expanded = false, hasCards = false)
    )
    val panelState: StateFlow<PanelState> = mutablePanelState.asStateFlow()

    /**
     * Ensures trackPanelVisibility fires only after the first successful fetch, not on later
     * reloads.
     */
    private var cardListInitialized = false

    private val mutableCards = MutableLiveData<List<PolicyGroup.PolicyItem>>()
    val cards: LiveData<List<PolicyGroup.PolicyItem>> = mutableCards

    private val cardListErrorSignal = MutableLiveData<Event<Unit>>()
    val cardListError: LiveData<Event<Unit>> = cardListErrorSignal

    private val mutableEntryConfigs = MutableLiveData<Event<List<Payment.PaymentEntryConfig>>>()
    val entryConfigs: LiveData<Event<List<Payment.PaymentEntryConfig>>> = mutableEntryConfigs

    private val mutableEntryConfigError = MutableLiveData<Event<Unit>>()
    val entryConfigError: LiveData<Event<Unit>> = mutableEntryConfigError

    private val mutableUnbindSuccess = MutableLiveData<Event<Unit>>()
    val unbindSuccess: LiveData<Event<Unit>> = mutableUnbindSuccess

    private val mutableUnbindError = MutableLiveData<Event<Unit>>()
    val unbindError: LiveData<Event<Unit>> = mutableUnbindError

    init {
        mutableLoadingState.value = LoadingState.IDLE
    }

    /**
     * Example: a fetch that returns three items, one with summary "2", posts the three items and
     * sets empty=false and hasItems=true. It also sets hasCards=true and, on the first success
     * only, sends has_already_bind_gcash=1.
     */
    fun retrieveCardList() {
        viewModelScope.launch(coroutineContextProvider.io) {
            setLoadingState(LoadingState.LOADING)
            paymentRepository.fetchPage(PageQuery()).onSuccess { data ->
                mutableCards.postValue(data.items)
                val isEmpty = data.items.isEmpty()
                mutableCardListState.update {
                    it.copy(empty = isEmpty, hasItems = !isEmpty)
                }
                mutablePanelState.update {
                    it.copy(hasCards = !isEmpty)
                }
                if (!cardListInitialized) {
                    cardListInitialized = true
                    // a summary of "2" marks a GCash card
                    val hasGcash = data.items.any { it.summary == "2" }
                    trackPanelVisibility(hasGcash)
                }
            }.onFailure {
                cardListErrorSignal.postValue(Event(Unit))
            }
            // Runs after either callback, so loading returns to IDLE on failure as well as on
            // success.
            setLoadingState(LoadingState.IDLE)
        }
    }

    /**
     * Always queries payMethodId 1 with no balance type.
     */
    fun retrieveEntryConfig() {
        viewModelScope.launch(coroutineContextProvider.io) {
            setLoadingState(LoadingState.LOADING)
            paymentRepository.getPaymentEntryConfig(
                payMethodId = 1, balanceType = null
            ).onSuccess { result ->
                val entires = result.entries
                // An empty entry list is reported through the same error signal as a failed call,
                // so entryConfigs never carries an empty list.
                if (entires.isEmpty()) {
                    mutableEntryConfigError.postValue(Event(Unit))
                } else {
                    // map is inline, so the suspending transform runs on each entry in turn inside
                    // this coroutine.
                    val configs = entires.map { entryConfigMapper.transform(it) }
                    mutableEntryConfigs.postValue(Event(configs))
                }
            }.onFailure {
                mutableEntryConfigError.postValue(Event(Unit))
            }
            setLoadingState(LoadingState.IDLE)
        }
    }

    /**
     * The contract number is sent as the pay token with method "AUTH_VERIFY" and no order id. The
     * card list is not reloaded here, so cards keeps its old value until retrieveCardList runs
     * again.
     */
    fun unbindCard(contractNo: String) {
        viewModelScope.launch(coroutineContextProvider.io) {
            setLoadingState(LoadingState.LOADING)
            paymentRepository.confirmPayment(
                orderId = null,
                paymentMethod = "AUTH_VERIFY",
                payToken = contractNo
            ).onSuccess {
                mutableUnbindSuccess.postValue(Event(Unit))
            }.onFailure {
                mutableUnbindError.postValue(Event(Unit))
            }
            setLoadingState(LoadingState.IDLE)
        }
    }

    /**
     * The entry-config fetch runs asynchronously, so the tracking call reads whatever cards are
     * already held rather than anything this refresh loads.
     */
    fun refreshAll() {
        retrieveEntryConfig()
        trackGcashAvailability()
    }

    /**
     * Example: expanded starts false, onResume makes it true and onPause makes it false again; two
     * onResume calls in a row would leave it false.
     */
    fun onResume() {
        togglePanelExpanded()
        trackPaymentCenterView()
    }

    fun onPause() {
        togglePanelExpanded()
    }

    private fun togglePanelExpanded() {
        mutablePanelState.update { current ->
            current.copy(expanded = !current.expanded)
        }
    }

    /**
     * postValue lets coroutines on the io context call this. LiveData keeps only the latest
     * pending posted value, so an observer may see IDLE without ever seeing the LOADING before it.
     */
    private fun setLoadingState(state: LoadingState) {
        mutableLoadingState.postValue(state)
    }

    fun trackPanelVisibility(visible: Boolean) {
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.PaymentMethodCenterViewed(
                payment_method_center_page_url = "payment_method_center",
                has_already_bind_gcash = if (visible) 1 else 0
            )
        )
    }

    fun trackGcashAvailability() {
        // cards is null until the first successful fetch has been delivered, and then this reports
        // 0.
        val hasGcash = mutableCards.value?.any { it.summary == "2" } ?: false
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.AddPaymentMethodTapped(
                payment_method_center_page_url = "payment_method_center",
                has_already_bind_gcash = if (hasGcash) 1 else 0
            )
        )
    }

    /**
     * Sends RemovePaymentMethodFailedViewed with only the page url.
     */
    fun trackPaymentCenterLoad() {
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.RemovePaymentMethodFailedViewed(
                payment_method_center_page_url = "payment_method_center"
            )
        )
    }

    /**
     * Sends PaymentMethodCenterBackTapped with only the page url.
     */
    fun trackPaymentCenterOpen() {
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.PaymentMethodCenterBackTapped(
                payment_method_center_page_url = "payment_method_center"
            )
        )
    }

    /**
     * Sends AddPaymentMethodFailedTryAgainTapped with only the page url.
     */
    fun trackAddCardClick() {
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.AddPaymentMethodFailedTryAgainTapped(
                payment_method_center_page_url= "payment_method_center"
            )
        )
    }

    /**
     * Sends AddPaymentMethodDuplicatedTryAgainTapped with only the page url.
     */
    fun trackPaymentCenterExit() {
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.AddPaymentMethodDuplicatedTryAgainTapped(
                payment_method_center_page_url = "payment_method_center"
            )
        )
    }

    /**
     * Sends EditPaymentMethodTapped; onResume calls it each time.
     */
    fun trackPaymentCenterView() {
        analyticsTracker.sendDescribedEvent(
            PaymentMethodEvent.EditPaymentMethodTapped(
                payment_method_center_page_url = "payment_method_center"
            )
        )
    }

    /**
     * Only "2" sends an event, reported as type "gcash"; any other value is ignored.
     */
    fun onPaymentMethodSelected(selected: String) {
        if (selected == "2") {
            analyticsTracker.sendDescribedEvent(
                PaymentMethodEvent.RemovePaymentMethodTapped(
                    payment_method_center_page_url = "payment_method_center",
                    removed_payment_method_type = "gcash"
                )
            )
        }
    }

    /**
     * Both flags are always written together as opposites by retrieveCardList.
     */
    data class CardListState(
        val empty: Boolean,
        val hasItems: Boolean,
    )

    /**
     * expanded changes only through togglePanelExpanded, and hasCards changes only through a
     * successful card-list fetch.
     */
    data class PanelState(
        val expanded: Boolean,
        val hasCards: Boolean,
    )
}
