/*
 * Shows the driver's saved payment cards and drives adding and removing them through
 * PaymentMethodViewModel. onCreate injects the view-model factory, wires the top bar and add
 * button, then sets up the list. Setting up the list also registers the dialog result listeners,
 * attaches observers, and requests the first card list. View-model state toggles the loading
 * dialog, empty view, list and top-bar mode. One-shot events open error dialogs or the add-payment
 * dialog. Each dialog reports back through a fragment result whose request key is one of the
 * companion constants, and each listener turns that result into another view-model call.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.ClickTracker
import app.driver.PaymentMethodComponent as DaggerPaymentMethodComponent
import app.driver.DialogActionParser
import app.driver.PaymentCardAdapter
import app.driver.PersonalActivityPaymentMethodBinding
import app.driver.PolicyGroup
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TrackingConfig
import app.driver.TransitionHelper
import app.driver.observeLatest
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.dialog.paymentmethod.AddPaymentMethodDialog
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.entity.Payment
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.PaymentMethodViewModel
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject

@TrackingConfig(
    enabled = false
)
class PaymentMethodActivity : BaseMvvmBindingActivity<PersonalActivityPaymentMethodBinding>(PersonalActivityPaymentMethodBinding::inflate), PaymentCardAdapter.SelectionListener {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate asks this
     * factory for the instance on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Keeps the add-payment dialog that is currently shown, so opening a new one can dismiss it
     * first. It stays null until the first one is shown.
     */
    private var paymentMethodDialog: AddPaymentMethodDialog? = null

    private val viewModel by viewModels<PaymentMethodViewModel> { viewModelFactory }
    /**
     * Lazy, so the progress dialog is built only when the first LOADING state arrives.
     */
    private val loadingDialog by lazy { GlobalLibProgressDialog(this) }

    private lateinit var adapter: PaymentCardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before setupRecyclerView, which reads viewModel. Moving any viewModel
        // access above this would read the lateinit factory uninitialised and throw
        // UninitializedPropertyAccessException.
        DaggerPaymentMethodComponent.createBuilder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(
                ActivityModule(this)
            ).build()
            .inject(this)

        binding.topAppBar.startSection.setOnClickListener {
            ClickTracker.trackClick(it)
            closeActivity(it)
        }
        binding.btnAddPaymentMethod.setOnClickListener {
            ClickTracker.trackClick(it)
            onAddPaymentClicked(it)
        }

        setupRecyclerView()
    }

    private fun closeActivity(view: View) {
        // The tracking call goes through the view model before finish(). The slide-right
        // transition is applied after finish().
        viewModel.trackPaymentCenterOpen()
        finish()
        TransitionHelper.overrideTransition(
            this,
            true,
            R.anim.slide_right_in,
            R.anim.slide_right_out
        )
    }

    private fun onAddPaymentClicked(view: View) {
        // Both this button and the list footer only call refreshAll. The add dialog itself opens
        // later, when entryConfigs emits an unhandled event.
        viewModel.refreshAll()
    }

    private fun setupRecyclerView() {
        adapter = PaymentCardAdapter().apply {
            // Registering the activity as selection listener routes card taps to onSelected at the
            // bottom of the class.
            setSelectionListener(this@PaymentMethodActivity)
            setFooterClickListener {
                ClickTracker.trackClick(it)
                onAddPaymentItemClicked(it)
            }
        }
        binding.rvPaymentCardList.apply {
            adapter = this@PaymentMethodActivity.adapter
            layoutManager = LinearLayoutManager(context)
        }

        // Listeners and observers are attached before retrieveCardList, so the first result or
        // error already has a handler. Because this runs on every onCreate, a dialog restored
        // after recreation still delivers its result to the new activity.
        registerDialogResultListeners()
        observeViewModel()
        viewModel.retrieveCardList()
    }

    private fun onAddPaymentItemClicked(view: View) {
        viewModel.refreshAll()
    }

    private fun observeViewModel() {
        viewModel.loadingState.observe(this) { state ->
            when (state) {
                // Any other LoadingState value leaves the progress dialog as it is.
                LoadingState.LOADING -> loadingDialog.show()
                LoadingState.IDLE -> loadingDialog.dismiss()
                else -> {}
            }
        }

        viewModel.cardListState.observeLatest(
            this,
            block = ::observeCardListState
        )
        viewModel.panelState.observeLatest(
            this,
            block = ::observePanelState
        )

        viewModel.cards.observe(this) { observeCards(it) }
        // getContentIfNotHandled yields the content only once, so an event that was already
        // consumed does not reopen its dialog when the observer is attached again.
        viewModel.cardListError.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showCardListErrorDialog() }
        }

        viewModel.entryConfigs.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showAddPaymentDialog(it) }
        }
        viewModel.entryConfigError.observe(this) { event ->
            event.getContentIfNotHandled()?.let { showEntryConfigErrorDialog() }
        }

        // A successful unbind reloads the whole card list, so the removed card leaves the adapter
        // through observeCards.
        viewModel.unbindSuccess.observe(this) { event ->
            event.getContentIfNotHandled()?.let { viewModel.retrieveCardList() }
        }
        viewModel.unbindError.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // On failure the list is not reloaded. The code makes a tracking call and then
                // shows an error snackbar.
                viewModel.trackPaymentCenterLoad()
                SnackBarManager(
                    this,
                    SnackBarData(
                        type = CommonSnackBarType.ERROR,
                        description = getString(R.string.personal_payment_method_remove_failed),
                        icon = R.drawable.alerts_caution_outline_thick
                    )
                ).show()
            }
        }
    }

    private fun observeCardListState(state: PaymentMethodViewModel.CardListState) {
        // Both visibilities come from separate state fields, so they are not forced to be
        // opposites of each other.
        binding.groupNoPaymentMethod.isVisible = state.empty
        binding.rvPaymentCardList.isVisible = state.hasItems
    }

    private fun observePanelState(state: PaymentMethodViewModel.PanelState) {
        // There are three cases. With cards and expanded, the adapter enters selection mode and
        // the bar shows a text button that calls onPause. With cards and not expanded, selection
        // mode is off and the bar shows a tinted icon button that calls onResume. With no cards,
        // the end section is hidden. The bar only changes when a new PanelState reaches this
        // method.
        if (state.hasCards) {
            if (state.expanded) {
                adapter.isSelectionMode = true
                binding.topAppBar.endSection.apply {
                    isVisible = true
                    setTextButton(getString(R.string.personal_payment_method_center_menu_button))
                    setButtonOnClickListener { viewModel.onPause() }
                }
            } else {
                adapter.isSelectionMode = false
                binding.topAppBar.endSection.apply {
                    isVisible = true
                    val icon = ContextCompat.getDrawable(this@PaymentMethodActivity, R.drawable.content_editb_outline_thick)
                    // getDrawable may return null. The safe call then skips tinting and
                    // setIconButton receives null.
                    icon?.setTint(ContextCompat.getColor(this@PaymentMethodActivity, R.color.color_main))
                    setIconButton(icon)
                    setButtonOnClickListener { viewModel.onResume() }
                }
            }
        } else {
            binding.topAppBar.endSection.isVisible = false
            adapter.isSelectionMode = false
        }
    }

    private fun observeCards(cards: List<PolicyGroup.PolicyItem>) {
        adapter.submitList(cards)
    }

    private fun showCardListErrorDialog() {
        // Because cancellable is false, the user must pick a button. The key serves as both
        // fragment tag and request key, which ties the choice to
        // cardListErrorDialogResultListener.
        val dialog = CommonDialogFragment.newInstance(
            DialogData(
                title = null,
                message = getString(R.string.app_common_generic_error_message),
                primaryStr = getString(R.string.personal_failed_add_payment_dialog_positive_button),
                secondaryStr = getString(R.string.personal_close),
                cancellable = false
            ),
            CARD_LIST_ERROR_DIALOG_KEY
        )

        dialog.show(supportFragmentManager, CARD_LIST_ERROR_DIALOG_KEY)
    }

    private fun showEntryConfigErrorDialog() {
        val dialog = CommonDialogFragment.newInstance(
            DialogData(
                title = null,
                message = getString(R.string.app_common_generic_error_message),
                primaryStr = getString(R.string.personal_failed_add_payment_dialog_positive_button),
                secondaryStr = getString(R.string.personal_close),
                cancellable = false
            ),
            ENTRY_CONFIG_ERROR_DIALOG_KEY
        )

        dialog.show(supportFragmentManager, ENTRY_CONFIG_ERROR_DIALOG_KEY)
    }

    // region: DialogResultListener

    private fun registerDialogResultListeners() {
        supportFragmentManager.setFragmentResultListener(CARD_LIST_ERROR_DIALOG_KEY, this) {
                requestKey,
                data
            -> cardListErrorDialogResultListener(requestKey, data)
        }
        supportFragmentManager.setFragmentResultListener(ENTRY_CONFIG_ERROR_DIALOG_KEY, this) {
                requestKey,
                data
            -> entryConfigErrorDialogResultListener(requestKey, data)
        }
        supportFragmentManager.setFragmentResultListener(ADD_PAYMENT_DIALOG_KEY, this) { requestKey, data
            -> addPaymentDialogResultListener(requestKey, data)
        }
        supportFragmentManager.setFragmentResultListener(ADD_PAYMENT_ERROR_DIALOG_KEY, this) { requestKey, data
            -> addPaymentErrorDialogResultListener(requestKey, data)
        }
        supportFragmentManager.setFragmentResultListener(ADD_PAYMENT_DUPLICATE_DIALOG_KEY, this) { requestKey, data
            -> addPaymentDuplicateDialogResultListener(requestKey, data)
        }
    }

    private fun cardListErrorDialogResultListener(requestKey: String, data: Bundle) {
        // PRIMARY retries the list load. A result with no parseable action is ignored, and any
        // other action closes the screen.
        when (DialogActionParser.parseAction(data)) {
            CommonDialogFragment.Action.PRIMARY -> viewModel.retrieveCardList()
            null -> null
            else -> finish()
        }
    }

    private fun entryConfigErrorDialogResultListener(requestKey: String, data: Bundle) {
        // Unlike the card-list error, a non-primary choice here only dismisses the dialog and
        // keeps the screen open.
        when (DialogActionParser.parseAction(data)) {
            CommonDialogFragment.Action.PRIMARY -> viewModel.retrieveEntryConfig()
            else -> null
        }
    }

    private fun addPaymentDialogResultListener(requestKey: String, data: Bundle) {
        // Bundle.getBoolean returns false when the key is missing, so a result without this flag
        // does not reload the list.
        val addResult = data.getBoolean("payment_method_add_result")
        if (addResult) {
            viewModel.retrieveCardList()
        }
    }

    private fun addPaymentErrorDialogResultListener(requestKey: String, data: Bundle) {
        when (DialogActionParser.parseAction(data)) {
            CommonDialogFragment.Action.PRIMARY -> {
                // The code reuses the last entryConfigs content with peekContent, which ignores
                // the handled flag. If no configs have arrived yet, the value is null and nothing
                // opens.
                viewModel.entryConfigs.value?.peekContent()?.apply {
                    showAddPaymentDialog(this)
                    viewModel.trackAddCardClick()
                }
            }

            else -> null
        }
    }

    private fun addPaymentDuplicateDialogResultListener(requestKey: String, data: Bundle) {
        when (DialogActionParser.parseAction(data)) {
            CommonDialogFragment.Action.PRIMARY -> {
                // Same reuse of the last entry configs as the error retry above, but the tracking
                // call made after showing the dialog is different.
                viewModel.entryConfigs.value?.peekContent()?.apply {
                    showAddPaymentDialog(this)
                    viewModel.trackPaymentCenterExit()
                }
            }

            else -> null
        }
    }

    // endregion

    //region: functions
    private fun showAddPaymentDialog(entryConfigs: List<Payment.PaymentEntryConfig>) {
        // The previous dialog is dismissed before the field is overwritten, so at most one tracked
        // instance stays open. The list is copied into an ArrayList for newInstance.
        paymentMethodDialog?.dismissSilently()
        paymentMethodDialog = AddPaymentMethodDialog.newInstance(ArrayList(entryConfigs))
        paymentMethodDialog?.show(supportFragmentManager, ADD_PAYMENT_DIALOG_KEY)
    }

    //endregion

    //region: companion
    companion object {
        /**
         * Each constant is both a fragment result request key and a fragment tag. A dialog's
         * result reaches its listener only if it sends its result under the same key.
         */
        const val CARD_LIST_ERROR_DIALOG_KEY = "cardListErrorDialog"
        const val ENTRY_CONFIG_ERROR_DIALOG_KEY = "entryConfigErrorDialog"
        const val ADD_PAYMENT_DIALOG_KEY = "addPaymentDialog"
        const val ADD_PAYMENT_ERROR_DIALOG_KEY = "addPaymentErrorDialog"
        const val ADD_PAYMENT_DUPLICATE_DIALOG_KEY = "addPaymentDuplicateDialog"
    }
    //endregion

    override fun onSelected(item: PolicyGroup.PolicyItem) {
        // Each selection makes both calls in this order: the item's title goes to unbindCard and
        // its summary goes to onPaymentMethodSelected.
        viewModel.unbindCard(item.title)
        viewModel.onPaymentMethodSelected(item.summary)
    }
}
