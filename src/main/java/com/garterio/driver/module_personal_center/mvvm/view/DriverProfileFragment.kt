/*
 * Renders the driver's profile screen: a fragment that draws the screen state from
 * DriverProfileViewModel into a data-bound layout, a quality block inflated on demand and a menu
 * list, and turns taps into view model calls or route navigation. Dependencies are injected in
 * onAttach, and the view and list are built in onCreateView. onViewCreated registers the EventBus
 * subscriber, the dialog result listener, click listeners and the launch-action observer before
 * the flow observers. Each Success state runs through the bind methods, which show or hide
 * sections, while loading, error, tooltip and launch events arrive as separate streams. Reloads
 * are asked for from onStart, the host page, EventBus posts, a closed document page and a finished
 * grace-period sheet.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.components.tooltip.CommonTooltip
import com.garterio.app_common.activity.graceperiod.GracePeriodDetailFragment
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.SBCAccountStatusChangeEvent
import com.garterio.app_common.web.graceperiod.GracePeriodDocWebActivity
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.common.enums.ProfileRedirect
import com.garterio.global.driver.domain.home.BannerClickResult
import com.garterio.global.driver.domain.profile.ProfileDetail
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import app.driver.DialogActionParser as CommonDialogResult
import app.driver.SnackBarManager
import app.driver.SnackBarData as CommonSnackBarData
import app.driver.TooltipPositioner as CommonTooltipPopup
import app.driver.DriverProfileComponents as DaggerPersonalCenterComponent
import app.driver.FragmentDriverProfileBinding
import app.driver.setImageTint
import app.driver.DriverQualityInfoBinding as LayoutProfileQualityRatingOffBinding
import app.driver.DriverProfileBinding as LayoutProfileQualityRatingOnBinding
import app.driver.observe
import app.driver.FragmentTracking as LifecycleLog
import app.driver.PageLauncher
import app.driver.ProfileMenuAdapter
import app.driver.ServiceUrls as ProfileUrls
import app.driver.RefreshablePage
import app.driver.WebNavigator
import app.driver.FragmentLifecycleHooks as TraceLogger
import app.driver.resolveColor
import app.driver.resolveText
import com.garterio.app_common.entity.DriverAccountInfo
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.filterNotNull
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * Profile tab page; besides the platform callbacks it implements RefreshablePage, so a host can
 * ask it to reload or to close its progress dialog.
 */
@LifecycleLog(trackLifecycle = true)
class DriverProfileFragment : Fragment(), RefreshablePage {

    /**
     * Set by the Dagger component in onAttach; the viewModels delegate below reads it on first
     * use, so the view model must not be touched before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazily created through the injected factory and scoped to this fragment, so it outlives view
     * recreation.
     */
    private val viewModel: DriverProfileViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView; every bind method reads it, so they may only run while a view
     * exists.
     */
    private lateinit var binding: FragmentDriverProfileBinding
    /**
     * Holds the quality block when it was first inflated with the rating-off layout; it stays null
     * if the rating-on layout was used instead.
     */
    private var ratingBinding: LayoutProfileQualityRatingOffBinding? = null
    /**
     * Holds the quality block when it was first inflated with the rating-on layout; it stays null
     * if the rating-off layout was used instead.
     */
    private var qualityBinding: LayoutProfileQualityRatingOnBinding? = null
    /**
     * The tooltip most recently shown over a quality badge, kept so that a later hidden state can
     * close it.
     */
    private var qualityTooltip: CommonTooltip? = null

    private var progressDialog: GlobalLibProgressDialog? = null

