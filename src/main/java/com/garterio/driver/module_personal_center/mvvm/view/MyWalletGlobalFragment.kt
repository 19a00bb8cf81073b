/*
 * Drives the driver wallet screen. It injects its dependencies when attached and binds a
 * MyWalletGlobalViewModel to the layout. It then turns the view model's state streams and one-shot
 * events into view visibility, balance text, snack bars, dialogs and navigation. Clicks from the
 * layout and from the public methods go to the view model, which answers through those same
 * streams, so most navigation starts as a view model event. Dialog results return through fragment
 * result keys, GetMoneyActivity results through an activity result launcher, and settle-balance
 * outcomes through an EventBus subscription held between attach and detach.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.driver.DriverLogger as AppLogger
import app.driver.CashOutStatusChecker
import app.driver.FragmentMyWalletGlobalBinding
import app.driver.MyWalletComponent
import app.driver.PriceTransformer
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TrackedFragment
import app.driver.WebNavigator
import app.driver.dpToPxFloat
import app.driver.getScreenWidth
import app.driver.observe
import app.driver.observeLatest
import app.driver.overrideTransition
import app.driver.parseAction
import app.driver.resolveText
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.activity.TopUpWebViewActivity
import com.garterio.app_common.dialog.topup.TopUpAmountDialogFragment
import com.garterio.app_common.dialog.topup.TopUpScenario
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.tracking.SensorsDataAction
import com.garterio.app_common.utils.HtmlUriUtils
import com.garterio.common_android.data.TopUpResult
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity
import com.garterio.driver.module_personal_center.mvp.ui.widget.InfiniteLoopBanner
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel.OtherBalance
import com.garterio.global.driver.common.entity.OnboardingItem
import com.garterio.global.driver.domain.wallet.WalletBalanceResult
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import java.io.Serializable
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * The base class inflates the layout through FragmentMyWalletGlobalBinding::inflate and exposes it
 * as binding, and every method here reads its views through that binding.
 */
