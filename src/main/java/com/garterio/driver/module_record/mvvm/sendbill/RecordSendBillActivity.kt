/*
 * Shows an order's bill fees and lets the driver add or edit extra fees, then confirm sending the
 * bill. onCreate injects dependencies, binds the layout and subscribes to the view model's
 * streams. From then on the activity only renders what those streams emit: the fee list, the
 * totals header, the add-on banner, the loading dialog, snackbars and the note text. Fee actions
 * start RecordAdditionalFeeActivity with the order's fee configuration and the fees already
 * billed. Confirming opens a dialog whose positive fragment result calls sendBill, and an add-on
 * result closes the screen with RESULT_OK.
 */
package com.garterio.driver.module_record.mvvm.sendbill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.garterio.app_common.entity.BillPriceItem
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.orderdetails.statushandler.drivercompletetocustomerconfirming.ResultFromAddOn
import com.garterio.driver.module_record.mvvm.sendbill.model.OrderPostPaidEntity
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.TimeUnit
import app.driver.SavedStateProviderFactory as AssistedSavedStateViewModelFactory
import androidx.databinding.DataBindingUtil
import app.driver.ActivityRecordSendBillBinding as RecordAcitivtySendBillBinding
import app.driver.RecordSendBillComponent
import app.driver.FeeAdapter
import app.driver.PendingFeesDialog
import app.driver.resolveText
import app.driver.observe
import javax.inject.Inject
import app.driver.TrackingOptions

@TrackingOptions(enabled = false)
class RecordSendBillActivity : BaseMvvmActivity() {
    companion object {
        /**
         * Serves as both the confirmation dialog's fragment tag and the request key listened to in
         * onCreate, so only results sent under this key reach sendBill.
         */
        private const val TAG_PENDING_FEES_DIALOG = "RECORD_SEND_BILL_PENDING_FEES_DIALOG_TAG"
    }

    @Inject
    lateinit var viewModelFactory: RecordSendBillViewModel.RecordSendBillViewModelFactory

