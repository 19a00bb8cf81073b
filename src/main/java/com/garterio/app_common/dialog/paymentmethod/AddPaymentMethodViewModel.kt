/*
 * Loads the user's saved payment cards, runs a two-step auto-debit contract flow, binds a signed
 * card, and sends analytics events for the payment method screens. Results reach the UI only
 * through LiveData: loading states, the current selection and card list, plus Event-wrapped
 * one-shot signals. Work runs in viewModelScope on the io dispatcher, so every update uses
 * postValue. prepareContract posts the contract, then waits on the auto-debit channel and posts a
 * ContractDetail. bindCard takes a ContractDetail, the same type signArgsEvent carries.
 */
package com.garterio.app_common.dialog.paymentmethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AutoDebitStateProvider
import app.driver.ContractDetail
import app.driver.CoroutineContextProvider
import app.driver.Event
import app.driver.EventSink
import app.driver.KeyValuePair
import app.driver.PageQuery
import app.driver.PaymentDriverService
import app.driver.PaymentMethodEvent
import app.driver.PolicyGroup
import app.driver.SuspendTransform
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * cardMapper turns each PolicyItem from a page response into a PaymentCard, used for both the list
 * and the selection.
 */
class AddPaymentMethodViewModel @Inject constructor(
    private val paymentRepository: PaymentDriverService,
    private val verifyRepository: AutoDebitStateProvider,
    private val cardMapper: SuspendTransform<PolicyGroup.PolicyItem, Payment.PaymentCard>,
    private val analytics: EventSink,
    private val dispatchers: CoroutineContextProvider
) : ViewModel() {

    /**
     * Scope of the latest prepareContract call whose query succeeded, kept so a later call or
     * cancelJob can stop its pending auto-debit wait; null when nothing is pending.
     */
    private var job: CoroutineScope? = null

    /**
     * Shared by the card list load and contract preparation, and starts IDLE so observers get a
     * value before any call.
     */
    private val _loadingStateView = MutableLiveData<LoadingState>().apply { value = LoadingState.IDLE }
    val loadingState: LiveData<LoadingState> = _loadingStateView

    /**
     * Kept apart from loadingState so binding progress can be shown separately from list and
     * contract loading.
     */
    private val _bindLoadingStateView = MutableLiveData<LoadingState>().apply { value = LoadingState.IDLE }
    val bindLoadingState: LiveData<LoadingState> = _bindLoadingStateView

    /**
     * Set directly by selectPayment, and also by both card list loads when their response yields a
     * card.
     */
    private val _selectedPaymentView = MutableLiveData<Payment?>()
    val selectedPayment: LiveData<Payment?> = _selectedPaymentView

    private val _paymentCardsView = MutableLiveData<List<Payment.PaymentCard>>()
    val paymentCards: LiveData<List<Payment.PaymentCard>> = _paymentCardsView

    /**
     * Posted when retrieveCardList fails, leaving the previous list and selection unchanged.
     */
    private val _cardListErrorEventView = MutableLiveData<Event<Unit>>()
    val cardListErrorEvent: LiveData<Event<Unit>> = _cardListErrorEventView

    private val _contractEventView = MutableLiveData<Event<KeyValuePair>>()
    val contractEvent: LiveData<Event<KeyValuePair>> = _contractEventView

    private val _errorEventView = MutableLiveData<Event<Unit>>()
    val errorEvent: LiveData<Event<Unit>> = _errorEventView

    private val _signArgsEventView = MutableLiveData<Event<ContractDetail>>()
    val signArgsEvent: LiveData<Event<ContractDetail>> = _signArgsEventView

    private val _bindSuccessEventView = MutableLiveData<Event<Unit>>()
    val bindSuccessEvent: LiveData<Event<Unit>> = _bindSuccessEventView

    private val _cardExistsEventView = MutableLiveData<Event<Unit>>()
    val cardExistsEvent: LiveData<Event<Unit>> = _cardExistsEventView

    fun selectPayment(payment: Payment?) {
        // postValue lets this run off the main thread; several posts before the main thread runs
        // deliver only the last value.
        _selectedPaymentView.postValue(payment)
    }

    fun retrieveCardList(type: String?) {
        viewModelScope.launch(dispatchers.io) {
            _loadingStateView.postValue(LoadingState.LOADING)
            // Queries by the given type with pageSize 1; the response still carries both a single
            // item and an items list.
            paymentRepository.fetchPage(
                PageQuery(
                    keyword = type,
                    pageSize = 1
                )
            ).onSuccess {
                // Selection rule: the response's item wins, else the first of items, else the
                // selection stays as it was. For example, item null and items [A, B] selects A.
                it.item?.let { item ->
                    _selectedPaymentView.postValue(cardMapper.transform(item))
                } ?: run {
                    if (it.items.isNotEmpty())
                        _selectedPaymentView.postValue(cardMapper.transform(it.items[0]))
                }
                // The list is replaced wholesale, so an empty items list clears it.
                _paymentCardsView.postValue(it.items.map { item ->
                    cardMapper.transform(item)
                })
            }.onFailure {
                _cardListErrorEventView.postValue(Event(Unit))
            }
            // Posted after both success and failure, ending the loading shown at the start.
            _loadingStateView.postValue(LoadingState.IDLE)
        }
    }

    fun prepareContract(signArgs: Payment.PaymentEntryConfig.ChannelConfig) {
        viewModelScope.launch(dispatchers.io) {
            _loadingStateView.postValue(LoadingState.LOADING)
            // bizKey is passed as null; only the channel's signType and assetProductCode identify
            // the contract.
            paymentRepository.queryPaymentResult(
                bizKey = null,
                signType = signArgs.signType,
                assetProductCode = signArgs.assetProductCode
            ).onSuccess { contract ->
                _contractEventView.postValue(Event(contract))
                // Cancelling the old scope ends its pending collector, so a repeated call leaves
                // one wait running. Storing this outer scope means cancelJob also stops the child
                // launched below.
                job?.cancel()
                job = this
                // A child launch lets the outer body go on and post IDLE right after the contract
                // event, without waiting for the auto-debit callback.
                launch {
                    // receiveAsFlow consumes values from the channel, and null values are dropped
                    // before collect.
                    verifyRepository.observeAutoDebit()
                        .receiveAsFlow()
                        .filterNotNull()
                        .collect {
                            // Fields are filled as: id fixed to AUTH_VERIFY, status from the
                            // callback's callbackUrl, name from the contract's value, url from the
                            // channel's assetProductCode.
                            _signArgsEventView.postValue(
                                Event(
                                    ContractDetail(
                                        id = "AUTH_VERIFY",
                                        status = it.callbackUrl,
                                        name = contract.value,
                                        url = signArgs.assetProductCode
                                    )
                                )
                            )
                            // Cancels the stored scope after the first non-null value, ending the
                            // collection and clearing job.
                            cancelJob()
                        }
                }
            }.onFailure {
                // On failure no collector starts and job keeps whatever scope it held before.
                _errorEventView.postValue(Event(Unit))
            }
            _loadingStateView.postValue(LoadingState.IDLE)
        }
    }

    fun bindCard(signArgs: ContractDetail) {
        viewModelScope.launch(dispatchers.io) {
            _bindLoadingStateView.postValue(LoadingState.LOADING)
            // Maps the detail onto the request: id to bizKey, name to signType, code to
            // assetProductCode, url to signResult, status to contractStatus.
            paymentRepository.createPayment(
                bizKey = signArgs.id,
                signType = signArgs.name,
                assetProductCode = signArgs.code,
                signResult = signArgs.url,
                contractStatus = signArgs.status
            ).onSuccess { _ ->
                paymentRepository.fetchPage(
                    PageQuery(
                        keyword = signArgs.id,
                        pageSize = 1
                    )
                ).fold(onSuccess = {
                    it.item?.let { newCard ->
                        _selectedPaymentView.postValue(cardMapper.transform(newCard))
                    } ?: run {
                        // Same selection rule as retrieveCardList, refreshed with the detail's id
                        // as keyword.
                        if (it.items.isNotEmpty())
                            _selectedPaymentView.postValue(cardMapper.transform(it.items[0]))
                    }
                    _paymentCardsView.postValue(it.items.map { item ->
                        cardMapper.transform(item)
                    })
                }, onFailure = {})
                // Runs whether or not the refresh succeeded, since the fold's failure branch does
                // nothing.
                trackCenterBack()
                _bindSuccessEventView.postValue(Event(Unit))
            }.onFailure {
                // 21005: the card is already bound
                if (it is ApiException && it.errorCode == 21005) {
                    // Sends the duplicated event and posts cardExistsEvent instead of the general
                    // error.
                    trackCenterExit()
                    _cardExistsEventView.postValue(Event(Unit))
                } else {
                    // Any other failure, API error or not, sends the failed event and posts
                    // errorEvent.
                    trackCenterClose()
                    _errorEventView.postValue(Event(Unit))
                }
            }
            // Reached on both outcomes, so the bind loading state returns to IDLE.
            _bindLoadingStateView.postValue(LoadingState.IDLE)
        }
    }

    /**
     * Does nothing when no wait is pending.
     */
    fun cancelJob() {
        job?.cancel()
        job = null
    }

    fun trackGcashEvent(bizType: String) {
        // Only bizType "2" produces an event; any other value sends nothing.
        if (bizType == "2") {
            analytics.sendDescribedEvent(
                PaymentMethodEvent.SelectAddPaymentMethodTapped(
                    "payment_method_center",
                    "gcash"
                )
            )
        }
    }

    /**
     * Sends the DismissPaymentMethodCenterTapped event with payment_method_center.
     */
    fun trackCenterOpen() {
        analytics.sendDescribedEvent(
            PaymentMethodEvent.DismissPaymentMethodCenterTapped(
                "payment_method_center"
            )
        )
    }

    /**
     * Called by bindCard after a successful bind.
     */
    fun trackCenterBack() {
        analytics.sendDescribedEvent(
            PaymentMethodEvent.AddPaymentMethodSucceededViewed(
                "payment_method_center"
            )
        )
    }

    /**
     * Called by bindCard for failures other than error code 21005.
     */
    fun trackCenterClose() {
        analytics.sendDescribedEvent(
            PaymentMethodEvent.AddPaymentMethodFailedViewed(
                "payment_method_center"
            )
        )
    }

    /**
     * Called by bindCard when the error code is 21005.
     */
    fun trackCenterExit() {
        analytics.sendDescribedEvent(
            PaymentMethodEvent.AddPaymentMethodDuplicatedViewed(
                "payment_method_center"
            )
        )
    }

    /**
     * The flag is sent as a number: true gives 1, false gives 0.
     */
    fun trackTopUpSelection(isShowEmpty: Boolean) {
        analytics.sendDescribedEvent(
            PaymentMethodEvent.TopUpPaymentMethodViewed(
                "top_up_payment_method",
                if (isShowEmpty) 1 else 0
            )
        )
    }

    /**
     * Sends an event only for entry config key "2" or a card with channelType "2"; every other
     * payment, and null, sends nothing.
     */
    fun trackPaymentSelection(payment: Payment?) {
        when (payment) {
            is Payment.PaymentEntryConfig -> {
                when (payment.entryKey) {
                    "1" -> {
                        PaymentMethodEvent.TopUpAddPaymentMethodTapped(
                            "top_up_payment_method"
                        )
                    }
                    "2" -> {
                        // Key "2" is reported as a one-time payment selection.
                        analytics.sendDescribedEvent(
                            PaymentMethodEvent.TopUpPaymentMethodSelected(
                                "top_up_payment_method",
                                "one_time_payment"
                            )
                        )
                    }
                }
            }

            is Payment.PaymentCard -> {
                // Only cards with channelType "2" are reported, as a saved GCash selection.
                if (payment.channelType == "2") {
                    analytics.sendDescribedEvent(
                        PaymentMethodEvent.TopUpPaymentMethodSelected(
                            "top_up_payment_method",
                            "saved_gcash"
                        )
                    )
                }
            }

            null -> {}
        }
    }
}
