/*
 * Shows the details of an order that has been edited, inside a parent reminder flow whose view
 * model owns the current order, page navigation and tracking. Each emission of the parent's order
 * flow that carries edit info rebinds the whole page: address list, price card, delivery item,
 * contact, remark, extra services and the action buttons. The buttons' labels and callbacks depend
 * on whether the edit needs confirmation or is informational only. A bottom sheet holds those
 * buttons, and its state follows this page's own view model. Scrolling of either the page or the
 * address list is reported to that view model.
 */
package com.garterio.driver.module_record.mvvm.orderedit

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.driver.AddressListAdapter
import app.driver.AdditionalServicesMapper
import app.driver.DriverLogger as AppLogger
import app.driver.CommonConfigStore
import app.driver.DelayedTaskScheduler
import androidx.core.content.ContextCompat
import app.driver.DriverAccountService
import app.driver.OrderEditDetailBinding as OrderEditBinding
import app.driver.OrderEditComponentFactory
import app.driver.formatHeader
import app.driver.PriceStateMapper
import app.driver.TrackFragment
import app.driver.ValueProvider
import app.driver.formatLongHaulDelivery
import app.driver.formatRecentDateTime
import app.driver.formatShortDate
import app.driver.isRideHailingCashMetered
import app.driver.isYesterday
import app.driver.secondsToMillis
import app.driver.toZonedDateTime
import com.garterio.app_common.dialog.order.OrderEditReminderViewModel
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.price.inprogress.InProgressDetailPriceView
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.ResUtil
import com.garterio.utils.bottomSheetCollapseToExpand
import com.garterio.utils.onScrollStateChange
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Acts as the address adapter's action listener and as a delayed task scheduler, so it can be
 * passed directly as either callback.
 */
