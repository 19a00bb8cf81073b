/*
 * A bottom sheet that lists the payment cards and payment entry configs passed to it, lets the
 * user pick one, and reports the choice to the caller as a fragment result posted under the
 * dialog's own tag. onViewCreated reads the arguments written by newInstance, merges them into one
 * adapter list and starts the observers. The view model holds the selected payment and raises
 * events for loading, contract links, card binding and errors. A result is either posted at once
 * through the pay button or held in pendingResult until onDismiss posts it. Whether a payment was
 * preselected decides whether the sheet shows a pay button or closes by itself after a pick.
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.ActivityComponents
import app.driver.FragmentLifecycleHooks
import app.driver.PaymentMethodDialogAdapter as PaymentMethodAdapter
import app.driver.PaymentMethodDialogBaseBinding
import app.driver.PaymentWaitingDialog
import app.driver.PriceTransformer as PriceFormatter
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TrackFragment
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@TrackFragment(enabled = true)
class PaymentMethodDialog : BottomSheetDialogFragment() {
    /**
     * Argument keys. deliverPaymentResult reuses the strings "select_payment_method" and
     * "payment_card_list" as literals for its result bundle, so changing a constant here does not
     * change the result keys.
     */
    companion object {
        private const val ARG_BUSINESS_TYPE = "business_type"
        private const val ARG_TOP_UP_AMOUNT = "top_up_amount"
        private const val ARG_SELECT_PAYMENT_METHOD = "select_payment_method"
        private const val ARG_PAYMENT_CARD_LIST = "payment_card_list"
        private const val ARG_PAYMENT_ENTRY_CONFIG_LIST = "payment_entry_config_list"
        private const val DIALOG_ADD_PAYMENT_ERROR = "addPaymentErrorDialog"
        private const val DIALOG_PAYMENT_WAITING = "waitingPaymentDialog"
        private const val DIALOG_ADD_PAYMENT_DUPLICATE = "addPaymentDuplicateDialog"
        /**
         * Pause, in milliseconds, between a tap on a method and the automatic result and dismissal
         * in applySelectedPayment.
         */
        private const val SELECTION_ACTION_DELAY_MS = 200L

        /**
         * Business type, amount and selection may be null. The lists must be ArrayLists because
         * putParcelableArrayList requires them. Results are posted under the fragment tag, so the
         * caller has to show this dialog with a tag, or every result is dropped.
         */
        fun newInstance(
            businessType: String?,
            topUpAmount: BigDecimal?,
            selectPaymentMethod: Payment?,
            paymentCardList: ArrayList<Payment.PaymentCard>,
            paymentEntryConfigList: ArrayList<Payment.PaymentEntryConfig>
        ) = PaymentMethodDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_BUSINESS_TYPE, businessType)
                putParcelable(ARG_SELECT_PAYMENT_METHOD, selectPaymentMethod)
                putSerializable(ARG_TOP_UP_AMOUNT, topUpAmount)
                putParcelableArrayList(ARG_PAYMENT_CARD_LIST, paymentCardList)
                putParcelableArrayList(ARG_PAYMENT_ENTRY_CONFIG_LIST, paymentEntryConfigList)
            }
        }
    }

    /**
     * Filled in by the injection in onAttach, which runs before viewModel is first read in
     * onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var priceTransformer: PriceFormatter

    /**
     * Read from the arguments. When it is null, the pay button text carries no amount.
     */
    private var topUpAmount: BigDecimal? = null

    private val viewModel: AddPaymentMethodViewModel by viewModels { viewModelFactory }

    /**
     * Created in onViewCreated before observeViewModel runs, because every observer and click path
     * uses it.
     */
    private lateinit var paymentMethodAdapter: PaymentMethodAdapter

    /**
     * Built on the first LOADING state, since it needs a context.
     */
    private val loadingDialog: GlobalLibProgressDialog by lazy {
        GlobalLibProgressDialog(requireContext())
    }

    private var binding: PaymentMethodDialogBaseBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window checkNotNull
     * throws IllegalStateException.
     */
    val requireBinding: PaymentMethodDialogBaseBinding
        get() = checkNotNull(binding)

    /**
     * Result held back until onDismiss. Only the latest one is kept, and posting an immediate
     * result clears it.
     */
    private var pendingResult: Bundle? = null

    private var businessType: String? = null
    /**
     * True when the caller passed no preselected payment. In that mode the pay button is used and
     * a selection never closes the sheet.
     */
    private var noSelectedPayment: Boolean = false
    private var waitingDialog: PaymentWaitingDialog? = null
    /**
     * Cleared only by dismissWithoutCancel. Any other dismissal, such as a swipe or outside tap,
     * keeps it true and triggers trackCenterOpen.
     */
    private var notifyOnDismiss: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        ActivityComponents.builder()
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
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.app_common_dialog_payment_method, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read again each time the view is recreated, so the selection is reset
        // to the caller's original choice.
        businessType = arguments?.getString(ARG_BUSINESS_TYPE)
        topUpAmount = arguments?.getSerializable(ARG_TOP_UP_AMOUNT) as? BigDecimal
        val selectPaymentMethod: Payment? = arguments?.getParcelable(ARG_SELECT_PAYMENT_METHOD)
        viewModel.selectPayment(selectPaymentMethod)
        noSelectedPayment = selectPaymentMethod == null
        val paymentCardList: ArrayList<Payment.PaymentCard>? =
            arguments?.getParcelableArrayList(ARG_PAYMENT_CARD_LIST)
        val paymentEntryConfigList: ArrayList<Payment.PaymentEntryConfig>? =
            arguments?.getParcelableArrayList(ARG_PAYMENT_ENTRY_CONFIG_LIST)
        // Cards come first, then entry configs. A missing list contributes nothing.
        val combinedList = buildList<Payment> {
            paymentCardList?.let { addAll(it) }
            paymentEntryConfigList?.let { addAll(it) }
        }
        requireBinding.apply {
            // Exposes this fragment to the layout's data binding variable.
            dialog = this@PaymentMethodDialog
            paymentMethodAdapter = PaymentMethodAdapter().apply {
                setOnPaymentClickListener { pm -> applySelectedPayment(pm) }
            }
            paymentMethodList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = paymentMethodAdapter
            }

            topUpButton.setButtonOnClickListener {
                FragmentLifecycleHooks.onViewClicked(it)
                handlePayClick(it)
            }
        }

        observeViewModel()
        // With both lists empty nothing is submitted, and the list stays blank until paymentCards
        // emits.
        if (combinedList.isNotEmpty()) {
            paymentMethodAdapter.submitList(combinedList)
        }
        // Reports whether any passed card has channelType "2". A null card list counts as false.
        viewModel.trackTopUpSelection(
            paymentCardList?.any { it.channelType == "2" }
                ?: false
        )
    }

    /**
     * Posts an immediate result for a card or for an entry config whose entryKey is "2". Any other
     * config, or no selection, does nothing. The sheet is not dismissed here.
     */
    private fun handlePayClick(view: View) {
        val pm = viewModel.selectedPayment.value
        when (pm) {
            is Payment.PaymentCard -> deliverPaymentResult(pm, true)
            is Payment.PaymentEntryConfig -> if (pm.entryKey == "2") deliverPaymentResult(
                pm,
                true
            )

            null -> {}
        }
    }

    private fun observeViewModel() {
        // payment card list
        viewModel.paymentCards.observe(viewLifecycleOwner) { result ->
            val configs: ArrayList<Payment.PaymentEntryConfig>? =
                arguments?.getParcelableArrayList(ARG_PAYMENT_ENTRY_CONFIG_LIST)
            forwardPaymentLists(ArrayList(result), configs)
        }
        // progress
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.LOADING -> loadingDialog.show()
                LoadingState.IDLE -> loadingDialog.dismiss()
                else -> {}
            }
        }

        // Closes the waiting dialog whenever binding returns to IDLE, including when it ends
        // without a success event.
        viewModel.bindLoadingState.observe(viewLifecycleOwner) { state ->
            if (state == LoadingState.IDLE) {
                waitingDialog?.dismiss()
            }
        }
        // open the contract url in an external app
        viewModel.contractEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { contract ->
                runCatching {
                    Intent(Intent.ACTION_VIEW, Uri.parse(contract.key)).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
                }
            }
        }
        // add payment error
        viewModel.errorEvent.observe(viewLifecycleOwner) { _ ->
            CommonDialogFragment.newInstance(
                DialogData(
                    title = getString(R.string.personal_failed_add_payment_dialog_title),
                    message = getString(R.string.personal_failed_add_payment_dialog_content),
                    primaryStr = getString(R.string.personal_failed_add_payment_dialog_positive_button),
                    secondaryStr = getString(R.string.personal_failed_add_payment_dialog_negative_button),
                    cancellable = true
                ),
                DIALOG_ADD_PAYMENT_ERROR
            ).show(parentFragmentManager, DIALOG_ADD_PAYMENT_ERROR)
        }

        // The waiting dialog is stored and shown before bindCard is called, so a quick bind result
        // can already find it in waitingDialog and dismiss it.
        viewModel.signArgsEvent.observe(viewLifecycleOwner) { event ->
            val detail = event.consume() ?: return@observe
            PaymentWaitingDialog.create().also {
                waitingDialog = it
                it.isCancelable = false
                it.show(parentFragmentManager, DIALOG_PAYMENT_WAITING)
            }.also {
                viewModel.bindCard(detail)
            }
        }

        // After a successful bind, the no-preselection mode reloads the cards and stays open with
        // its result pending. The preselected mode stashes the result and closes, which lets
        // onDismiss post it.
        viewModel.bindSuccessEvent.observe(viewLifecycleOwner) { event ->
            event.consume() ?: return@observe
            waitingDialog?.dismiss()
            activity?.let {
                SnackBarManager(
                    activity = it,
                    SnackBarData(
                        type = CommonSnackBarType.SUCCESS,
                        description = getString(R.string.personal_payment_method_add_success),
                        icon = R.drawable.status_tick_outline_thick
                    ),
                ).show()
            }
            if (noSelectedPayment) {
                viewModel.retrieveCardList(businessType)
                // This reads the selection as it stands right after the reload request, not after
                // the new list arrives.
                viewModel.selectedPayment.value?.let { pm ->
                    updatePayButton(pm)
                    deliverPaymentResult(pm, false)
                }
            } else {
                viewModel.selectedPayment.value?.let { pm -> deliverPaymentResult(pm, false) }
                dismissWithoutCancel()
            }
        }

        viewModel.cardExistsEvent.observe(viewLifecycleOwner) { event ->
            event.consume() ?: return@observe
            CommonDialogFragment.newInstance(
                DialogData(
                    title = getString(R.string.personal_repeated_payment_dialog_method_1),
                    message = getString(R.string.personal_repeated_payment_dialog_method_2),
                    primaryStr = getString(R.string.personal_failed_add_payment_dialog_positive_button),
                    secondaryStr = getString(R.string.personal_failed_add_payment_dialog_negative_button),
                    cancellable = true
                ),
                DIALOG_ADD_PAYMENT_DUPLICATE
            ).show(parentFragmentManager, DIALOG_ADD_PAYMENT_DUPLICATE)
        }

        // Keeps the adapter's highlighted row in step with the view model's selection.
        viewModel.selectedPayment.observe(viewLifecycleOwner) { pm ->
            paymentMethodAdapter.setSelectedPayment(pm)
        }
    }

    /**
     * Replaces the adapter content outright, even with an empty list.
     */
    private fun forwardPaymentLists(
        cards: ArrayList<Payment.PaymentCard>?,
        configs: ArrayList<Payment.PaymentEntryConfig>?
    ) {
        val combinedList = buildList<Payment> {
            cards?.let { addAll(it) }
            configs?.let { addAll(it) }
        }
        paymentMethodAdapter.submitList(combinedList)
    }

    /**
     * Selects and tracks the tapped method, then branches. With a preselection, a card or an
     * entryKey "2" config is stashed and the sheet closes after the delay. An entry config with
     * exactly one channel config requests its contract instead. Any other config only changes the
     * selection.
     */
    private fun applySelectedPayment(paymentMethod: Payment) {
        viewModel.selectPayment(paymentMethod)
        viewModel.trackPaymentSelection(paymentMethod)
        when (paymentMethod) {
            is Payment.PaymentEntryConfig -> {
                if (paymentMethod.entryKey == "2") {
                    if (!noSelectedPayment) {
                        // Tied to the view lifecycle, so destroying the view within the delay
                        // cancels the result and the dismissal.
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(SELECTION_ACTION_DELAY_MS)
                            deliverPaymentResult(paymentMethod, false)
                            dismissWithoutCancel()
                        }
                    }
                } else if (paymentMethod.channelConfig.size == 1) {
                    viewModel.prepareContract(paymentMethod.channelConfig.first())
                }
            }

            is Payment.PaymentCard -> {
                if (!noSelectedPayment) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(SELECTION_ACTION_DELAY_MS)
                        deliverPaymentResult(paymentMethod, false)
                        dismissWithoutCancel()
                    }
                }
            }
        }
        // Runs for every tap, so the button always matches the newest selection.
        updatePayButton(paymentMethod)
    }

    /**
     * Visible only without a preselection and when the method is not an entry config with entryKey
     * "1". For example, with no preselection a card shows the button and a key "1" config hides
     * it. With a preselection the button is always hidden.
     */
    private fun updatePayButton(paymentMethod: Payment) {
        if (
            noSelectedPayment && (paymentMethod !is Payment.PaymentEntryConfig || paymentMethod.entryKey != "1")
        ) {
            requireBinding.topUpButton.visibility = View.VISIBLE
            // The amount is formatted with half-even rounding into the string resource's argument.
            // A null amount uses the same resource without an argument.
            topUpAmount?.let { totalAmount ->
                requireBinding.topUpButton.btnText.text = getString(
                    R.string.personal_payment_method_bottom_sheet_button,
                    priceTransformer.formatDisplayWithSymbol(totalAmount, PriceType.NORMAL, RoundingMode.HALF_EVEN)
                )
            } ?: run {
                requireBinding.topUpButton.btnText.text =
                    getString(R.string.personal_payment_method_bottom_sheet_button)
            }
        } else {
            requireBinding.topUpButton.visibility = View.GONE
        }
    }

    /**
     * The card list is a copy of the view model's current cards, or null if none have loaded.
     */
    private fun deliverPaymentResult(paymentMethod: Payment, shouldStartPaymentFlow: Boolean) {
        val result = bundleOf(
            "select_payment_method" to paymentMethod,
            "payment_start_immediate" to shouldStartPaymentFlow,
            "payment_card_list" to viewModel.paymentCards.value?.let { ArrayList(it) }
        )
        // An immediate result is posted now and discards any pending one. Otherwise this result
        // replaces the pending one, so only the last selection reaches the caller on dismiss.
        if (shouldStartPaymentFlow) {
            pendingResult = null
            tag?.let { setFragmentResult(it, result) }
        } else {
            pendingResult = result
        }
    }

    /**
     * Marks the dismissal as programmatic so onDismiss skips trackCenterOpen.
     */
    fun dismissWithoutCancel() {
        notifyOnDismiss = false
        dismiss()
    }

    /**
     * The pending result is cleared before it is posted, so it is posted at most once. This
     * happens before super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (notifyOnDismiss) {
            viewModel.trackCenterOpen()
        }
        pendingResult?.also { result ->
            pendingResult = null
            tag?.let { setFragmentResult(it, result) }
        }
        super.onDismiss(dialog)
    }

    /**
     * These overrides only report the lifecycle event after calling super, unlike the view
     * callbacks above, which report first.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
    }

    /**
     * Nothing of this fragment's own state is saved. pendingResult, noSelectedPayment and
     * notifyOnDismiss are lost if the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    /**
     * Injection has already happened in onAttach by the time this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }
}
