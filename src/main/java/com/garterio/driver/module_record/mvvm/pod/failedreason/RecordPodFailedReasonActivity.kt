/*
 * An Activity that shows a checkable list of reasons fetched by PodFailedReasonViewModel, plus an
 * optional free-text box, and returns the result to its caller. onCreate reads the order and node
 * index from the intent into the view model. It wires typing, taps and buttons to view-model calls
 * and observes the view model's streams to drive the loading dialog, error snackbars, character
 * counter, reason list and input card. A successful submit finishes with RESULT_OK and the
 * launching intent; the top bar's left button finishes with RESULT_CANCELED.
 */
package com.garterio.driver.module_record.mvvm.pod.failedreason

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityPodFailedReasonBinding
import app.driver.CheckableAdapter
import app.driver.PodFailedReasonComponent as DaggerPodFailedReasonComponent
import app.driver.FragmentTracking
import app.driver.observe
import app.driver.setVisible
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject

@FragmentTracking(enabled = false)
class RecordPodFailedReasonActivity : BaseMvvmActivity() {

    /**
     * Filled in by the Dagger component built in onCreate; the viewModel delegate reads it on
     * first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityPodFailedReasonBinding
    /**
     * Lazy, so the factory is first read when viewModel is touched, which must happen after
     * injection.
     */
    private val viewModel by viewModels<PodFailedReasonViewModel> { viewModelFactory }
    private var loadingDialog: GlobalLibProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the viewModel assignments below, or the lateinit factory throws
        // UninitializedPropertyAccessException.
        DaggerPodFailedReasonComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        this.viewModel.orderInfo = (
            this.intent?.getSerializableExtra("order_info") as? OrderInfo
        )
        // Falls back to -1 when the intent is null or the extra is absent.
        this.viewModel.selectedIndex = (
            this.intent?.getIntExtra("KEY_ORDER_NODE", -1) ?: -1
        )


        binding = ActivityPodFailedReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.otherReasonTextArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onNoteChanged(s.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.topBar.setLeftButtonOnClickListener { this.cancelReason() }
        binding.submit.setButtonOnClickListener { this.submitReason() }

        this.loadingDialog = GlobalLibProgressDialog(this)

        this.setupEditTextTouch()

        // The adapter is attached before the reasons observer is registered, because that observer
        // submits the list only when the adapter is a CheckableAdapter.
        this.setupReasonAdapter()

        this.viewModel.loadingState.observe(this) { state ->
            when (state) {
                LoadingState.LOADING -> this.showLoadingDialog()
                LoadingState.IDLE -> this.hideLoadingDialog()
                else -> Unit
            }
        }

        // Network errors always show the shared network message; other errors show their own
        // message, or a generic one when it is empty.
        this.viewModel.error.observe(this) { (isNetworkError, message) ->
            val dialog = if (isNetworkError) {
                CommonSnackBarDialogFragment.Builder().setError().setDescription(
                    getString(R.string.app_common_network_error_dialog_description)
                )
            } else {
                CommonSnackBarDialogFragment.Builder().setWarning().setDescription(
                    message.ifEmpty {
                        getString(R.string.app_common_generic_error_message)
                    }.toString()
                )
            }.build()
            dialog.show(supportFragmentManager)
        }

        // Counter shows 300 minus the trimmed label length, so a label of "  late  " counts 4 and
        // shows 296.
        this.viewModel.uiState.observe(this) { uiState ->
            val count = uiState.label.trim().length

            binding.characterLeft.text =
                getString(R.string.appeal_form_character_hint) + " ${300 - count}"

            binding.submit.setAvailability(uiState.active || uiState.visible)
        }

        viewModel.reasons.observe(this) {
            (binding.reasonList.adapter as? CheckableAdapter)?.submitList(it.toList())
        }

        viewModel.reasonInput.observe(this) {
            this.showInputCard(it)
        }

        viewModel.submitSuccess.observe(this) {
            setResult(RESULT_OK, intent)
            finish()
        }

        // Runs after every observer is registered.
        this.viewModel.fetchFailedReasons()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    // Lets the text area scroll on its own instead of the surrounding scroll view.
    private fun setupEditTextTouch() =
        binding.otherReasonTextArea.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch to the text area itself, so typing and cursor
            // placement still work.
            false
        }

    private fun setupReasonAdapter() =
        binding.reasonList.apply {
            adapter = CheckableAdapter().apply {
                setClickListener(viewModel::onReasonSelected)
            }
        }

    private fun showInputCard(prefill: String) {
        binding.submitButtonLayout.cardElevation = 0f
        binding.otherReasonBox.setVisible(true)

        // A blank prefill becomes empty, so whitespace-only text never appears in the box.
        binding.otherReasonTextArea.setText(prefill.ifBlank { "" })
        binding.otherReasonTextArea.requestFocus()
        showKeyboard()

        // The scroll runs 400 ms later, after focus and the keyboard request; scrollToBottom
        // checks the lifecycle because the Activity may be stopped by then.
        binding.scrollable.postDelayed({ scrollToBottom() }, 400)
    }

    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.otherReasonTextArea, 0)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.otherReasonTextArea.windowToken, 0)
    }

    /**
     * A press outside the focused EditText clears focus, hides the keyboard and collapses the open
     * reason box, passing the trimmed text as a custom reason, or clearing the pending reason when
     * it is blank; super is always called so the press still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val outRect = Rect()
                currentFocus.getGlobalVisibleRect(outRect)
                // Compares the press's raw position with the field's global visible rectangle.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    hideKeyboard()

                    if (binding.otherReasonBox.visibility == View.VISIBLE) {
                        binding.otherReasonBox.setVisible(false)

                        if (binding.otherReasonTextArea.text.trim().isEmpty())
                            viewModel.clearPendingReason()
                        else if (binding.otherReasonTextArea.text.trim().isNotEmpty())
                            viewModel.updateCustomReason(
                                binding.otherReasonTextArea.text.toString().trim()
                            )
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun scrollToBottom() {
        // Skips the scroll when the delayed call arrives after the Activity has stopped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        binding.scrollable.run {
            val lastChild = getChildAt(childCount - 1)
            // Distance left to the bottom: last child bottom 2000 plus padding 40 minus (scrollY
            // 1200 plus height 600) gives 240 px; a value of zero or less means the view is
            // already at the bottom.
            val bottom = lastChild.bottom + paddingBottom - (scrollY + height)
            smoothScrollBy(0, bottom)
        }
    }

    private fun submitReason() {
        // The result is set in the submitSuccess observer, not here.
        viewModel.submit()
    }

    private fun cancelReason() {
        // No intent is passed back, so the caller gets no data with the cancel.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object
}