@TrackFragment(enabled = true)
class OrderEditDetailFragment :
    BaseBindingFragment<OrderEditBinding>(OrderEditBinding::inflate),
    DelayedTaskScheduler,
    AddressListAdapter.AddressActionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so this page shares the order and navigation state with its
     * sibling pages; calling it without a parent fragment throws.
     */
    private val parentViewModel by viewModels<OrderEditReminderViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )
    private val viewModel by viewModels<OrderEditDetailViewModel>(factoryProducer = { viewModelFactory })

    @Inject
    lateinit var driverAccountRepository: DriverAccountService

    /**
     * Its value is compared with the order's uuid to decide whether the cash payment stop edit
     * banner is shown.
     */
    @Inject
    lateinit var cashPayerOrderInfoRepository: ValueProvider

    /**
     * Set in setupBottomSheet and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Throws if called before setupBottomSheet or after onDestroyView; schedule and the bottom
     * sheet state collector both depend on it.
     */
    fun requireBottomSheetBehavior(): BottomSheetBehavior<ConstraintLayout> = bottomSheetBehavior!!

    @Inject
    internal lateinit var inProgressDetailPriceViewStateMapper: PriceStateMapper

    @Inject
    lateinit var appLogger: AppLogger

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    /**
     * Any state other than idle (dragging or settling) counts as scrolling.
     */
    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                viewModel.setPageScrolling(newState != RecyclerView.SCROLL_STATE_IDLE)
            }
        }

    /**
     * Injection must finish here, because both view model delegates read viewModelFactory lazily
     * on first access in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        OrderEditComponentFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .injectDetail(this)
    }

    /**
     * The order collector is launched before the bottom sheet is created, but the bindings run
     * later inside that coroutine.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeEditOrderInfo()
        setupBottomSheet()
        listenScrollEvents()

        // Call and chat start unavailable; setupClickListeners later only attaches tracking
        // callbacks to them.
        binding.contactInfo.ibCallPhone.setAvailability(false)
        binding.contactInfo.ibChat.setAvailability(false)

        // Display is tracked once per view creation, while onResume marks this page current on
        // every resume.
        parentViewModel.trackPageDisplay(OrderEditReminderViewModel.Page.DETAIL)
    }

    override fun onResume() {
        super.onResume()
        parentViewModel.updateCurrentPage(OrderEditReminderViewModel.Page.DETAIL)
    }

    /**
     * Dropping the adapter releases its reference to this fragment as listener, and the behavior
     * reference is cleared before the view goes away.
     */
    override fun onDestroyView() {
        binding.addressList.adapter = null
        bottomSheetBehavior = null
        super.onDestroyView()
    }

    private fun setupToolbar() {
        // With no ellipsize the title is not shortened with an ellipsis.
        binding.topAppBar.title.ellipsize = null

        val closeIcon: Drawable? = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.arrows_directionleft_outline_thick,
        )
        // If the drawable cannot be loaded, the back button is neither set up nor made visible.
        if (closeIcon != null) {
            binding.topAppBar.leftIconButton.setImageDrawable(closeIcon)
            binding.topAppBar.leftIconButton.setOnClickListener { parentViewModel.popPage() }
            binding.topAppBar.leftIconButton.isVisible = true
        }

        binding.topAppBar.rightIconButton.isVisible = false
    }

    private fun observeEditOrderInfo() {
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed;
        // every emission builds a new address adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            parentViewModel.currentOrder.collect { editOrderInfo ->
                if (editOrderInfo != null) {
                    bindProofOfDelivery(editOrderInfo.order)
                    binding.addressList.adapter = AddressListAdapter(editOrderInfo.order.addrInfo, requireContext(), commonConfigProvider, this@OrderEditDetailFragment)
                    bindEditOrderButtons(editOrderInfo.detail)
                    bindOrderTimeAndDisplayId(editOrderInfo.order)
                    bindDeliveryItemCard(editOrderInfo.order)
                    bindContactName(editOrderInfo.order)
                    bindRemark(editOrderInfo.order)
                    bindAdditionalServices(editOrderInfo.order)
                    configurePriceCard(editOrderInfo.order)

                    // Re-run on each emission; each setter replaces the earlier listener rather
                    // than adding another.
                    setupClickListeners()
                }
            }
        }
    }

    /**
     * Suspending, so it is called from inside the collector; the result is applied to the card
     * only after mapping returns.
     */
    private suspend fun configurePriceCard(info: OrderInfo) {
        val isPriceNegotiation = info.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION
        // If pbDetails is present it drives the state; if it is null, the price breakdown and pay
        // type are used instead. Both paths show the stop edit banner only when the stored value
        // differs from this order's uuid.
        val priceCardData = info.pbDetails?.let { detailValue ->
            inProgressDetailPriceViewStateMapper.createPriceState(
                PriceStateMapper.PriceInput(
                    orderStatus = info.status,
                    isMetered = info.isRideHailingCashMetered,
                    isCashOrder = info.payType == OrderInfo.PayType.CASH,
                    pbDetails = detailValue,
                    cashPaymentStopEditHint = info.cashPaymentStopEditHint,
                    specialRequestTollFeeText = info.specialRequestTollFeeText,
                    showInfoIcon = InProgressDetailPriceView.State.InfoIcon.InfoIconHidden,
                    showCashPaymentStopEdit =
                        cashPayerOrderInfoRepository.fetchValue() != info.uuid,
                    userNegotiable = isPriceNegotiation,
                    stopEditBannerCloseBtnClickListener = { viewModel.onCashPaymentStopEditBannerClose(info.uuid) },
                    onPlusClickListener = { parentViewModel.viewOrder() },
                ),
            )
        } ?: inProgressDetailPriceViewStateMapper.createFromInput(
            input = PriceStateMapper.Input(
                orderStatus = info.status,
                payType = info.payType,
                isMetered = info.isRideHailingCashMetered,
                priceBreakdown = info.priceBreakdown,
                cashPaymentStopEditHint = info.cashPaymentStopEditHint,
                specialRequestTollFeeText = info.specialRequestTollFeeText,
                showInfoIcon = InProgressDetailPriceView.State.InfoIcon.InfoIconHidden,
                showCashPaymentStopEdit =
                    cashPayerOrderInfoRepository.fetchValue() != info.uuid,
                userNegotiable = isPriceNegotiation,
                stopEditBannerCloseBtnClickListener = { viewModel.onCashPaymentStopEditBannerClose(info.uuid) },
                onPlusClickListener = { parentViewModel.viewOrder() },
            ),
        )

        binding.inProgressPriceCard.setState(priceCardData)
    }

    private fun setupBottomSheet() {
        // The material library requires the view to be a child of a CoordinatorLayout with a
        // bottom sheet behavior, otherwise this throws.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        binding.bottomSheetTitle.text =
            getString(R.string.order_edit_ongoing_bottom_sheet_title)
        binding.bottomSheetTitle.isVisible = true

        viewLifecycleOwner.lifecycleScope.launch {
            // Observation starts only after 300 ms; if the view is destroyed during the wait, the
            // coroutine is cancelled and no observer is started.
            delay(300L)
            observeBottomSheetState()
        }
    }

    private fun bindEditOrderButtons(info: OrderInfo.EditOrderInfo) {
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // Types other than these two leave button labels and callbacks as they already are.
            when (info.type) {
                OrderInfo.EditOrderInfo.Type.INFORMATION -> {
                    binding.positiveButton.btnText.text =
                        getString(R.string.order_edit_view_order_button)
                    binding.positiveButton.setButtonOnClickListener { parentViewModel.viewOrder() }

                    binding.negativeButton.btnText.text =
                        getString(R.string.order_edit_dismiss_button)
                    binding.negativeButton.setButtonOnClickListener { parentViewModel.dismissReminder() }
                }

                OrderInfo.EditOrderInfo.Type.CONFIRMATION -> {
                    binding.positiveButton.btnText.text =
                        getString(R.string.order_edit_accept_confirmation_button)
                    binding.positiveButton.setButtonOnClickListener { parentViewModel.acceptUpdate() }

                    binding.negativeButton.btnText.text =
                        getString(R.string.order_edit_cancel_confirmation_button)
                    binding.negativeButton.setButtonOnClickListener { parentViewModel.showCancelOrderDialog() }
                }

                else -> Unit
            }

            // Match the padding below the content to the bottom sheet's height
            binding.bottomSheet.post {
                // Posted so the sheet has been laid out and has a measured height, and skipped if
                // the fragment is no longer added or is being removed.
                if (isAdded && !isRemoving) {
                    binding.paddingView.updateLayoutParams {
                        height = binding.bottomSheet.height
                    }
                }
            }
        }
    }

    private fun observeBottomSheetState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emitted state is pushed straight to the behavior; the collector is cancelled
            // with the view, so the behavior is still set here.
            viewModel.bottomSheetState.collect { state ->
                requireBottomSheetBehavior().state = state
            }
        }
    }

    private fun listenScrollEvents() {
        val scrollView = binding.scrollView
        // The page scroll view and the address list both feed the same setPageScrolling call, so
        // whichever reports last decides the value.
        scrollView.onScrollStateChange(
            scrollingDelayMillis = 300L,
            onScrollingChanged = { isScrolling -> viewModel.setPageScrolling(isScrolling) },
        )

        binding.addressList.addOnScrollListener(scrollListener)
    }

    private fun setupClickListeners() {
        binding.bannerDismiss.setOnClickListener {
            binding.orderEditBanner.isVisible = false
            parentViewModel.trackOrderDetailView()
        }
        binding.contactInfo.ibCallPhone.setButtonOnClickListener { parentViewModel.trackOrderDetailTap() }
        binding.contactInfo.ibChat.setButtonOnClickListener { parentViewModel.trackOrderDetailConfirm() }

        // The photo view may be missing from the card, so the listener is only set when it is
        // found.
        binding.deliveryCard
            .findViewById<ImageView>(R.id.iv_delivery_photo)
            ?.setOnClickListener { parentViewModel.trackOrderDetailCancel() }
    }

    private fun OrderInfo.formatPickupTime(): String {
        val typedTime = orderTime.secondsToMillis().toZonedDateTime()
        return typedTime?.run {
            when {
                isYesterday(this) ->
                    resources.getString(R.string.record_order_pickup_same_day)
                        .format(context?.let { ctx -> this.formatShortDate(ctx) })

                else ->
                    resources.getString(R.string.record_order_pickup_on_day)
                        .format(context?.let { ctx -> this.formatShortDate(ctx) })
            }
        } ?: ""
    }

    private fun bindDeliveryItemCard(orderInfo: OrderInfo?) {
        // The card is hidden when there is no item info or when item info reports itself as null.
        if (orderInfo == null ||
            orderInfo.itemInfo == null ||
            orderInfo.itemInfo?.isNull() == true
        ) {
            binding.deliveryCard.isVisible = false
        } else {
            binding.deliveryCard.isVisible = true
            binding.deliveryCard.setDeliveryCardPhoto(
                orderInfo.itemInfo?.photos,
            )

            binding.deliveryCard
                .findViewById<ImageView>(R.id.iv_delivery_photo)
                .isClickable = false

            orderInfo.itemInfo?.let { itemInfo ->
                binding.deliveryCard.setDetailInfo(
                    itemInfo.categories,
                    itemInfo.handling,
                    itemInfo.customCategory,
                    itemInfo.customHandling,
                    itemInfo.totalSize,
                    itemInfo.quantity,
                    itemInfo.weight,
                )
            }
        }
    }

    private fun bindAdditionalServices(orderInfo: OrderInfo) {
        with(binding.additionalServices) {
            setOrderData(AdditionalServicesMapper.toViewData(info = orderInfo), true)
            // The extra services section always starts collapsed on each rebind.
            setExpendedViewWithoutIcon(isExpanded = false)
        }
    }

    private fun bindContactName(orderInfo: OrderInfo) {
        // Name first, then the last four digits of the phone, otherwise four asterisks; for
        // example a phone of 5551234 gives the tail value 1234. A phone shorter than four
        // characters gives an empty name, so the label ends with a trailing space.
        val contactName = when {
            orderInfo.userName.isNotEmpty() -> orderInfo.userName
            orderInfo.userTel.isNotEmpty() ->
                if (orderInfo.userTel.length >= 4) {
                    ResUtil.getStringFormat(
                        R.string.record_tail_number_value,
                        orderInfo.userTel.substring(orderInfo.userTel.length - 4),
                    )
                } else {
                    ""
                }

            else ->
                ResUtil.getStringFormat(
                    R.string.record_tail_number_value,
                    "****",
                )
        }

        binding.contactInfo.tvClient.text = "${getString(R.string.record_text_order_contact)} $contactName"
    }

    private fun bindProofOfDelivery(info: OrderInfo) {
        // The banner is hidden as soon as any address has a status other than NOT_APPLICABLE or
        // PENDING; otherwise its visibility is left unchanged.
        info.addrInfo.forEach { addressInfo ->
            addressInfo.proofOfDelivery.status.takeIf { status ->
                status != AddressInfo.ProofOfDelivery.Status.NOT_APPLICABLE &&
                    status != AddressInfo.ProofOfDelivery.Status.PENDING
            }?.run {
                binding.podTopBanner.isVisible = false
            }
        }
    }

    private fun bindOrderTimeAndDisplayId(orderInfo: OrderInfo) {
        val typedTime = orderInfo.orderTime.secondsToMillis()
            .toZonedDateTime()
        // The date is empty if the fragment has no context or the order time cannot be turned into
        // a date.
        binding.date.text = context?.let { ctx -> typedTime?.formatRecentDateTime(ctx) }
        binding.reference.text = formatHeader(orderInfo.displayId)
    }

    private fun bindRemark(orderInfo: OrderInfo) {
        // An empty remark hides the whole remark layout; otherwise both the layout and the text
        // are shown.
        if (orderInfo.remark.isNotEmpty()) {
            binding.remarkLayout.isVisible = true
            with(orderInfo.remark) {
                binding.remarkText.run {
                    text = if (this@with.endsWith("\n")) {
                        this@with.substring(0, this@with.length - 1)
                    } else {
                        this@with
                    }
                    text = this@OrderEditDetailFragment.context?.let { ctx ->
                        formatLongHaulDelivery(ctx, this@with)
                    }
                    isVisible = true
                }
            }
        } else {
            binding.remarkLayout.isVisible = false
        }
    }

    // region AddressActionListener

    override fun onItemClicked() {
        parentViewModel.trackOrderDetailRetry()
    }

    override fun onNavigationClicked(position: Int) {
        // The first address is tracked as skip, and every other position as later.
        if (position == 0) {
            parentViewModel.trackOrderDetailSkip()
        } else {
            parentViewModel.trackOrderDetailLater()
        }
    }

    // endregion

    // region DelayedTaskScheduler

    override fun schedule(delay: Long, unit: TimeUnit) {
        // The helper runs in the view's lifecycle, so the view must exist when this is called, or
        // requireBottomSheetBehavior throws.
        bottomSheetCollapseToExpand(
            lifecycleOwner = viewLifecycleOwner,
            view = binding.bottomSheet,
            behavior = requireBottomSheetBehavior(),
            delay = delay,
            unit = unit,
        )
    }

    // endregion

    companion object
}

/** The order under edit and its edit info, as the parent reminder view model publishes them. */
private class EditOrder(val order: OrderInfo, val detail: OrderInfo.EditOrderInfo)

/**
 * Emits an EditOrder only when the order and its edit info are both present, and null in every
 * other case.
 */
private val OrderEditReminderViewModel.currentOrder
    get() = orderInfoFlow.map { order -> order?.editOrderInfo?.let { EditOrder(order, it) } }
