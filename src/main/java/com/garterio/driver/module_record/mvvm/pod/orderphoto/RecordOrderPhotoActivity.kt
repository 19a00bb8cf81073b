/*
 * Shows the proof-of-delivery photo step for one order stop and submits it. The header is filled
 * with the address, stop icon and contact details from intent extras. The photo at the given file
 * path is displayed and uploaded right away through RecordOrderPhotoViewModel, while confirm and
 * cancel stay locked until uploadedPhotoUrl emits. Confirming first runs a location check; when
 * deliveryConfirmed later emits, submitPhoto either confirms with the uploaded URL or uploads and
 * confirms in one call. Back and retake open GeneralDialogFragment dialogs whose answers return
 * through fragment result listeners keyed by the dialog tags, and each tap is reported through the
 * injected EventSink.
 */
package com.garterio.driver.module_record.mvvm.pod.orderphoto

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Method
import app.driver.BottomMenuFragment
import app.driver.ReflectionCache
import app.driver.CipherState
import app.driver.CommonConfigStore
import app.driver.RecordOrderPhotoComponents as DaggerRecordOrderPhotoComponents
import androidx.databinding.DataBindingUtil
import app.driver.DebouncedClickListener
import app.driver.HelpMenuBuilder as HelpMenuHelper
import javax.inject.Inject
import app.driver.LocationCheckResultLauncher
import app.driver.LocationCheckUtil
import app.driver.LocationDialogHelper
import app.driver.LocationDialogResult
import app.driver.LastKnownLocationUtils as LocationUtils
import app.driver.Logger
import androidx.lifecycle.Observer
import app.driver.OrderUrlBuilder
import app.driver.PodPhotoEvent
import app.driver.ProofOfDeliveryUseCase
import app.driver.RecordOrderPhotoActivityBinding as RecordActivityOrderPhotoBinding
import app.driver.ScreenTracking
import app.driver.EventSink
import app.driver.VerificationState
import app.driver.ViewClickTracker
import androidx.lifecycle.ViewModelProvider
import app.driver.WebNavigator
import app.driver.reportGpsDialogCtaClicked
import app.driver.reportGpsDialogDismissed
import app.driver.reportGpsDialogViewed

/**
 * Automatic screen tracking is off for this screen; entry is reported by hand with
 * PodPhotoTriggered in onCreate.
 */
@ScreenTracking(enabled = false)
class RecordOrderPhotoActivity : BaseMvvmActivity() {

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * Supplied to the viewModels delegate below, so viewModel can only be touched once injection
     * has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var helpMenuHelper: HelpMenuHelper

    /**
     * Assigned in onCreate by DataBindingUtil; every view access in this class goes through it.
     */
    private lateinit var binding: RecordActivityOrderPhotoBinding

    /**
     * Read once on first use; as? gives null when the extra is missing or of another type, which
     * skips the help-center branch and passes null to the GPS dialog reports.
     */
    private val orderInfo by lazy {
        intent?.getSerializableExtra("KEY_ORDER_INFO") as? OrderInfo
    }

    private val viewModel by viewModels<RecordOrderPhotoViewModel> { viewModelFactory }

    /**
     * Holds the value last delivered by uploadedPhotoUrl; while it is null or empty, submitPhoto
     * uploads the bitmap again together with the confirmation.
     */
    private var photoPath: String? = null

    /**
     * Each tag serves both as the fragment tag passed to show and as the request key its result
     * listener is registered under, so the two uses must stay equal.
     */
    private val deleteDialogTag: String = "TAG_SHOW_DEL_CONFIRM_DIALOG"
    private val confirmDialogTag: String = "TAG_SHOW_CONFIRM_DIALOG"