    private lateinit var adapter: ProfileMenuAdapter

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the document page opened by openGracePeriodDocWeb reports back
     * here.
     */
    private val webResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        handleSnackBarResult(this@DriverProfileFragment, activityResult)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The app-level component is looked up from the context, and the feature component built
        // on it fills the @Inject fields of this fragment.
        val appComponent = GlobalUtils.obtainAppComponentFromContext(requireContext())
        DaggerPersonalCenterComponent.builder()
            .setAppComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun onDestroyView() {
        TraceLogger.logLifecycle(this, "onDestroyView")
        // Pairs with the registerSticky call in onViewCreated, so subscriber methods only fire
        // while a view exists, and a recreated view does not register twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.logLifecycle(this, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceLogger.logLifecycle(this, "onCreateView")
        // The binding is inflated with attachToParent false, because the fragment manager adds the
        // returned root itself.
        val binding = FragmentDriverProfileBinding.inflate(inflater, parent, false)
        this.binding = binding
        // The adapter forwards row taps to onMenuItemClick; it gets its rows from the menuItems of
        // each Success state.
        adapter = ProfileMenuAdapter(::onMenuItemClick)
        // Ties data-binding expressions to the view lifecycle rather than the fragment's, which
        // lives longer than its view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.adapter = adapter
        val divider = DividerItemDecoration(binding.recyclerView.context, RecyclerView.VERTICAL)
        // If the custom divider drawable cannot be loaded, the decoration keeps its default
        // divider instead of failing.
        ContextCompat.getDrawable(
            binding.recyclerView.context,
            R.drawable.personal_driver_profile_menu_divider
        )?.let {
            divider.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(divider)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TraceLogger.logLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Sticky registration delivers a ProfileRedirect that was posted before this view existed;
        // onProfileRedirect then removes it so it is not delivered again.
        EventBus.getDefault().registerSticky(this)
        // The result listener is set up before any dialog can be shown, so a cancel-withdrawal
        // dialog's answer is never lost.
        registerFragmentListeners()
        bindViews()
        registerLaunchAction()
        // Each stream is observed with the view lifecycle owner and the STARTED state, the same
        // arguments used for every stream here.
        observe(
            viewModel.loadingState,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { loadingState ->
            when (loadingState) {
                // LOADING maps to showProgress, IDLE maps to dismissProgress, and any other
                // loading state changes nothing.
                LoadingState.LOADING -> showProgress()
                LoadingState.IDLE -> dismissProgress()
                else -> Unit
            }
        }
        observe(
            viewModel.withdrawalCanceledEvent,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            // Fired after the view model reports that a withdrawal was cancelled, the action the
            // confirmation dialog's primary button starts.
            val snackBarResult = CommonSnackBarData(CommonSnackBarType.SUCCESS, getString(R.string.order_hall_deposit_withdrawal_canceled), R.drawable.status_tick_outline_thick)
            SnackBarManager(requireActivity(), snackBarResult).show()
        }
        observe(
            viewModel.errorEvent,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { errorEvent ->
            handleErrorEvent(errorEvent)
        }
        observe(
            viewModel.qualityTooltipState,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { tooltipState ->
            updateQualityTooltip(tooltipState)
        }
        // Null states are filtered out, and states other than Success leave the screen as it was
        // last drawn.
        observe(
            viewModel.uiState.filterNotNull(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { uiState ->
            if (uiState is DriverProfileViewModel.ScreenState.Success) {
                // The container is made visible only once content arrives.
                binding.layout5.visibility = View.VISIBLE

                bindDriverSummaryView(uiState.summary)
                // The quality block goes before the other sections; the first call here inflates
                // the stub, and the tooltip observer anchors to the binding it creates.
                updateQualityRating(uiState.qualityRating)
                bindGracePeriod(uiState.gracePeriod)
                bindRatingOverview(uiState.ratingOverview)
                bindQualitySection(uiState.qualitySection)

                bindDeliverySection(uiState.deliverySection)
                bindOnlineStatus(uiState.onlineStatus)
                updateRideBanner(uiState.rideBanner)

                // submitList lets the adapter diff the new rows against the current ones.
                adapter.submitList(uiState.menuItems)
            }
        }
    }

    override fun onStart() {
        TraceLogger.logLifecycle(this, "onStart")
        super.onStart()
        // isVisible is false when the fragment is hidden or has no attached view, so a hidden tab
        // does not reload on every start; onPageRefresh covers the hidden case.
        if (isVisible) {
            viewModel.refresh()
        }
    }

    /**
     * The following lifecycle callbacks only pass the callback name to TraceLogger and keep the
     * platform behaviour unchanged.
     */
    override fun onStop() {
        super.onStop()
        TraceLogger.logLifecycle(this, "onStop")
    }

    override fun onResume() {
        super.onResume()
        TraceLogger.logLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        TraceLogger.logLifecycle(this, "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        TraceLogger.logLifecycle(this, "onDestroy")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TraceLogger.logLifecycle(this, "onHiddenChanged")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        TraceLogger.logLifecycle(this, "onSaveInstanceState")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        TraceLogger.logLifecycle(this, "onViewStateRestored")
    }

    override fun onPageRefresh(isRefresh: Boolean) {
        // A host may call this before onAttach has run; reading viewModel then would read the
        // uninjected factory, so the call is skipped until injection has happened.
        if (::viewModelFactory.isInitialized) {
            // For example, onPageRefresh(true) reloads, while onPageRefresh(false) only closes a
            // progress dialog that is still showing.
            if (isRefresh) viewModel.refresh() else dismissProgress()
        }
    }

    @org.simple.eventbus.Subscriber
    fun onProfileRedirect(profileRedirect: ProfileRedirect) {
        // Only STICKER and DRIVER_KIT are acted on, and only those remove the sticky event; any
        // other value stays sticky and is ignored.
        when (profileRedirect) {
            ProfileRedirect.STICKER -> {
                viewModel.onStickerRedirect()
                // Removing the sticky copy stops the same redirect from being handled again the
                // next time the view registers.
                EventBus.getDefault().removeStickyEvent(ProfileRedirect::class.java)
            }
            ProfileRedirect.DRIVER_KIT -> {
                viewModel.onDriverKitRedirect()
                EventBus.getDefault().removeStickyEvent(ProfileRedirect::class.java)
            }
            else -> Unit
        }
    }

    /**
     * Subscribes by tag, so only posts with this tag arrive; the payload is ignored and any such
     * post triggers a reload.
     */
    @org.simple.eventbus.Subscriber(tag = "push_ride_hailing_status_update")
    @Suppress("UNUSED_PARAMETER")
    fun onRideHailingStatusUpdate(status: String?) {
        viewModel.refresh()
    }

    /**
     * A change of account status posted under this tag reloads the profile; the event's fields are
     * not read.
     */
    @org.simple.eventbus.Subscriber(tag = "event_sbc_account_status_change")
    fun onSBCAccountStatusChange(sbcAccountStatusChangeEvent: SBCAccountStatusChangeEvent) {
        viewModel.refresh()
    }

    /**
     * Onboarding changes posted under this tag also reload the profile, and the string payload is
     * ignored.
     */
    @org.simple.eventbus.Subscriber(tag = "event_ride_hailing_onboarding_change")
    @Suppress("UNUSED_PARAMETER")
    fun onRideHailingOnboardingStatusUpdate(status: String?) {
        viewModel.refresh()
    }

    private fun bindViews() {
        // Listeners are set here, before any state is bound, so the isClickable flags that
        // bindDeliverySection and bindQualitySection assign later are the ones that decide whether
        // those rows react.
        binding.let {
            it.imageView4.setOnClickListener(::onCashOutClick)
            // The avatar, the name, the info text and another icon all open the same
            // ratings-details route through onDepositClick.
            it.imageView2.setOnClickListener(::onDepositClick)
            it.textView8.setOnClickListener(::onDepositClick)
            it.imageView13.setOnClickListener(::onDepositClick)
            it.textView7.setOnClickListener(::onDepositClick)
            it.layout6.setOnClickListener(::onRideBannerClick)
            it.textView2.setOnClickListener(::onSummaryClick)
            it.layout4.setOnClickListener(::onOnlineStatusClick)
            it.layout2.setOnClickListener(::onHelpClick)
            it.layout3.setOnClickListener(::onWalletClick)
        }
    }

    private fun registerLaunchAction() {
        // Launch actions are one-off navigation requests from the view model; they are observed
        // with the same lifecycle rule as the other streams.
        observe(viewModel.launchAction, viewLifecycleOwner, Lifecycle.State.STARTED, ::handleLaunchAction)
    }

    private fun registerFragmentListeners() {
        // The request key is the dialog's tag, which is also passed to
        // CommonDialogFragment.newInstance; the fragment itself is the lifecycle owner, so the
        // listener outlives view recreation.
        childFragmentManager.setFragmentResultListener(
            CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_TAG,
            this,
            ::onCancelDialogResult
        )
    }

    private fun handleLaunchAction(launchAction: DriverProfileViewModel.LaunchAction) {
        // Each action type maps to exactly one navigation call; the nullable context is passed
        // straight through to the navigator helpers.
        when (launchAction) {
            is DriverProfileViewModel.LaunchAction.RedirectPage -> redirectTo(launchAction.path)
            is DriverProfileViewModel.LaunchAction.OpenWebUrl -> openWebUrl(launchAction.url, launchAction.key)
            is DriverProfileViewModel.LaunchAction.OpenRideHailingOnboarding -> WebNavigator.openRideHailingOnboarding(context, launchAction.url)
            is DriverProfileViewModel.LaunchAction.OpenRideHailingTraining -> WebNavigator.openRideHailingVirtualTraining(context, launchAction.url)
            is DriverProfileViewModel.LaunchAction.OpenWebActivity -> PageLauncher.openWebActivity(context, launchAction.url, "")
            is DriverProfileViewModel.LaunchAction.OpenDeepLink -> PageLauncher.openDeepLink(context, launchAction.link)
            is DriverProfileViewModel.LaunchAction.OpenExternal -> PageLauncher.openExternal(context, launchAction.link)
            is DriverProfileViewModel.LaunchAction.OpenWebPage -> PageLauncher.openWebPage(context, launchAction.url, "")
            is DriverProfileViewModel.LaunchAction.OpenScheme -> PageLauncher.openScheme(context, launchAction.link)
            is DriverProfileViewModel.LaunchAction.OpenRoute -> PageLauncher.openRoute(context, launchAction.route)
        }
    }

    /** A program row opens its own page by its key, as the news page's program links do; any other a plain page. */
    private fun openWebUrl(url: String, key: String) {
        // Keys are compared by exact string equality, so each must match, character for character,
        // the key that comes with OpenWebUrl.
        when (key) {
            "CAR_STICKER" -> WebNavigator.openCarSticker(context, url, "")
            "DRIVERKIT" -> WebNavigator.openDriverKitBrowser(context, url)
            "DRIVER_MEMEBER" -> WebNavigator.openMembership(context, url)
            "CUSTOMER_SERVICE" -> WebNavigator.openHelpCenter(context, url, null, false)
            else -> PageLauncher.openWebUrl(context, url, null, false)
        }
    }

    private fun redirectTo(path: String) {
        // Only the five listed paths navigate, and any other path is silently ignored; the wallet
        // path opens the main activity at tab index 3 instead of a person route.
        when (path) {
            "KEY_SCREEN_REJECTION_RATE" -> PageLauncher.openWebPage(context, ProfileUrls.rejectionRateUrl, "")
            "/person/MyWalletGlobalFragment" -> ARouter.getInstance().build("/main/MainActivity").withInt("main_index", 3).navigation()
            "/person/DesignDemoActivity" -> ARouter.getInstance().build("/person/DesignDemoActivity").navigation(context)
            "/person/TypoDemoActivity" -> ARouter.getInstance().build("/person/TypoDemoActivity").navigation(context)
            "/person/MyChievementActivity" -> ARouter.getInstance().build("/person/MyChievementActivity").navigation(context)
        }
    }

    private fun handleErrorEvent(errorEvent: DriverProfileViewModel.ErrorEvent) {
        // ServerError is matched by type because it is a class, while NetworkError and
        // GenericError are single objects compared by equality.
        when (errorEvent) {
            is DriverProfileViewModel.ErrorEvent.ServerError -> showServerError()
            DriverProfileViewModel.ErrorEvent.NetworkError -> showNetworkError()
            DriverProfileViewModel.ErrorEvent.GenericError -> {
                val snackBarResult = CommonSnackBarData(CommonSnackBarType.WARNING, getString(R.string.app_common_generic_error_message), R.drawable.alerts_warning_outline_thick)
                SnackBarManager(requireActivity(), snackBarResult).show()
            }
        }
    }

    private fun showNetworkError() {
        val snackBarResult = CommonSnackBarData(CommonSnackBarType.ERROR, getString(R.string.app_common_network_error_dialog_description), R.drawable.alerts_caution_outline_thick)
        SnackBarManager(requireActivity(), snackBarResult).show()
    }

    private fun showServerError() {
        val snackBarResult = CommonSnackBarData(CommonSnackBarType.WARNING, getString(R.string.app_common_server_error_dialog_description), R.drawable.alerts_warning_outline_thick)
        SnackBarManager(requireActivity(), snackBarResult).show()
    }

    private fun showProgress() {
        // No progress dialog is shown while loading.
    }

    /**
     * run yields null when no host activity is attached or the activity is finishing or destroyed;
     * in that case, or when no dialog is held at all, the field is cleared so a dialog tied to a
     * dead window is not kept.
     */
    private fun dismissProgress() = progressDialog?.run {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                dismiss()
            } else {
                null
            }
        }
    }.also {
        if (it == null) {
            progressDialog = null
        }
    }

    private fun showCancelDialog() {
        // showNow commits at once, and the shared tag is also the request key answered through
        // onCancelDialogResult.
        CommonDialogFragment.newInstance(
            DialogData(
                getString(R.string.cancel_deposit_withdrawal_request_cancel_popup_title),
                getString(R.string.cancel_deposit_withdrawal_request_cancel_popup_content),
                getString(R.string.order_hall_take_order_account_restricted_cancel_withdrawal_cta),
                getString(R.string.order_hall_take_order_restricted_negative_button),
                true
            ),
            CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_TAG
        ).showNow(childFragmentManager, CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_TAG)
    }

    private fun updateQualityTooltip(tooltipState: DriverProfileViewModel.QualityTooltipState) {
        // A tooltip is shown only for a visible Tooltip state; any other state, or a hidden one,
        // closes the last tooltip.
        if (tooltipState is DriverProfileViewModel.QualityTooltipState.Tooltip && tooltipState.isVisible) {
            (if (tooltipState.isQualityRatingOn) qualityBinding?.qualityBadge else ratingBinding?.qualityBadge)
                ?.let { anchor ->
                    val tooltip = CommonTooltip(requireContext(), CommonTooltip.ArrowPosition.BOTTOM).also {
                        it.setContent(
                            R.drawable.content_bulb_fill_thick,
                            "",
                            getString(R.string.personal_driver_profile_driver_quality_tooltips)
                        )
                        // Closing the tooltip is reported to the view model, which then decides
                        // the next tooltip state.
                        it.setOnCloseButtonClickListener {
                            viewModel.onQualityTooltipClosed()
                        }
                    }
                    // The popup is placed inside layout5 relative to the anchor badge before the
                    // tooltip view itself is shown.
                    CommonTooltipPopup(requireContext(), tooltip).show(
                        binding.layout5, anchor, 16,
                        true
                    )
                    tooltip.show()
                    qualityTooltip = tooltip
                }
                ?: Unit
        } else {
            qualityTooltip?.hide()
        }
    }

    private fun bindDriverSummaryView(summary: DriverProfileViewModel.DriverInfoItem) {
        binding.let {
            it.textView8.text = summary.name
            it.textView7.text = summary.info
            // The same head drawable serves as placeholder and error image, so a blank or failed
            // avatar URL still shows a default circular head.
            Glide.with(this)
                .load(Uri.parse(summary.avatarUrl))
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_driver_head)
                        .error(R.drawable.ic_driver_head)
                        .circleCrop()
                )
                .into(it.imageView2)
        }
    }

    private fun bindGracePeriod(gracePeriodState: DriverProfileViewModel.ProfileMenuAction) {
        binding.run {
            // NoProfileMenuAction hides the row, a ProfileMenuItemAction fills it, and any other
            // subtype leaves the row unchanged.
            if (gracePeriodState == DriverProfileViewModel.ProfileMenuAction.NoProfileMenuAction) {
                layout1.visibility = View.GONE
            } else if (gracePeriodState is DriverProfileViewModel.ProfileMenuAction.ProfileMenuItemAction) {
                layout1.visibility = View.VISIBLE
                textView4.text = gracePeriodState.title
                textView3.text = gracePeriodState.badgeStatus.textSource.resolveText(requireActivity())
                textView3.setTextColor(gracePeriodState.badgeStatus.textColor.resolveColor(requireActivity()))
                // A fresh badge background is loaded and tinted with the status colour resolved
                // from the activity.
                textView3.background = ContextCompat.getDrawable(textView13.context, R.drawable.app_common_text_badge_bg)?.apply {
                    setTint(gracePeriodState.badgeStatus.backgroundColor.resolveColor(requireActivity()))
                }
                // The click listener exists only while the badge icon shows; it is cleared
                // otherwise, so a listener from an earlier state cannot survive.
                if (gracePeriodState.showBadge) {
                    imageView5.visibility = View.VISIBLE
                    layout1.setOnClickListener { view -> onGracePeriodClick(gracePeriodState, view) }
                } else {
                    imageView5.visibility = View.GONE
                    layout1.setOnClickListener(null)
                }
            }
        }
    }

    private fun onGracePeriodClick(gracePeriodState: DriverProfileViewModel.ProfileMenuAction, view: View) {
        TraceLogger.logClick(view)
        // SingleAction opens the document page for a result, and MultiAction opens the detail
        // sheet; other subtypes do nothing on tap.
        if (gracePeriodState is DriverProfileViewModel.ProfileMenuAction.ProfileMenuItemAction.SingleAction) {
            openGracePeriodDocWeb(gracePeriodState.targetUrl)
        } else if (gracePeriodState is DriverProfileViewModel.ProfileMenuAction.ProfileMenuItemAction.MultiAction) {
            showGracePeriodDetail(gracePeriodState.gracePeriodData)
        }
    }

    private fun showGracePeriodDetail(gracePeriod: BannerClickResult.GracePeriod) {
        // The tag check stops a second sheet from stacking on top of one that is already showing.
        val existing = parentFragmentManager.findFragmentByTag(GRACE_PERIOD_FRAGMENT_TAG) as? GracePeriodDetailFragment
        if (existing == null) {
            val detailFragment = GracePeriodDetailFragment.Builder().setPeriod(gracePeriod).build()
            if (!detailFragment.isAdded) {
                detailFragment.show(parentFragmentManager, GRACE_PERIOD_FRAGMENT_TAG)
            }
        }
        // Setting a listener for the same key replaces the previous one, so repeated taps do not
        // stack reloads; the sheet's finished result triggers one refresh.
        parentFragmentManager.setFragmentResultListener("dgp_finished", this) { _, _ ->
            viewModel.refresh()
        }
    }

    private fun updateRideBanner(bannerState: DriverProfileViewModel.DisplayStyle) {
        binding.run {
            // A coloured style fills and shows the banner, NoDisplayStyle hides it, and any other
            // style leaves it as it is.
            if (bannerState is DriverProfileViewModel.DisplayStyle.ColorDisplayStyle) {
                layout6.visibility = View.VISIBLE
                textView1.text = bannerState.message
                layout6.setBackgroundResource(bannerState.backgroundRes)
                imageView1.setImageResource(bannerState.iconRes)
                imageView1.setImageTint(bannerState.iconColor)
            } else if (bannerState == DriverProfileViewModel.DisplayStyle.NoDisplayStyle) {
                layout6.visibility = View.GONE
            }
        }
    }

    private fun bindRatingOverview(ratingOverviewState: DriverProfileViewModel.OnboardingBannerStyle) {
        binding.run {
            // Banner shows and fills the card, NoBanner hides it, and any other state keeps the
            // card as it was.
            if (ratingOverviewState is DriverProfileViewModel.OnboardingBannerStyle.Banner) {
                card.visibility = View.VISIBLE
                textView10.text = ratingOverviewState.title
                textView9.apply {
                    // The description may carry markup, so it goes through toSpanned instead of
                    // being set as raw text.
                    text = ratingOverviewState.description.toSpanned()
                }
                textView2.text = ratingOverviewState.buttonText
            } else if (ratingOverviewState == DriverProfileViewModel.OnboardingBannerStyle.NoBanner) {
                card.visibility = View.GONE
            }
        }
    }

    private fun bindDeliverySection(deliverySectionState: DriverProfileViewModel.TrainingBannerStyle) {
        binding.run {
            if (deliverySectionState is DriverProfileViewModel.TrainingBannerStyle.Banner) {
                layout3.visibility = View.VISIBLE
                textView17.text = deliverySectionState.title
                textView17.setTextColor(deliverySectionState.titleColor)
                textView15.text = deliverySectionState.subTitle
                textView15.setTextColor(deliverySectionState.subTitleColor)
                // The chevron and the row's clickability follow the same flag, so a row without a
                // chevron also ignores taps.
                imageView11.visibility = if (deliverySectionState.isClickable) View.VISIBLE else View.GONE
                layout3.isClickable = deliverySectionState.isClickable
                // Only ActionRequired badges change textView16; for any other badge the label
                // keeps its earlier visibility and text.
                when (val badgeState = deliverySectionState.badge) {
                    is DriverProfileViewModel.TrainingBannerStyle.Banner.Badge.ActionRequired -> {
                        this.textView16.visibility = View.VISIBLE
                        this.textView16.text = badgeState.text
                        this.textView16.setTextColor(badgeState.textColor)
                        this.textView16.background = ContextCompat.getDrawable(this.textView16.context, R.drawable.app_common_text_badge_bg)?.apply {
                            setTint(badgeState.tint)
                        }
                    }
                }
                // Reported on each Success state that carries this banner, not just the first time
                // it appears.
                viewModel.onDeliverySectionShown()
            } else if (deliverySectionState == DriverProfileViewModel.TrainingBannerStyle.NoBanner) {
                layout3.visibility = View.GONE
            }
        }
    }

    private fun bindOnlineStatus(onlineStatusState: DriverProfileViewModel.ProfileBannerStyle) {
        binding.run {
            // Banner fills and shows the online-status card, and NoBanner hides it.
            when (onlineStatusState) {
                is DriverProfileViewModel.ProfileBannerStyle.Banner -> {
                    layout4.visibility = View.VISIBLE
                    textView6.text = onlineStatusState.title
                    textView5.text = onlineStatusState.subtitle.toSpanned()
                    // The image URL is parsed and center-cropped into imageView8; the loading
                    // request is tied to this fragment.
                    Glide.with(this@DriverProfileFragment)
                        .load(Uri.parse(onlineStatusState.url))
                        .centerCrop()
                        .into(imageView8)
                }
                DriverProfileViewModel.ProfileBannerStyle.NoBanner -> {
                    layout4.visibility = View.GONE
                }
            }
        }
    }

    private fun bindQualitySection(qualityRatingState: DriverProfileViewModel.RideHailingBannerStyle) {
        if (qualityRatingState is DriverProfileViewModel.RideHailingBannerStyle.DocumentBanner) {
            binding.run {
                layout2.visibility = View.VISIBLE
                textView14.text = qualityRatingState.title
                textView14.setTextColor(qualityRatingState.titleColor)
                textView11.text = qualityRatingState.subTitle
                textView11.setTextColor(qualityRatingState.subTitleColor)
                imageView10.setImageTint(qualityRatingState.iconColor)
                // The chevron and the row's clickability share one flag, as in the delivery
                // section.
                imageView9.visibility = if (qualityRatingState.isClickable) View.VISIBLE else View.GONE
                layout2.isClickable = qualityRatingState.isClickable
                textView12.visibility = if (qualityRatingState.showNewRibbon) View.VISIBLE else View.GONE
                // A Label badge shows tinted text, while NotApplied hides the label entirely.
                when (val qualityScoreBlockState = qualityRatingState.badge) {
                    is DriverProfileViewModel.RideHailingBannerStyle.DocumentBanner.Badge.Label -> {
                        textView13.visibility = View.VISIBLE
                        textView13.text = qualityScoreBlockState.text
                        textView13.setTextColor(qualityScoreBlockState.textColor)
                        textView13.background = ContextCompat.getDrawable(textView13.context, R.drawable.app_common_text_badge_bg)?.apply {
                            setTint(qualityScoreBlockState.backgroundColor)
                        }
                    }
                    DriverProfileViewModel.RideHailingBannerStyle.DocumentBanner.Badge.NotApplied -> textView13.visibility = View.GONE
                }
                // Like the delivery section, this is reported on every Success state that carries
                // the banner.
                viewModel.onQualitySectionShown()
            }
        } else if (qualityRatingState == DriverProfileViewModel.RideHailingBannerStyle.NoBanner) {
            binding.layout2.visibility = View.GONE
        }
    }

    private fun updateQualityRating(qualityRatingState: DriverProfileViewModel.QualityState) {
        // The stub inflates only once per view; later states bind into whichever layout was chosen
        // then, so if the state switches between Unrated and Rated after that, the matching
        // binding is null and nothing updates.
        if (!binding.qualityLayout.isInflated) {
            bindQualityRatingStub(qualityRatingState)
        } else {
            when (qualityRatingState) {
                is DriverProfileViewModel.QualityState.Unrated -> bindQualityRatingOff(qualityRatingState)
                is DriverProfileViewModel.QualityState.Rated -> bindQualityRatingOn(qualityRatingState)
            }
        }
    }

    private fun bindQualityRatingStub(qualityRatingStubState: DriverProfileViewModel.QualityState) {
        binding.run {
            // The inflate listener must be set before inflate() is called, because it fires during
            // inflation; it captures the first state and binds it at once.
            qualityLayout.setOnInflateListener { _, inflated ->
                if (qualityRatingStubState is DriverProfileViewModel.QualityState.Unrated) {
                    ratingBinding = LayoutProfileQualityRatingOffBinding.bind(inflated).also { qualityRatingBinding ->
                        qualityRatingBinding.qualityBar.setOnClickListener(::onQualityClick)
                        qualityRatingBinding.qualityBadge.setOnClickListener(::onQualityRatingClick)
                    }
                    bindQualityRatingOff(qualityRatingStubState)
                } else if (qualityRatingStubState is DriverProfileViewModel.QualityState.Rated) {
                    qualityBinding = LayoutProfileQualityRatingOnBinding.bind(inflated).also { qualityRatingBinding ->
                        qualityRatingBinding.qualityBar.setOnClickListener(::onQualityClick)
                        qualityRatingBinding.qualityBadge.setOnClickListener(::onQualityRatingClick)
                        qualityRatingBinding.ratingValue.setOnClickListener(::onRatingsClick)
                        qualityRatingBinding.ratingLayout.setOnClickListener(::onRatingsClick)
                    }
                    bindQualityRatingOn(qualityRatingStubState)
                }
            }
            // viewStub is null once inflated, so a repeat call skips this block; the layout
            // resource is chosen from the state just before inflating.
            qualityLayout.viewStub?.let { stub ->
                stub.layoutResource = when (qualityRatingStubState) {
                    is DriverProfileViewModel.QualityState.Unrated -> R.layout.layout_profile_quality_rating_off
                    is DriverProfileViewModel.QualityState.Rated -> R.layout.layout_profile_quality_rating_on
                }
                stub.inflate()
            }
        }
    }

    private fun bindQualityRatingOn(qualityRatingState: DriverProfileViewModel.QualityState.Rated) {
        // Returns early when the block was inflated with the rating-off layout.
        val qualityRatingBinding = qualityBinding ?: return
        qualityRatingBinding.fans.text = qualityRatingState.numberOfFollowers
        // Visible shows the badge and its divider line and sets the quality status; Hidden hides
        // both.
        when (val driverQualityRateDataState = qualityRatingState.badge) {
            is DriverProfileViewModel.QualityState.Badge.Visible -> {
                qualityRatingBinding.showBanGreyLine.visibility = View.VISIBLE
                qualityRatingBinding.qualityBadge.visibility = View.VISIBLE
                qualityRatingBinding.qualityBadge.setDriverQualityStatus(driverQualityRateDataState.value)
            }
            DriverProfileViewModel.QualityState.Badge.Hidden -> {
                qualityRatingBinding.showBanGreyLine.visibility = View.GONE
                qualityRatingBinding.qualityBadge.visibility = View.GONE
            }
        }
        when (val qualityRateProgressState = qualityRatingState.scores) {
            is DriverProfileViewModel.QualityState.Scores.Data -> {
                qualityRatingBinding.qualityBar.visibility = View.VISIBLE
                // The rider rating goes in as a float together with the scores, and the third
                // argument is the negation of isLimited.
                qualityRatingBinding.qualityBar.setProgressBarValue(
                    qualityRateProgressState.riderRating.toFloat(),
                    qualityRateProgressState.scores,
                    qualityRateProgressState.isLimited.not()
                )
            }
            DriverProfileViewModel.QualityState.Scores.None -> {
                qualityRatingBinding.qualityBar.visibility = View.GONE
            }
        }
        qualityRatingBinding.ratingValue.text = qualityRatingState.rating
    }

    /**
     * Works only on the rating-off binding and yields null when it was never created.
     */
    private fun bindQualityRatingOff(qualityRatingStubState: DriverProfileViewModel.QualityState.Unrated) = ratingBinding?.let {
        when (val qualityRatingState = qualityRatingStubState.fansCount) {
            is DriverProfileViewModel.QualityState.Unrated.FansCount.Count -> {
                it.fans.text = qualityRatingState.text
            }
            // An Empty count hides the whole fans row; a Count only sets its text.
            DriverProfileViewModel.QualityState.Unrated.FansCount.Empty -> {
                it.fansLayout.visibility = View.GONE
            }
        }
        when (val driverQualityRateDataState = qualityRatingStubState.badge) {
            is DriverProfileViewModel.QualityState.Badge.Visible -> {
                it.qualityBadge.visibility = View.VISIBLE
                it.qualityBadge.setDriverQualityStatus(driverQualityRateDataState.value)
            }
            DriverProfileViewModel.QualityState.Badge.Hidden -> {
                it.qualityBadge.visibility = View.GONE
            }
        }
        when (val qualityRateProgressState = qualityRatingStubState.scores) {
            is DriverProfileViewModel.QualityState.Scores.Data -> {
                it.qualityBar.visibility = View.VISIBLE
                it.qualityBar.setProgressBarValue(
                    qualityRateProgressState.riderRating.toFloat(),
                    qualityRateProgressState.scores,
                    qualityRateProgressState.isLimited.not()
                )
            }
            DriverProfileViewModel.QualityState.Scores.None -> {
                it.qualityBar.visibility = View.GONE
            }
        }
    }

    private fun String.toSpanned(): Spanned =
        HtmlCompat.fromHtml(replace("<bold>", "").replace("</bold>", ""), HtmlCompat.FROM_HTML_MODE_COMPACT)

    private fun openGracePeriodDocWeb(url: String) {
        val intent = Intent(requireContext(), GracePeriodDocWebActivity::class.java)
        // The page reads its address from the "url" extra, and its result comes back through
        // webResultLauncher.
        intent.putExtra("url", url)
        webResultLauncher.launch(intent)
    }

    private fun handleSnackBarResult(fragment: Fragment, activityResult: ActivityResult) {
        // Results other than RESULT_OK, and results without extras, are ignored entirely.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.extras?.let {
                it.getString("snack_bar_msg")?.let { msg ->
                    if (msg.isNotBlank()) {
                        // A missing or non-matching type yields null through the safe cast, so
                        // only SUCCESS types show a snack bar.
                        val snackBarType = it.getSerializable("snack_bar_type") as? JsParam.CloseWebView.SnackBar.Type
                        if (snackBarType == JsParam.CloseWebView.SnackBar.Type.SUCCESS) {
                            val snackBarResult = CommonSnackBarData(CommonSnackBarType.SUCCESS, msg)
                            SnackBarManager(
                                fragment.requireActivity(),
                                snackBarResult
                            ).show()
                        }
                    }
                }
                // Any OK result that has extras reloads, even one with no message or with a blank
                // message.
                viewModel.refresh()
            }
        }
    }

    private fun onCancelDialogResult(
        ignored: String,
        result: Bundle
    ) {
        // Only the primary button cancels the withdrawal; any other action, including a dismissal,
        // does nothing.
        when (CommonDialogResult.getAction(result)) {
            CommonDialogFragment.Action.PRIMARY -> viewModel.cancelDepositWithdrawal()
            else -> Unit
        }
    }

    private fun onRideBannerClick(view: View) {
        TraceLogger.logClick(view)
        // The action is read from the view model at tap time, so it follows the latest state
        // rather than the state the banner was drawn with.
        when (viewModel.withdrawalBannerAction) {
            DriverProfileViewModel.WithdrawalBannerAction.ConfirmCancelWithdrawal -> showCancelDialog()
            DriverProfileViewModel.WithdrawalBannerAction.OpenFeedback ->
                ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation(context)
            DriverProfileViewModel.WithdrawalBannerAction.None -> Unit
        }
    }

    private fun onOnlineStatusClick(view: View) {
        TraceLogger.logClick(view)
        // When the view model has no link, the tap only logs the click.
        viewModel.onlineStatusLink?.let {
            PageLauncher.openLink(context, it)
        }
    }

    private fun onQualityClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.QualityProgressClick)
        ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation(context)
    }

    private fun onRatingsClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.RatingsClick)
        ARouter.getInstance().build("/person/DriverRatingsActivity").navigation(context)
    }

    private fun onSummaryClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.OnboardingClick)
        ARouter.getInstance()
            .build("/onboarding/OnboardingActivity")
            .withString("INITIALIZING_SCREEN", "/person/DriverProfileFragment")
            .navigation(context)
    }

    private fun onQualityRatingClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.QualityStatusClick)
        ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation(context)
    }

    private fun onDepositClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.RatingDetailsClick)
        ARouter.getInstance()
            .build("/person/DriverRatingsDetailsActivity")
            .withSerializable(KEY_DRIVER_ACCOUNT_INFO, viewModel.driverAccountInfo.value?.let(DriverAccountInfo::getInstance))
            .navigation(context)
    }

    private fun onCashOutClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.PersonalDetailClick)
        // Same extra as in onDepositClick, sent to the personal details route.
        ARouter.getInstance()
            .build("/person/PersonalDetailActivity")
            .withSerializable(KEY_DRIVER_ACCOUNT_INFO, viewModel.driverAccountInfo.value?.let(DriverAccountInfo::getInstance))
            .navigation(context)
    }

    private fun onWalletClick(view: View) {
        TraceLogger.logClick(view)
        // Bound to layout3, so it only fires while bindDeliverySection leaves that row clickable.
        viewModel.onDeliverySectionClick()
    }

    private fun onHelpClick(view: View) {
        TraceLogger.logClick(view)
        // Bound to layout2, so it only fires while bindQualitySection leaves that row clickable.
        viewModel.onQualitySectionClick()
    }

    private fun onMenuItemClick(clickAction: ProfileDetail.ProgramListEntity2.ProgramItem) {
        // The adapter's row tap is passed on unchanged; the resulting navigation comes back
        // through launchAction.
        viewModel.onMenuItemClick(clickAction)
    }

    companion object {
        /**
         * This value is both the dialog's fragment tag and its result request key, so the listener
         * and the dialog must use it together.
         */
        private const val CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_TAG = "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG"
        /**
         * The fragment tag used to find an already-open grace-period sheet before showing a new
         * one.
         */
        private const val GRACE_PERIOD_FRAGMENT_TAG = "TAG_DOCUMENT_GRACE_PERIOD_FRAGMENT"
        /**
         * The extra key under which the account info is sent to the ratings-details and
         * personal-details routes.
         */
        private const val KEY_DRIVER_ACCOUNT_INFO = "KEY_DRIVER_ACCOUNT_INFO"
    }
}
