/*
 * Shows the driver a list of leaving reasons plus an optional free-text "other reason" card, and
 * hands the chosen options on to the host activity's shared view model. A fragment-scoped reason
 * view model owns selection and submit state, while the activity-scoped off-boarding view model
 * fetches the reasons, reports loading and errors, and receives the final options. Reasons flow
 * from the shared model into the reason model; submit events flow back the other way. Picking the
 * vehicle-change path opens a confirmation dialog whose result triggers a captcha check, then
 * routes to another activity and finishes this one. Dagger injection in onAttach must come before
 * any read of reasonViewModel, because its factory is an injected field.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.CaptchaResult
import app.driver.DaggerDriverOffboardingComponent
import app.driver.HCaptchaVerifier
import app.driver.Logger
import app.driver.OffBoardingOptions
import app.driver.OffBoardingReasonAdapter
import app.driver.PersonalFragmentOffBoardingReasonsBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.parseAction
import app.driver.setVisible
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

class DriverOffBoardingReasonFragment :
    BaseBindingFragment<PersonalFragmentOffBoardingReasonsBinding>(PersonalFragmentOffBoardingReasonsBinding::inflate) {

    /**
     * Set by the Dagger component in onAttach, like the two fields below.
     */
    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var hCaptchaUtil: HCaptchaVerifier

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so reading it before onAttach has run would
     * fail on an uninitialized lateinit.
     */
    private val reasonViewModel: DriverOffBoardingReasonViewModel by viewModels { viewModelFactory }
    /**
     * Shared with the host activity and any sibling fragments, and built with the default factory
     * instead of the injected one.
     */
    private val offBoardingViewModel: DriverOffBoardingViewModel by activityViewModels()
    /**
     * Created in onViewCreated before the observers are registered, since the loading and error
     * observers call show, hide and dismiss on it.
     */
    private lateinit var progressDialog: GlobalLibProgressDialog


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs after super.onAttach so the host activity is available to build the ActivityModule.
        DaggerDriverOffboardingComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .setActivityModule(ActivityModule(activity!!))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = GlobalLibProgressDialog(requireContext())
        setReasonAdapter()
        // Lets the layout's data-bound LiveData follow the view lifecycle rather than the fragment
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = reasonViewModel
        binding.btnSubmit.setOnClickListener {
            reasonViewModel.onSubmit()
        }
        setScrollListener()
        setEditTextListeners()

        val topAppBar = binding.topAppBar
        topAppBar.middleSection.setTitle(resources.getString(R.string.delete_header))
        topAppBar.startSection.setButtonOnClickListener {
            (activity as? DriverOffboardingActivity)?.onBackPressed()
        }

        // Observers are attached before initialize and fetchReasons. LiveData keeps only its
        // latest value, so states set before observing could otherwise be skipped.
        observeEvents()
        observeLiveData()
        reasonViewModel.trackReasonViewed()
        offBoardingViewModel.initialize()
        // The result listener is registered before any dialog can be shown, so a Primary or
        // dismissal result always has a receiver.
        setListenerForVehicleChangeDialog()
        offBoardingViewModel.fetchReasons()
    }

    /**
     * Runs once per submit event: closes the keyboard, records how many options were chosen, then
     * passes the whole options object to the shared model.
     */
    private fun setFragmentMarkerOptions(event: OffBoardingOptions) {
        hideKeyboard()
        setVehicleOptionCount(event.options.size)
        offBoardingViewModel.setOptions(event)
    }

    /**
     * Only reports the count to tracking; it does not store it.
     */
    private fun setVehicleOptionCount(count: Int) = reasonViewModel.trackNextTapped(count)

    private fun setEditTextListeners() {
        // Lets the text field scroll on its own inside the scroll view
        binding.etOtherReason.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false keeps the EditText's normal touch handling, such as cursor placement
            // and focus, after the parent is told not to intercept.
            false
        }
        binding.etOtherReason.setOnClickListener {
            // Scrolls after SCROLL_DELAY, which is 400 ms, instead of immediately.
            binding.scrollView.postDelayed({
                scrollToBottom()
            }, SCROLL_DELAY)
        }
    }

    private fun observeEvents() {
        // Any emission resets the form; the emitted value itself is not read.
        reasonViewModel.showOtherInput.observe(viewLifecycleOwner) {
            resetForm()
        }
        reasonViewModel.submitRequest.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                setFragmentMarkerOptions(it)
            }
        }
    }

    private fun observeLiveData() {

        offBoardingViewModel.submitChangeControl.observe(viewLifecycleOwner) { value ->
            offBoardingViewModel.setSubmitChangeControl(value)
            offBoardingViewModel.setSubmitMessage(resources.getString(R.string.delete_reasons_vehicle_info_change))
        }

        // The submit button simply mirrors whether the reason model allows moving to the next
        // page.
        reasonViewModel.canNavigateToNextPage.observe(viewLifecycleOwner) {
            binding.btnSubmit.isEnabled = it
        }
        reasonViewModel.vehicleChangeEvent.observe(viewLifecycleOwner) {
            showConfirmDialog()
        }

        offBoardingViewModel.reasons.observe(viewLifecycleOwner) {
            reasonViewModel.updateReasons(it as MutableList<OffBoardingReasonEntity>)
        }

        // Only LOADING and IDLE change the dialog; every other state leaves it as it is.
        offBoardingViewModel.loadingState.observe(viewLifecycleOwner) {
            when (it) {
                LoadingState.LOADING -> {
                    progressDialog.show()
                }

                LoadingState.IDLE -> {
                    progressDialog.dismiss()
                }

                else -> {}
            }
        }

        // Hides the dialog whenever an error event arrives. Only NetworkError and UnknownError
        // then show the generic error snackbar; other states are ignored.
        offBoardingViewModel.errorState.observe(viewLifecycleOwner) { event ->
            progressDialog.hide()
            event?.getContentIfNotHandled()?.let { errorState ->
                when (errorState) {
                    DriverOffBoardingViewModel.ErrorState.NetworkError, DriverOffBoardingViewModel.ErrorState.UnknownError -> {
                        activity?.let { activity ->
                            SnackBarManager(
                                activity as ComponentActivity,
                                SnackBarData(
                                    type = CommonSnackBarType.ERROR,
                                    title = getString(R.string.app_common_generic_error_message),
                                    startDrawable = R.drawable.alerts_caution_outline_thick
                                )
                            ).show()
                        }
                    }

                    else -> {}
                }
            }
        }

        // Each status carries string ids and two flags, which showError uses to choose between a
        // snackbar and a dialog.
        offBoardingViewModel.errorStatus.observe(viewLifecycleOwner) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            appLogger.wtf("Error Message ${resources.getString(it.messageId)}")
            showError(
                titleId = it.titleId,
                messageId = it.messageId,
                isSnackBar = it.isSnackBar,
                isError = it.isError
            )
        }
    }

    private fun setScrollListener() {
        // Acts only when scrolling up (oldScrollY > scrollY): a move from 300 to 250 collapses the
        // other-reason card, while 250 to 300 does nothing.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (oldScrollY > scrollY) {
                if (binding.cardReasonTwo.isVisible) {
                    binding.cardReasonTwo.setVisible(false)
                    // Before the card is hidden, the trimmed text is saved, or the other reason is
                    // cleared if the text is blank, so its value survives the collapse.
                    binding.etOtherReason.text?.toString().orEmpty().trim().let { text ->
                        if (text.isEmpty()) reasonViewModel.clearOtherReason()
                        else reasonViewModel.onOtherReasonTextChanged(text)
                    }
                }
                hideKeyboard()
                // Restores the first card's elevation; resetForm sets it to 0 when the second card
                // opens.
                binding.cardReasonOne.cardElevation =
                    resources.getDimension(R.dimen.dimen_16dp)
            }
        })
    }

    private fun setReasonAdapter() {
        val adapter = OffBoardingReasonAdapter()
        // Clicks on items go straight to the reason model, which owns the selection state.
        adapter.setOnItemClickListener(reasonViewModel::onReasonSelected)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Undoes the collapse done in the scroll listener: flattens the first card, shows the empty
     * text field with focus and keyboard, then scrolls it into view.
     */
    private fun resetForm() {
        binding.cardReasonOne.cardElevation = 0f
        binding.cardReasonTwo.setVisible(true)
        binding.etOtherReason.apply {
            setText("")
            requestFocus()
            showKeyboard()
        }
        binding.scrollView.postDelayed({ scrollToBottom() }, SCROLL_DELAY)
    }

    private fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(binding.etOtherReason.windowToken, 0)
    }

    private fun showKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(binding.etOtherReason, 0)
    }

    private fun scrollToBottom() {
        binding.scrollView.apply {
            // Measures from the scroll view's last child, so the view must have at least one
            // child.
            val lastChild = getChildAt(childCount - 1)
            // Distance from the visible bottom edge to the content's padded end. Example: child
            // bottom 1200, padding 40, scrollY 300, height 800 gives 1240 - 1100 = 140 px down; a
            // negative result scrolls up.
            val bottom =
                lastChild.bottom + paddingBottom - (scrollY + height)
            smoothScrollBy(0, bottom)
        }
    }

    private fun showConfirmDialog() {

        val title = getString(R.string.vehicle_info_change_confirm_dialog_title)
        val message = getString(
            R.string.vehicle_info_change_confirm_dialog_description,
            5
        )
        val buttonPrimary =
            getString(R.string.vehicle_info_change_off_boarding_landing_dialog_btn_change_now)

        // The request key is the same constant used by setListenerForVehicleChangeDialog, which is
        // how the pressed button comes back; showNow commits the dialog synchronously.
        CommonDialogFragment.newInstance(
            data = DialogData(
                title = title,
                message = message,
                primaryActionTitle = buttonPrimary,
                secondaryActionTitle = null,
                showCloseButton = true,
            ),
            requestKey = DRIVER_OFF_BOARDING_FRAGMENT_VEHICLE_CHANGE_DIALOG_FRAGMENT_TAG
        ).showNow(
            childFragmentManager, DRIVER_OFF_BOARDING_FRAGMENT_VEHICLE_CHANGE_DIALOG_FRAGMENT_TAG
        )
    }

    private fun setListenerForVehicleChangeDialog() {
        // Tied to viewLifecycleOwner, so results arrive only while the view is at least started,
        // and the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            DRIVER_OFF_BOARDING_FRAGMENT_VEHICLE_CHANGE_DIALOG_FRAGMENT_TAG,
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.parseAction()?.let {
                when (it) {
                    CommonDialogFragment.Action.PRIMARY -> {
                        reasonViewModel.onChangeVehicleClick()
                        // The selection changes outside the adapter's own click path, so the whole
                        // list is redrawn to reflect it.
                        reasonViewModel.deselectFirstReason()
                        binding.recyclerView.adapter!!.notifyDataSetChanged()
                        // The captcha check suspends in the fragment's lifecycleScope, with the
                        // progress dialog shown and hidden through the callbacks.
                        lifecycleScope.launch {
                            val captchaResult = hCaptchaUtil.verify(
                                context = activity,
                                onShowLoading = { progressDialog.show() },
                                onCancelLoading = { progressDialog.hide() },
                                entryPage = HCaptchaEntryPage.ACCOUNT_DELETION
                            )
                            // Success passes the captcha token and Failed passes an empty one;
                            // both open the same route with clear-top and new-task flags, then
                            // finish this activity. Any other result leaves the screen open.
                            when (captchaResult) {
                                is CaptchaResult.Success -> {
                                    ARouter.getInstance()
                                        .build("/person/DriverRatingsDetailsActivity")
                                        .withString("hCaptchaToken", captchaResult.token)
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation(activity)

                                    activity?.finish()
                                }
                                is CaptchaResult.Failed -> {
                                    ARouter.getInstance()
                                        .build("/person/DriverRatingsDetailsActivity")
                                        .withString("hCaptchaToken", "")
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .navigation(activity)

                                    activity?.finish()
                                }
                                else -> { /* ignore */ }
                            }

                        }
                    }

                    else -> {
                        // Any action other than Primary, including closing the dialog, backs out
                        // of the vehicle change and redraws the list the same way.
                        reasonViewModel.onDismissVehicleChange()
                        reasonViewModel.deselectFirstReason()
                        binding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * isSnackBar chooses between a snackbar and a dialog. Inside the snackbar path, isError
     * chooses between an error snackbar with a refresh action, which re-sets the submit message,
     * and a plain warning snackbar.
     */
    private fun showError(titleId: Int, messageId: Int, isSnackBar: Boolean, isError: Boolean) {

        if (isSnackBar) {
            activity?.let { activity ->
                if (isError) SnackBarManager(
                    activity as ComponentActivity,
                    SnackBarData(
                        type = CommonSnackBarType.ERROR,
                        title = getString(messageId),
                        startDrawable = R.drawable.alerts_caution_outline_thick,
                        action = SnackBarData.ActionData(
                            actionText = resources.getString(
                                R.string.personal_refresh
                            ),
                            listener = {
                                offBoardingViewModel.setSubmitMessage(
                                    resources.getString(
                                        R.string.delete_reasons_vehicle_info_change
                                    )
                                )
                            }
                        )
                    )
                ).show()
                else SnackBarManager(
                    activity as ComponentActivity,
                    SnackBarData(
                        type = CommonSnackBarType.WARNING,
                        title = getString(messageId),
                        startDrawable = R.drawable.alerts_warning_outline_thick
                    )
                ).show()
            }

        } else {
            // A zero id selects the generic server-error text. Example: titleId 0 with messageId
            // set shows the generic title above that message.
            val title = if (titleId != 0) resources.getString(titleId) else resources.getString(R.string.app_common_server_error_dialog_title)
            val description = resources.getString(if (messageId == 0) R.string.app_common_server_error_dialog_description else messageId)
            val primaryButton = resources.getString(R.string.app_common_dialog_error_got_it)

            val dialogData = DialogData(
                title = title,
                message = description,
                primaryActionTitle = primaryButton,
                secondaryActionTitle = null,
                showCloseButton = true,
                iconResId = R.drawable.app_common_generic_error_art
            )

            // Shown with an empty request key and no tag, and no result listener here handles it.
            CommonDialogFragment.newInstance(dialogData, requestKey = "").show(childFragmentManager, null)
        }
    }

    companion object {
        /**
         * Used both as the dialog's fragment tag and as its result request key.
         */
        private const val DRIVER_OFF_BOARDING_FRAGMENT_VEHICLE_CHANGE_DIALOG_FRAGMENT_TAG = "VEHICLE_CHANGE_DIALOG_FRAGMENT_TAG"
        /**
         * Delay in milliseconds used by both posted scrollToBottom calls.
         */
        private const val SCROLL_DELAY = 400L
    }
}