    /**
     * Built in a field initializer with this activity, so it exists before onCreate runs.
     */
    private val locationCheckHelper = LocationCheckResultLauncher(this)
    /**
     * Maps the verification state reported with a location dialog to one analytics call: Idle
     * reports a CTA click, Pending a dismissal and Done a view, each with this screen's name, the
     * button result and orderInfo.
     */
    private val locationDialogListener: (VerificationState, LocationDialogResult) -> Unit = { verificationState, buttonClicked
        ->
        when (verificationState) {
            is VerificationState.Idle -> {
                reportGpsDialogCtaClicked(
                    sensorTrackHandler,
                    "RecordOrderPhotoActivity",
                    buttonClicked,
                    orderInfo
                )
            }
            is VerificationState.Pending -> {
                reportGpsDialogDismissed(
                    sensorTrackHandler,
                    "RecordOrderPhotoActivity",
                    buttonClicked,
                    orderInfo
                )

            }

            is VerificationState.Done -> {
                reportGpsDialogViewed(
                    sensorTrackHandler,
                    "RecordOrderPhotoActivity",
                    buttonClicked,
                    orderInfo
                )
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes right after super.onCreate because the tracking call on the next line is
        // the first use of an injected field.
        DaggerRecordOrderPhotoComponents.newBuilder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindActivityModule(ActivityModule(this))
            .build()
            .inject(this)
        // Sent on every onCreate, so a recreated activity reports the trigger again.
        sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoTriggered("pod_form_photo"))

        // Setting lifecycleOwner lets LiveData bound in the layout update the views; the view
        // model and activity are handed to the layout as variables.
        binding = DataBindingUtil.setContentView<RecordActivityOrderPhotoBinding>(
            this, R.layout.record_activity_order_photo
        ).apply {
            lifecycleOwner = this@RecordOrderPhotoActivity
            setViewModel2(this@RecordOrderPhotoActivity.viewModel)
            setActivity(this@RecordOrderPhotoActivity)
        }

        // 初始化地址信息
        binding.tvTitle1.text = intent?.getStringExtra("KEY_ADDRESS_TITLE")

        val addressDetail = intent?.getStringExtra("KEY_ADDRESS_DETAIL")
        val houseNumber = intent?.getStringExtra("KEY_ADDRESS_HOUSE_NUMBER")
        // The house number goes on its own line only when present: detail "12 Main St" with house
        // number "Flat 3" shows two lines, while a null or empty house number shows the detail
        // alone.
        val fullAddress = if (!houseNumber.isNullOrEmpty()) {
            "$addressDetail\n$houseNumber"
        } else {
            addressDetail
        }
        binding.tvTitle2.text = fullAddress

        // 设置 sign 图标
        val hasNextStop = intent?.getBooleanExtra("KEY_HAS_NEXT_STOP", false) ?: false
        val ivSign = binding.ivSign
        // A missing extra counts as false; a following stop gets the midstop outline in nobel_700,
        // otherwise the filled pin in color_main.
        if (hasNextStop) {
            ivSign.setColorFilter(ContextCompat.getColor(this, R.color.nobel_700))
            ivSign.setImageResource(R.drawable.maps_midstop_outline_thick)
        } else {
            ivSign.setColorFilter(ContextCompat.getColor(this, R.color.color_main))
            ivSign.setImageResource(R.drawable.maps_pin_fill_thick)
        }

        // 初始化联系人信息
        val contactName = intent?.getStringExtra("KEY_ADDRESS_CONTACT_NAME")
        val contactPhone = intent?.getStringExtra("KEY_ADDRESS_PHONE_NUMBER")
        // One-slot array that decodeString fills with the preference key read below.
        val decodedKey = arrayOfNulls<Any>(1)
        // The key is built at runtime; two of its inputs come from the running Application,
        // fetched through ActivityThread.currentApplication by reflection: its target SDK version
        // and the length of its package name.
        decodeString(
            charArrayOf(),
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 114122406,
            charArrayOf(),
            charArrayOf(),
            ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.packageName.length + 50865).toChar(),
            decodedKey
        )
        // A stored true hides the phone number everywhere in the contact block below.
        val hideContactPhone: Boolean = DataHelper.getBooleanSF(this, (decodedKey[0] as String).intern())
        // Cases, checked in order: no name and no visible phone hides the block; name and phone
        // both present show the name, plus the divider and phone unless hidden; otherwise exactly
        // one is present and it is shown without a divider. Example: name null, phone "555", hide
        // false reaches the last branch and shows only the phone; with hide true the first branch
        // hides the block.
        when {
            contactName.isNullOrEmpty() && (contactPhone.isNullOrEmpty() || hideContactPhone) -> {
                binding.layoutContact.visibility = View.GONE
            }

            !contactName.isNullOrEmpty() && !contactPhone.isNullOrEmpty() -> {
                binding.layoutContact.visibility = View.VISIBLE
                binding.tvContactDivider.visibility = if (hideContactPhone) View.GONE else View.VISIBLE
                binding.tvContactName.text = contactName
                if (!hideContactPhone) {
                    binding.tvContactPhone.text = contactPhone
                }
            }

            else -> {
                binding.layoutContact.visibility = View.VISIBLE
                binding.tvContactDivider.visibility = View.GONE
                if (!contactName.isNullOrEmpty()) {
                    binding.tvContactName.text = contactName
                } else if (!hideContactPhone) {
                    binding.tvContactPhone.text = contactPhone
                }
            }
        }

        // 恢复 EditText 内容
        val restoreRemark = intent?.getStringExtra("KEY_RESTORE_REMARK")
        // Puts back a remark passed in by the caller so text typed before leaving is not lost.
        if (!restoreRemark.isNullOrEmpty()) {
            binding.etClientRemark.setText(restoreRemark)
        }

        // 根据 Help Menu 是否存在来控制右侧按钮可见性
        val supportItem = helpMenuHelper.getSupportItem()
        // The top-bar right button appears only when a support item exists, and tapping it opens
        // the bottom menu with that single item.
        val rightButtonVisibility = if (supportItem != null) {
            binding.topBar.setRightButtonOnClickListener {
                ViewClickTracker.trackViewClick(it)
                showBottomMenu(listOf(supportItem))
            }
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.topBar.rightIconButton.visibility = rightButtonVisibility

        // Loading the photo also starts its upload, so this runs after the view model is bound.
        loadPhotoFromPath(intent?.getStringExtra("KEY_PHOTO_PATH"))
        binding.lpvPhoto.setCancelListener {
            ViewClickTracker.trackViewClick(it)
            onCancelPhotoClicked(it)
        }
        binding.topBar.setLeftButtonOnClickListener {
            ViewClickTracker.trackViewClick(it)
            onStopPhotoClicked(it)
        }
        // Confirm does not submit directly; it starts the location check, and submission follows
        // from deliveryConfirmed.
        binding.btnConfirm.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                checkLocationBeforeConfirmDelivery()
            }
        })
        // Only the first focus gain is reported; see hasTrackedFocus.
        binding.etClientRemark.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }

        // Observe pure UI events
        viewModel.deliveryConfirmed.observe(this, Observer { onUploadRequested() })
        // takeOnce reads the one-shot value; the stored URL decides the submitPhoto branch, and
        // resetPhotoState unlocks the controls locked in loadPhotoFromPath.
        viewModel.uploadedPhotoUrl.observe(this, Observer {
            setPhotoPath(it.takeOnce())
            resetPhotoState()
        })
        // first true means a network failure and shows the fixed network-error snackbar; otherwise
        // second is shown as a warning, or the generic message when it is empty.
        viewModel.submitResult.observe(this, Observer {
            hideLoadingDialog()
            if (it.first) {
                CommonSnackBarDialogFragment.Builder()
                    .setError()
                    .setDescription(getString(R.string.app_common_network_error_dialog_description))
                    .build()
                    .show(supportFragmentManager)
            } else {
                val msg = it.second.ifEmpty { getString(R.string.app_common_generic_error_message) }
                CommonSnackBarDialogFragment.Builder()
                    .setWarning()
                    .setDescription(msg)
                    .build()
                    .show(supportFragmentManager)
            }
        })
        // Success hides the loading dialog started in submitPhoto and returns RESULT_OK to the
        // caller.
        viewModel.confirmSuccess.observe(this, Observer {
            hideLoadingDialog()
            setResult(Activity.RESULT_OK)
            finish()
        })

        // 定位校验回调注册
        LocationCheckUtil.showLocationDialogs(
            this, supportFragmentManager, this, locationDialogListener
        )
        LocationCheckUtil.showLocationDialogs(
            this, supportFragmentManager, this, locationDialogListener
        )

        // Listeners are set in onCreate with this activity as lifecycle owner, so answers from
        // dialogs that outlive a recreation still reach the new instance.
        registerDeleteConfirmListener()
        registerConfirmDialogListener()
        registerBottomMenuListener()
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    // ==================== Event Methods ====================

    private fun onCancelPhotoClicked(view: View?) = onRetakeClicked(view)

    /**
     * The photo's cancel button lands here; the dialog's answer is handled in
     * registerDeleteConfirmListener.
     */
    private fun onRetakeClicked(view: View?) {
        sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoDeleteTapped("pod_form_photo"))
        showChangePhotoDialog()
    }

    private fun onStopPhotoClicked(view: View?) = onStopSignClicked(view)

    /**
     * The top-bar back button and onBackPressed send the same event and open the same leave
     * dialog.
     */
    private fun onStopSignClicked(view: View?) {
        sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoBackTapped("pod_form_photo"))
        showStopSignDialog()
    }

    /**
     * Set once and never cleared, so the remark-tap event fires at most once per activity
     * instance; a new instance starts at false again.
     */
    @JvmField
    var hasTrackedFocus = false

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasTrackedFocus) {
            hasTrackedFocus = true
            sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoRemarkTapped("pod_form_photo"))
        }
    }

    /**
     * Reached only from the deliveryConfirmed observer.
     */
    private fun onUploadRequested() {
        submitPhoto()
    }

    private fun setPhotoPath(path: String?) {
        this.photoPath = path
    }

    // ==================== Private Methods ====================

    private fun checkLocationBeforeConfirmDelivery() {
        // Taps while the activity is below STARTED are ignored. On denial, a dialog is shown only
        // if the activity is still started, but the denied action is logged either way. On
        // success, the view model's completePhotoStep takes over.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            locationCheckHelper.launchLocationCheck(
                this,
                { deniedAction ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        LocationDialogHelper().showDialog(
                            applicationContext,
                            supportFragmentManager,
                            deniedAction,
                            locationDialogListener
                        )
                    }
                    appLogger.debug("RecordOrderPhotoActivity checkLocationBeforeConfirmDelivery deniedAction:$deniedAction")
                },
                {
                    viewModel.completePhotoStep()
                }
            )
        }
    }

    /**
     * The STARTED check keeps the fragment from being shown while the activity is stopped and its
     * state may already be saved.
     */
    private fun showBottomMenu(items: List<BottomMenuItem>) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            sensorTrackHandler.sendDescribedEvent(
                PodPhotoEvent.PodPhotoMoreTapped("pod_form_photo")
            )
            BottomMenuFragment
                .newInstance(items)
                .show(supportFragmentManager, "TAG_BOTTOM_MENU")
        }
    }

    /**
     * Unknown tags do nothing. HELP_CENTER needs orderInfo and silently does nothing without it;
     * it opens the help center at the base URL with the order's displayId and bizLine added.
     * LIVE_CHAT instead reads the order id and biz line from their own intent extras, which may be
     * null.
     */
    private fun handleHelpMenuAction(itemTag: String) {
        when (itemTag) {
            "HELP_CENTER" -> {
                val orderInfo = orderInfo
                if (orderInfo != null) {
                    var helpCenterBaseUrl: String? = commonConfigProvider.helpCenterBaseUrl()
                    helpCenterBaseUrl = OrderUrlBuilder.appendOrderIdToUrl(
                        commonConfigProvider.helpCenterBaseUrl(), orderInfo.displayId, orderInfo.bizLine
                    )
                    WebNavigator.openHelpCenter(
                        this, helpCenterBaseUrl, null, false
                    )
                    viewModel.trackOrderBizLine(orderInfo)
                }
            }

            "LIVE_CHAT" -> {
                val orderId = intent?.getStringExtra("KEY_ORDER_DISPLAY_ID")
                val bizLine = intent?.getStringExtra("KEY_BIZ_LINE")
                WebNavigator.openGenesysOrderChat(this, orderId, bizLine)
            }
        }
    }

    /**
     * super is not called, so system back never closes the screen directly; only the positive
     * answer in the leave dialog finishes it.
     */
    override fun onBackPressed() {
        sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoBackTapped("pod_form_photo"))
        showStopSignDialog()
    }

    /**
     * Results without key_is_clickable set are ignored; a missing tag defaults to an empty string,
     * which matches no branch in handleHelpMenuAction.
     */
    private fun registerBottomMenuListener() {
        supportFragmentManager.setFragmentResultListener(
            "TAG_BOTTOM_MENU", this
        ) { _, bundle ->
            val itemClicked = bundle.getBoolean("key_is_clickable", false)
            if (itemClicked) {
                val itemTag = bundle.getString("key_item_tag", "")
                handleHelpMenuAction(itemTag)
            }
        }
    }

    /**
     * A positive answer saves the trimmed remark under retain_remark, returns result code 10008
     * and finishes. Any other action, including a null one, counts as a cancel and leaves the
     * screen open.
     */
    private fun registerDeleteConfirmListener() {
        supportFragmentManager.setFragmentResultListener(
            deleteDialogTag, this
        ) { _, bundle ->
            val action = bundle.getParcelable<GeneralDialogFragment.Action>("action")
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoDeleteConfirmTapped("pod_form_photo"))

                val currentRemark = binding.etClientRemark.text.toString().trim()
                DataHelper.setStringSF(this, "retain_remark", currentRemark)
                setResult(10008)
                finish()
            } else {
                sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoDeleteCancelTapped("pod_form_photo"))
            }
        }
    }

    /**
     * A positive answer leaves with RESULT_CANCELED; anything else counts as staying.
     */
    private fun registerConfirmDialogListener() {
        supportFragmentManager.setFragmentResultListener(
            confirmDialogTag, this
        ) { _, bundle ->
            val action = bundle.getParcelable<GeneralDialogFragment.Action>("action")
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoLeaveConfirmTapped("pod_form_photo"))

                setResult(RESULT_CANCELED)
                finish()
            } else {
                sensorTrackHandler.sendDescribedEvent(PodPhotoEvent.PodPhotoStayTapped("pod_form_photo"))
            }
        }
    }

    /**
     * The delete tag links this dialog to registerDeleteConfirmListener.
     */
    private fun showChangePhotoDialog() {
        val dialog = GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.record_order_pod_change_photo_dialog_title))
            .setMessage(getString(R.string.record_order_pod_change_photo_dialog_sub_title))
            .setPositiveButton(getString(R.string.record_order_pod_change_photo_dialog_positive_button))
            .setNegativeButton(getString(R.string.app_common_cancel))
            .build()
        dialog.show(supportFragmentManager, deleteDialogTag)
    }

    /**
     * With the close button hidden, the dialog offers only its two buttons; the confirm tag links
     * it to registerConfirmDialogListener.
     */
    private fun showStopSignDialog() {
        val dialog = GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.record_order_pod_stop_sign_dialog_title))
            .setMessage(getString(R.string.record_order_pod_stop_photo_dialog_content))
            .setPositiveButton(getString(R.string.record_order_pod_stop_sign_dialog_positive_button))
            .setNegativeButton(getString(R.string.record_order_pod_stop_sign_dialog_negative_button))
            .setIsShowCloseButton(false)
            .build()
        dialog.show(supportFragmentManager, confirmDialogTag)
    }

    /**
     * Returns before showing the loading dialog when the view holds no photo. Missing extras fall
     * back to node -1 and an empty UUID. The loading dialog is hidden again by the submitResult or
     * confirmSuccess observers.
     */
    private fun submitPhoto() {
        val photo = binding.lpvPhoto.getPhoto() ?: return
        val orderNode = intent.getIntExtra("KEY_ORDER_NODE", -1)
        val orderUuid = intent.getStringExtra("KEY_ORDER_UUID") ?: ""
        val latLng = getCurrentLatLng()
        val remark = binding.etClientRemark.text.toString().trim()

        showLoadingDialog()

        // With an uploaded URL already stored, only the confirmation call is made; otherwise the
        // bitmap is uploaded and confirmed in one view-model call.
        if (!photoPath.isNullOrEmpty()) {
            val action = ProofOfDeliveryUseCase.PodAction.SubmitWithImages(
                orderNode, listOf(photoPath ?: ""), orderUuid, 2, getCurrentLatLng(), remark
            )
            viewModel.callConfirmDeliveryApi(action, orderUuid)
        } else {
            viewModel.uploadPodPhotoAndConfirm(photo, orderNode, orderUuid, 2, latLng, remark)
        }
    }

    /**
     * 获取当前 GPS 坐标
     */
    private fun getCurrentLatLng(): LatLng {
        // Copies the last known coordinates into a fresh LatLng, so callers get their own
        // instance.
        val latLng: LatLng = LocationUtils.getLastKnownLatLng()
        return LatLng(latLng.latitude, latLng.longitude)
    }

    /**
     * Locks cancel and confirm and shows the loading state before decoding; resetPhotoState
     * reverses all three once uploadedPhotoUrl emits.
     */
    private fun loadPhotoFromPath(path: String?) {
        if (path.isNullOrEmpty()) return

        val orderNode = intent.getIntExtra("KEY_ORDER_NODE", -1)
        val orderUuid = intent.getStringExtra("KEY_ORDER_UUID") ?: ""
        val bitmap = BitmapFactory.decodeFile(path)
        binding.lpvPhoto.setCancelBtnVisibility(false)
        binding.lpvPhoto.setLoadingVisibility(true)
        binding.btnConfirm.setAvailability(false)
        // A bitmap that decodes is displayed and uploaded alone, without confirmation; the
        // confirmation happens later in submitPhoto.
        if (bitmap != null) {
            binding.lpvPhoto.setPhoto(bitmap)
            viewModel.uploadPodPhotoOnly(bitmap, orderUuid, orderNode)
        }
    }

    /**
     * Exactly undoes the three view changes made in loadPhotoFromPath.
     */
    private fun resetPhotoState() {
        binding.lpvPhoto.setCancelBtnVisibility(true)
        binding.lpvPhoto.setLoadingVisibility(false)
        binding.btnConfirm.setAvailability(true)
    }

    companion object {
        /**
         * These three values are never used as they stand; decodeString XORs each with the same
         * 64-bit mask and then truncates the results.
         */
        private val cipherLong: Long = 8534452185432935066L
        private val cipherInt: Int = -1857467750
        private val cipherChar: Char = '\u1f86'
        private val nameTable: ByteArray = byteArrayOf()

        /**
         * Decodes an obfuscated string and stores the result in out[0].
         */
        private fun decodeString(
            key: CharArray,
            offset: Int,
            data: CharArray,
            table: CharArray,
            seed: Char,
            out: Array<Any?>
        ) {
            // The key and table are copied so the caller's arrays stay unchanged. The seed is
            // XORed into the first key char and the offset is added to the third table char. The
            // loop then produces one output char per data char, using the CipherState's position
            // as the loop index.
            val state = CipherState()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.position = 0
            while (state.position < data.size) {
                val tableIndex = try {
                    // Each reflective Method is looked up once and cached in
                    // ReflectionCache.methodCache under a fixed int key; later steps reuse the
                    // cached entry.
                    var indexMethod = ReflectionCache.methodCache[-1475717987]
                    if (indexMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        indexMethod = (ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            4 - ExpandableListView.getPackedPositionChild(0L),
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 45
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache[-1475717987] = indexMethod
                    }
                    (indexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause gives callers the original
                    // exception.
                    throw e.cause ?: e
                }
                // A second static method, invoked with the same state, supplies the index of the
                // key and table slots updated in this step.
                val keyIndex = try {
                    var keyMethod = ReflectionCache.methodCache[-2000909203]
                    if (keyMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            (7862 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            5 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 165
                        ) as Class<*>
                        keyMethod = owner.getMethod(methodName(0, 0, 0), Any::class.java)
                        ReflectionCache.methodCache[-2000909203] = keyMethod
                    }
                    (keyMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 cycles through the first four key chars, so position 5 uses
                // keyCopy[1].
                val scrambled = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // The mixing call returns nothing; it works only by changing the state object,
                // whose output field is read below.
                try {
                    var mixMethod = ReflectionCache.methodCache[-1281152506]
                    if (mixMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            4 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            KeyEvent.getDeadChar(0, 0) + 95
                        ) as Class<*>
                        val size = nameTable.size.toByte()
                        mixMethod = owner.getMethod(
                            methodName(0, size.toShort(), (size - 4).toByte()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-1281152506] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, state, scrambled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scrambledKey = keyCopy[keyIndex].code * 32718
                val keyChar = tableCopy[tableIndex]
                // The char returned here replaces the table entry at keyIndex, so later steps see
                // the updated table.
                val swapped = try {
                    var swapMethod = ReflectionCache.methodCache[1078885335]
                    if (swapMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 5,
                            (Process.myPid() shr 22) + 95
                        ) as Class<*>
                        swapMethod = owner.getMethod(
                            methodName(0, 5, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[1078885335] = swapMethod
                    }
                    (swapMethod as Method).invoke(null, scrambledKey, keyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = swapped
                // The state's output becomes the new key char at keyIndex, and that char is what
                // the XOR below combines with the data char.
                keyCopy[keyIndex] = state.output
                val position = state.position
                val dataChar = data[state.position]
                // Each step XORs the updated key char with the data char and the three companion
                // constants, each first XORed with the same mask; the int and char constants are
                // then truncated to their own width, and the final value to a Char.
                result[position] = (keyCopy[keyIndex].code.toLong()
                    xor dataChar.code.toLong()
                    xor (cipherLong xor 0x7670770b91494a9aL)
                    xor (cipherInt.toLong() xor 0x7670770b91494a9aL).toInt().toLong()
                    xor (cipherChar.code.toLong() xor 0x7670770b91494a9aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.position++
            }
            // The result is passed back through the array argument, since the function returns
            // Unit.
            out[0] = String(result)
        }

        /**
         * Builds a reflective method name from the name table.
         */
        private fun methodName(first: Byte, second: Short, third: Byte): String {
            // Starts from second + 107 and subtracts one nameTable entry per further byte, reading
            // from index 4 - first * 3 onward. third * 3 + 1 bytes are produced, so third = 0
            // returns after the first byte without reading nameTable. ISO_8859_1 maps each byte to
            // exactly one char.
            var value = second + 107
            var index = 3 - first * 3
            val last = third * 3
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += -nameTable[index]
            }
        }
    }
}