@TrackedFragment(enabled = true)
class MyWalletGlobalFragment :
    BaseBindingFragment<FragmentMyWalletGlobalBinding>(FragmentMyWalletGlobalBinding::inflate) {

    /**
     * Filled in onAttach; reading any of these lateinit fields before injection throws.
     */
    @Inject
    lateinit var appLogger: AppLogger

    /**
     * Read lazily by the viewModels delegate below, so the view model must not be touched before
     * onAttach has run the injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var priceTransformer: PriceTransformer

    /**
     * Created in onViewCreated before setUpLoadingAndErrorDialog subscribes, because the loading
     * observer shows and dismisses it.
     */
    private lateinit var progressDialog: GlobalLibProgressDialog

    /**
     * The factory is read on first access, which happens in onViewCreated after injection; the
     * view model is scoped to this fragment, so it outlives re-created views.
     */
    private val viewModelDelegate by viewModels<MyWalletGlobalViewModel> { viewModelFactory }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; openGetMoney launches it.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the component from the application-level component and the host activity, then
        // fills the @Inject fields; this must come before any access to viewModelDelegate.
        MyWalletComponent.newBuilder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .setActivityModule(ActivityModule(activity!!))
            .build()
            .inject(this)
        // Pairs with the unregister in onDetach, so onSettleBalanceResult receives events only
        // while the fragment is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound expressions observe LiveData with the view's lifecycle; the layout also
        // gets this fragment so it can call the public click methods.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        // Set before the view model is bound, so the first bound values already use the flag; a
        // missing key gives false, while a fragment with no arguments bundle makes
        // requireArguments throw.
        viewModelDelegate.setNeedFormat(requireArguments().getBoolean(ARG_NEED_FORMAT, false))
        binding.viewModel = viewModelDelegate
        progressDialog = GlobalLibProgressDialog(requireContext())
        // A missing key or a missing arguments bundle both leave the back button hidden.
        setUpAppBar(arguments?.getBoolean("show_navigation_back") ?: false)
        setUpCycleViewPager()
        setUpLoadingAndErrorDialog()
        setUpBankDetailsListener()

        observeLatest(viewModelDelegate.cashOutStatus(), viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            renderContentState(state)
        }

        // The binding's withdrawSection is the layout's e-invoice row (ll_invoice_download).
        binding.withdrawSection.setOnClickListener { viewModelDelegate.onInvoiceDownloadClicked() }
        // The cash-out row: its title (tv_get_money), icon and arrow.
        val cashOut = View.OnClickListener { viewModelDelegate.onCashOutClicked() }
        // The three views share one listener, so tapping any part of the row triggers the same
        // cash-out check in the view model.
        listOf(binding.availableText, binding.logoImage, binding.avatarImage).forEach { it.setOnClickListener(cashOut) }
        binding.secondBalanceContainer.setOnClickListener { viewModelDelegate.onDepositClicked() }

        // Navigation happens only when consume() returns a source for this event.
        viewModelDelegate.onboardingDepositEvent().observe(viewLifecycleOwner) { event ->
            event.consume()?.let { fromSource ->
                navigateToOnboardingDeposit(fromSource)
            }
        }

        // Checking isConsumed and marking the event after acting makes this fire once per event,
        // even though LiveData redelivers its last value to every new observer, such as after the
        // view is re-created.
        viewModelDelegate.onboardingRequiredEvent().observe(viewLifecycleOwner) { event ->
            if (!event.isConsumed) {
                navigateToOnboarding()
                event.markConsumed()
            }
        }

        viewModelDelegate.cashOutBlockedEvent().observe(viewLifecycleOwner) { event ->
            if (!event.isConsumed) {
                showCashOutBlockedMessage()
                event.markConsumed()
            }
        }

        // Both bank-details dialogs use REQUEST_KEY as their tag and result key, so their button
        // results all arrive at setUpBankDetailsListener.
        viewModelDelegate.addBankDetailsEvent().observe(viewLifecycleOwner) { event ->
            if (!event.isConsumed) {
                val dialogData = DialogData(
                    null,
                    getString(R.string.personal_text_add_cash_out_dialog_message_account_details),
                    getString(R.string.personal_text_cash_out_dialog_enter_bank_details),
                    getString(R.string.app_common_wait),
                    true
                )
                val dialog = CommonDialogFragment.newInstance(dialogData, REQUEST_KEY)
                dialog.show(childFragmentManager, REQUEST_KEY)
                event.markConsumed()
            }
        }

        viewModelDelegate.bankDetailsRequiredEvent().observe(viewLifecycleOwner) { event ->
            if (!event.isConsumed) {
                // The title and message resources come from the view model, so which bank-details
                // wording appears is decided there.
                val dialogData = DialogData(
                    null,
                    getString(viewModelDelegate.bankDetailsTitleRes()),
                    getString(viewModelDelegate.bankDetailsMessageRes()),
                    getString(R.string.app_common_wait),
                    true
                )
                val dialog = CommonDialogFragment.newInstance(dialogData, REQUEST_KEY)
                dialog.show(childFragmentManager, REQUEST_KEY)
                event.markConsumed()
            }
        }

        viewModelDelegate.balanceVisibility().observe(viewLifecycleOwner) { visible ->
            binding.balanceContainer.isVisible = visible
        }

        // Also toggles the spacer above the actions section, through setBannersVisibility.
        viewModelDelegate.bannersVisibility().observe(viewLifecycleOwner) { visible ->
            setBannersVisibility(if (visible) View.VISIBLE else View.GONE)
        }

        // The notice banner's colours and text are fixed here; only whether its container shows
        // depends on the view model.
        observe(viewModelDelegate.bannerVisibility(), viewLifecycleOwner) { visible ->
            if (visible) {
                binding.bannerContainer.isVisible = true
                binding.banner.apply {
                    setBackgroundResource(R.color.picton_blue_050)
                    setIcon(R.drawable.alerts_caution_fill_thick, R.color.picton_blue_400)
                    setHeading(getString(R.string.fleet_wallet_notice_banner_title))
                    setMessage(getString(R.string.fleet_wallet_notice_banner_content))
                }
            } else {
                binding.bannerContainer.isVisible = false
            }
        }

        // Opens the top-up web page with the URL the event delivers, marking the wallet as the
        // source.
        viewModelDelegate.topUpPageEvent().observe(viewLifecycleOwner) { event ->
            event.consume()?.let { url ->
                TopUpWebViewActivity.startFromFragment(
                    this,
                    url,
                    true,
                    TopUpWebViewActivity.FromSource.WALLET
                )
            }
        }

        // Always shows a fixed generic message, since the event carries no text used here.
        viewModelDelegate.genericErrorEvent().observe(viewLifecycleOwner) { event ->
            if (!event.isConsumed) {
                activity?.let {
                    SnackBarManager(
                        it as ComponentActivity,
                        SnackBarData(
                            type = CommonSnackBarType.WARNING,
                            content = getString(R.string.app_common_generic_error_message),
                            iconRes = R.drawable.alerts_warning_outline_thick
                        )
                    ).show()
                }
                event.markConsumed()
            }
        }

        // Rebuilds the header label and both balance rows on each emission; when the prefix or the
        // suffix is blank, buildSpannableText returns null and the label keeps its previous text.
        observe(viewModelDelegate.balanceState(), viewLifecycleOwner) { state ->
            val spannableText = buildSpannableText(
                prefix = state.header().prefix(),
                suffix = state.header().suffix()
            )
            spannableText?.let { binding.balanceLabel.setText(it) }

            binding.secondBalanceContainer.apply {
                // This secondary row is the one whose click starts a deposit, set up earlier in
                // this method.
                setTitle(getOtherBalanceTitle(state.secondary().titleType()))
                setBalance(state.secondary().amount())
                setShowArrow(state.secondary().showArrow())
                setShowIcon(state.secondary().showIcon())
            }

            binding.balanceContainer.apply {
                setTitle(getOtherBalanceTitle(state.main().titleType()))
                setBalance(state.main().amount())
                setShowArrow(state.main().showArrow())
                setShowIcon(state.main().showIcon())
            }
            // Feeds the header's currency back into the view model, so the state this observer
            // renders is also an input to it.
            viewModelDelegate.setCurrency(state.header().currency())
        }

        observe(viewModelDelegate.currencyVisibility(), viewLifecycleOwner) { visible ->
            binding.currencyText.isVisible = visible
        }

        observe(viewModelDelegate.menuState(), viewLifecycleOwner) {
            updateMenuState(it)
        }

        // The spacer follows the withdraw row, so hiding the row leaves no gap.
        observe(viewModelDelegate.sectionState(), viewLifecycleOwner) { state ->
            binding.withdrawSection.isVisible = state.withdrawVisible()
            binding.spacerSeven.isVisible = state.withdrawVisible()
            binding.pendingText.isVisible = state.pendingVisible()
        }

        // Notifies the view model before routing, passing the URL and a title resolved against the
        // activity.
        observe(viewModelDelegate.invoiceRequests(), viewLifecycleOwner) {
            viewModelDelegate.onInvoiceOpened()
            ARouter.getInstance().build("/person/InvoiceDownloadWebActivity")
                .withString("url", it.url())
                .withString("title", it.title().resolveText(requireActivity()))
                .withBoolean("show_appbar_divider", true)
                .navigation()
        }

        observe(viewModelDelegate.warningMessage(), viewLifecycleOwner) { message ->
            showWarningSnackBar(message.resolveText(requireActivity()))
        }

        // Runs only on a fresh creation: after a configuration change the retained view model has
        // already been initialized, and the refreshes in onStart still run.
        if (savedInstanceState == null) viewModelDelegate.initialize()
    }

    /**
     * Checks both extras independently, so a result carrying both shows a success and then a
     * warning snack bar; the result code is never read.
     */
    private fun handleActivityResult(result: ActivityResult) {
        result.data?.getStringExtra("success")?.let { message ->
            showSuccessSnackBar(message)
        }
        result.data?.getStringExtra("message")?.let { message ->
            showWarningSnackBar(message)
        }
    }

    /**
     * Maps the cash-out check onto the footer and history sections. Ineligible hides both. Blocked
     * shows only the footer and adds an error snack bar when its flag is set. CommonCannotView
     * shows only the history section, filled with the result's title and content. Any other result
     * leaves both sections as they were.
     */
    private fun renderContentState(state: CashOutStatusChecker.CashOutCheckResult) {
        when (state) {
            is CashOutStatusChecker.CashOutCheckResult.Ineligible -> {
                binding.footerSection.isVisible = false
                binding.historySection.isVisible = false
            }

            is CashOutStatusChecker.CashOutCheckResult.Blocked -> {
                binding.footerSection.isVisible = true
                binding.historySection.isVisible = false
                if (state.blocked) {
                    showErrorSnackBar(getString(R.string.app_common_generic_error_message))
                }
            }

            is CashOutStatusChecker.CashOutCheckResult.CommonCannotView -> {
                binding.footerSection.isVisible = false
                binding.historySection.isVisible = true
                binding.actionText.text = state.title
                binding.emptyText.text = state.content
            }

            else -> Unit
        }
    }

    /**
     * Takes a raw View visibility so that the spacer and the actions section always change
     * together.
     */
    private fun setBannersVisibility(visibility: Int) {
        binding.spacerSix.visibility = visibility
        binding.actionsSection.visibility = visibility
    }

    /**
     * Each section is paired with the spacer next to it. When the settle-balance item shows, its
     * icon is tinted by type, NORMAL to secondary_700 and WARNING to valencia_400, and the loading
     * view follows isVisible. When the item is hidden, the loading view is left untouched.
     */
    private fun updateMenuState(state: MyWalletGlobalViewModel.MenuState) {
        binding.cardsSection.isVisible = state.cardsVisible()
        binding.spacerOne.isVisible = state.cardsVisible()
        binding.contentLayout.isVisible = state.contentVisible()
        binding.spacerThree.isVisible = state.contentVisible()
        when (val settleBalance = state.settleBalance()) {
            is MyWalletGlobalViewModel.MenuState.SettleBalanceState.Show -> {
                binding.rewardsSection.isVisible = true
                binding.spacerTwo.isVisible = true
                val color = when (settleBalance.iconType()) {
                    MyWalletGlobalViewModel.MenuState.SettleBalanceState.Show.IconType.NORMAL -> R.color.secondary_700
                    MyWalletGlobalViewModel.MenuState.SettleBalanceState.Show.IconType.WARNING -> R.color.valencia_400
                }
                binding.shareIcon.setColorFilter(ContextCompat.getColor(requireContext(), color))
                binding.loadingView.isVisible = settleBalance.isVisible()
            }

            is MyWalletGlobalViewModel.MenuState.SettleBalanceState.Hidden -> {
                binding.rewardsSection.isVisible = false
                binding.spacerTwo.isVisible = false
            }
        }
    }

    /**
     * Covers every enum value; EMPTY yields an empty title instead of a string resource.
     */
    private fun getOtherBalanceTitle(title: OtherBalance.Title): String = when (title) {
        OtherBalance.Title.EMPTY -> ""
        OtherBalance.Title.DEPOSIT_BALANCE -> getString(R.string.personal_wallet_deposit_balance)
        OtherBalance.Title.DEPOSIT_REQUIRED -> getString(R.string.personal_wallet_deposit_balance_deposit_required)
        OtherBalance.Title.ACTIVATION_REQUIRED -> getString(R.string.personal_wallet_deposit_balance_activation_required)
        OtherBalance.Title.DEPOSIT_AND_ACTIVATION_REQUIRED -> getString(R.string.personal_wallet_deposit_balance_activation_and_deposit_required)
        OtherBalance.Title.UNDER_REVIEW -> getString(R.string.personal_wallet_balance_under_review)
    }

    /**
     * Runs on every start, including a return from GetMoneyActivity or a web page, so the balance
     * and cash-out status reload each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        viewModelDelegate.refreshBalance()
        viewModelDelegate.refreshCashOutStatus()
    }

    /**
     * Adds the back button only when requested; otherwise the start section stays as the layout
     * defines it.
     */
    private fun setUpAppBar(doShowNavigationBack: Boolean) {
        with(binding.topAppBar) {
            if (doShowNavigationBack) {
                startSection.setIconButton(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.arrows_directionleft_outline_thick
                    )
                )
                startSection.isVisible = true
                startSection.setButtonOnClickListener {
                    // Finishes first, then overrides the exit transition with the slide-right
                    // pair.
                    activity?.finish()
                    activity?.overrideTransition(true, R.anim.slide_right_in, R.anim.slide_right_out)
                }
            }
        }
    }

    /**
     * Besides the promo banner, this also wires the navigation, get-money and top-up events.
     */
    private fun setUpCycleViewPager() {
        observeLatest(
            viewModelDelegate.bannerState(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { state ->
            when (state) {
                MyWalletGlobalViewModel.BannerState.Hidden -> binding.promoBanner.isVisible = false
                is MyWalletGlobalViewModel.BannerState.Loaded -> setBannerData(state.items())
            }
        }

        // Collected against the fragment itself rather than its view lifecycle. OpenUrl goes
        // through the shared URI handler, and OpenWebPage opens a web view with the event's title.
        observeLatest(
            viewModelDelegate.navigationEvents(),
            this,
            Lifecycle.State.STARTED
        ) { event ->
            when (event) {
                is MyWalletGlobalViewModel.NavigationEvent.OpenUrl ->
                    HtmlUriUtils.getInstance().handleUri(Uri.parse(event.url()))

                is MyWalletGlobalViewModel.NavigationEvent.OpenWebPage ->
                    WebNavigator.openWebView(requireContext(), event.url(), event.title())
            }
        }

        viewModelDelegate.getMoneyEvent().observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                openGetMoney(it)
            }
        }

        viewModelDelegate.topUpEvent().observe(viewLifecycleOwner) { event ->
            event.consume()?.let { scenario ->
                if (childFragmentManager.findFragmentByTag(TOP_UP_AMOUNT_DIALOG_TAG) == null) {
                    // The minimum, maximum and default amounts come straight from the scenario.
                    val rule = TopUpScenario.Rule(
                        scenario.minAmount(),
                        scenario.maxAmount(),
                        scenario.defaultAmount()
                    )
                    TopUpAmountDialogFragment.newInstance(
                        TopUpScenario.WalletTopUp(
                            getString(com.garterio.app_common.R.string.wallet_top_up_title),
                            rule
                        )
                    ).showNow(
                        childFragmentManager,
                        TOP_UP_AMOUNT_DIALOG_TAG
                    )
                }
            }
        }
    }

    /**
     * Shows the banner and sizes its height from the screen width: for a screen 1080 pixels wide,
     * 1080 / 375 * 112 = 322.56, which toInt truncates to 322 pixels.
     */
    private fun setBannerData(bannerData: List<String>) {
        val screenWidth = getScreenWidth(requireContext())
        // Banner height follows a 375:112 ratio of the screen width
        val bannerHeight = (screenWidth / 375f * 112f).toInt()
        with(binding.promoBanner) {
            visibility = View.VISIBLE
            updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = bannerHeight
            }
            // Clicks and page changes are logged and passed to the view model by position only.
            setData(bannerData, object : InfiniteLoopBanner.OnBannerPageListener {
                override fun onItemClick(position: Int) {
                    appLogger.debug(TAG, "onItemClick: $position")
                    viewModelDelegate.onBannerItemClicked(position)
                }

                override fun onPageChanged(position: Int) {
                    appLogger.debug(TAG, "onItemShow: $position")
                    viewModelDelegate.onBannerItemShown(position)
                }
            })
        }
    }

    private fun setUpLoadingAndErrorDialog() {
        // A null state counts as IDLE, and states other than IDLE and LOADING leave the dialog as
        // it is. Any exception from show or dismiss is logged and swallowed, so a dialog whose
        // window is gone does not crash the screen.
        viewModelDelegate.loadingState().observe(viewLifecycleOwner) {
            try {
                val loadingState = it ?: LoadingState.IDLE
                when (loadingState) {
                    LoadingState.IDLE -> progressDialog.dismiss()
                    LoadingState.LOADING -> progressDialog.show()
                    else -> {}
                }
            } catch (e: Exception) {
                appLogger.wtf("MyWalletGlobalFragment crash caused by loadingDialog's BadTokenException")
            }
        }

        // The event's pair holds the text and a flag; true selects the error snack bar and false
        // the warning one.
        viewModelDelegate.messageEvent().observe(viewLifecycleOwner) { event ->
            event?.consume()?.let {
                if (it.second) {
                    showErrorSnackBar(it.first)
                } else {
                    showWarningSnackBar(it.first)
                }
            }
        }
    }

    /**
     * Public so that the layout, which receives this fragment through binding.fragment, can call
     * it.
     */
    fun onWalletRefresh() {
        viewModelDelegate.refreshWallet()
    }

    /**
     * Starts the finishing transition before telling the view model about the close.
     */
    fun onCloseClick() {
        finishWithAnimation()
        viewModelDelegate.onCloseClicked()
    }

    fun onRetryClick() {
        viewModelDelegate.retry()
    }

    /**
     * The view model is told first, then the record screen opens with a slide-left transition.
     */
    fun openBalanceRecord() {
        viewModelDelegate.onBalanceRecordClicked()
        ARouter.getInstance().build("/person/BalanceRecordActivity")
            .withTransition(R.anim.slide_left_in, R.anim.slide_left_out).navigation()
    }

    /**
     * The top-up request goes out before the click is reported; the amount dialog appears later,
     * through topUpEvent.
     */
    fun onTopUpClick() {
        viewModelDelegate.requestTopUp(true, true)
        viewModelDelegate.onTopUpClicked()
    }

    /**
     * Navigates first and reports the click afterwards, the reverse of the order in
     * openBalanceRecord.
     */
    fun openPaymentMethod() {
        ARouter.getInstance().build("/person/PaymentMethodActivity").navigation()
        viewModelDelegate.onPaymentMethodClicked()
    }

    fun openCpfStatement() {
        ARouter.getInstance().build("/person/CpfStatementActivity").navigation()
    }

    /**
     * The balance result travels as a Serializable extra, and the launcher routes whatever comes
     * back to handleActivityResult; the transition override follows the launch.
     */
    private fun openGetMoney(walletBalanceEntity: WalletBalanceResult) {
        val intent = Intent(requireContext(), GetMoneyActivity::class.java).apply {
            putExtra("wallet_balance_entity", walletBalanceEntity as Serializable)
        }
        resultLauncher.launch(intent)
        requireActivity().overrideTransition(true, R.anim.slide_left_in, R.anim.slide_left_out)
    }

    /**
     * Bound to this fragment's lifecycle. PRIMARY finishes the screen, while SECONDARY and CANCEL
     * tell the view model that the bank-details prompt was dismissed. Other actions and results
     * that fail to parse are ignored.
     */
    private fun setUpBankDetailsListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            this
        ) { _, result ->
            result.parseAction()?.let {
                when (it) {
                    CommonDialogFragment.Action.PRIMARY -> finishWithAnimation()
                    CommonDialogFragment.Action.SECONDARY, CommonDialogFragment.Action.CANCEL -> {
                        viewModelDelegate.onBankDetailsCancelled()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * An empty message falls back to the network error description.
     */
    private fun showErrorSnackBar(content: String) {
        activity?.let {
            SnackBarManager(
                it as ComponentActivity,
                SnackBarData(
                    type = CommonSnackBarType.ERROR,
                    content = content.ifEmpty {
                        getString(R.string.app_common_network_error_dialog_description)
                    },
                    iconRes = R.drawable.alerts_caution_outline_thick
                )
            ).show()
        }
    }

    /**
     * Unlike the error and warning helpers, this shows an empty message as it is.
     */
    private fun showSuccessSnackBar(content: String) {
        activity?.let {
            SnackBarManager(
                it as ComponentActivity,
                SnackBarData(
                    type = CommonSnackBarType.SUCCESS,
                    content = content,
                    iconRes = R.drawable.status_tick_outline_thick
                )
            ).show()
        }
    }

    /**
     * An empty message falls back to the generic error text.
     */
    private fun showWarningSnackBar(content: String) {
        activity?.let {
            SnackBarManager(
                it as ComponentActivity,
                SnackBarData(
                    type = CommonSnackBarType.WARNING,
                    content = content.ifEmpty { getString(R.string.app_common_generic_error_message) },
                    iconRes = R.drawable.alerts_warning_outline_thick
                )
            ).show()
        }
    }

    fun openAuditBalanceRecord() {
        viewModelDelegate.onAuditRecordClicked()
        ARouter.getInstance().build("/person/AuditBalanceRecordActivity")
            .withTransition(R.anim.slide_left_in, R.anim.slide_left_out).navigation()
    }

    /**
     * Opens the deposit onboarding step with a back button and no secondary button, passing the
     * event's source string and asking for success to be shown on the main page.
     */
    private fun navigateToOnboardingDeposit(fromSource: SensorsDataAction.OnboardingDepositFromSource) {
        ARouter.getInstance()
            .build("/onboarding/OnboardingDepositActivity")
            .withBoolean("KEY_SHOW_TITLE", true)
            .withBoolean("KEY_SHOW_SECONDARY_BUTTON", false)
            .withParcelable("KEY_SHOW_BACK_BUTTON", LeftButtonType.BACK)
            .withSerializable("KEY_ONBOARDING_ITEM", OnboardingItem.PAY_DEPOSIT)
            .withString("KEY_FROM_SOURCE", fromSource.fromSource)
            .withString("SHOW_SUCCESS_IN", "MAIN_PAGE")
            .navigation(activity)
    }

    /**
     * Passes this fragment's route string as INITIALIZING_SCREEN.
     */
    private fun navigateToOnboarding() {
        ARouter.getInstance()
            .build("/onboarding/OnboardingActivity")
            .withString("INITIALIZING_SCREEN", "/person/MyWalletGlobalFragment")
            .navigation(activity)
    }

    private fun showCashOutBlockedMessage() {
        activity?.let {
            SnackBarManager(
                it as ComponentActivity,
                SnackBarData(
                    type = CommonSnackBarType.WARNING,
                    content = getString(R.string.personal_fleet_driver_cashout_block_message),
                    iconRes = R.drawable.alerts_warning_outline_thick
                )
            ).show()
        }
    }

    /**
     * Does not finish the activity here: it asks the view model to finish, then sets the
     * slide-left transition on the host activity.
     */
    private fun finishWithAnimation() {
        viewModelDelegate.onFinishRequested()
        requireActivity().overrideTransition(true, R.anim.slide_left_in, R.anim.slide_left_out)
    }

    /**
     * Receives TopUpResult posts with this tag while the fragment is attached. The view model is
     * told first in every case; success shows a fixed success snack bar, and failure shows a
     * dialog built from the result's title, message and button text, with no second button.
     */
    @Subscriber(tag = "event_wallet_settle_balance_result")
    fun onSettleBalanceResult(result: TopUpResult) {
        viewModelDelegate.onSettleBalanceHandled()
        if (result.isSuccess) {
            activity?.let {
                SnackBarManager(
                    it as ComponentActivity,
                    SnackBarData(
                        type = CommonSnackBarType.SUCCESS,
                        content = getString(com.garterio.app_common.R.string.wallet_pay_deposit_and_membership_success),
                        iconRes = R.drawable.status_tick_outline_thick
                    )
                ).show()
            }
        } else {
            val dialog = CommonDialogFragment.newInstance(
                DialogData(
                    result.title,
                    result.message,
                    result.btnText,
                    null,
                    true
                ),
                REQUEST_KEY_TOP_UP_RESULT
            )
            // Showing a dialog after state is saved would throw, so the failure dialog is dropped
            // when the fragment is not added or its state is already saved.
            if (isAdded && !childFragmentManager.isStateSaved) {
                dialog.show(childFragmentManager, REQUEST_KEY_TOP_UP_RESULT)
            }
        }
    }

    /**
     * Returns null when either part is blank, and only the prefix gets the 16dp absolute size. For
     * prefix "RM" and suffix "25.00", the text is "RM25.00", with the span over indices 0 to 2,
     * and the suffix keeps the view's own size.
     */
    private fun buildSpannableText(prefix: String, suffix: String): SpannableString? {
        if (prefix.isBlank() || suffix.isBlank()) return null
        val text = prefix + suffix
        val spannable = SpannableString(text)
        val prefixSizeSpan =
            AbsoluteSizeSpan(
                dpToPxFloat(16f, requireContext())
                    .toInt()
            )
        spannable.setSpan(prefixSizeSpan, 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    companion object {
        private const val TAG = "MyWalletGlobalFragment"

        /**
         * Serves both as the dialog tag and as the result key that setUpBankDetailsListener
         * listens on.
         */
        private const val REQUEST_KEY = "CASH_OUT_NEED_ADD_BANK_DETAILS_DIALOG_FRAGMENT_TAG"
        private const val REQUEST_KEY_TOP_UP_RESULT = "WALLET_SET_BALANCE_DIALOG_FRAGMENT_TAG"
        /**
         * Lets setUpCycleViewPager find an open top-up dialog before it shows another.
         */
        private const val TOP_UP_AMOUNT_DIALOG_TAG = "topUpAmountDialogFragment"

        /**
         * Read in onViewCreated; newInstance does not set it, so the flag is false unless a caller
         * adds it.
         */
        private const val ARG_NEED_FORMAT = "needFormat"

        /** The wallet's own host shows the back button that the main screen's tab leaves out. */
        fun newInstance(showNavigationBack: Boolean) = MyWalletGlobalFragment().apply {
            arguments = Bundle().apply { putBoolean("show_navigation_back", showNavigationBack) }
        }
    }
}
