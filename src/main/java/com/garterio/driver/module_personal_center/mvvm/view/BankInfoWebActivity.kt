/*
 * Hosts a web page for editing bank details and connects it to BankInfoWebViewModel. Button taps,
 * the back flow and unhandled page actions go to the view model. Its one-off events come back as
 * native reactions: closing the screen, a discard-changes dialog, or a call into the page's
 * onBankDetailsEdit script. Errors appear as a warning snackbar, and loading changes show or hide
 * a progress dialog. Dependency injection must run in onCreate before any view-model access. The
 * discard dialog's answer arrives through a fragment result listener registered during onCreate.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.driver.ClickTracker
import app.driver.DaggerActivityComponent as ComponentFactory
import app.driver.Event
import app.driver.OneOffEmptyEvent
import app.driver.TrackingPolicy
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BankInfoWebViewModel
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import org.json.JSONObject

@TrackingPolicy(enabled = false)
class BankInfoWebActivity : WebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is lazy and reads viewModelFactory on first access, so it must not be touched before
     * inject(this), or the lateinit property throws.
     */
    private val viewModel by viewModels<BankInfoWebViewModel> { viewModelFactory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentFactory.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        // When this returns true, no listeners, icon or observers are set up.
        if (shouldFinishEarly()) return

        registerEditResultListener()
        setRightItemIcon(R.drawable.content_editb_outline_thick, R.color.color_main)
        observeViewModel()
    }

    private fun observeViewModel() {
        noticeView.setOnClickListener {
            ClickTracker.trackClick(it)
            saveClick()
        }
        toolbar.setNavigationOnClickListener {
            ClickTracker.trackClick(it)
            backClick()
        }
        // Each one-off event is marked consumed after handling. A redelivered value, such as
        // LiveData replaying its last value to a new observer, then does not repeat the action.
        viewModel.failureEvent.observe(this, FunctionObserverAdapter<OneOffEmptyEvent> {
            if (!it.isConsumed) {
                finish()
                it.markConsumed()
            }
        })

        viewModel.editStatus.observe(this,  FunctionObserverAdapter<Boolean>{ value ->
            noticeView.isVisible = value
        })

        viewModel.successEvent.observe(this,  FunctionObserverAdapter<OneOffEmptyEvent> {
            if (it.isConsumed) return@FunctionObserverAdapter
            showDiscardDialog()
            it.markConsumed()
        })

        viewModel.bankBoundEvent.observe(this,  FunctionObserverAdapter<OneOffEmptyEvent> {
            if (it.isConsumed) return@FunctionObserverAdapter
            // The javascript: URL runs the page's onBankDetailsEdit function. The native edit
            // status is then cleared.
            webView.loadUrl("javascript:onBankDetailsEdit()")
            viewModel.clearEditStatus()
            it.markConsumed()
        })

        viewModel.errorMessage.observe(this,  FunctionObserverAdapter<Event<String>> { event ->
            event.consume()?.let { genericError ->
                CommonSnackBarDialogFragment.Builder()
                    .setWarning()
                    .setDescription(genericError.ifEmpty {
                        // An empty message falls back to the generic error text, so the snackbar
                        // never shows a blank description.
                        getString(R.string.app_common_generic_error_message)
                    })
                    .build()
                    .show(supportFragmentManager)
            }
        })
        viewModel.loadingState.observe(this,  FunctionObserverAdapter<Event<Boolean>> {
            // Only a non-null result from consume() shows or dismisses the progress dialog.
            it.consume()?.let { show ->
                if (show) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }
        })
    }

    override fun onUnhandledAction(data: String) {
        super.onUnhandledAction(data)
        // Page actions that the base class does not handle are parsed as a JSON object. Data that
        // is not a JSON object makes the org.json constructor throw.
        viewModel.handleBankDetailsEdit(JSONObject(data))
    }

    override fun onBackPressed() {
        exitWithSlideOut()
    }

    /**
     * Only the Back key triggers the exit flow and is consumed; other keys get default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithSlideOut()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun saveClick() {
        viewModel.retrieveStatusBasedControlAction()
    }

    private fun backClick() {
        onBackPressed()
    }

    private fun exitWithSlideOut() {
        // The page's own history is walked back first. Only at its start is the page asked through
        // onBankDetailsBack, and the script's result string is passed to the view model.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            webView.evaluateJavascript("onBankDetailsBack()") {
                viewModel.handleEditResult(it)
            }
        }
    }

    private fun showDiscardDialog() {
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.personal_bank_details_dialog_discard_change_title))
            .setMessage(getString(R.string.personal_bank_details_dialog_discard_change_message))
            .setPositiveButton(getString(R.string.personal_bank_details_dialog_discard_change_Discard))
            .setNegativeButton(getString(R.string.personal_bank_details_dialog_discard_change_keep))
            .build()
            .show(supportFragmentManager, END_EDIT_DIALOG_FRAGMENT_TAG)
    }

    private fun registerEditResultListener() {
        // The request key is the same constant used as the discard dialog's tag. Because the
        // listener is bound to this activity's lifecycle, registering it in onCreate means it is
        // also registered again after the activity is recreated.
        supportFragmentManager.setFragmentResultListener(
            END_EDIT_DIALOG_FRAGMENT_TAG,
            this
        ) { _, bundle ->
            val action = bundle.getParcelable<GeneralDialogFragment.Action?>("action")
            // A null or negative action keeps the screen open. Only the positive (discard) choice
            // closes it.
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                this.finish()
            }
        }
    }

    companion object {
        private const val END_EDIT_DIALOG_FRAGMENT_TAG = "END_EDIT_DIALOG_FRAGMENT_TAG"
    }
}
