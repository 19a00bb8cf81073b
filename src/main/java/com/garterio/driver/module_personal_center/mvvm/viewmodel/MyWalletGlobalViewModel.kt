package com.garterio.driver.module_personal_center.mvvm.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garterio.global.driver.domain.home.AdResult
import app.driver.AdResultResolver
import app.driver.WalletAnalyticsEvent
import app.driver.ApiResult
import app.driver.BalanceLoader
import app.driver.CashOutStatusChecker
import app.driver.DeliveryModeRepository
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.PendingDepositDetail
import app.driver.ErrorResolver
import app.driver.Event
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.OnboardingItemStatesSource
import app.driver.OnboardingRepository
import app.driver.OneOffEmptyEvent
import app.driver.StringPair
import app.driver.PendingDepositUseCase
import app.driver.PriceFormatter
import app.driver.PriceTransformer
import app.driver.CommonConfigStore
import app.driver.TextSource
import app.driver.Triple3Holder
import app.driver.UiToggleStore
import app.driver.WalletBalanceFetcher
import app.driver.WalletBalanceUseCase
import app.driver.DriverWalletRepository
import app.driver.WebNavigator
import com.garterio.app_common.entity.EventConstant
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.tracking.SensorsDataAction
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.common.entity.PendingDepositType
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The wallet tab: balance, deposit and amount under review, the entries (cash out, top up, settle
 * balance, records, payment methods, CPF statements) and the wallet's ads.
 */
