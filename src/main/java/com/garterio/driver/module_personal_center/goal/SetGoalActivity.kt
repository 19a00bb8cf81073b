/*
 * Screen where the driver enters an income goal and a quote, bound to SetGoalViewModel through
 * data binding. onCreate injects dependencies, binds the layout, attaches input watchers and
 * LiveData observers, and then asks the view model to load the goals. The save button calls
 * submitGoals. The view model's error events are shown as warning snack bars, and its loading
 * state shows or hides the loading dialog. A success event returns RESULT_OK and closes the
 * screen.
 */
package com.garterio.driver.module_personal_center.goal

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_personal_center.R
import com.garterio.global.driver.domain.price.PriceType
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.utils.OnValueInputListener
import com.garterio.utils.PriceValueTextWatcher
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern
import javax.inject.Inject
import app.driver.ClickTracker
import app.driver.DaggerSetGoalComponent
import app.driver.FragmentTracking
import app.driver.GoalError
import app.driver.SetGoalBindingBase as PersonalSetGoalBinding
import app.driver.SavedStateProviderFactory as SavedStateVMFactory
import app.driver.SetGoalViewModelFactory
import app.driver.digitsMode
import app.driver.toKeyListener
import app.driver.PriceFormatter

/**
 * The quote is cut to this many characters. A 300-character paste keeps only its first 255.
 */
private const val MAX_QUOTE_LENGTH = 255

@FragmentTracking(enabled = false)
class SetGoalActivity : BaseMvvmActivity() {
    private lateinit var binding: PersonalSetGoalBinding
    @Inject lateinit var currencyConfigHelper: PriceFormatter
    @Inject lateinit var viewModelFactory: SetGoalViewModelFactory
    /**
     * Created lazily through the injected factory, so it must not be read before the injection in
     * onCreate has run.
     */
    private val viewModel by viewModels<SetGoalViewModel>{
        SavedStateVMFactory(viewModelFactory, this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before anything reads the lateinit fields or
        // viewModel. Reading a lateinit field earlier throws UninitializedPropertyAccessException.
        DaggerSetGoalComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<PersonalSetGoalBinding>(this, R.layout.personal_set_goal)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        observeLiveData()
        binding.toolbar.startSection.setButtonOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.incomeGoalLayout.setPrefixText(currencyConfigHelper.getCurrencySymbol())
        // The key listener allows only digits and, when the currency has decimal places, its
        // decimal separator, so other characters cannot be typed.
        binding.incomeGoalInput.setKeyListener(digitsMode(currencyConfigHelper.getDecimalPlaces(PriceType.NORMAL), currencyConfigHelper.getDecimalSeparator()).toKeyListener())
        
        // The watcher checks input against a pattern built from the currency's price format and
        // group separator. The callback writes text back only when show is false, then moves the
        // cursor to the end so typing continues after the rewritten value.
        binding.incomeGoalInput.addTextChangedListener(
            PriceValueTextWatcher(
                Pattern.compile(currencyConfigHelper.formatPrice(PriceType.NORMAL)),
                currencyConfigHelper.getGroupSeparator(),
                object :
                    OnValueInputListener {
                    override fun onValueInputed(
                        text: String,
                        show: Boolean
                    ) {
                        if (!show) {
                            val length: Int = text.length
                            binding.incomeGoalInput.setText(text)
                            binding.incomeGoalInput.setSelection(length)
                        }
                    }
                })
        )

        // The watcher receives the activity so it can call the private showSnackBar.
        binding.quoteInput.addTextChangedListener(CharacterLimitTextWatcher(binding.quoteInput, this@SetGoalActivity))

        binding.saveButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickTracker.trackViewClick(view)
                viewModel.submitGoals()
            }

        })
        // Loading starts only after the observers above are registered.
        viewModel.loadGoals()
    }

    private fun observeLiveData() {
        // A null event, or a null result from getContentIfNotHandled, shows nothing.
        viewModel.errorLiveData.observe(
            this
        ) { event ->
            event?.getContentIfNotHandled()?.let { goalError ->
                val message = when (goalError) {
                    is GoalError.ErrorWithMessageId -> {
                        getString(goalError.errorMsgId)
                    }

                    is GoalError.ErrorWithIncomeTarget -> {
                        // The string resource must accept three format arguments in this order:
                        // minimum, maximum, currency.
                        getString(
                            goalError.errorMsgId,
                            goalError.minFormatArg,
                            goalError.maxFormatArg,
                            goalError.currencyFormatArg
                        )
                    }
                }
                showSnackBar(message)
            }
        }
        // Only IDLE and LOADING change the dialog. Any other state leaves it as it is.
        viewModel.loadingStateLive.observe(
            this
        ) { loadingState ->
            when (loadingState) {
                LoadingState.IDLE -> {
                    hideLoadingDialog()
                }

                LoadingState.LOADING -> {
                    showLoadingDialog()
                }

                else -> {}
            }
        }
        viewModel.successEventLive.observe(
            this
        ) {
            // Lets a caller that started this screen for a result know that the goals were saved.
            setResult(RESULT_OK)
            finish()
        }
        viewModel.saveButtonEnabled.observe(
            this
        ) { enabled ->
            binding.saveButton.isEnabled = enabled
        }
    }

    // Helper to show snackbar
    private fun showSnackBar(message: String) {
        CommonSnackBarDialogFragment.Builder()
            .setWarning()
            .setDescription(message)
            .build()
            .show(supportFragmentManager)
    }

    // Cuts the focused input back to MAX_QUOTE_LENGTH characters and tells the user
    internal class CharacterLimitTextWatcher(private val text: TextInputEditText, private val activity: SetGoalActivity) :
        TextWatcher {


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The input must be focused, so text set while it is not focused is not cut here.
            if (s != null && text.isFocused
                && s.length > MAX_QUOTE_LENGTH) {
                val limitedText = s.toString().substring(0, MAX_QUOTE_LENGTH)
                // Setting the cut text fires onTextChanged again. The new length of 255 is not
                // above the limit, so the watcher does not loop.
                text.setText(limitedText)
                text.setSelection(MAX_QUOTE_LENGTH)
                activity.showSnackBar(activity.getString(R.string.personal_set_goal_character_limit_reached))
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }
    override fun onPause() {
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onStart() {
        super.onStart()
    }

    companion object
}
