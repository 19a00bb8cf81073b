/*
 * Shows a full-screen waiting dialog that starts a top-up through its view model and hands the
 * polled outcome back to whoever showed it. Arguments from newInstance feed the top-up, and
 * onAttach injects dependencies before the view model is used. Each result is published as a
 * fragment result under the dialog's tag, then the dialog closes. A showing flag blocks duplicate
 * adds until dismissal.
 */
package com.garterio.app_common.dialog.paymentmethod

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import androidx.fragment.app.DialogFragment
import app.driver.DriverLogger
import app.driver.PaymentPoller
import app.driver.TrackFragment
import com.garterio.app_common.R
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@TrackFragment(enabled = true)
class PaymentWaitingDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_AMOUNT_FEN = "amount_fen"
        private const val KEY_PAYMENT_METHOD = "payment_method"
        private const val KEY_CONTRACT_NO = "contract_no"
        private const val KEY_BUSINESS_TYPE = "business_type"

        /**
         * The top-up starts only when the contract number and business type are non-blank.
         */
        fun newInstance(
            amountFen: Long,
            paymentMethod: Int,
            contractNo: String,
            businessType: String
        ): PaymentWaitingDialogFragment {
            return PaymentWaitingDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_AMOUNT_FEN, amountFen)
                    putInt(KEY_PAYMENT_METHOD, paymentMethod)
                    putString(KEY_CONTRACT_NO, contractNo)
                    putString(KEY_BUSINESS_TYPE, businessType)
                }
            }
        }
    }

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily, so the injected factory must be set by onAttach before first access.
     */
    private val viewModel: PaymentWaitingViewModel by viewModels { viewModelFactory }

    /**
     * Guards show against adding the same instance twice, and is cleared on dismissal.
     */
    private var showing = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds an activity-scoped component from the app component and injects the lateinit
        // fields.
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .bindModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.app_common_dialog_payment_waiting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments the dialog dismisses at once.
        arguments?.let { args ->
            val amountFen = args.getLong(KEY_AMOUNT_FEN)
            val paymentMethod = args.getInt(KEY_PAYMENT_METHOD)
            val contractNo = args.getString(KEY_CONTRACT_NO)
            val businessType = args.getString(KEY_BUSINESS_TYPE)

            // Skipped after recreation, when savedInstanceState is non-null, so a restored dialog
            // keeps observing instead of starting a second top-up.
            if (savedInstanceState == null && !contractNo.isNullOrBlank() && !businessType.isNullOrBlank()) {
                viewModel.topUp(amountFen, paymentMethod, contractNo, businessType)
            }

            viewModel.result.observe(viewLifecycleOwner) { event ->
                val pollResult = event.consume() ?: return@observe
                val orderStatus = pollResult.code
                // Only a Failed result carries a reason, and other results report a null raw body.
                val rawBody = when (pollResult) {
                    is PaymentPoller.PollResult.Failed -> pollResult.reason
                    else -> null
                }
                // The result key is the tag this dialog was shown with
                tag?.let {
                    setFragmentResult(
                        it,
                        bundleOf(
                            "order_status" to orderStatus,
                            "raw_body" to rawBody
                        )
                    )
                }
                // Closes after every consumed result, whether or not a tag was set.
                dismiss()
            }
        } ?: dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent background and zero padding let the layout fill the window edge to
            // edge.
            setBackgroundDrawable(ColorDrawable(0))
            decorView.setPadding(0, 0, 0, 0)
            // Replaces the window attributes wholesale with full-width, full-height, top-aligned
            // values.
            attributes = WindowManager.LayoutParams().apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.TOP
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A repeat call while showing is ignored, and the flag is set before the commit.
            if (!showing) {
                showing = true
                manager.beginTransaction().apply {
                    add(this@PaymentWaitingDialogFragment, tag)
                    commit()
                }
            }
        } catch (e: IllegalStateException) {
            // Committing after state is saved throws IllegalStateException. It is logged only when
            // injection has already run, since show can come before onAttach.
            if (::appLogger.isInitialized) appLogger.wtf("Can not perform this action after onSaveInstanceState")
        }
    }
}