class MyWalletGlobalViewModel internal constructor(
    private val context: Context,
    private val errorResolver: ErrorResolver,
    private val eventBus: EventBus,
    private val walletRepository: DriverWalletRepository,
    private val walletBalanceFetcher: WalletBalanceFetcher,
    private val pendingDepositUseCase: PendingDepositUseCase,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    private val onboardingRepository: OnboardingRepository,
    private val eventSink: EventSink,
    private val driverAccountInfoUseCase: DriverAccountInfoUseCase,
    private val adResultResolver: AdResultResolver,
    private val cashOutStatusChecker: CashOutStatusChecker,
    private val settingsStore: CommonConfigStore,
    private val deliveryModeRepository: DeliveryModeRepository,
    private val driverAccountService: DriverAccountService,
    private val loginRepository: ILoginRepository,
    private val priceFormatter: PriceFormatter,
    private val priceFormatter2: PriceTransformer,
    private val dispatchers: Triple3Holder,
    private val balanceLoader: BalanceLoader<PendingDepositDetail>,
    private val onboardingItemStatesSource: OnboardingItemStatesSource,
    private val logger: DriverLogger,
    private val uiToggleStore: UiToggleStore,
) : ViewModel() {

    /** One of the two small balances under the main one: its title, amount and decorations. */
    class OtherBalance(
        private val titleType: Title,
        private val amount: String,
        private val showArrow: Boolean,
        private val showIcon: Boolean,
    ) {
        enum class Title { EMPTY, DEPOSIT_BALANCE, DEPOSIT_REQUIRED, ACTIVATION_REQUIRED, DEPOSIT_AND_ACTIVATION_REQUIRED, UNDER_REVIEW }

        fun titleType() = titleType
        fun amount() = amount
        fun showArrow() = showArrow
        fun showIcon() = showIcon
    }

    /** The available balance as currency prefix and amount. */
    class BalanceHeader(private val prefix: String, private val suffix: String, private val currency: String) {
        fun prefix() = prefix
        fun suffix() = suffix
        fun currency() = currency
    }

    class BalanceState(private val header: BalanceHeader, private val main: OtherBalance, private val secondary: OtherBalance) {
        fun header() = header
        fun main() = main
        fun secondary() = secondary
    }

    /** Entries that follow the balance: top up (cards), the audit record (content), settle balance. */
    class MenuState(
        val topUpEnabled: Boolean,
        val withdrawEnabled: Boolean,
        val settleBalanceState: SettleBalanceState,
    ) {
        fun cardsVisible() = topUpEnabled
        fun contentVisible() = withdrawEnabled
        fun settleBalance() = settleBalanceState

        sealed class SettleBalanceState {
            class Show(private val iconType: IconType, private val enabled: Boolean) : SettleBalanceState() {
                enum class IconType { NORMAL, WARNING }

                fun iconType() = iconType
                fun isVisible() = enabled
            }

            object Hidden : SettleBalanceState()
        }
    }

    class SectionState(private val withdrawVisible: Boolean, private val pendingVisible: Boolean) {
        fun withdrawVisible() = withdrawVisible
        fun pendingVisible() = pendingVisible
    }

    class InvoiceRequest(private val url: String, private val title: TextSource) {
        fun url() = url
        fun title() = title
    }

    /** Amounts the top-up dialog allows. */
    class TopUpRange(private val minAmount: BigDecimal, private val maxAmount: BigDecimal, private val defaultAmount: BigDecimal) {
        fun minAmount() = minAmount
        fun maxAmount() = maxAmount
        fun defaultAmount() = defaultAmount
    }

    sealed class BannerState {
        object Hidden : BannerState()
        class Loaded(private val items: List<String>) : BannerState() {
            fun items() = items
        }
    }

    sealed class NavigationEvent {
        class OpenUrl(private val url: String) : NavigationEvent() {
            fun url() = url
        }

        class OpenWebPage(private val title: String, private val url: String) : NavigationEvent() {
            fun title() = title
            fun url() = url
        }
    }

    private var needFormat = false
    private var currency = ""
    private var ads: List<AdResult> = emptyList()
    private var pendingDepositType: PendingDepositType? = null

    /** The last balance loaded. */
    val balanceState = MutableLiveData<WalletBalanceResult>()
    val bankAccountInvalidState = MutableLiveData<Boolean>()
    val bankTypeIndexState = MutableLiveData<Int>()
    val buttonEnabledState = MutableLiveData<Boolean>()
    val onboardingEvent = MutableLiveData<OneOffEmptyEvent>()

    /** The layout's names for the invalid-bank row's text (a string resource), the invalid bank account and the buttons' state. */
    val balance: MutableLiveData<Int> = MediatorLiveData<Int>().apply { addSource(bankTypeIndexState) { value = bankDetailsTitleRes() } }
    val flag: MutableLiveData<Boolean> get() = bankAccountInvalidState
    val enabled: MutableLiveData<Boolean> get() = buttonEnabledState
    private val paymentMethodsVisible = MutableLiveData<Boolean>()
    val toggle: LiveData<Boolean> get() = paymentMethodsVisible

    /** A bank account can be checked only when the wallet lists the bank types it pays out to. */
    val isBankSupported: Boolean
        get() = balanceState.value?.bankTypes?.isNotEmpty() == true

    /** Part of the balance is held for audit. */
    val isUnderReview: Boolean
        get() = (balanceState.value?.priceInAuditFen ?: 0L) > 0L

    private val loading = MutableLiveData<LoadingState?>()
    private val message = MutableLiveData<Event<Pair<String, Boolean>>?>()
    private val onboardingDeposit = MutableLiveData<Event<SensorsDataAction.OnboardingDepositFromSource>>()
    private val cashOutBlocked = MutableLiveData<OneOffEmptyEvent>()
    private val addBankDetails = MutableLiveData<OneOffEmptyEvent>()
    private val bankDetailsRequired = MutableLiveData<OneOffEmptyEvent>()
    private val genericError = MutableLiveData<OneOffEmptyEvent>()
    private val underReviewVisible = MediatorLiveData<Boolean>()
    private val entriesVisible = MutableLiveData<Boolean>()
    private val topUpPage = MutableLiveData<Event<StringPair>>()
    private val getMoney = MutableLiveData<Event<WalletBalanceResult>>()
    private val topUp = MutableLiveData<Event<TopUpRange>>()

    private val balanceResults = MutableStateFlow<WalletBalanceResult?>(null)
    private val balanceDisplay = MutableStateFlow<BalanceState?>(null)
    private val currencyVisible = MutableStateFlow(false)
    private val sections = MutableStateFlow<SectionState?>(null)
    private val fleetNoticeVisible = MutableStateFlow(false)
    private val cashOutCheck = MutableStateFlow<CashOutStatusChecker.CashOutCheckResult?>(null)
    private val banners = MutableStateFlow<BannerState>(BannerState.Hidden)
    private val navigation = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    private val invoices = MutableSharedFlow<InvoiceRequest>(extraBufferCapacity = 1)
    private val warnings = MutableSharedFlow<TextSource>(extraBufferCapacity = 1)

    init {
        eventBus.register(this)
    }

    /** The main screen posts this each time the wallet tab is selected. */
    @Subscriber(tag = EventConstant.EVENT_REFRESH_WALLET)
    fun onWalletTabSelected(event: String) = refreshWallet()

    override fun onCleared() {
        eventBus.unregister(this)
    }

    fun loadingState(): LiveData<LoadingState?> = loading
    fun messageEvent(): LiveData<Event<Pair<String, Boolean>>?> = message
    fun onboardingDepositEvent(): LiveData<Event<SensorsDataAction.OnboardingDepositFromSource>> = onboardingDeposit
    fun onboardingRequiredEvent(): LiveData<OneOffEmptyEvent> = onboardingEvent
    fun cashOutBlockedEvent(): LiveData<OneOffEmptyEvent> = cashOutBlocked
    fun addBankDetailsEvent(): LiveData<OneOffEmptyEvent> = addBankDetails
    fun bankDetailsRequiredEvent(): LiveData<OneOffEmptyEvent> = bankDetailsRequired
    fun genericErrorEvent(): LiveData<OneOffEmptyEvent> = genericError
    fun balanceVisibility(): LiveData<Boolean> = underReviewVisible
    fun bannersVisibility(): LiveData<Boolean> = entriesVisible
    fun topUpPageEvent(): LiveData<Event<StringPair>> = topUpPage
    fun getMoneyEvent(): LiveData<Event<WalletBalanceResult>> = getMoney
    fun topUpEvent(): LiveData<Event<TopUpRange>> = topUp

    fun balanceState(): Flow<BalanceState> = balanceDisplay.filterNotNull()
    fun currencyVisibility(): Flow<Boolean> = currencyVisible
    fun menuState(): Flow<MenuState> = MenuStateFlow(balanceResults.filterNotNull())
    fun sectionState(): Flow<SectionState> = sections.filterNotNull()
    fun bannerVisibility(): Flow<Boolean> = fleetNoticeVisible
    fun cashOutStatus(): Flow<CashOutStatusChecker.CashOutCheckResult> = cashOutCheck.filterNotNull()
    fun bannerState(): Flow<BannerState> = banners
    fun navigationEvents(): Flow<NavigationEvent> = navigation
    fun invoiceRequests(): Flow<InvoiceRequest> = invoices
    fun warningMessage(): Flow<TextSource> = warnings

    /** Amounts are shown with their currency symbol when the screen asks for formatting. */
    fun setNeedFormat(needFormat: Boolean) {
        this.needFormat = needFormat
    }

    fun setCurrency(currency: String) {
        this.currency = currency
        currencyVisible.value = !needFormat && currency.isNotBlank()
    }

    /** First load of the screen: the balance with its ads, the fleet notice and the deposit step. */
    fun initialize() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.WalletViewed(SCREEN_NAME))
        fleetNoticeVisible.value = runCatching { driverAccountService.getAccountInfo()!!.fleetId != 0 }.getOrDefault(false)
        refreshBalance()
        loadBanners()
        viewModelScope.launch {
            UnderReviewVisibilityHandler(underReviewVisible)(deliveryModeRepository.fetchDeliveryMode().getOrNull() ?: DeliveryMode.NORMAL)
        }
    }

    fun refreshWallet() {
        refreshBalance()
        refreshCashOutStatus()
    }

    fun refreshBalance() {
        loading.value = LoadingState.LOADING
        viewModelScope.launch {
            val result = withContext(dispatchers.second) {
                // The cached balance is dropped first, so figures changed elsewhere appear.
                walletRepository.refresh()
                pendingDepositType = balanceLoader.load().getOrNull()?.pendingDepositType
                walletBalanceFetcher.fetchBalance()
            }
            hideLoading()
            when (result) {
                is ApiResult.ApiSuccess -> BalanceResultHandler(this@MyWalletGlobalViewModel)(result.data)
                else -> {
                    entriesVisible.value = false
                    genericError.value = OneOffEmptyEvent()
                }
            }
        }
    }

    fun refreshCashOutStatus() {
        viewModelScope.launch {
            cashOutCheck.value = withContext(dispatchers.second) { cashOutStatusChecker.checkCashOutStatus() }
        }
    }

    /** Index of the wallet's account type among the bank types it pays out to; -1 when not there. */
    fun findBankTypeIndex(bankTypes: List<Int>): Int = bankTypes.indexOf(balanceState.value?.accountType ?: -1)

    /** Builds what the balance area shows from the last balance loaded. */
    fun onBalancesLoaded() {
        val result = balanceState.value ?: return
        val symbol = priceFormatter.getCurrencySymbol()
        val header = BalanceHeader(symbol, formatAmount(result.priceAvailableFen), priceFormatter.getCurrencyCode())
        val underReview = OtherBalance(OtherBalance.Title.UNDER_REVIEW, formatWithSymbol(result.priceInAuditFen), showArrow = true, showIcon = false)
        // The deposit box's title and warning follow what the driver still owes (deposit, activation or both).
        val depositTitle = when (pendingDepositType) {
            PendingDepositType.DEPOSIT -> OtherBalance.Title.DEPOSIT_REQUIRED
            PendingDepositType.ACTIVATION -> OtherBalance.Title.ACTIVATION_REQUIRED
            PendingDepositType.DEPOSIT_AND_ACTIVATION -> OtherBalance.Title.DEPOSIT_AND_ACTIVATION_REQUIRED
            null -> OtherBalance.Title.DEPOSIT_BALANCE
        }
        val deposit = OtherBalance(depositTitle, formatWithSymbol(result.depositFen), showArrow = true, showIcon = pendingDepositType != null)
        balanceDisplay.value = BalanceState(header, underReview, deposit)
        // The CPF statement entry shows as the common config says.
        entriesVisible.value = settingsStore.isCpfStatementEnabled()
        paymentMethodsVisible.value = result.topUpEnabled
        // The section the screen binds is the e-invoice row (with its divider), shown as the common config says.
        sections.value = SectionState(withdrawVisible = settingsStore.isInvoiceDownloadEnabled(), pendingVisible = result.priceInAuditFen > 0L)
        if (result.priceInAuditFen > 0L) eventSink.sendDescribedEvent(WalletAnalyticsEvent.UnderReviewViewed(SCREEN_NAME))
    }

    /** Hands the last balance on to the entries below it. */
    fun updateMenu() {
        balanceResults.value = balanceState.value
    }

    fun hideLoading() {
        loading.value = LoadingState.IDLE
    }

    /**
     * Cash out: blocked for fleet drivers, asks for bank details when the account is missing or
     * not valid, else opens the cash-out page with the balance.
     */
    fun onCashOutClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.CashoutTapped(SCREEN_NAME))
        val result = balanceState.value ?: return
        when {
            fleetNoticeVisible.value -> cashOutBlocked.value = OneOffEmptyEvent()
            result.accountNoTxt.isBlank() -> {
                eventSink.sendDescribedEvent(WalletAnalyticsEvent.BankInformationDialogViewed(SCREEN_NAME, MISSING_ACCOUNT))
                addBankDetails.value = OneOffEmptyEvent()
            }
            isBankSupported && (bankAccountInvalidState.value == true || (bankTypeIndexState.value ?: -1) < 0) -> {
                eventSink.sendDescribedEvent(WalletAnalyticsEvent.BankInformationDialogViewed(SCREEN_NAME, INVALID_ACCOUNT))
                bankDetailsRequired.value = OneOffEmptyEvent()
            }
            else -> getMoney.value = Event(result)
        }
    }

    /** Message and button of the bank-details dialog: an unsupported bank asks for another card. */
    fun bankDetailsTitleRes(): Int =
        if ((bankTypeIndexState.value ?: -1) < 0) R.string.personal_replace_bank_card else R.string.personal_text_need_input_bank_info

    fun bankDetailsMessageRes(): Int = R.string.personal_text_need_input_bank_info_ok

    fun onBankDetailsCancelled() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.BankInformationDialogDismissed(SCREEN_NAME, missingInfo()))
    }

    /** The bank-details dialog's main button and the invalid-bank row open the bank page the common config names. */
    fun onFinishRequested() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.BankInformationDialogUpdate(SCREEN_NAME, missingInfo()))
        if (settingsStore.isNewBankFlowEnabled()) WebNavigator.openNewBankAccountPage() else WebNavigator.openBankAccountPage()
    }

    private fun missingInfo(): String =
        if (balanceState.value?.accountNoTxt.isNullOrBlank()) MISSING_ACCOUNT else INVALID_ACCOUNT

    /**
     * The deposit, worked out when tapped: a driver not yet onboarded is sent to the onboarding, which
     * holds the deposit step; otherwise the pending deposit decides, as openDeposit says.
     */
    fun onDepositClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.DepositRequiredTapped(SCREEN_NAME))
        loading.value = LoadingState.LOADING
        viewModelScope.launch {
            val status = withContext(dispatchers.second) { onboardingRepository.getOnboardingStatus() }.getOrNull()
            if (status?.isOnboarded == false) {
                DriverOnboardingAction(this@MyWalletGlobalViewModel)()
                return@launch
            }
            val deposit = withContext(dispatchers.second) { pendingDepositUseCase.fetchDepositFee() }
            hideLoading()
            deposit.onSuccess { openDeposit(!it.requiresPayment) }.onFailure { genericError.value = OneOffEmptyEvent() }
        }
    }

    /** An unpaid deposit opens its payment page; a paid one shows the onboarding. */
    fun openDeposit(completed: Boolean) {
        if (completed) {
            DriverOnboardingAction(this)()
        } else {
            onboardingDeposit.value = Event(SensorsDataAction.OnboardingDepositFromSource.WALLET)
        }
    }

    /** Top up: refused with a notice when the wallet doesn't allow it, else the amount dialog opens. */
    fun requestTopUp(checkEnabled: Boolean, showAmountDialog: Boolean) {
        val result = balanceState.value ?: return
        if (checkEnabled && !result.topUpEnabled) {
            warnings.tryEmit(TextSource.Resource(R.string.personal_text_wallet_driver_restricted_topup_notice))
            return
        }
        if (showAmountDialog) {
            topUp.value = Event(
                TopUpRange(
                    priceFormatter2.toDecimal(result.minTopUpAmountFen),
                    priceFormatter2.toDecimal(result.maxTopUpAmountFen),
                    priceFormatter2.toDecimal(result.topUpIncrementAmountFen),
                )
            )
        }
    }

    /**
     * Settle balance: pays the negative balance through the top-up page, or shows why it can't be
     * settled now.
     */
    fun retry() {
        val result = balanceState.value ?: return
        val settle = result.balanceToBeSettled
        if (!settle.enabled) {
            settle.blockingMessage?.takeIf { it.isNotBlank() }?.let { warnings.tryEmit(TextSource.Value(it)) }
            return
        }
        loading.value = LoadingState.LOADING
        viewModelScope.launch {
            val amount = if (result.priceAvailableFen < 0L) -result.priceAvailableFen else 0L
            val page = withContext(dispatchers.second) {
                walletRepository.startTopUp(PaymentDriverTopUpArgs(amount, 0, null, 0.0, 0.0))
            }
            hideLoading()
            page.onSuccess { topUpPage.value = Event(it) }
                .onFailure { message.value = Event(errorResolver.getErrorMessage(it) to true) }
        }
    }

    fun onSettleBalanceHandled() {
        refreshBalance()
    }

    private fun loadBanners() {
        viewModelScope.launch {
            val result = withContext(dispatchers.second) { adResultResolver() }
            if (result is AdResultResolver.AdLoadResult.Loaded.ShowAd && result.adList.isNotEmpty()) {
                ads = result.adList
                banners.value = BannerState.Loaded(result.adList.map { it.imgUrl.orEmpty() })
            } else {
                ads = emptyList()
                banners.value = BannerState.Hidden
            }
        }
    }

    /** A web-page ad opens in the web view with its title; any other opens its link. */
    fun onBannerItemClicked(position: Int) {
        val ad = ads.getOrNull(position) ?: return
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.NewsBannerTapped(SCREEN_NAME))
        val url = ad.url?.takeIf { it.isNotBlank() } ?: return
        navigation.tryEmit(
            if (ad.type == AdResult.ActionType.ACTION_H5_PAGE) NavigationEvent.OpenWebPage(ad.title.orEmpty(), url)
            else NavigationEvent.OpenUrl(url)
        )
    }

    fun onBannerItemShown(position: Int) {
        ads.getOrNull(position)?.let { logger.debug(SCREEN_NAME, "ad shown: ${it.id}") }
    }

    /** The e-invoice row: opens the invoice page at the link the wallet gives (the page shows its own title). */
    fun onInvoiceDownloadClicked() {
        eventSink.sendDescribedEvent(EinvoiceEntryClickEvent())
        viewModelScope.launch {
            val url = withContext(dispatchers.second) { walletRepository.getInvoicePage() }.getOrNull()?.url
            if (url != null) invoices.tryEmit(InvoiceRequest(url, TextSource.Value(""))) else genericError.value = OneOffEmptyEvent()
        }
    }

    fun onInvoiceOpened() {
        logger.debug(SCREEN_NAME, "invoice page opened")
    }

    fun onCloseClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.WalletTapped(SCREEN_NAME))
    }

    fun onBalanceRecordClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.BalanceDetailsTapped(SCREEN_NAME))
    }

    fun onTopUpClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.TopUpTapped(SCREEN_NAME))
    }

    fun onPaymentMethodClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.PaymentMethodTapped(SCREEN_NAME))
    }

    fun onAuditRecordClicked() {
        eventSink.sendDescribedEvent(WalletAnalyticsEvent.UnderReviewTapped(SCREEN_NAME))
    }

    private fun formatAmount(fen: Long): String = priceFormatter2.formatDisplay(fen)

    private fun formatWithSymbol(fen: Long): String =
        if (needFormat) priceFormatter2.formatDisplayWithSymbol(fen) else priceFormatter2.formatDisplay(fen)

    private companion object {
        const val SCREEN_NAME = "wallet"
        const val MISSING_ACCOUNT = "account_number"
        const val INVALID_ACCOUNT = "bank_account"
    }
}
