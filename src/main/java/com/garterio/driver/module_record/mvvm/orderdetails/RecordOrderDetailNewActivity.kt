package com.garterio.driver.module_record.mvvm.orderdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.BottomMenuFragment
import app.driver.CancelFeeStateMapper
import app.driver.ClickTracker
import app.driver.DeliveryItemDetails
import app.driver.DisplayState
import app.driver.FileUtils
import app.driver.FlagAdapter
import app.driver.FraudRefundStatusUseCase
import app.driver.ItemDetailsState
import app.driver.KeyValueStore
import app.driver.LocationCheckResultLauncher
import app.driver.LocationCheckUtil
import app.driver.LocationDialogResult
import app.driver.MapOptionsAdapter
import app.driver.MapToolsBottomSheetBinding
import app.driver.DriverLogger
import app.driver.NotificationThrottle
import app.driver.OrderFlowReporter
import app.driver.OrderKeyProvider
import app.driver.OrderUrlBuilder
import app.driver.PodInitialOptionsDialog
import app.driver.PodTypeOptionsDialog
import app.driver.PriceTransformer
import app.driver.PriceStateMapper
import app.driver.RateDialog
import app.driver.ReceiveOrderCancelNotificationUseCase
import app.driver.RecordComponentFactory
import app.driver.RecordOrderDetailActionClickListener
import app.driver.RecordOrderDetailActivityRunnable
import app.driver.RecordOrderDetailAddressBinding
import app.driver.RecordOrderDetailBinding
import app.driver.RecordOrderDetailBundleHandler
import app.driver.RecordOrderDetailBundleListener
import app.driver.RecordOrderDetailBundleReceiver
import app.driver.RecordOrderDetailButtonClickListener
import app.driver.RecordOrderDetailProgressListener
import app.driver.CommonConfigStore
import app.driver.TakePhotoLauncher
import app.driver.TimeProvider
import app.driver.SignatureTokenStore
import app.driver.Triple3Holder
import app.driver.ValueProvider
import app.driver.VerificationState
import app.driver.WebNavigator
import app.driver.isRideHailingCashMetered
import com.garterio.app_common.entity.EventConstant
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownActivity
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.price.completed.CompletedDetailPriceViewStateMapper
import com.garterio.driver.module_record.mvp.ui.activity.RecordDrivingNavigationSDKActivity
import com.garterio.app_common.customview.tollfee.TollFeeReminderFragment
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailActivity
import com.garterio.driver.module_record.mvvm.orderLoading.RecordOrderLoadingActivity
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.drivercompletetocustomerconfirming.ResultFromAddOn
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity
import com.garterio.driver.module_record.proof.pod.actionoption.PODActionOptionResult
import com.garterio.driver.module_record.proof.pod.typeoption.PODTypeOptionResult
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

/**
 * The taken-order detail screen (route /record/RecordOrderDetailActivityNew): shows the order,
 * its stops, price and contact, and moves it on with the slide button; proof of delivery, send
 * bill, chat and the help menu start here. The view model does the order work.
 */
class RecordOrderDetailNewActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var receiveOrderCancelNotificationUseCase: ReceiveOrderCancelNotificationUseCase

    @Inject
    lateinit var orderFlowMonitor: OrderFlowMonitor

    @Inject
    lateinit var orderPerfectRateMonitor: OrderFlowReporter

    @Inject
    internal lateinit var deliveryPerfectRateRepository: FlagAdapter

    @Inject
    lateinit var sigRepository: SignatureTokenStore

    @Inject
    lateinit var currentTime: TimeProvider

    @Inject
    lateinit var pushNotificationPreChecker: NotificationThrottle

    @Inject
    lateinit var priceTransformer: PriceTransformer

    @Inject
    lateinit var inProgressDetailPriceViewStateMapper: PriceStateMapper

    @Inject
    lateinit var completedDetailPriceViewStateMapper: CompletedDetailPriceViewStateMapper

    @Inject
    internal lateinit var cancelledDetailPriceViewStateMapper: CancelFeeStateMapper

    @Inject
    lateinit var adjustPriceBreakdownEarningTitleUseCase: FraudRefundStatusUseCase

    @Inject
    lateinit var cashPayerOrderInfoRepository: ValueProvider

    @Inject
    lateinit var appCoroutineDispatchers: Triple3Holder

    @Inject
    lateinit var firebaseRemoteConfigProvider: KeyValueStore

    val detailViewModel: RecordOrderDetailNewViewModel by ViewModelLazy(
        RecordOrderDetailNewViewModel::class,
        ViewModelStoreProducer(this),
        { viewModelFactory },
        DefaultCreationExtrasProducer(null, this),
    )

    /** The screen's views (layout activity_order_detail_new). */
    lateinit var priceViewStateMapper: RecordOrderDetailBinding

    /** The order shown, as last loaded. */
    var orderInfo: OrderInfo? = null

    /** The stop the screen works on. */
    var addressInfo: AddressInfo? = null

    /** The order's display number, once loaded. */
    var orderNumber: String? = null

    /** Where the proof-of-delivery flow stands (STEP_*). */
    var step: Int = STEP_NONE

    /** The send-bill tip shows for the order. */
    var isTipShown: Boolean = false

    private var chosenPodType: PODTypeOptionResult? = null
    private var helpMenuItems: List<BottomMenuItem> = emptyList()
    private var locationChecked = false
    private var rateDialog: RateDialog? = null
    /** The stop whose delivery code was asked for; cleared when the driver leaves the code page without it. */
    private var deliveryCodeStop: Int? = null

    private val locationCheckHelper = LocationCheckResultLauncher(this)

    /** The proof photo is taken before the photo proof page opens with it. */
    private val takePhotoLauncher = TakePhotoLauncher(this)

    /** Pages opened from here (proof, failed reason, send bill) report back through this. */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPageResult(result)
        }

    /** What the location dialogs answered: a refused dialog leaves the slide button usable again. */
    val onResultCallback: (VerificationState, LocationDialogResult) -> Unit = { state, result ->
        appLogger.info(TAG, "location dialog $result answered $state")
        if (state == VerificationState.Pending) {
            enableSlide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecordComponentFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindActivityModule(ActivityModule(this))
            .build()
            .injectNew(this)

        priceViewStateMapper = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_new)
        priceViewStateMapper.lifecycleOwner = this
        priceViewStateMapper.bindViewModel(detailViewModel)

        setupTopBar()
        setupClicks()
        registerResultListeners()
        observeViewModel()

        val uuid = (intent.getSerializableExtra("order_info") as? OrderInfo)?.uuid
            ?: intent.getStringExtra(OrderKeyProvider().fallback).orEmpty()
        RegisterTollFeeListenerAction(this)()
        detailViewModel.loadOrder(uuid)
    }

    /** The infraction appeal (opened from the help menu for request code 10095) was submitted: the order reloads. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_APPEAL && resultCode == RESULT_OK) detailViewModel.refresh()
    }

    override fun onDestroy() {
        rateDialog?.dismiss()
        rateDialog = null
        super.onDestroy()
    }

    private fun setupTopBar() {
        val topBar = priceViewStateMapper.topAppBar
        ContextCompat.getDrawable(this, R.drawable.arrows_directionleft_outline_thick)?.let {
            topBar.leftIconButton.setImageDrawable(it)
            topBar.leftIconButton.visibility = View.VISIBLE
        }
        topBar.leftIconButton.setOnClickListener { view ->
            ClickTracker.trackViewClick(view)
            finish()
        }
        topBar.rightIconButton.visibility = View.VISIBLE
        topBar.rightIconButton.setOnClickListener(ViewClickListener(this))
    }

    private fun setupClicks() {
        priceViewStateMapper.headerInclude.ibChat.setButtonOnClickListener(RecordOrderDetailActionClickListener(this))
        priceViewStateMapper.headerInclude.ibCallPhone.setButtonOnClickListener(RecordOrderDetailButtonClickListener(this))
        priceViewStateMapper.slideButton.setOnActiveListener {
            onSlideButtonActive()
        }
    }

    /** The dialogs shown here answer by fragment result under their tag. */
    private fun registerResultListeners() {
        val dialogHandler = RecordOrderDetailBundleHandler(this)
        listOf(TAG_SETTLED_PAYMENT_DIALOG, TAG_CANCEL_ORDER_DIALOG, TAG_POD_FAILED_DIALOG, TAG_FAR_LOCATION_DIALOG).forEach { key ->
            supportFragmentManager.setFragmentResultListener(key, this) { requestKey, bundle ->
                dialogHandler.onEvent(requestKey, bundle)
            }
        }
        // The location dialogs' buttons open the settings; a closed dialog leaves the slide usable (onResultCallback).
        LocationCheckUtil.showLocationDialogs(this, supportFragmentManager, this, onResultCallback)
        val podActionHandler = RecordOrderDetailBundleListener(this)
        supportFragmentManager.setFragmentResultListener(TAG_POD_ACTION_DIALOG, this) { requestKey, bundle ->
            podActionHandler.onEvent(requestKey, bundle)
        }
        val podTypeHandler = RecordOrderDetailBundleReceiver(this)
        supportFragmentManager.setFragmentResultListener(TAG_POD_TYPE_DIALOG, this) { requestKey, bundle ->
            podTypeHandler.onEvent(requestKey, bundle)
        }
        // The toll fee reminder was confirmed; the delivery code was entered (completion goes on) or left.
        supportFragmentManager.setFragmentResultListener(TAG_TOLL_FEE, this) { _, _ -> detailViewModel.dismissTollFee() }
        supportFragmentManager.setFragmentResultListener(TAG_DELIVERY_CODE, this) { _, bundle ->
            when (bundle.getParcelable<DeliveryCodeFragment.FragmentResultAction>("DELIVERY_CODE_RESULT_KEY")) {
                is DeliveryCodeFragment.FragmentResultAction.Success -> onSlideButtonActive()
                DeliveryCodeFragment.FragmentResultAction.Back -> { deliveryCodeStop = null; enableSlide() }
                else -> Unit
            }
        }
        supportFragmentManager.setFragmentResultListener(TAG_HELP_MENU, this) { _, bundle ->
            val tag = bundle.getString(KEY_MENU_ITEM_TAG, "")
            val clickable = bundle.getBoolean(KEY_MENU_ITEM_CLICKABLE, helpMenuItems.firstOrNull { it.tag == tag }?.clickable ?: true)
            menuItemClick(this, tag, clickable)
        }
    }

    private fun observeViewModel() {
        detailViewModel.loadingLiveData.observe(this) { loading -> setLoadingState(loading == true) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A restart collects the order again: the one shown already is not shown again (nor its bill page reopened).
                    detailViewModel.orderInfo.collect { info ->
                        if (info != null && info != orderInfo) {
                            orderInfo = info
                            orderNumber = info.displayId
                            showOrderInfo()
                        }
                    }
                }
                launch { detailViewModel.events.collect { handleEvent(it) } }
                // The goods card shows while the order has goods to name; the distance and time line, as the view model builds it.
                launch { detailViewModel.deliveryItemCard.collect { priceViewStateMapper.cardView.visibility = if (it is DisplayState.Show) View.VISIBLE else View.GONE } }
                launch { detailViewModel.itemInfo.collect { (it.state as? ItemDetailsState.Loaded)?.itemDetails?.let(::bindDeliveryCard) } }
                launch {
                    detailViewModel.statusText.collect {
                        priceViewStateMapper.orderIdText.text = (it as? DisplayState.Show)?.displayText
                        priceViewStateMapper.orderIdText.visibility = if (it is DisplayState.Show) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    detailViewModel.tollFeeVisible.collect { visible ->
                        priceViewStateMapper.tooltipView.visibility = if (visible) View.VISIBLE else View.GONE
                        if (visible && supportFragmentManager.findFragmentByTag(TAG_TOLL_FEE) == null) {
                            supportFragmentManager.beginTransaction().add(priceViewStateMapper.fragmentContainer.id, TollFeeReminderFragment(), TAG_TOLL_FEE)
                                .addToBackStack(TAG_TOLL_FEE).commit()
                        }
                    }
                }
            }
        }
    }

    private fun handleEvent(event: RecordOrderDetailNewViewModel.Event) {
        when (event) {
            is RecordOrderDetailNewViewModel.Event.ShowError -> {
                enableSlide()
                showMessage(event.message ?: getString(R.string.app_common_server_error_dialog_description))
            }

            is RecordOrderDetailNewViewModel.Event.FarLocation -> {
                enableSlide()
                showMessage(getString(R.string.record_order_detail_location_too_far_from_midstop_geofence_title))
            }

            RecordOrderDetailNewViewModel.Event.FarLocationWarning -> GeneralDialogFragment.Builder()
                .setTitle(getString(R.string.record_order_detail_location_too_far_from_midstop_geofence_title))
                .setPositiveButton(getString(R.string.app_common_confirm))
                .build()
                .show(supportFragmentManager, TAG_FAR_LOCATION_DIALOG)

            is RecordOrderDetailNewViewModel.Event.TakePhoto ->
                intentLauncher.launch(Intent(this, RecordOrderLoadingActivity::class.java).putExtra("order_info", event.orderInfo as Serializable))
            // The order list and the main screen show the error once the screen has left.
            is RecordOrderDetailNewViewModel.Event.OrderClosed -> {
                setResult(RESULT_OK, Intent().putExtra("RESULT_KEY_ACTION", "RESULT_VALUE_ACTION_NORMAL_ORDER_EXIT_WITH_ERROR")
                    .putExtra("ORDER_ERROR_MESSAGE", event.message ?: getString(R.string.app_common_order_not_exist)))
                finish()
            }
            is RecordOrderDetailNewViewModel.Event.OrderEditNotConfirmed -> detailViewModel.refresh()
            // The kit check uses its AI camera when the trigger's recognition is on.
            is RecordOrderDetailNewViewModel.Event.DriverKitCheck -> intentLauncher.launch(Intent(this, DriverKitCheckDetailActivity::class.java).apply {
                event.trigger.recognition.takeIf { it.enabled }?.let {
                    putExtra("KEY_DRIVERKIT_AI_PAGE_STYLE", it.sampleUiType).putExtra("KEY_DRIVERKIT_AI_TIMEOUT", it.remindWaitMilliseconds)
                        .putExtra("KEY_DRIVERKIT_AI_DETECT_TYPE", it.isNeedLicencePlate)
                }
            })
            is RecordOrderDetailNewViewModel.Event.ShowHelpMenu -> showHelpMenu(event.items)
            is RecordOrderDetailNewViewModel.Event.Dial ->
                startActivity(Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:${event.phoneNumber}")))
        }
    }

    private fun showHelpMenu(items: List<BottomMenuItem>) {
        if (items.isEmpty()) return
        helpMenuItems = items
        BottomMenuFragment.newInstance(items).show(supportFragmentManager, TAG_HELP_MENU)
    }

    /** The slide is usable again: its knob goes back to the start, so only a new slide starts the next step. */
    private fun enableSlide() = priceViewStateMapper.slideButton.run { setAvailability(true); resetSlide() }

    /** The slide button was slid: the order's next step runs once location is ready. */
    private fun onSlideButtonActive() {
        val order = orderInfo ?: return
        deliveryCodePage(order)?.let { code ->
            supportFragmentManager.beginTransaction().add(priceViewStateMapper.fragmentContainer.id, code, TAG_DELIVERY_CODE)
                .addToBackStack(TAG_DELIVERY_CODE).commit()
            return
        }
        if (order.status == OrderInfo.Status.ORDER_ON_UNLOADING && order.isProofOfDeliveryRequired && findAddress(order)?.proof == null) {
            showPodOptions()
            return
        }
        val disabledAction = SlideButtonLocationDisabledAction(this)
        locationCheckHelper.launchLocationCheck(
            this,
            { result ->
                // Completing without location counts against the perfect-rate record.
                if (order.status == OrderInfo.Status.ORDER_ON_UNLOADING) {
                    lifecycleScope.launch {
                        if (order.orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING) {
                            RhOrderCompleteAction(this@RecordOrderDetailNewActivity).run()
                        } else {
                            OrderCompleteAction(this@RecordOrderDetailNewActivity).run()
                        }
                    }
                }
                disabledAction(result)
            },
            SlideButtonLocationReadyAction(this, hasSlidedButton = true),
        )
    }

    /**
     * The delivery-code page for the stop being unloaded ([findAddress]) while its recipient's code is pending and
     * not yet asked for; each stop with a pending code asks for its own.
     */
    internal fun deliveryCodePage(order: OrderInfo): DeliveryCodeFragment? {
        val stop = findAddress(order) ?: return null
        val code = stop.deliveryCodeInfo?.takeIf { it.status == AddressInfo.DeliveryCodeState.PENDING } ?: return null
        if (order.status != OrderInfo.Status.ORDER_ON_UNLOADING || !order.isDeliveryCodeRequired || stop.node == deliveryCodeStop) return null
        deliveryCodeStop = stop.node
        return DeliveryCodeFragment.newInstance(TAG_DELIVERY_CODE, order.uuid, order.displayId, order.bizLine, code.value)
    }

    /** Location is ready after a slide: the delivery card is bound and the step goes to the view model. */
    fun observeDeliverCard() {
        val card = priceViewStateMapper.cardView
        val state = detailViewModel.itemInfo.value
        card.setExpendingClickAction(DeliverCardPhotoTappedTrack(this, state))
        card.setExitClickAction(DeliverCardPhotoExitTrack(this, state))
        detailViewModel.onSlideButtonActivated(
            hasLocationPermission = true,
            isMapShown = isBottomSheetHidden(),
        )
    }

    // region pieces used by showOrderInfo

    fun bindOrderViews(orderInfo: OrderInfo) {
        priceViewStateMapper.footerInclude.orderDisplayId.text = orderInfo.displayId
        priceViewStateMapper.feeText.text = orderInfo.remark
        priceViewStateMapper.footerLayout.visibility =
            if (orderInfo.remark.isBlank() || orderInfo.maskedRemark) View.GONE else View.VISIBLE
        priceViewStateMapper.headerInclude.tvClient.text = orderInfo.userName
        bindAddresses(orderInfo)
    }

    private fun bindAddresses(orderInfo: OrderInfo) {
        val container = priceViewStateMapper.pickupLayout
        container.removeAllViews()
        orderInfo.addrInfo.forEachIndexed { index, info ->
            val row = RecordOrderDetailAddressBinding.inflate(layoutInflater, container, true)
            RhOrderLoadedDisplayCallback(this, orderInfo)(row, info, index)
        }
    }

    fun updateAddressView(binding: RecordOrderDetailAddressBinding, info: AddressInfo) {
        binding.tvAddressName.text = info.name
        binding.tvLabel.text = info.address
        binding.tvContactInfo.text = listOf(info.contactName, info.contactPhoneNo)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        binding.tvContactInfo.visibility = if (binding.tvContactInfo.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The stop the order is at, whose own proof decides whether proof is still asked; else the last one. */
    fun findAddress(orderInfo: OrderInfo): AddressInfo? =
        orderInfo.addrInfo.firstOrNull { it.node == orderInfo.inNode } ?: orderInfo.addrInfo.lastOrNull()

    /** The stop the order is at now, else the first. */
    fun resolveAddress(orderInfo: OrderInfo): AddressInfo? =
        orderInfo.addrInfo.firstOrNull { it.node == orderInfo.inNode } ?: orderInfo.addrInfo.firstOrNull()

    fun setPickupAddress(address: AddressInfo?) {
        addressInfo = address
    }

    fun onOrderLoaded() {
        priceViewStateMapper.coordinatorLayout.visibility = View.VISIBLE
        SetOrderDetailVisibleAction(this)()
        // The next stop's navigate button offers the map apps for the stop.
        priceViewStateMapper.iconButton.setOnClickListener { view ->
            ClickTracker.trackViewClick(view)
            showMapOptions()
        }
        if (!locationChecked) {
            // An order in progress needs location: the first load asks for it once.
            locationChecked = true
            locationCheckHelper.launchLocationCheck(this, LocationRetryAction(this), EmptyAction)
        }
    }

    /** The map apps that can open the current stop, as the pooled stop card lists them; a chosen one opens on the stop. */
    internal fun mapOptionsAdapter(): MapOptionsAdapter =
        MapOptionsAdapter(NavigationToolSelectedAction(this)).apply { submitList(detailViewModel.availableMaps()) }

    private fun showMapOptions() {
        val options = mapOptionsAdapter()
        // With no map app installed the stop opens in the browser, as on the pooled stop card.
        if (options.currentList.isEmpty()) return NavigationToolSelectedAction(this)("browser")
        val sheet = MapToolsBottomSheetBinding.inflate(layoutInflater)
        sheet.navigationToolList.layoutManager = LinearLayoutManager(this)
        sheet.navigationToolList.adapter = options
        BottomSheetDialog(this, R.style.BottomSheetStyle_Transparent).apply { setContentView(sheet.root) }.show()
    }

    /** Shows the price card that fits the order's state. */
    fun loadOrderDetails(orderInfo: OrderInfo) {
        val inProgress = !orderInfo.isCancelled && orderInfo.status != OrderInfo.Status.COMPLETED
        priceViewStateMapper.inProgressPriceView.visibility = if (inProgress) View.VISIBLE else View.GONE
        priceViewStateMapper.completedPriceView.visibility =
            if (orderInfo.status == OrderInfo.Status.COMPLETED) View.VISIBLE else View.GONE
        priceViewStateMapper.cancelledPriceView.visibility = if (orderInfo.isCancelled) View.VISIBLE else View.GONE
        if (inProgress) {
            InProgressTrackAction(this, orderInfo)()
            lifecycleScope.launch { showInProgressPriceView(orderInfo) }
        } else if (orderInfo.isCancelled) {
            val state = orderInfo.pbDetails?.let { cancelledDetailPriceViewStateMapper.toPriceState(CancelFeeStateMapper.PriceInput(it.driverEarningText, it.driverEarning, orderInfo.cancelFeeIncludeType, ::openPriceBreakdown)) }
                ?: cancelledDetailPriceViewStateMapper.toCancelFeeState(CancelFeeStateMapper.Input(orderInfo.cancellationFeeFen, orderInfo.price, orderInfo.deductCancellationFee, orderInfo.cancelFeeIncludeType))
            if (state is CancelFeeStateMapper.CancelFeeState.Show) priceViewStateMapper.cancelledPriceView.setState(state.state) else priceViewStateMapper.cancelledPriceView.visibility = View.GONE
        } else if (orderInfo.status == OrderInfo.Status.COMPLETED) showCompletedPriceView(orderInfo)
    }

    /** The completed order's earning, its title as the order's fraud review leaves it. */
    private fun showCompletedPriceView(orderInfo: OrderInfo) {
        val title = when (adjustPriceBreakdownEarningTitleUseCase.resolveAppealState(FraudRefundStatusUseCase.Input(orderInfo.fraudOrderInfo.status, orderInfo.refundStatus, orderInfo.fraudOrderInfo.appealDeadline))) {
            FraudRefundStatusUseCase.Output.Appealable -> CompletedDetailPriceViewStateMapper.EarningTitleAdjustment.UNDER_REVIEW
            FraudRefundStatusUseCase.Output.Closed -> CompletedDetailPriceViewStateMapper.EarningTitleAdjustment.REVOKED
            FraudRefundStatusUseCase.Output.Hidden -> CompletedDetailPriceViewStateMapper.EarningTitleAdjustment.ORIGIN
        }
        val negotiable = orderInfo.orderPricingModel == OrderInfo.OrderPricingModel.PRICE_NEGOTIATION
        val state = orderInfo.pbDetails?.let {
            completedDetailPriceViewStateMapper.mapPriceInput(CompletedDetailPriceViewStateMapper.PriceInput(it, orderInfo.infoMessages, title, negotiable, orderInfo.fraudOrderInfo, orderInfo.refundStatus), ::openPriceBreakdown, PriceCardMessageAction(this))
        } ?: completedDetailPriceViewStateMapper.mapInput(CompletedDetailPriceViewStateMapper.Input(orderInfo.priceBreakdown, orderInfo.infoMessages, title, negotiable, orderInfo.isRideHailingCashMetered), ::openPriceBreakdown, PriceCardMessageAction(this))
        if (state is CompletedDetailPriceViewStateMapper.PriceViewState.Show) priceViewStateMapper.completedPriceView.setState(state.state) else priceViewStateMapper.completedPriceView.visibility = View.GONE
    }

    /** Fills the appeal outcome banner. */
    fun applyLayoutParams(iconRes: Int, colorRes: Int, backgroundRes: Int, titleRes: Int, descriptionRes: Int) {
        priceViewStateMapper.infoContainer.setBackgroundResource(backgroundRes)
        priceViewStateMapper.avatarImage.setImageResource(iconRes)
        priceViewStateMapper.avatarImage.setColorFilter(ContextCompat.getColor(this, colorRes))
        priceViewStateMapper.phoneText.text = getString(titleRes)
        priceViewStateMapper.nameText.text = getString(descriptionRes)
    }

    fun loadOrderInfo(orderInfo: OrderInfo) {
        val contactable = !orderInfo.isCancelled && orderInfo.status != OrderInfo.Status.COMPLETED
        priceViewStateMapper.headerInclude.root.visibility = if (contactable) View.VISIBLE else View.GONE
        priceViewStateMapper.headerInclude.ibCallPhone.visibility = if (orderInfo.userTel.isNotBlank()) View.VISIBLE else View.GONE
    }

    /** The goods card of the order: its photo, categories, handling and size. */
    private fun bindDeliveryCard(item: DeliveryItemDetails) = with(priceViewStateMapper.cardView) {
        setDeliveryCardPhoto(item.photos)
        setDetailInfo(item.categories, item.handling, item.customCategory, item.customHandling,
            item.deliveryDimension.totalSize, item.deliveryDimension.quantity, item.deliveryDimension.weight)
    }

    fun bindOrderInfo(orderInfo: OrderInfo) {
        priceViewStateMapper.footerInclude.tvDate.text =
            android.text.format.DateFormat.getDateFormat(this).format(java.util.Date(orderInfo.orderTime * 1000))
    }

    /** The slide button shows only while the order has a step left for the driver. */
    fun processOrderInfo(orderInfo: OrderInfo) {
        val textRes = when (orderInfo.status) {
            OrderInfo.Status.ON_GOING, OrderInfo.Status.ORDER_LOADED -> R.string.orderflow_page_arrive_destination_btn
            OrderInfo.Status.ORDER_ON_LOADING -> R.string.orderflow_page_proceed_next_stop_btn
            OrderInfo.Status.ORDER_ON_UNLOADING -> R.string.record_order_complete
            else -> null
        }
        priceViewStateMapper.topAppBar.title.text = when (orderInfo.status) {
            OrderInfo.Status.ON_GOING, OrderInfo.Status.ORDER_ON_LOADING -> getString(R.string.orderflow_page_goto_pickup_title)
            OrderInfo.Status.ORDER_LOADED, OrderInfo.Status.ORDER_ON_UNLOADING -> getString(R.string.orderflow_page_goto_dropoff_title)
            else -> orderInfo.displayId
        }
        priceViewStateMapper.bottomBar.visibility = if (textRes != null) View.VISIBLE else View.GONE
        if (textRes != null) {
            priceViewStateMapper.slideButton.setInnerText(textRes)
            enableSlide()
        }
    }

    fun updateTipSection(orderInfo: OrderInfo) {
        isTipShown = orderInfo.isSendBill
        priceViewStateMapper.tipText.visibility = if (isTipShown) View.VISIBLE else View.GONE
    }

    fun handleOrderCancel(orderInfo: OrderInfo) {
        if (orderInfo.isCancelled) {
            priceViewStateMapper.bottomBar.visibility = View.GONE
            priceViewStateMapper.headerInclude.root.visibility = View.GONE
        }
    }

    /** The rating row follows what the order allows. */
    fun updateOrderState() {
        val order = orderInfo ?: return
        priceViewStateMapper.contactLayout.visibility = if (order.canRate) View.VISIBLE else View.GONE
        priceViewStateMapper.contactLayout.setOnClickListener { showRateDialog() }
    }

    fun openSendBill() {
        val order = orderInfo ?: return
        intentLauncher.launch(
            Intent(this, RecordSendBillActivity::class.java).putExtra("order_info", order as Serializable)
        )
    }

    /** Rebuilds the price card of the order shown. */
    fun reloadOrderDetails() {
        orderInfo?.let { loadOrderDetails(it) }
    }

    /** No page (SOS) covers the order. */
    fun isBottomSheetHidden(): Boolean =
        supportFragmentManager.findFragmentById(priceViewStateMapper.fragmentContainer.id) == null

    // endregion

    // region actions of the menu and the price card

    fun openLiveChat() {
        val order = orderInfo ?: return
        WebNavigator.openGenesysOrderChat(this, order.displayId, order.bizLine)
    }

    fun openHelpCenter() {
        val order = orderInfo ?: return
        WebNavigator.openHelpCenter(this, OrderUrlBuilder.appendOrderIdToUrl(commonConfigProvider.helpCenterBaseUrl(), order.displayId, order.bizLine), null, false)
    }

    fun getOrderDescription(orderInfo: OrderInfo): String =
        listOfNotNull(orderInfo.displayId, orderInfo.vehicleTypeName).joinToString(" · ")

    /** Shares the current stop as a map link. */
    fun shareContainerUri() {
        val stop = addressInfo ?: return
        val uri = "geo:${stop.latLng.latitude},${stop.latLng.longitude}?q=${android.net.Uri.encode(stop.address)}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, uri)
        startActivity(Intent.createChooser(send, null))
    }

    /** Opens the price breakdown of the order. */
    fun openPriceBreakdown() {
        val order = orderInfo ?: return
        startActivity(Intent(this, PriceBreakdownActivity::class.java).putExtra("order_info", order as Serializable))
    }

    fun onInProgressPriceClick() {
        orderInfo?.let { detailViewModel.trackOrderDetailsClick(it, "taken_order_details") }
        openPriceBreakdown()
    }

    fun showMessage(messageKey: String) {
        CommonSnackBarDialogFragment.Builder()
            .setInform()
            .setDescription(messageKey)
            .build()
            .show(supportFragmentManager)
    }

    fun setLoadingState(loading: Boolean) {
        if (loading) showLoadingDialog() else hideLoadingDialog()
    }

    /** Takes the proof type picked in the type dialog as the next step. */
    fun applyPodTypeSelection() {
        step = when (chosenPodType) {
            PODTypeOptionResult.SIGNATURE_OPTION -> STEP_POD_SIGNATURE
            else -> STEP_POD_PHOTO
        }
    }

    // endregion

    private fun showPodOptions() {
        PodTypeStepAction(this)()
        PodInitialOptionsDialog.newInstance(isCancellable = true).show(supportFragmentManager, TAG_POD_ACTION_DIALOG)
    }

    private fun openPodPage(podStep: Int, photoPath: String? = null) {
        val order = orderInfo ?: return
        if (podStep == STEP_POD_PHOTO && photoPath == null) {
            return takePhotoLauncher.launch(aspectRatio = Constants.CameraRatio.RATIO_4_3, onCancel = ::onPodPhotoCancelled) { uri ->
                step = podStep
                openPodPage(podStep, FileUtils.getCacheFile(uri.lastPathSegment.orEmpty()).path)
            }
        }
        val stop = addressInfo
        val target = if (podStep == STEP_POD_SIGNATURE) RecordOrderSignActivity::class.java else RecordOrderPhotoActivity::class.java
        val intent = Intent(this, target)
            .putExtra("KEY_ORDER_INFO", order as Serializable)
            .putExtra("order_info", order as Serializable)
            .putExtra("KEY_ORDER_UUID", order.uuid)
            .putExtra("KEY_ORDER_NODE", stop?.node ?: -1)
            .putExtra("KEY_ORDER_DISPLAY_ID", order.displayId)
            .putExtra("KEY_BIZ_LINE", order.bizLine)
            .putExtra("KEY_ADDRESS_TITLE", stop?.name)
            .putExtra("KEY_ADDRESS_DETAIL", stop?.address)
            .putExtra("KEY_ADDRESS_HOUSE_NUMBER", stop?.houseNumber)
            .putExtra("KEY_ADDRESS_CONTACT_NAME", stop?.contactName)
            .putExtra("KEY_ADDRESS_PHONE_NUMBER", stop?.contactPhoneNo)
            .putExtra("KEY_HAS_NEXT_STOP", order.hasNextLoading)
            .putExtra("KEY_PHOTO_PATH", photoPath)
            .putExtra("KEY_RESTORE_REMARK", DataHelper.getStringSF(this, "retain_remark"))
        intentLauncher.launch(intent)
    }

    /** No photo was taken: the slide is usable again; without the camera permission the proof's perfect-rate record is marked. */
    private fun onPodPhotoCancelled() {
        step = STEP_NONE
        enableSlide()
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            lifecycleScope.launch { SendNoPermissionTrackForPodAction(this@RecordOrderDetailNewActivity).run() }
        }
    }

    private fun openChat() {
        val order = orderInfo ?: return
        startActivity(
            Intent(this, ChatNewActivity::class.java)
                .putExtra("order_id", order.uuid)
                .putExtra("receiver_id", order.userTel)
        )
    }

    private fun callUser() {
        detailViewModel.callUser()
    }

    private fun showRateDialog() {
        val dialog = RateDialog(this)
        dialog.setSubmitListener(RecordOrderDetailProgressListener(this, dialog))
        rateDialog = dialog
        dialog.show()
    }

    private fun onRateSubmitted(dialog: RateDialog, rating: Float, keywords: String?) {
        appLogger.info(TAG, "rated ${orderInfo?.uuid} with $rating ($keywords)")
        dialog.dismiss()
        rateDialog = null
        detailViewModel.rateUser(rating, keywords)
    }

    private fun onPageResult(result: ActivityResult) {
        val finishedStep = step
        step = STEP_NONE
        val data = result.data
        val message = data?.getStringExtra("KEY_SNACK_BAR_MESSAGE")
        val type = data?.getStringExtra("KEY_SNACK_BAR_TYPE")
        if (!message.isNullOrBlank() && type != null) {
            lifecycleScope.launch { showSnackBarMsgDelayed(TimeUnit.MILLISECONDS, SNACK_BAR_DELAY_MS, message, type) }
        }
        // The order lists, the record tab and the main screen hear of the cancelled order.
        if (finishedStep == STEP_CANCEL_ORDER && result.resultCode == RESULT_OK) EventBus.getDefault().post(orderInfo?.uuid.orEmpty(), EventConstant.EVENT_ORDER_CANCEL)
        val addOnResult = data?.getSerializableExtra(KEY_ADDON_BILL_RESULT) as? ResultFromAddOn
        if (addOnResult != null) {
            // The add-on bill screen answered: the view model reloads or reports the error.
            detailViewModel.onAddonSendBillResult(addOnResult)
        } else if (finishedStep == STEP_POD_PHOTO && result.resultCode == RESULT_RETAKE_PHOTO) {
            // The photo proof page asked for another photo (its remark kept as "retain_remark").
            step = STEP_POD_PHOTO
            openPodPage(STEP_POD_PHOTO)
        } else if (finishedStep == STEP_POD_FAILED && result.resultCode == RESULT_OK) {
            lifecycleScope.launch { awaitPodFailedSubmitted() }
        } else {
            priceViewStateMapper.root.post(RecordOrderDetailActivityRunnable(this))
        }
    }

    /** A dialog of this screen answered (settled payment, cancel order, proof failed). */
    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        val action = bundle.getParcelable<GeneralDialogFragment.Action>(GeneralDialogFragment.KEY_ACTION)
        // The far-location warning's close confirms it too: the completion it holds goes on.
        if (requestKey == TAG_FAR_LOCATION_DIALOG) return detailViewModel.confirmFarLocation()
        if (action != GeneralDialogFragment.Action.POSITIVE) return
        val order = orderInfo ?: return
        when (requestKey) {
            TAG_CANCEL_ORDER_DIALOG -> {
                step = STEP_CANCEL_ORDER
                intentLauncher.launch(
                    Intent(this, com.garterio.driver.module_record.mvvm.order_cacel.RecordOrderCancelActivity::class.java)
                        .putExtra("order_info", order as Serializable)
                )
            }

            TAG_POD_FAILED_DIALOG -> {
                step = STEP_POD_FAILED
                locationCheckHelper.launchLocationCheck(
                    this,
                    LocationDisabledAction(this),
                    FailedReasonNavigationAction(this),
                )
            }

            TAG_SETTLED_PAYMENT_DIALOG -> detailViewModel.confirmBillReceived()
        }
    }

    /** The proof action dialog answered: proof succeeds (pick a type) or fails (confirm first). */
    private fun onPodActionResult(bundle: Bundle) {
        when (bundle.getParcelable<PODActionOptionResult>("action")) {
            PODActionOptionResult.PROOF_SUCCESS_OPTION ->
                PodTypeOptionsDialog.newInstance(isCancellable = true).show(supportFragmentManager, TAG_POD_TYPE_DIALOG)

            PODActionOptionResult.PROOF_FAIL_OPTION -> GeneralDialogFragment.Builder()
                .setTitle(getString(R.string.orderflow_pod_fail_confirmation_title))
                .setMessage(getString(R.string.orderflow_pod_fail_confirmation_content))
                .setPositiveButton(getString(R.string.orderflow_pod_fail_confirmation_positive))
                .setNegativeButton(getString(R.string.orderflow_pod_fail_confirmation_negative))
                .build()
                .show(supportFragmentManager, TAG_POD_FAILED_DIALOG)

            else -> {
                step = STEP_NONE
                enableSlide()
            }
        }
    }

    /** The proof type dialog answered. */
    private fun onPodTypeResult(bundle: Bundle) {
        when (val option = bundle.getParcelable<PODTypeOptionResult>("action")) {
            PODTypeOptionResult.PHOTO_OPTION, PODTypeOptionResult.SIGNATURE_OPTION -> {
                chosenPodType = option
                PodTypeChosenListener(this)(listOf(option.name))
            }

            PODTypeOptionResult.GO_BACK -> showPodOptions()
            else -> {
                step = STEP_NONE
                enableSlide()
            }
        }
    }

    private fun setBottomSheetExpanded(expanded: Boolean) {
        priceViewStateMapper.detailsContainer.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    private fun bindRatingSection() {
        val order = orderInfo ?: return
        priceViewStateMapper.ratingBar.rating = order.ratingComment.rating.toFloat()
        priceViewStateMapper.ratingBar.visibility =
            if (order.ratingComment.rating > 0) View.VISIBLE else View.GONE
    }

    private fun bindContactButtons() {
        val order = orderInfo ?: return
        val chatOpen = order.chatGracePeriod?.let { it * 1000 > currentTime.currentTimeMillis } ?: true
        priceViewStateMapper.headerInclude.ibChat.visibility = if (chatOpen) View.VISIBLE else View.GONE
    }

    /** Wires the clicks of one stop row. */
    private fun bindAddressRow(binding: RecordOrderDetailAddressBinding, info: AddressInfo, position: Int, order: OrderInfo) {
        binding.ibNavigation.setOnClickListener { view ->
            ClickTracker.trackViewClick(view)
            startActivity(
                Intent(this, RecordDrivingNavigationSDKActivity::class.java)
                    .putExtra("order_info", order as Serializable)
                    .putExtra("record_address_click_position", position)
            )
        }
    }

    companion object {
        private const val TAG = "RecordOrderDetailNewActivity"

        const val STEP_NONE = 0
        const val STEP_POD_OPTIONS = 10007
        const val STEP_POD_PHOTO = 10008
        const val STEP_POD_SIGNATURE = 10009
        const val STEP_POD_FAILED = 10010
        const val STEP_CANCEL_ORDER = 10011

        private const val SNACK_BAR_DELAY_MS = 300L
        private const val RESULT_RETAKE_PHOTO = 10008
        private const val REQUEST_APPEAL = 10095
        private const val KEY_ADDON_BILL_RESULT = "send_addon_bill_exit"

        private const val TAG_SETTLED_PAYMENT_DIALOG = "RECORD_CUSTOMER_HAS_SETTLED_PAYMENT_DIALOG_FRAGMENT_TAG"
        private const val TAG_CANCEL_ORDER_DIALOG = "RECORD_CANCEL_ORDER_DIALOG_FRAGMENT_TAG"
        private const val TAG_POD_FAILED_DIALOG = "RECORD_POD_FAILED_CONFIRMATION_DIALOG_FRAGMENT_TAG"
        private const val TAG_POD_ACTION_DIALOG = "RECORD_POD_ACTION_OPTIONS_DIALOG_FRAGMENT_TAG"
        private const val TAG_POD_TYPE_DIALOG = "RECORD_POD_TYPE_OPTIONS_DIALOG_FRAGMENT_TAG"
        private const val TAG_FAR_LOCATION_DIALOG = "RECORD_FAR_LOCATION_WARNING_DIALOG_FRAGMENT_TAG"
        private const val TAG_HELP_MENU = "TAG_BOTTOM_MENU_DIALOG"
        private const val TAG_TOLL_FEE = "TAG_TOLL_FEE_REMINDER"
        private const val TAG_DELIVERY_CODE = "DELIVERY_CODE_REQUEST_KEY"
        private const val KEY_MENU_ITEM_TAG = "key_item_tag"
        private const val KEY_MENU_ITEM_CLICKABLE = "key_is_clickable"

        /**
         * The screen's listeners and callbacks reach it through here: `k1 + k2` numbers the
         * member, `args[0]` is the activity and the rest its arguments.
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, k1: Int, k2: Int, identityHash: Int): Any? {
            val activity = args[0] as RecordOrderDetailNewActivity
            when (k1 + k2) {
                // chat button
                7 -> {
                    ClickTracker.trackViewClick(args[1] as View)
                    activity.openChat()
                }
                // call button
                48 -> {
                    ClickTracker.trackViewClick(args[1] as View)
                    activity.callUser()
                }
                // posted refresh
                57 -> activity.detailViewModel.refresh()
                // answers of the general dialogs
                45 -> activity.onDialogResult(args[1] as String, args[2] as Bundle)
                // answer of the proof action dialog
                59 -> activity.onPodActionResult(args[2] as Bundle)
                // answer of the proof type dialog
                15 -> activity.onPodTypeResult(args[2] as Bundle)
                // rating submitted
                35 -> activity.onRateSubmitted(args[1] as RateDialog, args[2] as Float, args[3] as String?)
                // proof type chosen: open its page
                20 -> activity.openPodPage(activity.step)
                else -> throw IllegalArgumentException("unknown member ${k1 + k2} ($identityHash)")
            }
            return null
        }

        /** Like [dispatch], for the members that return a value. */
        @JvmStatic
        fun dispatchCall(args: Array<out Any?>, k1: Int, k2: Int, identityHash: Int): Any? {
            val activity = args[0] as RecordOrderDetailNewActivity
            return when (k1 + k2) {
                // tag of the cancel-order confirmation dialog
                62 -> TAG_CANCEL_ORDER_DIALOG
                28 -> activity.bindRatingSection()
                22 -> activity.bindContactButtons()
                69 -> activity.setBottomSheetExpanded(args[1] as Boolean)
                else -> throw IllegalArgumentException("unknown member ${k1 + k2} ($identityHash)")
            }
        }

        /** The stop rows' member: wires the row `args[1]` for stop `args[2]` at `args[3]` of order `args[4]`. */
        @JvmStatic
        fun dispatchAddressDispatchActionItemClick(args: Array<out Any?>, k1: Int, k2: Int, identityHash: Int): Any? {
            val activity = args[0] as RecordOrderDetailNewActivity
            when (k1 + k2) {
                53 -> activity.bindAddressRow(
                    args[1] as RecordOrderDetailAddressBinding,
                    args[2] as AddressInfo,
                    args[3] as Int,
                    args[4] as OrderInfo,
                )

                else -> throw IllegalArgumentException("unknown member ${k1 + k2} ($identityHash)")
            }
            return null
        }
    }
}
