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
import core.CommonDialogResult
import app.driver.SnackBarManager
import core.CommonSnackBarData
import core.CommonTooltipPopup
import core.DaggerPersonalCenterComponent
import app.driver.FragmentDriverProfileBinding
import core.ImageViewTint
import core.LayoutProfileQualityRatingOffBinding
import core.LayoutProfileQualityRatingOnBinding
import core.LifecycleFlows
import core.LifecycleLog
import core.PageLauncher
import app.driver.ProfileMenuAdapter
import core.ProfileUrls
import core.RefreshablePage
import core.TraceLogger
import app.driver.OOO000o
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.filterNotNull
import org.simple.eventbus.EventBus
import javax.inject.Inject

@LifecycleLog(enable = true)
class DriverProfileFragment : Fragment(), RefreshablePage {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: DriverProfileViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentDriverProfileBinding
    private var ratingBinding: LayoutProfileQualityRatingOffBinding? = null
    private var qualityBinding: LayoutProfileQualityRatingOnBinding? = null
    private var qualityTooltip: CommonTooltip? = null

    private var progressDialog: GlobalLibProgressDialog? = null

    private lateinit var adapter: ProfileMenuAdapter

    private val webResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        handleSnackBarResult(this@DriverProfileFragment, activityResult)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = GlobalUtils.obtainAppComponentFromContext(requireContext())
        DaggerPersonalCenterComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
        EventBus.getDefault().registerSticky(this)
    }

    override fun onDestroyView() {
        TraceLogger.logLifecycle(this, "onDestroyView")
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceLogger.logLifecycle(this, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        TraceLogger.logLifecycle(this, "onCreateView")
        val binding = FragmentDriverProfileBinding.inflate(inflater, parent, false)
        this.binding = binding
        adapter = ProfileMenuAdapter(::onMenuItemClick)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.menuList.adapter = adapter
        val divider = DividerItemDecoration(binding.menuList.context, RecyclerView.VERTICAL)
        OOO000o.dW_(
            binding.menuList.context,
            R.drawable.personal_driver_profile_menu_divider
        )?.let {
            divider.setDrawable(it)
        }
        binding.menuList.addItemDecoration(divider)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TraceLogger.logLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        registerFragmentListeners()
        bindViews()
        registerLaunchAction()
        LifecycleFlows.collect(
            viewModel.loadingState,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { loadingState ->
            when (loadingState) {
                LoadingState.LOADING -> showProgress()
                LoadingState.IDLE -> dismissProgress()
                else -> Unit
            }
        }
        LifecycleFlows.collect(
            viewModel.withdrawalCanceledEvent,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            val snackBarResult = CommonSnackBarData(CommonSnackBarType.SUCCESS, getString(R.string.order_hall_deposit_withdrawal_canceled), R.drawable.status_tick_outline_thick)
            SnackBarManager(requireActivity(), snackBarResult).show()
        }
        LifecycleFlows.collectEvent(
            viewModel.errorEvent,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { errorEvent ->
            handleErrorEvent(errorEvent)
        }
        LifecycleFlows.collect(
            viewModel.qualityTooltipState,
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { tooltipState ->
            updateQualityTooltip(tooltipState)
        }
        LifecycleFlows.collect(
            viewModel.uiState.filterNotNull(),
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { uiState ->
            if (uiState is DriverProfileViewModel.UiState.Content) {
                binding.contentLayout.visibility = View.VISIBLE

                bindDriverSummaryView(uiState.summary)
                updateQualityRating(uiState.qualityRating)
                bindGracePeriod(uiState.gracePeriod)
                bindRatingOverview(uiState.ratingOverview)
                bindQualitySection(uiState.qualitySection)

                bindDeliverySection(uiState.deliverySection)
                bindOnlineStatus(uiState.onlineStatus)
                updateRideBanner(uiState.rideBanner)

                adapter.submitList(uiState.menuItems)
            }
        }
    }

    override fun onStart() {
        TraceLogger.logLifecycle(this, "onStart")
        super.onStart()
        if (isVisible) {
            viewModel.refresh()
        }
    }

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
        if (::viewModelFactory.isInitialized) {
            if (isRefresh) viewModel.refresh() else dismissProgress()
        }
    }

    @org.simple.eventbus.Subscriber
    fun onProfileRedirect(profileRedirect: ProfileRedirect) {
        when (profileRedirect) {
            ProfileRedirect.STICKER -> {
                viewModel.onStickerRedirect()
                EventBus.getDefault().removeStickyEvent(ProfileRedirect::class.java)
            }
            ProfileRedirect.DRIVER_KIT -> {
                viewModel.onDriverKitRedirect()
                EventBus.getDefault().removeStickyEvent(ProfileRedirect::class.java)
            }
            else -> Unit
        }
    }

    @org.simple.eventbus.Subscriber(tag = "push_ride_hailing_status_update")
    @Suppress("UNUSED_PARAMETER")
    fun onRideHailingStatusUpdate(status: String?) {
        viewModel.refresh()
    }

    @org.simple.eventbus.Subscriber(tag = "event_sbc_account_status_change")
    fun onSBCAccountStatusChange(sbcAccountStatusChangeEvent: SBCAccountStatusChangeEvent) {
        viewModel.refresh()
    }

    @org.simple.eventbus.Subscriber(tag = "event_ride_hailing_onboarding_change")
    @Suppress("UNUSED_PARAMETER")
    fun onRideHailingOnboardingStatusUpdate(status: String?) {
        viewModel.refresh()
    }

    private fun bindViews() {
        binding.let {
            it.personalDetailEntry.setOnClickListener(::onCashOutClick)
            it.driverAvatar.setOnClickListener(::onDepositClick)
            it.driverName.setOnClickListener(::onDepositClick)
            it.ratingEntry.setOnClickListener(::onDepositClick)
            it.driverInfo.setOnClickListener(::onDepositClick)
            it.rideBannerLayout.setOnClickListener(::onRideBannerClick)
            it.ratingOverviewButton.setOnClickListener(::onSummaryClick)
            it.onlineStatusLayout.setOnClickListener(::onOnlineStatusClick)
            it.qualitySectionLayout.setOnClickListener(::onHelpClick)
            it.deliverySectionLayout.setOnClickListener(::onWalletClick)
        }
    }

    private fun registerLaunchAction() {
        LifecycleFlows.collect(viewModel.launchAction, viewLifecycleOwner, Lifecycle.State.STARTED, ::handleLaunchAction)
    }

    private fun registerFragmentListeners() {
        childFragmentManager.setFragmentResultListener(
            CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_TAG,
            this,
            ::onCancelDialogResult
        )
    }

    private fun handleLaunchAction(launchAction: DriverProfileViewModel.LaunchAction) {
        when (launchAction) {
            is DriverProfileViewModel.LaunchAction.RedirectPage -> redirectTo(launchAction.path)
            is DriverProfileViewModel.LaunchAction.OpenWebUrl -> PageLauncher.openWebUrl(context, launchAction.url, null, false)
            is DriverProfileViewModel.LaunchAction.OpenWebActivity -> PageLauncher.openWebActivity(context, launchAction.url, "")
            is DriverProfileViewModel.LaunchAction.OpenDeepLink -> PageLauncher.openDeepLink(context, launchAction.link)
            is DriverProfileViewModel.LaunchAction.OpenExternal -> PageLauncher.openExternal(context, launchAction.link)
            is DriverProfileViewModel.LaunchAction.OpenWebPage -> PageLauncher.openWebPage(context, launchAction.url, "")
            is DriverProfileViewModel.LaunchAction.OpenScheme -> PageLauncher.openScheme(context, launchAction.link)
            is DriverProfileViewModel.LaunchAction.OpenRoute -> PageLauncher.openRoute(context, launchAction.route)
        }
    }

    private fun redirectTo(path: String) {
        when (path) {
            "KEY_SCREEN_REJECTION_RATE" -> PageLauncher.openWebPage(context, ProfileUrls.rejectionRateUrl, "")
            "/person/MyWalletGlobalFragment" -> ARouter.getInstance().build("/main/MainActivity").withInt("main_index", 3).navigation()
            "/person/DesignDemoActivity" -> ARouter.getInstance().build("/person/DesignDemoActivity").navigation(context)
            "/person/TypoDemoActivity" -> ARouter.getInstance().build("/person/TypoDemoActivity").navigation(context)
            "/person/MyChievementActivity" -> ARouter.getInstance().build("/person/MyChievementActivity").navigation(context)
        }
    }

    private fun handleErrorEvent(errorEvent: DriverProfileViewModel.ErrorEvent) {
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
        if (tooltipState is DriverProfileViewModel.QualityTooltipState.Tooltip && tooltipState.isVisible) {
            (if (tooltipState.isQualityRatingOn) qualityBinding?.qualityStatus else ratingBinding?.qualityStatus)
                ?.let { anchor ->
                    val tooltip = CommonTooltip(requireContext(), CommonTooltip.ArrowPosition.BOTTOM).also {
                        it.setContent(
                            R.drawable.content_bulb_fill_thick,
                            null,
                            getString(R.string.personal_driver_profile_driver_quality_tooltips)
                        )
                        it.setOnCloseButtonClickListener {
                            viewModel.onQualityTooltipClosed()
                        }
                    }
                    CommonTooltipPopup(requireContext(), tooltip).show(
                        binding.contentLayout, anchor, 16,
                        true
                    )
                    tooltip.show()
                    qualityTooltip = tooltip
                }
                ?: Unit
        } else {
            qualityTooltip?.dismiss()
        }
    }

    private fun bindDriverSummaryView(summary: DriverProfileViewModel.DriverSummary) {
        binding.let {
            it.driverName.text = summary.name
            it.driverInfo.text = summary.info
            Glide.with(this)
                .load(Uri.parse(summary.avatarUrl))
                .apply(
                    RequestOptions()
                        .OOOo(R.drawable.ic_driver_head)
                        .OOoO(R.drawable.ic_driver_head)
                        .OoOO()
                )
                .into(it.driverAvatar)
        }
    }

    private fun bindGracePeriod(gracePeriodState: DriverProfileViewModel.GracePeriodState) {
        binding.run {
            if (gracePeriodState == DriverProfileViewModel.GracePeriodState.Hidden) {
                gracePeriodLayout.visibility = View.GONE
            } else if (gracePeriodState is DriverProfileViewModel.GracePeriodState.Visible) {
                gracePeriodLayout.visibility = View.VISIBLE
                gracePeriodTitle.text = gracePeriodState.title
                gracePeriodBadge.text = UiResources.resolveText(gracePeriodState.badge.text, requireActivity())
                gracePeriodBadge.setTextColor(UiResources.resolveColor(gracePeriodState.badge.textColor, requireActivity()))
                gracePeriodBadge.background = OOO000o.dW_(qualityBadge.context, R.drawable.app_common_text_badge_bg)?.apply {
                    setTint(UiResources.resolveColor(gracePeriodState.badge.backgroundColor, requireActivity()))
                }
                if (gracePeriodState.isClickable) {
                    gracePeriodArrow.visibility = View.VISIBLE
                    gracePeriodLayout.setOnClickListener { view -> onGracePeriodClick(gracePeriodState, view) }
                } else {
                    gracePeriodArrow.visibility = View.GONE
                    gracePeriodLayout.setOnClickListener(null)
                }
            }
        }
    }

    private fun onGracePeriodClick(gracePeriodState: DriverProfileViewModel.GracePeriodState, view: View) {
        TraceLogger.logClick(view)
        if (gracePeriodState is DriverProfileViewModel.GracePeriodState.Visible.DocumentWeb) {
            openGracePeriodDocWeb(gracePeriodState.url)
        } else if (gracePeriodState is DriverProfileViewModel.GracePeriodState.Visible.Detail) {
            showGracePeriodDetail(gracePeriodState.gracePeriod)
        }
    }

    private fun showGracePeriodDetail(gracePeriod: BannerClickResult.GracePeriod) {
        val existing = parentFragmentManager.findFragmentByTag(GRACE_PERIOD_FRAGMENT_TAG) as? GracePeriodDetailFragment
        if (existing == null) {
            val detailFragment = GracePeriodDetailFragment.Builder().setGracePeriod(gracePeriod).build()
            if (!detailFragment.isAdded) {
                detailFragment.show(parentFragmentManager, GRACE_PERIOD_FRAGMENT_TAG)
            }
        }
        parentFragmentManager.setFragmentResultListener("dgp_finished", this) { _, _ ->
            viewModel.refresh()
        }
    }

    private fun updateRideBanner(bannerState: DriverProfileViewModel.RideBannerState) {
        binding.run {
            if (bannerState is DriverProfileViewModel.RideBannerState.Shown) {
                rideBannerLayout.visibility = View.VISIBLE
                rideBannerText.text = bannerState.text
                rideBannerLayout.setBackgroundResource(bannerState.backgroundRes)
                rideBannerIcon.setImageResource(bannerState.iconRes)
                ImageViewTint.setTint(rideBannerIcon, bannerState.iconTint)
            } else if (bannerState == DriverProfileViewModel.RideBannerState.Hidden) {
                rideBannerLayout.visibility = View.GONE
            }
        }
    }

    private fun bindRatingOverview(ratingOverviewState: DriverProfileViewModel.RatingOverviewState) {
        binding.run {
            if (ratingOverviewState is DriverProfileViewModel.RatingOverviewState.Shown) {
                ratingOverviewCard.visibility = View.VISIBLE
                ratingOverviewTitle.text = ratingOverviewState.title
                ratingOverviewDescription.apply {
                    text = ratingOverviewState.description.toSpanned()
                }
                ratingOverviewButton.text = ratingOverviewState.buttonText
            } else if (ratingOverviewState == DriverProfileViewModel.RatingOverviewState.Hidden) {
                ratingOverviewCard.visibility = View.GONE
            }
        }
    }

    private fun bindDeliverySection(deliverySectionState: DriverProfileViewModel.DeliverySectionState) {
        binding.run {
            if (deliverySectionState is DriverProfileViewModel.DeliverySectionState.Shown) {
                deliverySectionLayout.visibility = View.VISIBLE
                deliverySectionTitle.text = deliverySectionState.title
                deliverySectionTitle.setTextColor(deliverySectionState.titleColor)
                deliverySectionSubtitle.text = deliverySectionState.subtitle
                deliverySectionSubtitle.setTextColor(deliverySectionState.subtitleColor)
                deliverySectionArrow.visibility = if (deliverySectionState.isClickable) View.VISIBLE else View.GONE
                deliverySectionLayout.isClickable = deliverySectionState.isClickable
                when (val badgeState = deliverySectionState.badge) {
                    is DriverProfileViewModel.DeliverySectionState.Shown.Badge.Visible -> {
                        this.deliverySectionBadge.visibility = View.VISIBLE
                        this.deliverySectionBadge.text = badgeState.text
                        this.deliverySectionBadge.setTextColor(badgeState.textColor)
                        this.deliverySectionBadge.background = OOO000o.dW_(this.deliverySectionBadge.context, R.drawable.app_common_text_badge_bg)?.apply {
                            setTint(badgeState.tint)
                        }
                    }
                    DriverProfileViewModel.DeliverySectionState.Shown.Badge.Gone -> this.deliverySectionBadge.visibility = View.GONE
                }
                viewModel.onDeliverySectionShown()
            } else if (deliverySectionState == DriverProfileViewModel.DeliverySectionState.Hidden) {
                deliverySectionLayout.visibility = View.GONE
            }
        }
    }

    private fun bindOnlineStatus(onlineStatusState: DriverProfileViewModel.OnlineStatusState) {
        binding.run {
            when (onlineStatusState) {
                is DriverProfileViewModel.OnlineStatusState.Shown -> {
                    onlineStatusLayout.visibility = View.VISIBLE
                    onlineStatusTitle.text = onlineStatusState.title
                    onlineStatusDescription.text = onlineStatusState.description.toSpanned()
                    Glide.with(this@DriverProfileFragment)
                        .load(Uri.parse(onlineStatusState.imageUrl))
                        .OOoO()
                        .into(onlineStatusImage)
                }
                DriverProfileViewModel.OnlineStatusState.Hidden -> {
                    onlineStatusLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun bindQualitySection(qualityRatingState: DriverProfileViewModel.QualitySectionState) {
        if (qualityRatingState is DriverProfileViewModel.QualitySectionState.Shown) {
            binding.run {
                qualitySectionLayout.visibility = View.VISIBLE
                qualitySectionTitle.text = qualityRatingState.title
                qualitySectionTitle.setTextColor(qualityRatingState.titleColor)
                qualitySectionSubtitle.text = qualityRatingState.subtitle
                qualitySectionSubtitle.setTextColor(qualityRatingState.subtitleColor)
                ImageViewTint.setTint(qualitySectionIcon, qualityRatingState.iconTint)
                qualitySectionArrow.visibility = if (qualityRatingState.isClickable) View.VISIBLE else View.GONE
                qualitySectionLayout.isClickable = qualityRatingState.isClickable
                qualitySectionIndicator.visibility = if (qualityRatingState.showIndicator) View.VISIBLE else View.GONE
                when (val qualityScoreBlockState = qualityRatingState.badge) {
                    is DriverProfileViewModel.QualitySectionState.Shown.Badge.Visible -> {
                        qualityBadge.visibility = View.VISIBLE
                        qualityBadge.text = qualityScoreBlockState.text
                        qualityBadge.setTextColor(qualityScoreBlockState.textColor)
                        qualityBadge.background = OOO000o.dW_(qualityBadge.context, R.drawable.app_common_text_badge_bg)?.apply {
                            setTint(qualityScoreBlockState.tint)
                        }
                    }
                    DriverProfileViewModel.QualitySectionState.Shown.Badge.Gone -> qualityBadge.visibility = View.GONE
                }
                viewModel.onQualitySectionShown()
            }
        } else if (qualityRatingState == DriverProfileViewModel.QualitySectionState.Hidden) {
            binding.qualitySectionLayout.visibility = View.GONE
        }
    }

    private fun updateQualityRating(qualityRatingState: DriverProfileViewModel.QualityRatingState) {
        if (!binding.qualityRatingStub.isInflated) {
            bindQualityRatingStub(qualityRatingState)
        } else {
            when (qualityRatingState) {
                is DriverProfileViewModel.QualityRatingState.Off -> bindQualityRatingOff(qualityRatingState)
                is DriverProfileViewModel.QualityRatingState.On -> bindQualityRatingOn(qualityRatingState)
            }
        }
    }

    private fun bindQualityRatingStub(qualityRatingStubState: DriverProfileViewModel.QualityRatingState) {
        binding.run {
            qualityRatingStub.setOnInflateListener { _, inflated ->
                if (qualityRatingStubState is DriverProfileViewModel.QualityRatingState.Off) {
                    ratingBinding = LayoutProfileQualityRatingOffBinding.bind(inflated).also { qualityRatingBinding ->
                        qualityRatingBinding.progressBar.setOnClickListener(::onQualityClick)
                        qualityRatingBinding.qualityStatus.setOnClickListener(::onQualityRatingClick)
                    }
                    bindQualityRatingOff(qualityRatingStubState)
                } else if (qualityRatingStubState is DriverProfileViewModel.QualityRatingState.On) {
                    qualityBinding = LayoutProfileQualityRatingOnBinding.bind(inflated).also { qualityRatingBinding ->
                        qualityRatingBinding.progressBar.setOnClickListener(::onQualityClick)
                        qualityRatingBinding.qualityStatus.setOnClickListener(::onQualityRatingClick)
                        qualityRatingBinding.ratingText.setOnClickListener(::onRatingsClick)
                        qualityRatingBinding.ratingEntry.setOnClickListener(::onRatingsClick)
                    }
                    bindQualityRatingOn(qualityRatingStubState)
                }
            }
            qualityRatingStub.viewStub?.let { stub ->
                stub.layoutResource = when (qualityRatingStubState) {
                    is DriverProfileViewModel.QualityRatingState.Off -> R.layout.layout_profile_quality_rating_off
                    is DriverProfileViewModel.QualityRatingState.On -> R.layout.layout_profile_quality_rating_on
                }
                stub.inflate()
            }
        }
    }

    private fun bindQualityRatingOn(qualityRatingState: DriverProfileViewModel.QualityRatingState.On) {
        val qualityRatingBinding = qualityBinding ?: return
        qualityRatingBinding.titleText.text = qualityRatingState.title
        when (val driverQualityRateDataState = qualityRatingState.status) {
            is DriverProfileViewModel.QualityRatingState.Status.Shown -> {
                qualityRatingBinding.statusDivider.visibility = View.VISIBLE
                qualityRatingBinding.qualityStatus.visibility = View.VISIBLE
                qualityRatingBinding.qualityStatus.setDriverQualityStatus(driverQualityRateDataState.value)
            }
            DriverProfileViewModel.QualityRatingState.Status.Hidden -> {
                qualityRatingBinding.statusDivider.visibility = View.GONE
                qualityRatingBinding.qualityStatus.visibility = View.GONE
            }
        }
        when (val qualityRateProgressState = qualityRatingState.progress) {
            is DriverProfileViewModel.QualityRatingState.Progress.Shown -> {
                qualityRatingBinding.progressBar.visibility = View.VISIBLE
                qualityRatingBinding.progressBar.setProgressBarValue(
                    qualityRateProgressState.value,
                    qualityRateProgressState.steps,
                    qualityRateProgressState.isLocked.not()
                )
            }
            DriverProfileViewModel.QualityRatingState.Progress.Hidden -> {
                qualityRatingBinding.progressBar.visibility = View.GONE
            }
        }
        qualityRatingBinding.ratingText.text = qualityRatingState.ratingText
    }

    private fun bindQualityRatingOff(qualityRatingStubState: DriverProfileViewModel.QualityRatingState.Off) = ratingBinding?.let {
        when (val qualityRatingState = qualityRatingStubState.description) {
            is DriverProfileViewModel.QualityRatingState.Off.Description.Shown -> {
                it.descriptionText.text = qualityRatingState.text
            }
            DriverProfileViewModel.QualityRatingState.Off.Description.Hidden -> {
                it.descriptionLayout.visibility = View.GONE
            }
        }
        when (val driverQualityRateDataState = qualityRatingStubState.status) {
            is DriverProfileViewModel.QualityRatingState.Status.Shown -> {
                it.qualityStatus.visibility = View.VISIBLE
                it.qualityStatus.setDriverQualityStatus(driverQualityRateDataState.value)
            }
            DriverProfileViewModel.QualityRatingState.Status.Hidden -> {
                it.qualityStatus.visibility = View.GONE
            }
        }
        when (val qualityRateProgressState = qualityRatingStubState.progress) {
            is DriverProfileViewModel.QualityRatingState.Progress.Shown -> {
                it.progressBar.visibility = View.VISIBLE
                it.progressBar.setProgressBarValue(
                    qualityRateProgressState.value,
                    qualityRateProgressState.steps,
                    qualityRateProgressState.isLocked.not()
                )
            }
            DriverProfileViewModel.QualityRatingState.Progress.Hidden -> {
                it.progressBar.visibility = View.GONE
            }
        }
    }

    private fun String.toSpanned(): Spanned =
        HtmlCompat.fromHtml(replace("<bold>", "").replace("</bold>", ""), HtmlCompat.FROM_HTML_MODE_COMPACT)

    private fun openGracePeriodDocWeb(url: String) {
        val intent = Intent(requireContext(), GracePeriodDocWebActivity::class.java)
        intent.putExtra("url", url)
        webResultLauncher.launch(intent)
    }

    private fun handleSnackBarResult(fragment: Fragment, activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.extras?.let {
                it.getString("snack_bar_msg")?.let { msg ->
                    if (msg.isNotBlank()) {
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
                viewModel.refresh()
            }
        }
    }

    private fun onCancelDialogResult(
        ignored: String,
        result: Bundle
    ) {
        when (CommonDialogResult.getAction(result)) {
            CommonDialogFragment.Action.PRIMARY -> viewModel.cancelDepositWithdrawal()
            else -> Unit
        }
    }

    private fun onRideBannerClick(view: View) {
        TraceLogger.logClick(view)
        when (viewModel.withdrawalBannerAction) {
            DriverProfileViewModel.WithdrawalBannerAction.ConfirmCancelWithdrawal -> showCancelDialog()
            DriverProfileViewModel.WithdrawalBannerAction.OpenFeedback ->
                ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity").navigation(context)
            DriverProfileViewModel.WithdrawalBannerAction.None -> Unit
        }
    }

    private fun onOnlineStatusClick(view: View) {
        TraceLogger.logClick(view)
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
            .withSerializable(KEY_DRIVER_ACCOUNT_INFO, viewModel.driverAccountInfo)
            .navigation(context)
    }

    private fun onCashOutClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.trackClick(DriverProfileViewModel.ClickEvent.PersonalDetailClick)
        ARouter.getInstance()
            .build("/person/PersonalDetailActivity")
            .withSerializable(KEY_DRIVER_ACCOUNT_INFO, viewModel.driverAccountInfo)
            .navigation(context)
    }

    private fun onWalletClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.onDeliverySectionClick()
    }

    private fun onHelpClick(view: View) {
        TraceLogger.logClick(view)
        viewModel.onQualitySectionClick()
    }

    private fun onMenuItemClick(clickAction: ProfileDetail.Menu.Item) {
        viewModel.onMenuItemClick(clickAction)
    }

    companion object {
        private const val CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_TAG = "CANCEL_DEPOSIT_WITHDRAWAL_DIALOG_FRAGMENT_TAG"
        private const val GRACE_PERIOD_FRAGMENT_TAG = "TAG_DOCUMENT_GRACE_PERIOD_FRAGMENT"
        private const val KEY_DRIVER_ACCOUNT_INFO = "KEY_DRIVER_ACCOUNT_INFO"
    }
}
