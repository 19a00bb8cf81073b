/*
 * Runs the screen for contacting an order's user: it injects its dependencies, binds the layout,
 * reads the order and a dial number from the launching intent, and asks the view model to check
 * the call tip for the user's phone. A tap on the action button asks the view model to validate
 * that phone, and the view model's events then pick the next step. An invalid number opens a
 * call-service dialog, whose positive answer dials the service number. A valid number builds the
 * number-kept-private dialog and hands the call request to the view model. A conflict event shows
 * that dialog, and an error event dials a number directly.
 */
package com.garterio.driver.module_record.mvvm.ordercontact

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateDialog
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.ClickTracker
import app.driver.FragmentTracking
import app.driver.OrderAppealNavigator
import app.driver.ContactOrderUserBinding
import app.driver.ContactOrderUserComponentFactory
import javax.inject.Inject
import org.simple.eventbus.Subscriber

@FragmentTracking(enabled = false)
class ContactOrderUserActivity : BaseMvvmActivity() {
    private var orderInfo: OrderInfo? = null
    /**
     * Read from the intent and never changed afterwards; used as the fallback number to dial and
     * as the number in SMS and call requests.
     */
    private var dialNumber: String? = null
    private var dialog: NumberKeptPrivateDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ContactOrderUserViewModel> { viewModelFactory }

    private lateinit var binding: ContactOrderUserBinding

    /**
     * Serves both as the call-service dialog's fragment tag and as the key of the result listener,
     * so the two must stay equal.
     */
    private val requestKey = "DIAL2_SERVICE"

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first because the lazy viewModels delegate reads the lateinit
        // factory on first use, and observeViewModel touches the view model. The intent must be
        // read before loadUserTel, or the tip check gets a null phone.
        ContactOrderUserComponentFactory.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.record_contact_order_user)
        observeViewModel()
        readIntentExtras()
        loadUserTel()
        registerFragmentResultListener()
    }

    private fun loadUserTel() {
        // Passes null when no order was supplied.
        viewModel.checkCallTipShown(this, orderInfo?.userTel)
    }

    private fun observeViewModel() {
        viewModel.showLoadingEventLive.observe(this) {
            showLoadingDialog()
        }
        viewModel.hideLoadingEventLive.observe(this) { hideLoadingDialog() }
        viewModel.errorMessageEventLive.observe(this) {
            callNumber(it)
        }
        viewModel.invalidPhoneEventLive.observe(this) {
            showCallServiceDialog()
        }
        viewModel.validPhoneEventLive.observe(this) {
            checkNumberKeptPrivateStatus()
        }
        viewModel.driverFlowEventLive.observe(this) {
            hideCallButton()
        }
        viewModel.driverConflictEventLive.observe(this) {
            showNumberKeptPrivateDialog()
        }
        binding.toolbar.setNavigationOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
        binding.actionButton.setButtonOnClickListener {
            ClickTracker.trackClick(it)
            viewModel.validatePhoneNumber(orderInfo?.userTel)
        }
    }

    private fun hideCallButton() {
        binding.actionButton.visibility = View.GONE
    }

    private fun readIntentExtras() {
        intent?.run {
            dialNumber = getStringExtra("extra_record_dial_number")
            // A missing extra gives null, while an extra of another type throws
            // ClassCastException.
            orderInfo = getSerializableExtra("order_info") as OrderInfo?
        }
    }

    // A positive answer in the call-service dialog dials the service number.
    private fun registerFragmentResultListener() {
        // The listener is bound to this activity's lifecycle, and any action other than POSITIVE
        // is ignored.
        supportFragmentManager.setFragmentResultListener(
            requestKey,
            this
        ) { _, bundle ->
            if (bundle.getParcelable<GeneralDialogFragment.Action>("action") == GeneralDialogFragment.Action.POSITIVE) {
                OrderAppealNavigator.dial(
                    this,
                    DataHelper.getServiceNumber()
                )
            }
        }
    }

    private fun showCallServiceDialog() {
        GeneralDialogFragment.Builder()
            .setMessage(getString(R.string.record_dialog_call_phone_msg))
            .setPositiveButton(getString(R.string.record_call_customer_service))
            .setNegativeButton(getString(R.string.record_cancel))
            .setIsShowCloseButton(false)
            .build().show(supportFragmentManager, requestKey)
    }

    private fun checkNumberKeptPrivateStatus() {
        // Without an order, a valid-phone event does nothing: no dialog is built and no call
        // request is sent.
        if (orderInfo != null) {
            createNumberKeptPrivateDialog()
        }
    }

    private fun createNumberKeptPrivateDialog() {
        // The dialog is built only once. Its callback reads orderInfo at click time, so it sees
        // orders replaced later by the event bus, and it falls back to status -1 when the order or
        // its status is null.
        if (dialog == null) {
            dialog = NumberKeptPrivateDialog().apply {
                setCallCustomerAction {
                    sendSmsRequest()
                    viewModel.saveDriverPhone(orderInfo?.uuid)
                    viewModel.publishOrderAlert(
                        orderInfo,
                        orderInfo?.status?.value ?: -1,
                        "taken_order_details",
                    )
                }
            }
        }
        // This runs on every valid-phone event, even when the dialog already exists. The dialog
        // itself is shown only when the view model later posts a conflict event.
        viewModel.handleCallRequest(dialNumber, orderInfo?.uuid, 0, "SMS", orderInfo?.orderFlowType)
    }
    private fun sendSmsRequest() {
        viewModel.getPhoneNumber(dialNumber, orderInfo?.uuid, 0, "SMS")
    }

    private fun showNumberKeptPrivateDialog() {
        // If no dialog was ever built, a conflict event neither shows anything nor publishes the
        // order status.
        dialog?.let { dl ->
            dl.show(supportFragmentManager, "NUMBER_KEPT_PRIVATE_DIALOG")
            viewModel.publishOrderStatus(
                orderInfo,
                orderInfo?.status?.value ?: -1,
                "taken_order_details",
            )
        }
    }

    /**
     * A null phone falls back to the intent's dial number.
     */
    private fun callNumber(phone: String?) {
        OrderAppealNavigator.dial(
            this,
            phone ?: dialNumber
        )
    }

    @Subscriber(tag = "event_update_orderinfo")
    fun onReceiveUpdateOrderInfo(orderInfo: OrderInfo?) {
        // Later button taps and dialog callbacks use this order, while the dial number stays as it
        // was.
        this.orderInfo = orderInfo
    }

    /**
     * This and the following overrides only call the superclass, with their visibility widened to
     * public.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }

}
