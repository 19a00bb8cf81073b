/*
 * A bottom sheet shows the payment channels passed in its arguments and lets the user pick one to
 * add as a payment method. A click asks the view model to prepare a contract, and the view model
 * then drives the sheet through LiveData. The loading state shows or hides a progress dialog. A
 * contract event opens its key as a URI in another activity. A sign-args event shows a
 * non-cancelable waiting dialog and starts card binding. Success, duplicate-card and error events
 * end the flow. Injection in onAttach must run before the view model is first read, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package com.garterio.app_common.dialog.paymentmethod

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.ActivityComponents
import app.driver.AddPaymentMethodDialogBaseBinding
import app.driver.FragmentTracked
import app.driver.PaymentMethodAdapter
import app.driver.PaymentWaitingDialog
import app.driver.SnackBarData
import app.driver.SnackBarManager
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

@FragmentTracked(enabled = true)
class AddPaymentMethodDialog : BottomSheetDialogFragment() {

    /**
     * Set in onAttach; the viewModels delegate reads it only on first access of viewModel, so
     * viewModel must not be touched before attachment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: AddPaymentMethodViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: AddPaymentMethodDialogBaseBinding? = null
    /**
     * Holds the most recent waiting dialog created for a sign-args event, so the bind-idle state
     * or the success event can dismiss it later.
     */
    private var waitingDialog: PaymentWaitingDialog? = null

    /**
     * Created on first use, which is the first LOADING or IDLE state, and requireContext throws if
     * the fragment is detached at that moment.
     */
    private val loadingDialog: GlobalLibProgressDialog by lazy {
        GlobalLibProgressDialog(requireContext())
    }

    /**
     * Stays true for user-driven dismissals such as a swipe or outside tap, so onDismiss reports
     * them; flows that close the sheet themselves clear it first.
     */
    private var notifyOnDismiss = true

    fun requireBinding(): AddPaymentMethodDialogBaseBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        ActivityComponents.factory()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .bindModule(ActivityModule(context as FragmentActivity))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.app_common_dialog_add_payment_method,
            container,
            false
        )
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the list argument the method returns early, leaving an empty sheet with no
        // observers wired.
        val paymentConfig =
            arguments?.getParcelableArrayList<Payment.PaymentEntryConfig>("payment_method_list") ?: return
        requireBinding().apply {
            dialog = this@AddPaymentMethodDialog
            lifecycleOwner = viewLifecycleOwner
            paymentMethodList.apply {
                adapter = PaymentMethodAdapter().also { addParams ->
                    addParams.setItemClickListener { item ->
                        viewModel.prepareContract(item)
                        viewModel.trackGcashEvent(item.channelType)
                    }
                    // Only the first entry whose entryKey is "1" supplies channels. With entries
                    // keyed "2", "1", "1", the second entry's channelConfig is used. If no entry
                    // matches, an empty list is submitted.
                    addParams.submitList(
                        paymentConfig.firstOrNull { it.entryKey == "1" }?.channelConfig ?: emptyList()
                    )
                }
                layoutManager = LinearLayoutManager(context)
            }

            // LOADING shows the progress dialog and IDLE hides it; any other state leaves it as it
            // is.
            viewModel.loadingState.observe(viewLifecycleOwner) {
                when (it) {
                    LoadingState.LOADING -> {
                        loadingDialog.show()
                    }

                    LoadingState.IDLE -> {
                        loadingDialog.dismiss()
                    }

                    else -> {}
                }
            }
            // Only IDLE acts here, closing the waiting dialog opened by the sign-args observer.
            viewModel.bindLoadingState.observe(viewLifecycleOwner) {
                when (it) {
                    LoadingState.IDLE -> {
                        waitingDialog?.dismiss()
                    }

                    else -> {}
                }
            }
            // The body runs only when consume() yields a value.
            viewModel.contractEvent.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    // Any exception from building or starting the intent, such as no activity
                    // handling the URI, is swallowed, and the sheet stays open with nothing shown.
                    runCatching {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(it.key)).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        startActivity(intent)
                    }
                }
            }

            // The emitted value is ignored, and it does not go through consume(), so each delivery
            // shows the failure dialog.
            viewModel.errorEvent.observe(viewLifecycleOwner) {
                CommonDialogFragment.newInstance(
                    DialogData(
                        getString(R.string.personal_failed_add_payment_dialog_title),
                        getString(R.string.personal_failed_add_payment_dialog_content),
                        getString(R.string.personal_failed_add_payment_dialog_positive_button),
                        getString(R.string.personal_failed_add_payment_dialog_negative_button),
                        true
                    ),
                    "addPaymentErrorDialog"
                ).show(parentFragmentManager, "addPaymentErrorDialog")
                // The error dialog is shown on the parent manager so it outlives this sheet, which
                // then closes without the tracking call in onDismiss.
                dismissSilently()
            }

            viewModel.signArgsEvent.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    // It is made non-cancelable so back or outside taps cannot hide it while
                    // binding runs; any earlier reference is overwritten.
                    waitingDialog = PaymentWaitingDialog.create().apply {
                        isCancelable = false
                    }
                    waitingDialog?.show(parentFragmentManager, "waitingAddPaymentDialog")
                    // The waiting dialog stays up until bindLoadingState reaches IDLE or
                    // bindSuccessEvent fires.
                    viewModel.bindCard(it)
                }
            }

            viewModel.bindSuccessEvent.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    // The result is keyed by this dialog's tag, so a listener registered under
                    // that tag receives payment_method_add_result = true. If the sheet was shown
                    // without a tag, no result is sent.
                    tag?.let {
                        this@AddPaymentMethodDialog.setFragmentResult(
                            it,
                            bundleOf("payment_method_add_result" to true)
                        )
                    }
                    // If the fragment has no activity, the waiting dialog is not dismissed here,
                    // no snackbar appears and the sheet stays open.
                    activity?.let {
                        waitingDialog?.dismiss()
                        SnackBarManager(
                            it,
                            SnackBarData(
                                CommonSnackBarType.SUCCESS,
                                getString(R.string.personal_payment_method_add_success),
                                R.drawable.status_tick_outline_thick
                            )
                        ).show()
                        dismissSilently()
                    }
                }
            }

            viewModel.cardExistsEvent.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    // The duplicate-card prompt reuses the failure dialog's button labels, then
                    // closes this sheet silently.
                    CommonDialogFragment.newInstance(
                        DialogData(
                            getString(R.string.personal_repeated_payment_dialog_method_1),
                            getString(R.string.personal_repeated_payment_dialog_method_2),
                            getString(R.string.personal_failed_add_payment_dialog_positive_button),
                            getString(R.string.personal_failed_add_payment_dialog_negative_button),
                            true
                        ),
                        "addPaymentDuplicateDialog"
                    ).show(parentFragmentManager, "addPaymentDuplicateDialog")
                    dismissSilently()
                }
            }
        }
    }

    // Dismisses without notifying the view model in onDismiss.
    fun dismissSilently() {
        // The flag is set before dismiss so that onDismiss sees it as false.
        notifyOnDismiss = false
        dismiss()
    }

    /**
     * The center-open tracking call fires only for dismissals that did not go through
     * dismissSilently.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (notifyOnDismiss) {
            viewModel.trackCenterOpen()
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * The list travels in the arguments under the key onViewCreated reads, so it survives
         * fragment recreation.
         */
        fun newInstance(config: ArrayList<Payment.PaymentEntryConfig>): AddPaymentMethodDialog {
            return AddPaymentMethodDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("payment_method_list", config)
                }
            }
        }
    }


}
