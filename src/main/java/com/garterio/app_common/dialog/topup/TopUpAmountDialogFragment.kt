/*
 * Shows a bottom sheet where the user picks a top-up amount and a payment method, then follows the
 * payment to its outcome. Clicks only forward to the view model. Its LiveData streams, observed in
 * observeLiveData, update the sheet or open further screens: the payment method picker, the
 * payment waiting dialog, error dialogs and the top-up web view. Those child dialogs report back
 * through fragment result listeners on parentFragmentManager, keyed by the companion constants. A
 * separate EventBus subscriber handles TOP_UP_RESULT events. Injection in onAttach must finish
 * before the view model is first used, and the progress dialog must exist before any observer
 * fires.
 */
package com.garterio.app_common.dialog.topup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.app_common.activity.TopUpWebViewActivity
import com.garterio.app_common.dialog.paymentmethod.PaymentMethodDialog
import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingDialogFragment
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.app_common.entity.PaymentDriverTopUpErrorResponse
import com.garterio.common_android.data.TopUpResult
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.driver.ActivityComponents
import app.driver.DebouncedClickListener
import app.driver.FragmentTracking as Event
import app.driver.LimitError
import app.driver.Logger
import app.driver.PriceTransformer as PriceFormatter
import app.driver.SavedStateProviderFactory as SavedStateViewModelFactory
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TopUpAmountDialogBinding
import app.driver.observe
import app.driver.isBlankOrNull
import app.driver.parseAction
import app.driver.setImageTint
import java.math.RoundingMode
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@Event(enabled = true)
class TopUpAmountDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: TopUpAmountDialogBinding

    private lateinit var progressDialog: GlobalLibProgressDialog

    @Inject
    lateinit var viewModelFactory: TopUpAmountViewModel.Factory

    /**
     * Built lazily, on first access, from the injected viewModelFactory. That field is filled only
     * in onAttach, so the view model must not be read earlier. The fragment arguments, which carry
     * the scenario from newInstance, are handed to the factory.
     */
    private val viewModel: TopUpAmountViewModel by viewModels {
        SavedStateViewModelFactory(viewModelFactory, this, arguments)
    }

    @Inject
    lateinit var appLogger: Logger

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills viewModelFactory, appLogger and priceTransformer. requireActivity is safe to call
        // here because super.onAttach has already attached the fragment.
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .bindModule(ActivityModule(requireActivity()))
            .build().inject(this)
        // Lets onTopUpResult receive TOP_UP_RESULT posts. It is paired with the unregister call in
        // onDestroy, not in onDetach.
        EventBus.getDefault().register(this)
    }

    @Inject
    lateinit var priceTransformer: PriceFormatter

    /**
     * Holds the last picker shown by the businessTopUpArgument observer, so that a paid result in
     * onPaymentWaitingResult can close it. It stays null until that observer has fired.
     */
    private var paymentMethodDialog: PaymentMethodDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TopUpAmountDialogBinding.inflate(inflater, container, false)
        // Submitting only calls viewModel.confirmTopUp. Every outcome comes back through the
        // LiveData streams observed in observeLiveData.
        binding.submit.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                viewModel.confirmTopUp()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progressDialog is lateinit and the loadingState observer calls show and dismiss on it,
        // so it must be assigned before observeLiveData runs.
        progressDialog = GlobalLibProgressDialog(requireContext())
        // The listeners are tied to viewLifecycleOwner, so they are removed with the view and
        // registered again when the view is recreated.
        registerFragmentResultListeners()
        observeLiveData()
        binding.close.setOnClickListener(::onCloseClick)
        binding.increaseAmount.setOnClickListener(::onSelectPaymentClick)
        binding.decreaseAmount.setOnClickListener(::onDecreaseAmountClick)
        binding.paymentMethod.setOnClickListener(::onPaymentMethodClick)
    }

    private fun onCloseClick(view: View) {
        viewModel.onClose()
    }

    private fun onSelectPaymentClick(view: View) {
        viewModel.increaseAmount()
    }

    private fun onDecreaseAmountClick(view: View) {
        viewModel.decreaseAmount()
    }

    private fun onPaymentMethodClick(view: View) {
        // Does not open the picker itself. The picker appears only when businessTopUpArgument
        // emits.
        viewModel.retrieveEntryConfig()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the view is reported again each time the sheet returns to the
        // foreground.
        viewModel.onTopUpViewed()
    }

    private fun observeLiveData() {
        // A null or blank subtitle hides the minimum-balance message, and any other text shows it.
        // For example, a subTitle of "  " hides the view, while "Top up 100" shows that text.
        viewModel.titleInfo.observe(viewLifecycleOwner) { title ->
            binding.title.text = title.title
            title.subTitle?.let { message ->
                if (message.isBlankOrNull()) {
                    binding.takeOrderMinBalanceMessage.isVisible = false
                } else {
                    binding.takeOrderMinBalanceMessage.isVisible = true
                    binding.takeOrderMinBalanceMessage.text = message
                }
            } ?: run {
                binding.takeOrderMinBalanceMessage.isVisible = false
            }
        }
        // Each step button's enabled flag also picks its icon tint: nobel_700 when enabled,
        // nobel_400 when disabled. Submit availability follows isValid.
        viewModel.amountState.observe(viewLifecycleOwner) { state ->
            binding.amount.text = state.amountText
            binding.btnDecreaseAmount.isEnabled = state.canDecrease
            val decreaseAmountIconColor = if (state.canDecrease) ContextCompat.getColor(
                requireContext(),
                R.color.nobel_700
            )
            else ContextCompat.getColor(requireContext(), R.color.nobel_400)
            binding.iconDecreaseAmount.setImageTint(decreaseAmountIconColor)
            binding.btnIncreaseAmount.isEnabled = state.canIncrease
            val increaseAmountIconColor = if (state.canIncrease) ContextCompat.getColor(
                requireContext(),
                R.color.nobel_700
            )
            else ContextCompat.getColor(requireContext(), R.color.nobel_400)
            binding.iconIncreaseAmount.setImageTint(increaseAmountIconColor)
            binding.submit.setAvailability(state.isValid)
        }

        // When selectable is true, the submit label asks the user to select a method and groupInfo
        // is shown. When it is false, the plain top-up label is used and the group is hidden.
        viewModel.showSelectPaymentMethod.observe(viewLifecycleOwner) { selectable ->
            binding.submit.btnText.text = if (selectable) getString(R.string.wallet_top_up_select_button)
            else getString(R.string.wallet_top_up_button)
            binding.groupInfo.isVisible = selectable
        }

        // The one-shot streams below act only when consume() returns a non-null value. A null
        // event, or one whose consume() gives null, does nothing.
        viewModel.dismiss.observe(viewLifecycleOwner) { event ->
            event?.consume()?.apply {
                dismiss()
            }
        }

        // States other than IDLE and LOADING leave the progress dialog as it is.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.IDLE -> {
                    progressDialog.dismiss()
                }

                LoadingState.LOADING -> {
                    progressDialog.show()

                }

                else -> {}
            }
        }

        viewModel.messageError.observe(viewLifecycleOwner) { event ->
            event?.consume()?.apply {
                showSnackBar(this)
            }
        }

        // This error shows a fixed restriction notice and then closes the sheet. The error's own
        // content is ignored.
        viewModel.errorUnit10019.observe(viewLifecycleOwner) { event ->
            event?.consume()?.also {
                showSnackBar(getString(R.string.personal_text_wallet_driver_restricted_topup_notice))
                viewModel.onClose()
            }
        }

        // The body is parsed into PaymentDriverTopUpErrorResponse. Each missing title, content or
        // button name falls back to its own string resource, and a null response uses all three
        // defaults. Malformed JSON is only logged: no dialog is shown and the sheet stays open.
        viewModel.rawBodyError.observe(viewLifecycleOwner) { event ->
            event?.consume()?.also { errorBody ->
                appLogger.debug("top up error body: $errorBody")
                try {
                    val response = Gson().fromJson(errorBody, PaymentDriverTopUpErrorResponse::class.java)
                    // Tagged REQUEST_ADD_PAYMENT_ERROR. Its result is handled by
                    // onAddPaymentErrorResult.
                    val dialog = CommonDialogFragment.newInstance(
                        DialogData(
                            response?.data?.title ?: getString(R.string.personal_failed_add_payment_dialog_title),
                            response?.data?.content ?: getString(R.string.personal_failed_add_payment_dialog_content),
                            response?.data?.buttonName ?: getString(R.string.personal_failed_add_payment_dialog_negative_button),
                            null,
                            true
                        ),
                        REQUEST_ADD_PAYMENT_ERROR
                    )
                    dialog.show(parentFragmentManager, REQUEST_ADD_PAYMENT_ERROR)
                } catch (e: JsonSyntaxException) {
                    appLogger.info("top up raw body: ${e.message}")
                }
            }
        }

        // Unlike most streams here, event is not null-checked. showErrorDialog also closes the
        // sheet.
        viewModel.errorUnitOther.observe(viewLifecycleOwner) { event ->
            event.consume()?.also {
                showErrorDialog()
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
            event?.consume()?.also { message ->
                showSnackBar(message)
                viewModel.onClose()
            }
        }

        // The top-up result is passed straight to the web view activity, marked as coming from the
        // wallet.
        viewModel.topUpResult.observe(viewLifecycleOwner) { event ->
            event?.consume()?.also {
                TopUpWebViewActivity.startFromFragment(
                    this,
                    it,
                    fromSource = TopUpWebViewActivity.FromSource.WALLET
                )
            }
        }

        // The tag lookup keeps a second waiting dialog from stacking. showNow commits at once, so
        // a later emission finds the first dialog by tag. The dialog is not cancelable, so it ends
        // only by posting a result under REQUEST_PAYMENT_WAITING.
        viewModel.topUpArgument.observe(viewLifecycleOwner) { event ->
            event.consume()?.also { data ->
                if (parentFragmentManager.findFragmentByTag(REQUEST_PAYMENT_WAITING) == null) {
                    PaymentWaitingDialogFragment.newInstance(
                        amount = data.amountFen,
                        payType = 2,
                        settlementSn = data.contractNo,
                        source = "top_up"
                    ).apply {
                        isCancelable = false
                    }.showNow(parentFragmentManager, REQUEST_PAYMENT_WAITING)
                }
            }
        }

        // Only the maximum and minimum limit errors produce text. errorMessageOf returns null for
        // any other type, and then no snackbar appears.
        viewModel.limitError.observe(viewLifecycleOwner) { event ->
            event.consume()?.also { error ->
                errorMessageOf(error)?.also { showSnackBar(it) }
            }
        }

        viewModel.emptyConfig.observe(viewLifecycleOwner) { event ->
            event.consume()?.also {
                showSnackBar(getString(R.string.app_common_generic_error_message))
            }
        }

        // For a card, the scheme icon is loaded from its URL and the bin code is masked. With
        // length above 8, the first 4 and last 4 characters fill placeholder_1; for example,
        // "123456789012" gives "1234" and "9012". Shorter codes go whole into placeholder_2. An
        // entry config updates the row only when entryKey is "2". Other types leave the row
        // unchanged.
        viewModel.paymentCardEvent.observe(viewLifecycleOwner) {
            when (it) {
                is Payment.PaymentCard -> {
                    Glide.with(binding.iconPaymentMethod)
                        .load(it.schemeIconUrl)
                        .into(binding.iconPaymentMethod)
                    with(it.binCode) {
                        binding.paymentCardNo.text = if(length > 8) resources.getString(
                            R.string.personal_card_number_placeholder_1,
                            substring(0, 4),
                            substring(length -4, length)
                        ) else resources.getString(
                            R.string.personal_card_number_placeholder_2,
                            this
                        )
                    }
                }

                is Payment.PaymentEntryConfig -> {
                    if (it.entryKey == "2") {
                        Glide.with(binding.iconPaymentMethod).load(R.drawable.payments_onlinepaymentmobile_outline_thick).into(binding.iconPaymentMethod)
                        binding.paymentCardNo.text = it.i18nData.name
                    }
                }
            }
        }

        // Opens the picker with the amount, the last method, the payment configs and the saved
        // cards. Its choice returns under REQUEST_ADD_PAYMENT to onPaymentMethodResult.
        viewModel.businessTopUpArgument.observe(viewLifecycleOwner) { event ->
            event.consume()?.also { data ->
                val dialog = PaymentMethodDialog.newInstance(
                    source = "top_up",
                    amount = data.amount,
                    paymentMethod = data.lastPaymentMethod,
                    paymentList = data.paymentConfig,
                    cardList = data.cardList
                )
                paymentMethodDialog = dialog
                dialog.show(parentFragmentManager, REQUEST_ADD_PAYMENT)
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. An empty message is replaced by the generic
     * error text.
     */
    private fun showSnackBar(message: String) {
        activity?.let {
            SnackBarManager(
                activity = it, snackBarData = SnackBarData(
                    snackBarType = CommonSnackBarType.WARNING,
                    desc = message.ifEmpty {
                        getString(R.string.app_common_generic_error_message)
                    },
                    drawableIcon = R.drawable.alerts_warning_outline_thick
                )
            ).show()
        }
    }

    private fun registerFragmentResultListeners() {
        // Each key is also used as the tag of the dialog that posts to it. These listeners live on
        // parentFragmentManager because the child dialogs are shown there.
        parentFragmentManager.setFragmentResultListener(REQUEST_ADD_PAYMENT_ERROR, viewLifecycleOwner) { key, bundle ->
            onAddPaymentErrorResult(key, bundle)
        }
        parentFragmentManager.setFragmentResultListener(REQUEST_PAYMENT_WAITING, viewLifecycleOwner) { key, bundle ->
            onPaymentWaitingResult(key, bundle)
        }
        parentFragmentManager.setFragmentResultListener(REQUEST_ADD_PAYMENT, viewLifecycleOwner) { key, bundle ->
            onPaymentMethodResult(key, bundle)
        }
    }

    /**
     * Only the SECONDARY action closes the sheet. Every other action leaves it open.
     */
    private fun onAddPaymentErrorResult(key: String, bundle: Bundle) {
        when (bundle.parseAction()) {
            CommonDialogFragment.Action.SECONDARY -> {
                viewModel.onClose()
            }
            else -> Unit
        }
    }

    private fun onPaymentWaitingResult(key: String, bundle: Bundle) {
        // Read before the switch, but used only for status 3.
        val rawBody = bundle.getString("raw_body")
        // 1: timeout, 2: paid, 3: paid with error
        when (bundle.getInt("order_status")) {
            1 -> {
                // This dialog goes on parentFragmentManager, not on a child manager, so it is not
                // removed when onClose closes this sheet right after.
                val dialog = CommonDialogFragment.newInstance(
                    DialogData(
                        getString(R.string.personal_top_up_timeout_dialog_title),
                        getString(R.string.personal_top_up_timeout_dialog_content),
                        getString(R.string.personal_top_up_failed_dialog_positive_button),
                        null,
                        true
                    ),
                    REQUEST_TOP_UP_ERROR
                )
                dialog.show(parentFragmentManager, REQUEST_TOP_UP_ERROR)
                viewModel.onClose()
            }

            2 -> {
                // peekContent reads the last waiting argument without consuming it. This lets the
                // success report carry the contract number even though the observer already
                // consumed the event. If there is no contract number, no success is posted.
                viewModel.topUpArgument.value?.peekContent()?.contractNo?.also {
                    viewModel.postTopUpSuccess(it)
                }
                activity?.let {
                    SnackBarManager(
                        activity = it, snackBarData = SnackBarData(
                            snackBarType = CommonSnackBarType.SUCCESS,
                            desc = getString(R.string.personal_top_up_success),
                            drawableIcon = R.drawable.status_tick_outline_thick
                        )
                    ).show()
                }
                // Closes the picker if one was shown, so that it does not stay on screen after the
                // sheet closes.
                paymentMethodDialog?.dismissWithoutCancel()
                viewModel.onClose()
            }

            3 -> {
                // A null body falls back to the generic error dialog. A body that fails to parse
                // is only logged, and the sheet then stays open.
                if (rawBody != null) {
                    try {
                        appLogger.debug("gcash top up error body: $rawBody")
                        val response = Gson().fromJson(rawBody, PaymentDriverTopUpErrorResponse::class.java)
                        val dialog = CommonDialogFragment.newInstance(
                            DialogData(
                                response?.data?.title ?: getString(R.string.personal_top_up_failed_dialog_title),
                                response?.data?.content ?: getString(R.string.personal_top_up_failed_dialog_content),
                                response?.data?.buttonName ?: getString(R.string.personal_failed_add_payment_dialog_negative_button),
                                null,
                                true
                            ),
                            REQUEST_TOP_UP_ERROR
                        )
                        dialog.show(parentFragmentManager, REQUEST_TOP_UP_ERROR)
                        viewModel.onClose()
                    } catch (e: JsonSyntaxException) {
                        appLogger.info("gcash top up raw body: ${e.message}")
                    }
                } else {
                    showErrorDialog()
                }
            }

            else -> {
                // Any other status lands here. That includes 0, which getInt returns when
                // order_status is missing.
                showErrorDialog()
            }
        }
    }

    private fun onPaymentMethodResult(key: String, bundle: Bundle) {
        // The selection is stored even when it is null, and the card list is replaced only when
        // the bundle has one. Payment starts only when payment_start_immediate is true. In that
        // case a card pays with itself, an entry config with key "2" pays with null, and anything
        // else does nothing.
        val payment = bundle.getParcelable<Payment>("select_payment_method")
        bundle.getParcelableArrayList<Payment.PaymentCard>("payment_card_list")?.also {
            viewModel.setCardList(it)
        }
        viewModel.setLastPayment(payment)
        if (bundle.getBoolean("payment_start_immediate")) {
            when (payment) {
                is Payment.PaymentCard -> viewModel.topUpWithCard(payment)
                is Payment.PaymentEntryConfig -> {
                    if (payment.entryKey == "2") viewModel.topUpWithCard(null)
                }
            }
        }
    }

    /**
     * Each null argument falls back to its own default string. The dialog is always followed by
     * closing the sheet, so every caller also ends the flow.
     */
    private fun showErrorDialog(
        title: String? = null,
        desc: String? = null,
        negativeButton: String? = null
    ) {
        val dialog = CommonDialogFragment.newInstance(
            DialogData(
                title ?: getString(R.string.personal_top_up_failed_dialog_title),
                desc ?: getString(R.string.personal_top_up_failed_dialog_content),
                negativeButton ?: getString(R.string.personal_failed_add_payment_dialog_negative_button),
                null,
                true
            ),
            REQUEST_TOP_UP_ERROR
        )
        dialog.show(parentFragmentManager, REQUEST_TOP_UP_ERROR)
        viewModel.onClose()
    }

    /**
     * Delivered by EventBus under TOP_UP_RESULT while this fragment is registered. On success it
     * shows a snackbar, reports and tracks the success, then closes. On failure it shows the
     * result's own title, message and button text, with defaults for null values, and then tracks
     * the failure. The sheet is still closed through showErrorDialog.
     */
    @Subscriber(tag = TOP_UP_RESULT)
    fun onTopUpResult(result: TopUpResult) {
        if (result.isSuccess) {
            activity?.let {
                SnackBarManager(
                    activity = it, snackBarData = SnackBarData(
                        snackBarType = CommonSnackBarType.SUCCESS,
                        desc = getString(R.string.wallet_pay_deposit_and_membership_success),
                        drawableIcon = R.drawable.status_tick_outline_thick
                    )
                ).show()
            }
            viewModel.postTopUpSuccess(result)
            viewModel.trackTopUpSucceed()
            viewModel.onClose()
        } else {
            showErrorDialog(result.title, result.message, result.btnText)
            viewModel.trackTopUpFailed()
        }
    }

    /**
     * Each limit is formatted with its currency symbol using HALF_EVEN rounding. For a minimum
     * error, the text depends on the scenario in the arguments: CodTopUp uses the COD body, and
     * any other scenario, or none, uses the generic minimum message.
     */
    private fun errorMessageOf(error: LimitError): String? {
        return when (error) {
            is LimitError.ReachedMaximumError -> getString(
                R.string.app_common_top_up_error_reached_max,
                priceTransformer.formatDisplayWithSymbol(error.limit, PriceType.NORMAL, RoundingMode.HALF_EVEN)
            )

            is LimitError.ReachedMinimumError -> {
                val scenario = arguments?.getSerializable(KEY_TOP_UP_SCENARIO)
                if (scenario is TopUpScenario.CodTopUp) {
                    getString(
                        R.string.cod_top_up_body,
                        priceTransformer.formatDisplayWithSymbol(error.limit, PriceType.NORMAL, RoundingMode.HALF_EVEN)
                    )
                } else {
                    getString(
                        R.string.app_common_top_up_error_reached_min,
                        priceTransformer.formatDisplayWithSymbol(error.limit, PriceType.NORMAL, RoundingMode.HALF_EVEN)
                    )
                }
            }

            else -> null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onAttach.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A plain dismiss throws IllegalStateException when the fragment's state is already saved.
     * Dropping to dismissAllowingStateLoss still removes the sheet when the dismiss event arrives
     * late.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The request keys serve both as dialog tags and as fragment result keys, so a dialog and its
     * listener must use the same constant.
     */
    companion object {
        private const val REQUEST_PAYMENT_WAITING = "paymentWaitingDialog"
        private const val REQUEST_ADD_PAYMENT_ERROR = "addPaymentErrorDialog"
        private const val REQUEST_ADD_PAYMENT = "addPaymentDialog"
        private const val REQUEST_TOP_UP_ERROR = "topUpErrorDialog"
        private const val TOP_UP_RESULT = "event_top_up_result"
        private const val KEY_TOP_UP_SCENARIO = "topUpScenario"

        /**
         * The scenario is stored as Serializable. The view model factory receives it through
         * arguments, and errorMessageOf reads it back.
         */
        fun newInstance(scenario: TopUpScenario): TopUpAmountDialogFragment {
            return TopUpAmountDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TOP_UP_SCENARIO, scenario)
                }
            }
        }
    }
}
