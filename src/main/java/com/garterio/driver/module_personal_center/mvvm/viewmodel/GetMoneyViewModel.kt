/*
 * Runs a cash-out screen: it loads the wallet balance, optionally loads a withholding rate,
 * submits withdrawals and turns typed amount text into estimates. Network work runs in
 * viewModelScope on dispatchers.ioContext and is wrapped by LOADING and IDLE posts to
 * loadingState. Results reach the view as LiveData wrapped in Event, or through conflated channels
 * exposed as flows. taxRate is state shared across the methods: fetchCashOutInfo sets it, and
 * onAmountChanged and calculateCommission add tax output only when it is above zero, so tax
 * figures appear only after that fetch succeeds.
 */
package com.garterio.driver.module_personal_center.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CashoutInputState as AmountInputEvent
import app.driver.Amount
import app.driver.WalletAnalyticsEvent
import app.driver.ApiResult
import app.driver.BalanceLoader
import app.driver.CashOutInfoFetcher
import app.driver.PendingDepositDetail
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.PriceFormatter
import app.driver.PriceTransformer
import app.driver.ResourceResolver
import app.driver.SubmitActionUseCase
import app.driver.Triple3Holder
import app.driver.WalletBalanceFetcher
import app.driver.DriverWalletRepository
import app.driver.WalletTransferUseCase
import app.driver.isBlankOrNull
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class GetMoneyViewModel @Inject constructor(
    private val errorMessageResolver: ErrorResolver,
    private val walletRepository: WalletBalanceFetcher,
    private val cashOutUseCase: WalletTransferUseCase,
    private val sbcActionUseCase: SubmitActionUseCase,
    private val navigator: EventSink,
    private val depositDetailCache: BalanceLoader<PendingDepositDetail>,
    private val dispatchers: Triple3Holder,
    private val walletSyncUseCase: DriverWalletRepository,
    private val cashOutInfoUseCase: CashOutInfoFetcher,
    private val stringProvider: ResourceResolver,
    private val configProvider: DriverTripInfo,
    private val currencyFormatter: PriceFormatter,
    private val commissionCalculator: PriceTransformer,
    private val logger: DriverLogger

) : ViewModel() {
    private val _walletBalance = MutableLiveData<WalletBalanceResult>()
    val walletBalance: LiveData<WalletBalanceResult> = _walletBalance
    /**
     * Starts as IDLE so observers see a defined state before any request; later updates come
     * through setLoadingState, because they are posted from IO coroutines.
     */
    private val _loadingState = MutableLiveData<LoadingState>().apply { value = LoadingState.IDLE }
    val loadingState: LiveData<LoadingState> = _loadingState

    /**
     * Only handleError posts here, and only retrieveWalletBalance calls it, so withdrawal failures
     * never show up in this stream.
     */
    private val _errorMessage = MutableLiveData<Event<String>>()
    @JvmField
    val errorMessage: LiveData<Event<String>> = _errorMessage

    /**
     * Shared by retrieveSbcAction and commitWithdraw, so an observer must tell their outcomes
     * apart by the CashOutUiState subtype.
     */
    private val _withdrawResult = MutableLiveData<Event<CashOutUiState>>()
    val withdrawResult: LiveData<Event<CashOutUiState>> = _withdrawResult

    /**
     * Holds a fraction, not a percent: a withholdingPercentage of 12.5 is stored as 0.125. It
     * stays 0 until fetchCashOutInfo succeeds with a positive value.
     */
    private var taxRate = 0.0F

    /**
     * CONFLATED keeps only the newest unread value, so a send never suspends and an unconsumed tip
     * is replaced by the next one; receiveAsFlow hands each value to one collector only.
     */
    private val _tipFlow = Channel<String>(Channel.CONFLATED)
    val tipFlow = _tipFlow.receiveAsFlow()

    private val _inputFlow = Channel<AmountInputEvent>(Channel.CONFLATED)
    val inputFlow = _inputFlow.receiveAsFlow()

    private val _estimateFlow = Channel<Amount>(Channel.CONFLATED)
    val estimateFlow = _estimateFlow.receiveAsFlow()

    fun fetchCashOutInfo() {
        // Runs only when remark equals the constant; otherwise nothing is fetched, loading state
        // is untouched and taxRate stays 0.
        if (DISABLED_CASH_OUT_TAX_BUY_ID == configProvider.remark) {
            setLoadingState(LoadingState.LOADING)
            viewModelScope.launch(dispatchers.ioContext) {
                val result = cashOutInfoUseCase.fetchCashOutInfo()
                setLoadingState(LoadingState.IDLE)
                // Any state other than Available is ignored, leaving taxRate at its previous
                // value.
                when (result) {
                    is CashOutInfoFetcher.CashOutInfoState.Available -> {
                        val info = result.info
                        taxRate = info.withholdingPercentage / 100.0F
                        if (taxRate > 0.0f) {
                            // Rounds for display only: Math.round(12.5f) gives 13, so the notice
                            // shows "13" while taxRate keeps 0.125.
                            val percentInt = Math.round(info.withholdingPercentage).toString()
                            // The notice goes out only for a positive rate, so a zero percentage
                            // leaves tipFlow silent.
                            _tipFlow.send(
                                stringProvider.getFormattedString(
                                    R.string.cash_out_tax_notice,
                                    percentInt
                                )
                            )

                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Java callers see this as requestWithdraw. It asks the action use case about "cash_out":
     * ActionSuccess maps to ShowSbcSetupNeeded and ForbiddenAction to a warning with its message,
     * and only a successful result posts anything.
     */
    @JvmName("requestWithdraw")
    fun retrieveSbcAction() {
        viewModelScope.launch(dispatchers.ioContext) {
            setLoadingState(LoadingState.LOADING)
            val result = sbcActionUseCase.submitAction("cash_out")
            setLoadingState(LoadingState.IDLE)
            result.onSuccess {
                when (it) {
                    is SubmitActionUseCase.ActionResult.ActionSuccess -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowSbcSetupNeeded))
                    }
                    is SubmitActionUseCase.ActionResult.ForbiddenAction -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowWarningSnackbar(it.message)))
                    }
                }
            }
        }
    }

    /**
     * Java callers see this as withdraw. amount and accountType are passed unchanged in Input, and
     * every result is posted to withdrawResult.
     */
    @JvmName("withdraw")
    fun commitWithdraw(accountType: Int, amount: Long) {
        viewModelScope.launch(dispatchers.ioContext) {
            setLoadingState(LoadingState.LOADING)
            val result =
                cashOutUseCase.execute(WalletTransferUseCase.Input(amount, accountType))
            setLoadingState(LoadingState.IDLE)
            result.onSuccess {
                // Each known outcome maps to one UI state; any other outcome falls to the empty
                // branch and posts nothing, so the view gets only the loading change.
                when (it) {
                    WalletTransferUseCase.Outcome.ErrorCode20001 -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowWithdrawRejected))
                    }
                    WalletTransferUseCase.Outcome.ErrorCode20008 -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowWithdrawLimitReached))
                    }
                    WalletTransferUseCase.Outcome.ErrorCode20030 -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowWithdrawFrozen))
                    }
                    WalletTransferUseCase.Outcome.Success -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowWithdrawSuccess))
                        // The success analytics event is sent after the UI state is posted.
                        navigator.sendDescribedEvent(WalletAnalyticsEvent.CashoutSucceed("cashout"))
                    }
                    is WalletTransferUseCase.Outcome.ErrorCode25001WithMessage -> {
                        _withdrawResult.postValue(Event(CashOutUiState.ShowWarningSnackbar(it.message)))
                    }
                    is WalletTransferUseCase.Outcome.ErrorCode10015WithMessage -> {
                        _withdrawResult.postValue(
                            Event(CashOutUiState.ShowGeneralWarningSnackbar(it.message))
                        )
                    }
                    else -> {
                    }
                }
            }
            // An ApiException with a blank or missing message becomes Failed with its errorCode,
            // otherwise FailedWithErrorMsg; both also send CashoutFailed analytics. Any other
            // throwable posts FailedWithUnknownError and sends no analytics.
            result.onFailure {
                when (it) {
                    is ApiException -> {
                        if (it.message.isBlankOrNull) {
                            _withdrawResult.postValue(
                                Event(CashOutUiState.Failed(it.errorCode))
                            )
                        } else {
                            _withdrawResult.postValue(
                                Event(CashOutUiState.FailedWithErrorMsg(it.message!!))
                            )
                        }
                        navigator.sendDescribedEvent(WalletAnalyticsEvent.CashoutFailed("cashout"))
                    }
                    else -> {
                        _withdrawResult.postValue(Event(CashOutUiState.FailedWithUnknownError(it)))
                    }
                }
            }
        }
    }

    /**
     * Calls refresh before fetchBalance, so the balance is read only after that sync call returns.
     */
    fun retrieveWalletBalance() {
        viewModelScope.launch(dispatchers.ioContext) {
            setLoadingState(LoadingState.LOADING)
            walletSyncUseCase.refresh()
            val result: ApiResult<WalletBalanceResult> = walletRepository.fetchBalance()
            // Balance data goes to walletBalance; only when getDataOrNull yields null is the
            // result's exception passed to handleError.
            result.getDataOrNull()?.let {
                _walletBalance.postValue(it)
            } ?: handleError(result.getExceptionOrNull())
            setLoadingState(LoadingState.IDLE)
        }
    }

    /**
     * Java callers see this as trackEvent; it forwards the descriptor to the event sink unchanged.
     */
    @JvmName("trackEvent")
    fun navigate(event: EventDescriptor) = navigator.sendDescribedEvent(event)

    /**
     * postValue lets IO coroutines update the state, but LiveData keeps only the last value posted
     * before the main thread runs, so a quick LOADING then IDLE may reach observers only as IDLE.
     */
    private fun setLoadingState(state: LoadingState) {
        _loadingState.postValue(state)
    }

    /**
     * The resolver turns the exception into display text, and it is wrapped in Event so the
     * message is meant to be consumed once.
     */
    private fun handleError(exception: Exception?) {
        val message = errorMessageResolver.getErrorMessage(exception)
        _errorMessage.postValue(Event(message))

    }

    /**
     * Outcomes for withdrawResult: the objects are fixed results, and the data classes carry a
     * server message, an error code or the raw throwable.
     */
    sealed class CashOutUiState {
        object ShowWithdrawSuccess : CashOutUiState()
        object ShowSbcSetupNeeded : CashOutUiState()
        object ShowWithdrawRejected : CashOutUiState()
        object ShowWithdrawFrozen : CashOutUiState()
        object ShowWithdrawLimitReached : CashOutUiState()
        data class ShowWarningSnackbar(val message: String) : CashOutUiState()
        data class ShowGeneralWarningSnackbar(val message: String) : CashOutUiState()
        data class Failed(val errorCode: Int) : CashOutUiState()
        data class FailedWithErrorMsg(val errorMsg: String) : CashOutUiState()
        data class FailedWithUnknownError(val exception: Throwable) : CashOutUiState()

    }

    /**
     * Java callers see this as onPayDepositConfirmed; it submits null to the deposit detail loader
     * on the IO context.
     */
    @JvmName("onPayDepositConfirmed")
    fun clearDepositDetailCache(){
        viewModelScope.launch(dispatchers.ioContext) {
            depositDetailCache.submit(null)
        }
    }

    /**
     * When isValidate is false the raw text is sent as Failure.Message2. When it is true and the
     * separator occurs more than once, for example "," in "1,000,0" (first at 1, last at 5), the
     * text minus its last character, "1,000,", is sent as Subtitle, followed by EstimateTitle only
     * when taxRate is positive. One or no separator sends Failure.Idle, since indexOf and
     * lastIndexOf then match, as both are -1 when it is absent.
     */
    fun onAmountChanged(isValidate: Boolean, newText: String) {
        if (isValidate) {
            val separator = currencyFormatter.getGroupSeparator()
            val currency = currencyFormatter.getCurrencySymbol()
            // more than one separator: drop the last typed character
            if (newText.indexOf(separator) != newText.lastIndexOf(separator)) {
                val formatted = newText.substring(0, newText.length - 1)
                _inputFlow.trySend(AmountInputEvent.Subtitle(formatted))
                if (taxRate > 0.0f) {
                    _inputFlow.trySend(AmountInputEvent.EstimateTitle(currency))
                }
            } else {
                _inputFlow.trySend(AmountInputEvent.Failure.Idle)
            }
        } else {
            _inputFlow.trySend(AmountInputEvent.Failure.Message2(newText))
        }
    }

    /**
     * Java callers see this as updateEstimate. It parses the display text with RoundingMode.DOWN,
     * sends the amount to estimateFlow, and when taxRate is positive sends the withholding and the
     * net amount to inputFlow. For 100.00 at 0.15f the float widens to 0.15000000596…, so
     * withholding 15.0000006 rounds to 15.00 and the net amount 84.9999994 to 85.00 under
     * HALF_EVEN at two decimals.
     */
    @JvmName("updateEstimate")
    fun calculateCommission(arg: String) {
        try {
            val cashout: BigDecimal =
                commissionCalculator.parseDisplay(arg, PriceType.COMMISSION, RoundingMode.DOWN)
            _estimateFlow.trySend(Amount.DecimalValue(cashout))
            if (taxRate > 0.0f) {
                val withholdings = cashout.multiply(BigDecimal.valueOf(taxRate.toDouble()))
                val actualIncome = cashout.subtract(withholdings)
                val currency = currencyFormatter.getCurrencySymbol()
                _inputFlow.trySend(
                    AmountInputEvent.Total(
                        currency,
                        withholdings.setScale(2, RoundingMode.HALF_EVEN),
                        actualIncome.setScale(2, RoundingMode.HALF_EVEN)
                    )
                )
            }
        } catch (t: Throwable) {
            // Any throwable, not only a parse error, lands here: the estimate falls back to a
            // TextPair of the currency symbol and the withholdings text formatted with "-" plus
            // that symbol.
            logger.warn(t, "Fail to parse $arg to BigDecimal")
            val currency = currencyFormatter.getCurrencySymbol()
            val formattedAmount =
                stringProvider.getFormattedString(R.string.cash_out_estimated_withholdings, "-$currency")
            _estimateFlow.trySend(Amount.TextPair(currency, formattedAmount))
        }
    }

    companion object {
        /**
         * Compared with configProvider.remark to decide whether fetchCashOutInfo makes its
         * request.
         */
        private const val DISABLED_CASH_OUT_TAX_BUY_ID = "60000"
    }
}
