package com.garterio.driver.module_record.mvvm.pod.ordersign

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.driver.BottomMenuItemClickListener
import app.driver.DebouncedClickListener
import app.driver.HelpMenuBuilder
import app.driver.LocationCheckResultLauncher
import app.driver.LocationCheckUtil
import app.driver.LocationDialogHelper
import app.driver.LocationDialogResult
import app.driver.LastKnownLocationUtils
import app.driver.DriverLogger
import app.driver.OrderSignFocusListener
import app.driver.OrderUrlBuilder
import app.driver.RecordOrderSignActivityBinding
import app.driver.RecordOrderSignCallback
import app.driver.RecordOrderSignDaggerFactory
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import app.driver.VerificationState
import app.driver.WebNavigator
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

/**
 * Proof of delivery by the recipient's signature: the stop, the recipient's name, a signature pad
 * and a remark; confirming uploads the signature and submits the proof for the stop. Started by
 * the order detail with the stop's extras (KEY_ORDER_INFO, KEY_ORDER_UUID, KEY_ORDER_NODE,
 * KEY_ADDRESS_*); answers RESULT_OK once the proof is accepted.
 */
class RecordOrderSignActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var helpMenuHelper: HelpMenuBuilder

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var appCoroutineDispatchers: Triple3Holder

    private lateinit var binding: RecordOrderSignActivityBinding

    private val viewModel by viewModels<RecordOrderSignViewModel> { viewModelFactory }

    private val orderInfo by lazy {
        intent?.getSerializableExtra("KEY_ORDER_INFO") as? OrderInfo
    }

    private val locationCheckHelper = LocationCheckResultLauncher(this)

    private var hasTrackedFocus = false

    private val locationDialogListener: (VerificationState, LocationDialogResult) -> Unit = { state, dialog ->
        appLogger.info(TAG, "location dialog $dialog answered $state")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RecordOrderSignDaggerFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindActivityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.record_activity_order_sign)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.setActivity(this)

        bindStop()
        setupTopBar()
        binding.etSecondRemark.onFocusChangeListener = OrderSignFocusListener(this)
        binding.btnConfirm.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                checkLocationBeforeConfirm()
            }
        })
        supportFragmentManager.setFragmentResultListener(TAG_LEAVE_DIALOG, this, RecordOrderSignCallback(this))
        // The location dialogs' buttons open the settings.
        LocationCheckUtil.showLocationDialogs(this, supportFragmentManager, this, locationDialogListener)
        observeViewModel()
    }

    private fun bindStop() {
        binding.tvTitle1.text = intent?.getStringExtra("KEY_ADDRESS_TITLE")
        val addressDetail = intent?.getStringExtra("KEY_ADDRESS_DETAIL")
        val houseNumber = intent?.getStringExtra("KEY_ADDRESS_HOUSE_NUMBER")
        binding.tvAddress.text = if (!houseNumber.isNullOrEmpty()) "$addressDetail\n$houseNumber" else addressDetail
        val hasNextStop = intent?.getBooleanExtra("KEY_HAS_NEXT_STOP", false) ?: false
        if (hasNextStop) {
            binding.ivSign.setColorFilter(ContextCompat.getColor(this, R.color.nobel_700))
            binding.ivSign.setImageResource(R.drawable.maps_midstop_outline_thick)
        } else {
            binding.ivSign.setColorFilter(ContextCompat.getColor(this, R.color.color_main))
            binding.ivSign.setImageResource(R.drawable.maps_pin_fill_thick)
        }
        val contactName = intent?.getStringExtra("KEY_ADDRESS_CONTACT_NAME")
        val contactPhone = intent?.getStringExtra("KEY_ADDRESS_PHONE_NUMBER")
        binding.layoutContact.visibility =
            if (contactName.isNullOrEmpty() && contactPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContactName.text = contactName.orEmpty()
        binding.tvContactPhone.text = contactPhone.orEmpty()
        binding.tvContactDivider.visibility =
            if (!contactName.isNullOrEmpty() && !contactPhone.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun setupTopBar() {
        binding.topBar.title.text = getString(R.string.record_order_pod_signature_screen_title)
        binding.topBar.setLeftButtonOnClickListener { showLeaveDialog() }
        // The help entry of the order (help center or live chat), when there is one.
        val supportItem = helpMenuHelper.getSupportItem()
        if (supportItem != null) {
            binding.topBar.rightIconButton.visibility = View.VISIBLE
            binding.topBar.rightIconButton.setOnClickListener(BottomMenuItemClickListener(this, supportItem))
        } else {
            binding.topBar.rightIconButton.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel.canSubmit.observe(this) { enabled -> binding.btnConfirm.setAvailability(enabled == true) }
        viewModel.submitResultEvent.observe(this) { (retryable, message) ->
            hideLoadingDialog()
            val builder = CommonSnackBarDialogFragment.Builder()
            if (retryable) {
                builder.setError().setDescription(getString(R.string.app_common_network_error_dialog_description))
            } else {
                builder.setWarning().setDescription(message.ifEmpty { getString(R.string.app_common_generic_error_message) })
            }
            builder.build().show(supportFragmentManager)
        }
        viewModel.submitSuccessEvent.observe(this) {
            hideLoadingDialog()
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.cancelEvent.observe(this) { event ->
            if (event.takeOnce() != null) showLeaveDialog()
        }
    }

    private fun checkLocationBeforeConfirm() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        locationCheckHelper.launchLocationCheck(
            this,
            { result ->
                appLogger.info(TAG, "location not ready before signature: $result")
                // As on the photo proof screen: the location dialog tells the driver what to turn on.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    LocationDialogHelper().showDialog(applicationContext, supportFragmentManager, result, locationDialogListener)
                }
            },
            { submitSignature() },
        )
    }

    private fun submitSignature() {
        if (binding.signaturePad.isEmpty) return
        val bitmap = binding.signaturePad.signatureBitmap
        val node = intent.getIntExtra("KEY_ORDER_NODE", -1)
        val orderUuid = intent.getStringExtra("KEY_ORDER_UUID").orEmpty()
        val signBy = viewModel.signerName.value.orEmpty().trim()
        val remark = binding.etSecondRemark.text?.toString()?.trim().orEmpty()
        showLoadingDialog()
        viewModel.confirmDelivery(bitmap, node, signBy, orderUuid, PROOF_STATUS_DELIVERED, LastKnownLocationUtils.getLastKnownLatLng(), remark)
    }

    private fun showLeaveDialog() {
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.record_order_pod_stop_sign_dialog_title))
            .setMessage(getString(R.string.record_order_pod_stop_sign_dialog_sub_title))
            .setPositiveButton(getString(R.string.record_order_pod_stop_sign_dialog_positive_button))
            .setNegativeButton(getString(R.string.record_order_pod_stop_sign_dialog_negative_button))
            .build()
            .show(supportFragmentManager, TAG_LEAVE_DIALOG)
    }

    override fun onBackPressed() {
        showLeaveDialog()
    }

    private fun onHelpItemClick(item: BottomMenuItem) {
        val order = orderInfo ?: return
        when (item.tag) {
            "HELP_CENTER" -> {
                val url = OrderUrlBuilder.appendOrderIdToUrl(commonConfigProvider.helpCenterBaseUrl(), order.displayId, order.bizLine)
                WebNavigator.openHelpCenter(this, url, null, false)
                viewModel.trackOrder(order)
            }

            "LIVE_CHAT" -> WebNavigator.openGenesysOrderChat(this, order.displayId, order.bizLine)
        }
    }

    private fun onRemarkFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!hasTrackedFocus) {
                hasTrackedFocus = true
                appLogger.info(TAG, "remark focused")
            }
            binding.svScrollView.post { binding.svScrollView.smoothScrollTo(0, view.bottom) }
        } else {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun onLeaveDialogResult(bundle: Bundle) {
        val action = bundle.getParcelable<GeneralDialogFragment.Action>(GeneralDialogFragment.KEY_ACTION)
        if (action == GeneralDialogFragment.Action.POSITIVE) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        private const val TAG = "RecordOrderSignActivity"
        private const val TAG_LEAVE_DIALOG = "TAG_SHOW_LEAVE_SIGN_DIALOG"

        /** Proof status of a delivered stop, as the photo proof sends it. */
        private const val PROOF_STATUS_DELIVERED = 2

        /**
         * The screen's listeners reach it through here: `k1 + k2` numbers the member, `args[0]`
         * is the activity and the rest its arguments.
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, k1: Int, k2: Int, identityHash: Int): Any? {
            val activity = args[0] as RecordOrderSignActivity
            when (k1 + k2) {
                // help item tapped
                0 -> activity.onHelpItemClick(args[1] as BottomMenuItem)
                // answer of the leave dialog
                1 -> activity.onLeaveDialogResult(args[2] as Bundle)
                // remark focus
                3 -> activity.onRemarkFocusChanged(args[1] as View, args[2] as Boolean)
                else -> throw IllegalArgumentException("unknown member ${k1 + k2} ($identityHash)")
            }
            return null
        }
    }
}