    /**
     * Created lazily on first access, with the intent extras as the saved-state defaults, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel by viewModels<RecordSendBillViewModel> {
        AssistedSavedStateViewModelFactory(viewModelFactory, this, intent.extras)
    }
    private lateinit var binding: RecordAcitivtySendBillBinding

    /**
     * Built once and reused on later taps, so the pay type read when it is first created decides
     * its texts for the rest of the activity's life.
     */
    private var pendingFeesDialog: PendingFeesDialog? = null
    /**
     * Local copy of the latest addOnFeeItemsFlow value, read synchronously when the fee editor
     * intents are built.
     */
    private var selectedBillItems: List<BillPriceItem> = emptyList()
    private val feeAdapter = FeeAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory exists before anything can touch the
        // view model during restoration.
        RecordSendBillComponent.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindActivityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.record_acitivty_send_bill)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.activity = this
        binding.recyclerView.adapter = feeAdapter
        binding.btnConfirm.setButtonOnClickListener {
            onConfirmClicked()
        }
        // Any non-positive action, such as the negative button, is ignored, so sendBill runs only
        // on an explicit confirmation.
        supportFragmentManager.setFragmentResultListener(
            TAG_PENDING_FEES_DIALOG,
            this
        ) { _, bundle ->
            val action = bundle.getParcelable<GeneralDialogFragment.Action>("action")
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                viewModel.sendBill()
            }
        }

        setupTopAppBar()
        setupObservers()
        // Observers are attached before initialization starts, so the screen is already subscribed
        // when the view model begins emitting.
        viewModel.initFromOrder()
        // Optional snackbar passed in by the caller through intent extras. A missing or empty
        // message shows nothing.
        showSnackBarMsg(
            intent.extras?.getString("SNACK_BAR_TYPE"),
            intent.extras?.getString("SNACK_BAR_MESSAGE")
        )
    }

    private fun setupObservers() {
        viewModel.displayItems.observe(this) {
            feeAdapter.submitList(it)
        }

        viewModel.totalAmountText.observe(this) {
            binding.tvError.text = it
        }

        viewModel.totalDisplayStateFlow.observe(this) { state ->
            if (state == RecordSendBillViewModel.TotalDisplayState.TotalDisplayHidden) {
                binding.layoutHeader.visibility = View.GONE
                return@observe
            }
            if (state is RecordSendBillViewModel.TotalDisplayState.Show) {
                binding.layoutHeader.visibility = View.VISIBLE
                binding.tvDescription.text = state.title.resolveText(this)
                binding.tvSubtitle.text = state.amount
            }
        }

        viewModel.hasAddOnFeesFlow.observe(this) { hasAddOnFees ->
            if (hasAddOnFees) {
                binding.tvHeader.visibility = View.VISIBLE
                // The click listener is set again on each true emission. That only replaces the
                // same action.
                binding.tvHeader.setOnClickListener {
                    showPendingFeesDialog()
                }
            } else {
                binding.tvHeader.visibility = View.GONE
            }
        }

        // Only LOADING and IDLE toggle the dialog. Any other state leaves it as it is.
        viewModel.loadingStateFlow.asLiveData().observe(this) { state ->
            when (state) {
                LoadingState.LOADING -> showLoadingDialog()
                LoadingState.IDLE -> hideLoadingDialog()
                else -> {}
            }
        }
        // A null from consume() skips the editor, so an event that was already handled does not
        // reopen it.
        viewModel.editAddOnFeeEvent.observe(this) { consumable ->
            consumable.consume()?.let { openAdditionalFeeEditor(it) }
        }
        viewModel.snackBarEvents.observe(this) { data ->
            CommonSnackBarDialogFragment.Builder()
                .setDescription(data.message.resolveText(this))
                .setType(data.type.toSnackBarType())
                .build()
                .show(supportFragmentManager)
        }
        // This and noteRes both write tvTitle, so the text from whichever emits last is shown.
        viewModel.additionalFeesChangedFlow.observe(this) { hasFees ->
            binding.tvTitle.text = getString(
                if (hasFees) R.string.record_send_bill_add_additional_fees_note
                else R.string.record_send_bill_add_additional_fees_note_error
            )
            binding.btnSecondary.isEnabled = hasFees
        }

        viewModel.noteRes.observe(this) {
            binding.tvTitle.text = getString(it)
        }
        // Kept so the editor intents can tell which fee types are already billed.
        viewModel.addOnFeeItemsFlow.observe(this) {
            selectedBillItems = it
        }
        // Hands the add-on result back to the caller under "send_addon_bill_exit" and closes this
        // screen.
        viewModel.addOnResult.observe(this) { result ->
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("send_addon_bill_exit", result)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Returns without opening anything until orderItems has loaded. Example: if the order offers
     * fees A, B and C, A and B are billed, and A is being edited, the editor is offered A and C.
     */
    private fun openAdditionalFeeEditor(item: BillPriceItem) {
        val orderItems = viewModel.orderItems.value ?: return
        val intent = Intent(this, RecordAdditionalFeeActivity::class.java).apply {
            // Offer the edited item's fee type plus every fee type not billed yet
            val serivalbeableList = orderItems.filter {
                it.displayName == item.name || selectedBillItems.none { selectedItem -> selectedItem.name == it.displayName }
            }.map { OrderPostPaidEntity.fromDto(it) }
            putParcelableArrayListExtra(
                "extra_additional_fee_config",
                ArrayList(serivalbeableList)
            )
            putExtra("extra_is_in_add_new_item_mode", false)
            putExtra("extra_additional_bill_list", arrayListOf(item))
            putExtra("order_info", viewModel.getOrderInfo() as Serializable)
        }
        startActivity(intent)
    }

    private fun setupTopAppBar() {
        binding.topAppBar.setLeftButtonOnClickListener {
            onBackClicked()
        }
    }

    private fun onBackClicked() {
        onBackPressedTracking()
        finish()
    }

    fun onBackPressedTracking() {
        viewModel.trackSendBillAlert()
    }

    /**
     * If orderItems has not loaded, no editor opens, but the click is still tracked. The view
     * model is told before the editor starts, and the full order config and every billed fee are
     * passed in add-new mode.
     */
    fun onAddFeeClicked() {
        viewModel.orderItems.value?.let {
            viewModel.openEditAdditionalFee()
            val intent = Intent(this, RecordAdditionalFeeActivity::class.java).apply {
                val serivalbeableOrderList = it.map {
                    OrderPostPaidEntity.fromDto(it)
                }
                val serializableBillList = selectedBillItems
                putExtra(
                    "extra_additional_fee_config",
                    ArrayList(serivalbeableOrderList)
                )
                putExtra(
                    "extra_additional_bill_list",
                    ArrayList(serializableBillList)
                )
                putExtra("extra_is_in_add_new_item_mode", true)
                putExtra("order_info", viewModel.getOrderInfo() as Serializable)
            }
            startActivity(intent)
        }
        viewModel.trackSendBillClick()
    }

    /**
     * Sending happens only after the dialog's positive result, not directly on this click.
     */
    private fun onConfirmClicked() {
        showCreditDialog()
        viewModel.trackSendBillView()
    }

    private fun showCreditDialog() {
        val builder = GeneralDialogFragment.Builder().run {
            setTitle(resources.getString(R.string.record_dialog_send_bill_title_credit))
            setMessage(resources.getString(R.string.record_dialog_send_bill_content_credit))
            setPositiveButton(resources.getString(R.string.record_dialog_settle_bill_positive))
            setNegativeButton(resources.getString(R.string.record_dialog_settle_bill_negative))
            build()
        }
        builder.show(supportFragmentManager, TAG_PENDING_FEES_DIALOG)
    }

    /**
     * The pay type picks between the cash settle-with-customer texts and the generic pending-fees
     * texts.
     */
    fun showPendingFeesDialog() {
        if (pendingFeesDialog == null) {
            pendingFeesDialog = viewModel.getPayType().let {
                when (it) {
                    RecordSendBillViewModel.PayTypeState.PayTypeCash -> PendingFeesDialog.newInstance(
                        getString(R.string.ios_settle_with_customer),
                        getString(R.string.ios_outs_standing_fees_message)
                    )

                    RecordSendBillViewModel.PayTypeState.PayTypeOther -> PendingFeesDialog.newInstance(
                        getString(R.string.record_send_bill_pending_fees_title),
                        getString(R.string.record_send_bill_pending_fees_content)
                    )
                }
            }
        }

        // Also runs when the dialog already existed, so each tap shows the cached instance again.
        pendingFeesDialog?.show(supportFragmentManager, "PendingFeesDialogFragment")
    }


    /**
     * Tracks after the default back handling. The app bar back button tracks through onBackClicked
     * instead, so each path records the alert once.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPressedTracking()
    }

    /**
     * The snackbar waits delayDuration, 300 ms by default, inside lifecycleScope, so it is dropped
     * if the activity is destroyed first. An unknown or null type sets no style and leaves the
     * builder's default.
     */
    private fun showSnackBarMsg(snackBarType: String?, snackBarMsg: String?, delayDuration:Long = 300,timeUnit: TimeUnit  = TimeUnit.MILLISECONDS){
        if (snackBarMsg.isNullOrEmpty()) return
        lifecycleScope.launch {
            delay(timeUnit.toMillis(delayDuration))
            CommonSnackBarDialogFragment.Builder()
                .apply {
                    when (snackBarType) {
                        "success" -> setSuccess()
                        "fail" -> setWarning()
                        "error" -> setError()
                        "default" -> setInform()
                    }
                }
                .setDescription(snackBarMsg)
                .build()
                .show(supportFragmentManager)
        }
    }

    /**
     * Maps view model snackbar types one-to-one. The when has no else, so a new enum value must be
     * added here before this compiles.
     */
    private fun RecordSendBillViewModel.SnackBarData.Type.toSnackBarType(): CommonSnackBarDialogFragment.Type {
        return when (this) {
            RecordSendBillViewModel.SnackBarData.Type.ERROR -> CommonSnackBarDialogFragment.Type.ERROR
            RecordSendBillViewModel.SnackBarData.Type.SUCCESS -> CommonSnackBarDialogFragment.Type.SUCCESS
            RecordSendBillViewModel.SnackBarData.Type.WARNING -> CommonSnackBarDialogFragment.Type.WARNING
        }
    }
}
