/*
 * Shows a confirmation screen in the off-boarding flow, filling its title and subtitle from a view
 * model shared with the host activity and reacting to the user's choice. Dependencies are injected
 * in onAttach; the view model, created lazily, is first touched in onViewCreated. onViewCreated
 * then wires the buttons and observers: loading state drives a progress dialog and error info
 * becomes a snack bar. Confirm swaps the container to the reason fragment, while back and cancel
 * are tracked and then handed to the view model. Each lifecycle callback is reported by name to
 * FragmentLifecycleHooks.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.DaggerDriverOffboardingComponent
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.OffBoardingDepositConfirmationBinding
import app.driver.observe
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject

@FragmentTracking(
    enabled = true
)
class DriverOffBoardingWithdrawalDepositConfirmationFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment of the flow in that activity sees the same
     * instance and state; the lazy delegate reads viewModelFactory only on first access, which
     * must come after injection in onAttach.
     */
    private val viewModel by activityViewModels<DriverOffBoardingViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: OffBoardingDepositConfirmationBinding
    private lateinit var progressDialog: GlobalLibProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Builds the component from the app-wide component plus an activity module and fills
        // viewModelFactory; skipping this leaves the lateinit unset and the first viewModel access
        // throws.
        DaggerDriverOffboardingComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .setActivityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OffBoardingDepositConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // A new dialog is made for each view, and it must exist before observeViewModel runs,
        // because the loading observer calls show and dismiss on it.
        progressDialog = GlobalLibProgressDialog(requireContext())

        binding.topAppBar.apply {
            // Use the fragment's resources, not the app bar view's
            title.text = this@DriverOffBoardingWithdrawalDepositConfirmationFragment.resources
                .getString(R.string.withdraw_deposit_redirection_cta)
            leftIconButton.setOnClickListener {
                FragmentLifecycleHooks.onViewClicked(it)
                // Tracking is sent before navigation is delegated, so the event is recorded even
                // if onBackClicked leaves this screen.
                viewModel.trackBackClicked()
                viewModel.onBackClicked()
            }
        }

        observeViewModel()

        binding.confirmButton.setButtonOnClickListener {
            FragmentLifecycleHooks.onViewClicked(it)
            viewModel.trackConfirmClicked()
            // Pops back to the entry named like the one added below, inclusive, and is queued
            // before the new transaction, so repeated confirms do not stack a second copy of the
            // reason fragment on the back stack.
            parentFragmentManager.popBackStack("DriverOffBoardingReasonFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, DriverOffBoardingReasonFragment())
                .addToBackStack("DriverOffBoardingReasonFragment")
                .commit()
        }

        binding.cancelButton.setButtonOnClickListener {
            FragmentLifecycleHooks.onViewClicked(it)
            viewModel.trackCancelClicked()
            viewModel.onCancelClicked()
        }
    }

    private fun observeViewModel() {
        // Only LOADING and IDLE change the dialog; any other state leaves it as it is, so a
        // still-visible dialog stays up until IDLE arrives.
        viewModel.loadingState().observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.LOADING -> progressDialog.show()
                LoadingState.IDLE -> progressDialog.dismiss()
                else -> Unit
            }
        }

        // Each emitted info becomes its own snack bar; messageId must be a valid string resource,
        // since showSnackBar resolves it with getString.
        viewModel.errorStatus().observe(viewLifecycleOwner) { info ->
            showSnackBar(info.messageId, info.isError)
        }

        // Observed with the fragment itself as owner, unlike the two observers above, which use
        // the view's lifecycle.
        viewModel.titleContent().observe(this) { content ->
            binding.titleText.text = content
        }

        // The subtitle picks between the ready-balance and pending-balance texts; a null value
        // leaves whatever text is already shown.
        viewModel.isBalanceAvailable().observe(this) { isBalanceGreaterThanMinimumWithdrawal ->
            when (isBalanceGreaterThanMinimumWithdrawal) {
                true -> binding.subtitleText.text = resources.getString(R.string.withdraw_deposit_balance_content)
                false -> binding.subtitleText.text = resources.getString(R.string.withdraw_deposit_pending_balance_content)
                null -> Unit
            }
        }
    }

    private fun showSnackBar(@StringRes messageId: Int, isError: Boolean) {
        // isError selects the error style, otherwise the warning style; the dialog is shown
        // through the parent fragment manager.
        CommonSnackBarDialogFragment.Builder().apply {
            if (isError) setError() else setWarning()
        }.setDescription(getString(messageId))
            .build()
            .show(parentFragmentManager)
    }

    /**
     * This and the following overrides call super first, then report the event name, so hooks see
     * the state after the framework has handled it.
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

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }
}
