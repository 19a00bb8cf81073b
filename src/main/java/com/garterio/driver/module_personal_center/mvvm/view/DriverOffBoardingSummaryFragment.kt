/*
 * Shows what deactivating the driver account involves and walks the driver through confirming it.
 * The list rows come from the activity-scoped view model, with a header row added in front. The
 * deactivate button is enabled once the list has been scrolled to its end. Confirmation, error and
 * session dialogs report back through fragment result listeners keyed by the same tags they were
 * shown with. One-shot UI events from the view model either open those dialogs, finish the host
 * activity, or send the user to the login route. Dependencies are injected in onAttach, before any
 * view work.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.tracking.appLogger
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import app.driver.DaggerDriverOffboardingComponent
import app.driver.DialogActionParser
import app.driver.FragmentLifecycleHooks
import app.driver.NotificationSoundManager
import app.driver.OffBoardingSummaryAdapter
import app.driver.OffBoardingSummaryBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.SummaryItem
import app.driver.TrackedFragment
import app.driver.WebNavigator
import javax.inject.Inject

@TrackedFragment(enabled = true)
class DriverOffBoardingSummaryFragment : BaseBindingFragment<OffBoardingSummaryBinding>(OffBoardingSummaryBinding::inflate), OffBoardingSummaryAdapter.OnUrlClickListener {


    /**
     * Each tag is given to a dialog and also used as the key of the result listener that reacts to
     * it, so both uses must stay the same string.
     */
    companion object {
        private const val NETWORK_ERROR_DIALOG_TAG = "SHOW_NETWORK_ERROR_DIALOG"
        private const val DEFAULT_TAG = "DEACTIVATION_DIALOG_FRAGMENT_TAG"
        private const val DEFAULT_DEACTIVATION_ERROR_TAG = "deactivation_error_dialog"
    }

    /**
     * Assigned by the Dagger component in onAttach. It is used only when the Dismissed event
     * arrives, to release it before leaving for login.
     */
    @Inject
    lateinit var notificationSoundManager: NotificationSoundManager

    /**
     * Scoped to the host activity, so this fragment shares the view model with the activity and
     * keeps its state across view recreation.
     */
    private val viewModel by activityViewModels<DriverOffBoardingViewModel>()

    /**
     * Created in onViewCreated before observeViewModel runs, because the loadingState observer
     * calls show and dismiss on it right away.
     */
    private lateinit var progressDialog: GlobalLibProgressDialog


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection happens here rather than in onCreate so that the lateinit fields are set
        // before any lifecycle method that reads them.
        DaggerDriverOffboardingComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .setActivityModule(ActivityModule(activity as FragmentActivity)).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Registered on every view creation. A new listener for the same key replaces the old one,
        // so the new view is wired to dialogs that were already showing.
        registerDialogResultListeners()

        progressDialog = GlobalLibProgressDialog(requireContext())
        binding.lifecycleOwner = viewLifecycleOwner
        // canScrollVertically(1) is false once no more content lies below. When that happens, the
        // view model is told and the button is enabled. Nothing here disables the button again.
        binding.bulletList.viewTreeObserver.addOnScrollChangedListener {
            if (!binding.bulletList.canScrollVertically(1)) {
                viewModel.onScrolledToEnd()
                binding.deactivateButton.isEnabled = true
            }
        }

        val headerAppBar = binding.topAppBar

        with(binding) {
            // Tapping the card only does something while the button is still disabled; see
            // showDisabledHint.
            deactivateCard.setOnClickListener {
                FragmentLifecycleHooks.trackClick(it)
                showDisabledHint()
            }
            deactivateButton.setOnClickListener {
                FragmentLifecycleHooks.trackClick(it)
                showConfirmationDialog()
            }
            cancelButton.setOnClickListener {
                FragmentLifecycleHooks.trackClick(it)
                activity?.finish()
            }
        }

        headerAppBar.middleSection.setTitle(resources.getString(R.string.delete_header))

        // The back arrow is forwarded only when the host is DriverOffboardingActivity. Under any
        // other host the tap does nothing.
        headerAppBar.startSection.setButtonOnClickListener {
            val activityCallback = activity
            if (activityCallback is DriverOffboardingActivity) {
                activityCallback.onBackPressed()
            }
        }

        // Only the session-expired dialog from showErrorDialog is shown with this tag on
        // childFragmentManager. Any result from it, whatever the button, finishes the activity.
        childFragmentManager.setFragmentResultListener(NETWORK_ERROR_DIALOG_TAG, this) { _, _ ->
            (activity as? DriverOffboardingActivity)?.finish()
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        // The list is copied before the header is inserted, so the view model's list is not
        // changed. For example, 3 items become 4 rows, with the TextItem at position 0.
        viewModel.summaryItems.observe(viewLifecycleOwner) { items ->
            val newList = items.toMutableList()
            newList.add(0, SummaryItem.TextItem())
            showSummaryList(newList)
        }

        // Handling runs only when consume() gives back a non-null event.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { handleUiEvent(it) }
        }

        // States other than LOADING and IDLE leave the progress dialog as it is.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.LOADING -> progressDialog.show()
                LoadingState.IDLE -> progressDialog.dismiss()
                else -> Unit
            }
        }
    }

    private fun handleUiEvent(event: DriverOffBoardingViewModel.UiEvent) {
        when (event) {
            is DriverOffBoardingViewModel.UiEvent.Error -> showNetworkOrServerError(event.isNetworkError)
            is DriverOffBoardingViewModel.UiEvent.MessageDialog -> finishWithError(event.message)
            is DriverOffBoardingViewModel.UiEvent.RequestRejected -> showDeactivationError(getString(event.titleRes), getString(event.messageRes))
            is DriverOffBoardingViewModel.UiEvent.SessionExpired -> showErrorDialog(getString(event.titleRes), getString(event.messageRes))
            // Sends the user to the login route with from_delete_account set. NEW_TASK together
            // with CLEAR_TASK drops the current task, offboarding screens included.
            DriverOffBoardingViewModel.UiEvent.Dismissed -> {
                notificationSoundManager.release()
                ARouter.getInstance()
                    .build("/login/LoginActivity")
                    .withBoolean("from_delete_account", true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(context)
            }
            else -> Unit
        }
    }


    /**
     * The hint appears only before the list has been scrolled to the end, since that is the only
     * place the button gets enabled.
     */
    private fun showDisabledHint() {
        if (!binding.deactivateButton.isEnabled) {
            activity?.let { activity ->
                SnackBarData(
                    type = CommonSnackBarType.INFORM,
                    message = resources.getString(R.string.delete_what_next_11)
                ).run {
                    // The activity is cast to ComponentActivity because SnackBarManager is built
                    // from one.
                    val mSnackbar = SnackBarManager(activity as ComponentActivity, snackBarData = this)
                    mSnackbar.show()
                }
            }
        }
    }

    /**
     * Called by the adapter when a link inside a summary row is tapped. The row's title is passed
     * on to the web view.
     */
    override fun onUrlClick(title: String, url: String) {
        WebNavigator.openWebView(context, url, title)
    }

    private fun showSummaryList(summaryList: List<SummaryItem>) {
        // A new adapter is built on each summaryItems emission. The URL listener therefore has to
        // be attached to every new instance.
        val adapter = OffBoardingSummaryAdapter(summaryList)
        binding.bulletList.adapter = adapter // Set the adapter for RecyclerView
        adapter.notifyDataSetChanged()
        adapter.setOnUrlClickListener(this)
    }


    /**
     * The view model is told about the request first. The user's answer then arrives through the
     * DEFAULT_TAG listener registered in registerDialogResultListeners.
     */
    private fun showConfirmationDialog() {
        viewModel.onDeleteRequested()
        showDeactivationDialog(
            resources.getString(R.string.delete_final_confirmation_1),
            resources.getString(R.string.delete_final_confirmation_2),
            resources.getString(R.string.delete_final_confirmation_3),
            resources.getString(R.string.delete_final_confirmation_4)
        )
    }

    /**
     * Shown on parentFragmentManager, which is why its result listener is registered there and not
     * on childFragmentManager.
     */
    private fun showDeactivationDialog(titleText: String, text: String, primaryButtonText: String, secondaryButtonText: String) {
        val dialogData = DialogData(
            title = titleText,
            message = text,
            primaryActionTitle = primaryButtonText,
            secondaryActionTitle = secondaryButtonText,
            showCloseButton = true
        )
        val dialog = CommonDialogFragment.newInstance(dialogData, DEFAULT_TAG)
        dialog.show(parentFragmentManager, DEFAULT_TAG)
    }

    private fun registerDialogResultListeners() {
        parentFragmentManager.setFragmentResultListener(
            DEFAULT_TAG,
            this
        ) { _, bundle ->
            when (DialogActionParser.parseAction(bundle)) {
                null -> Unit

                CommonDialogFragment.Action.PRIMARY -> {
                    viewModel.confirmDeactivation()
                    viewModel.deactivateAccount()
                }

                else -> {
                    viewModel.onDeactivationCancelled()
                    appLogger.log("Action Canceled")
                }
            }
        }

        // This dialog is shown through childFragmentManager in showDeactivationError, so the
        // listener is registered on childFragmentManager as well.
        childFragmentManager.setFragmentResultListener(DEFAULT_DEACTIVATION_ERROR_TAG, viewLifecycleOwner) { _, bundle ->
            if (DialogActionParser.parseAction(bundle) == CommonDialogFragment.Action.PRIMARY) {
                activity?.finish()
            }
        }
    }

    /**
     * The flag chooses between the network and server pair for both title and message. The dialog
     * gets an empty key and no fragment tag, so none of this fragment's listeners react to it.
     * Closing it leaves the user on this screen.
     */
    private fun showNetworkOrServerError(isNetworkError: Boolean) {
        val titleRes = if (isNetworkError) {
            R.string.app_common_network_error_dialog_title
        } else {
            R.string.app_common_server_error_dialog_title
        }

        val message = if (isNetworkError) {
            getString(R.string.app_common_network_error_dialog_description)
        } else {
            getString(R.string.app_common_server_error_dialog_description)
        }

        val buttonTitle = resources.getString(R.string.app_common_dialog_error_got_it)

        CommonDialogFragment.newInstance(
            DialogData(
                title = getString(titleRes),
                message = message,
                primaryActionTitle = buttonTitle,
                showCloseButton = true,
                iconResId = R.drawable.app_common_generic_error_art
            ),
            ""
        ).showNow(childFragmentManager, null)
    }



    /**
     * RESULT_OK carries the message under ERROR_SNACKBAR_MSG so the caller can show it after this
     * activity finishes.
     */
    private fun finishWithError(message: String) {
        activity?.apply {
            setResult(Activity.RESULT_OK, Intent().putExtra("ERROR_SNACKBAR_MSG", message))
            finish()
        }
    }

    /**
     * showNow adds the dialog synchronously to childFragmentManager. Its result reaches the
     * NETWORK_ERROR_DIALOG_TAG listener set in onViewCreated.
     */
    private fun showErrorDialog(title: String, message: String) {
        val buttonTitle = resources.getString(R.string.app_common_dialog_error_got_it)
        CommonDialogFragment.newInstance(
            DialogData(
                title = title,
                message = message,
                primaryActionTitle = buttonTitle,
                showCloseButton = true,
                iconResId = R.drawable.app_common_generic_error_art
            ),
            NETWORK_ERROR_DIALOG_TAG
        ).showNow(childFragmentManager, NETWORK_ERROR_DIALOG_TAG)
    }

    /**
     * Only the primary button finishes the activity, through the DEFAULT_DEACTIVATION_ERROR_TAG
     * listener. Any other result keeps the user here.
     */
    private fun showDeactivationError(title: String, message: String) {
        val buttonTitle = resources.getString(R.string.app_common_dialog_error_got_it)
        CommonDialogFragment.newInstance(
            DialogData(
                title = title,
                message = message,
                primaryActionTitle = buttonTitle,
                showCloseButton = true
            ),
            DEFAULT_DEACTIVATION_ERROR_TAG
        ).showNow(childFragmentManager, DEFAULT_DEACTIVATION_ERROR_TAG)
    }

    /**
     * This and the other lifecycle overrides call super first and then report to
     * FragmentLifecycleHooks. onViewCreated is the exception: it reports before calling super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroy")
    }

    /**
     * Returns the view inflated by the base class and reports only after inflation has finished.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        super.onCreateView(inflater, container, savedInstanceState).also {
            FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
    }

}
