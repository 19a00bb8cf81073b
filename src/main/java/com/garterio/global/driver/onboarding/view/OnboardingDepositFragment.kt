/*
 * Shows the deposit onboarding screen: it reads its setup from fragment arguments, draws a
 * toolbar, a bullet list and two buttons, and binds them to a view model. The order of steps
 * matters: onAttach injects the view model factory, then onViewCreated reads the arguments, calls
 * viewModel.initialize and registers every observer against viewLifecycleOwner. Clicks are
 * forwarded to view model methods. The view model answers through LiveData values and one-shot
 * events, which this fragment turns into browser or cashier navigation, snackbars, a progress
 * dialog, a back-press blocker or finishing the activity. The fields binding, progressDialog and
 * fromScreen are shared by these handlers.
 */
package com.garterio.global.driver.onboarding.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.components.snackBar.CommonSnackBarType
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositFragmentViewModel
import com.garterio.app_common.arouter.MainRouteProvider
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject
import androidx.core.content.ContextCompat
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.HtmlBulletAdapter
import app.driver.OnboardingDepositComponents
import app.driver.OnboardingFragmentBinding
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.dpToPx
import app.driver.navigateToProvider

@FragmentTracking(enabled = true)
class OnboardingDepositFragment : Fragment() {
    
    /**
     * Bundle keys for the arguments, each equal to its own name; newInstance writes them and
     * onViewCreated reads them back.
     */
    companion object {
        private const val KEY_SHOW_TITLE = "KEY_SHOW_TITLE"
        private const val KEY_SHOW_SECONDARY_BUTTON = "KEY_SHOW_SECONDARY_BUTTON"
        private const val KEY_LEFT_BUTTON_TYPE = "KEY_LEFT_BUTTON_TYPE"
        private const val KEY_FROM_SOURCE = "KEY_FROM_SOURCE"
        private const val KEY_FROM_SCREEN = "KEY_FROM_SCREEN"

        /**
         * Builds the fragment with all five values in its arguments, which the framework keeps
         * across recreation. leftButtonType is stored as a Parcelable and read back with
         * getParcelable.
         */
        fun newInstance(
            isShowTitle: Boolean,
            isShowSecondaryButton: Boolean,
            leftButtonType: LeftButtonType,
            fromSource: String,
            fromScreen: String
        ) = OnboardingDepositFragment().apply {
            arguments = bundleOf(
                KEY_SHOW_SECONDARY_BUTTON to isShowSecondaryButton,
                KEY_SHOW_TITLE to isShowTitle,
                KEY_LEFT_BUTTON_TYPE to leftButtonType,
                KEY_FROM_SOURCE to fromSource,
                KEY_FROM_SCREEN to fromScreen
            )
        }
    }

    /**
     * Filled in by onAttach; any access to viewModel before that point would hit an uninitialized
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * The delegate is lazy, so the factory lambda first runs in onViewCreated, after injection.
     * The view model is scoped to this fragment and outlives view recreation.
     */
    private val viewModel: OnboardingDepositFragmentViewModel by viewModels { viewModelFactory }
    /**
     * Set in onCreateView; every observer and setup method writes through it.
     */
    private lateinit var binding: OnboardingFragmentBinding
    /**
     * Created on the first showProgress and reused afterwards, so repeated loading events never
     * stack dialogs.
     */
    private var progressDialog: GlobalLibProgressDialog? = null
    /**
     * Overwritten from arguments in onViewCreated and passed to the cashier web view as
     * SHOW_SUCCESS_IN.
     */
    private var fromScreen: String = "MAIN_PAGE"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds a component from the application's app component and injects viewModelFactory
        // into this fragment.
        OnboardingDepositComponents.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.logLifecycle(this, "onCreateView")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = OnboardingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.logLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when no arguments were set; getBoolean yields false for a
        // missing key.
        val isShowTitle = requireArguments().getBoolean(KEY_SHOW_TITLE)
        val showSecondaryButton = requireArguments().getBoolean(KEY_SHOW_SECONDARY_BUTTON)
        // Missing leftButtonType or fromSource fails fast with IllegalArgumentException, while
        // fromScreen falls back to "MAIN_PAGE".
        val leftButtonType = requireArguments().getParcelable<LeftButtonType>(KEY_LEFT_BUTTON_TYPE)
            ?: throw IllegalArgumentException("Required value was null.")
        val fromSource = requireArguments().getString(KEY_FROM_SOURCE)
            ?: throw IllegalArgumentException("Required value was null.")
        fromScreen = requireArguments().getString(KEY_FROM_SCREEN) ?: "MAIN_PAGE"

        // Runs before any observer is attached. Observers use viewLifecycleOwner, so they detach
        // when the view is destroyed and are added again on the next onViewCreated.
        viewModel.initialize(isShowTitle, leftButtonType, fromSource)

        observeOptions()
        observeNavigation()
        setupToolbar(leftButtonType, isShowTitle)
        observeContactUi()
        setupSecondaryButton(showSecondaryButton)
        setupPrimaryButton()
        observeErrors()
        observeNavigationData()
    }
    
    private fun observeContactUi() = with(viewModel) {
        // The emitted value is a drawable resource id, as setImageResource takes one.
        stepNumberData.observe(viewLifecycleOwner) {
            binding.imageView.setImageResource(it)
        }
        messageData.observe(viewLifecycleOwner) {
            binding.titleText.text = it
        }
    }

    private fun observeOptions() {
        viewModel.optionsData.observe(viewLifecycleOwner) {
            showPages(it)
        }
    }
    
    private fun observeNavigation() {
        viewModel.apply {
            // Only a non-null result from consume() acts, so each handler below reacts only to
            // that result.
            redirectUrlData.observe(viewLifecycleOwner) { event ->
                event.consume()?.let(::openWebBrowser)
            }
            cashierUrlData.observe(viewLifecycleOwner) {
                it.consume()?.let(::openDepositWebView)
            }
            // Only an explicit false registers a back blocker; true or null leaves back handling
            // alone. Each false event adds one more callback.
            buttonEnabledData.observe(viewLifecycleOwner) {
                val isEnable = it.consume()
                if (isEnable != null && !isEnable) {
                    registerBackCallback()
                }
            }
            loadingData.observe(viewLifecycleOwner) {
                it.consume()?.let(::setLoadingVisible)
            }

            resultErrorData.observe(viewLifecycleOwner) {
                // The whole block is skipped when the fragment has no activity.
                it.consume()?.let { errorMessage ->
                    activity?.let { fragmentActivity ->
                        SnackBarManager(
                            fragmentActivity,
                            SnackBarData(
                                CommonSnackBarType.WARNING,
                                errorMessage.ifEmpty {
                                    getString(com.garterio.global.driver.onboarding.R.string.app_common_generic_error_message)
                                },
                                com.garterio.global.driver.onboarding.R.drawable.alerts_warning_outline_thick
                            )
                        ).show()
                    }
                }
            }

            // This event is checked with isConsumed and marked afterwards, so the host activity is
            // finished once per event.
            finishData.observe(viewLifecycleOwner) {
                if (!it.isConsumed) {
                    requireActivity().finish()
                    it.markConsumed()
                }
            }
        }
    }
    
    private fun setupPrimaryButton() {
        // The button text follows headerData; a click asks the view model to refresh.
        viewModel.headerData.observe(viewLifecycleOwner) {
            binding.primaryButton.text = it
        }
        binding.primaryButton.setOnClickListener(::onPrimaryClickListener)
    }

    private fun onPrimaryClickListener(view: View) {
        FragmentLifecycleHooks.trackViewClick(view)
        onPrimaryButtonClicked()
    }

    private fun onPrimaryButtonClicked() {
        viewModel.onRefresh()
    }

    /**
     * The title is set even when the middle section is hidden. Elevation tracks the title only
     * when isShowTitle is true.
     */
    private fun setupToolbar(leftButtonType: LeftButtonType, isShowTitle: Boolean) = with(binding) {
        toolbar.endSection.setOnClickListener(::onEndSectionClicked)
        viewModel.titleData.observe(viewLifecycleOwner) {
            toolbar.middleSection.setTitle(it)
            if (isShowTitle) {
                context?.also { ctx ->
                    val density: Int = if (it.isEmpty()) 0 else 1
                    toolbar.elevation = density.dpToPx(ctx).toFloat()
                }
            }
        }

        toolbar.startSection.apply {
            // Icons need a Context; when the fragment has no activity, neither the icon nor the
            // click listener is set.
            activity?.let { context ->
                when (leftButtonType) {
                    LeftButtonType.BACK -> {
                        setIconButton(ContextCompat.getDrawable(context, com.garterio.global.driver.onboarding.R.drawable.arrows_directionleft_outline_thick))
                    }
                    LeftButtonType.CLOSE -> {
                        setIconButton(ContextCompat.getDrawable(context, com.garterio.global.driver.onboarding.R.drawable.content_closea_outline_thick))
                    }
                    // NONE and ELIMINATE both clear the icon; other values keep whatever the
                    // toolbar had.
                    LeftButtonType.NONE -> setIconButton(null)
                    LeftButtonType.ELIMINATE -> setIconButton(null)
                    else -> {}
                }
                // The listener is set for every type, including those without an icon, and passes
                // the type to the view model.
                setButtonOnClickListener {
                    viewModel.onLeftButtonClick(leftButtonType)
                }
            }
        }
        // Applied once at setup, unlike the elevation, which changes with each title.
        toolbar.middleSection.visibility = if (isShowTitle) View.VISIBLE else View.GONE
    }

    /**
     * Toolbar end clicks are tracked, then ask the view model to open its redirect URL.
     */
    private fun onEndSectionClicked(view: View) {
        FragmentLifecycleHooks.trackViewClick(view)
        onToolbarEndClicked()
    }

    private fun onToolbarEndClicked() {
        viewModel.openRedirectUrl()
    }

    private fun setupSecondaryButton(isShowSecondaryButton: Boolean) {
        binding.secondaryButton.apply {
            // The text is observed even while the button is hidden.
            viewModel.subtitleData.observe(viewLifecycleOwner) {
                text = it
            }
            visibility = if (isShowSecondaryButton) View.VISIBLE else View.GONE
            setOnClickListener(::onSecondaryButtonClicked)
        }
    }

    /**
     * Tracks the click, then asks the view model to dismiss onboarding.
     */
    private fun onSecondaryButtonClicked(view: View) {
        FragmentLifecycleHooks.trackViewClick(view)
        handleSecondaryClick()
    }

    private fun handleSecondaryClick() {
        viewModel.dismissOnboarding()
    }
    
    /**
     * Each of the three error streams shows the same network snackbar. The first two retry with
     * onRefresh; onboarding errors retry with retrieveOnboardingResources.
     */
    private fun observeErrors() = with(viewModel) {
        retrieveErrorData.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                showNetworkErrorSnackbar { onRefresh() }
            }
        }
        resourceErrorData.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                showNetworkErrorSnackbar { onRefresh() }
            }
        }
        onboardingErrorData.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                showNetworkErrorSnackbar { retrieveOnboardingResources() }
            }
        }
    }

    private fun registerBackCallback() {
        // Added without a lifecycle owner and enabled from creation, so it swallows back presses
        // for the whole activity, not just this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(OnBackPressedBlocker())
    }

    private fun showPages(list: List<String>) = with(binding) {
        // A new adapter is built for each emitted list, replacing the previous one.
        val adapter = HtmlBulletAdapter(list)
        bulletsRecycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }
    
    private class OnBackPressedBlocker : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing (blocking back press)
        }
    }

    private fun openWebBrowser(url: String) {
        // The title comes from the current titleData value, which is null when nothing has been
        // emitted yet.
        ARouter.getInstance()
            .build("/appcommon/SimpleWebBrowserActivity")
            .withString("url", url)
            .withString("title", viewModel.titleData.value)
            .navigation(requireActivity())
    }

    private fun openDepositWebView(url: String) {
        // Starts the cashier page for a result with request code 101, without a close button and
        // with a slide-from-bottom transition.
        ARouter.getInstance()
            .build("/home/DepositHPayWebViewActivity")
            .withBoolean("close_button", false)
            .withString("title", viewModel.titleData.value)
            .withString("url", url)
            .withString("SHOW_SUCCESS_IN", fromScreen)
            .withTransition(
                com.garterio.global.driver.onboarding.R.anim.abc_slide_in_bottom,
                com.garterio.global.driver.onboarding.R.anim.abc_slide_out_bottom
            )
            .navigation(requireActivity(), 101)
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun showProgress() {
            // The existing dialog is reused when present; a new one is created on the first call
            // only.
            progressDialog = progressDialog ?: GlobalLibProgressDialog(requireActivity())
            progressDialog?.show()
    }

    private fun hideProgress() {
        // dismiss() returns Unit, never null, so the run block executes only when there is no
        // dialog; an existing dialog is kept for the next showProgress.
        progressDialog?.dismiss() ?: run {
            progressDialog = null
        }
    }

    private fun showPolicyUpdate(policyData: PolicyAgreementConfigs) {
       // The provider is looked up by route path. When the lookup yields null, no dialog is shown.
       // The child fragment manager ties the dialog to this fragment.
       navigateToProvider<MainRouteProvider>(ARouter.getInstance(), "/main/MainRouteProviderImpl")
            ?.showPolicyAgreementWithCallback(
                childFragmentManager,
                policyData,
                "TAG_POLICY_UPDATE",
                this@OnboardingDepositFragment,
                // The dialog result is not used here
                { }
            )
    }

    private fun handlePolicyUpdateResult(isNetworkError: Boolean) {
        // A network failure offers a retry that fetches the policy agreement again; any other
        // failure shows the generic warning with no action.
        if (isNetworkError) {
            showNetworkErrorSnackbar { viewModel.retrieveDriverPolicyAgreement() }
        } else {
            activity?.let { fragmentActivity ->
                SnackBarManager(
                    fragmentActivity,
                    SnackBarData(
                        CommonSnackBarType.WARNING,
                        getString(com.garterio.global.driver.onboarding.R.string.app_common_generic_error_message),
                        com.garterio.global.driver.onboarding.R.drawable.alerts_warning_outline_thick
                    )
                ).show()
            }
        }
    }

    private fun observeNavigationData() = viewModel.apply {
        navigatePolicyData.observe(viewLifecycleOwner) {
            // return@observe skips the event when it was already consumed or carries no configs.
            val configs = it.consume()?.configs ?: return@observe
            showPolicyUpdate(configs)
        }
        navigatePolicyErrorData.observe(viewLifecycleOwner) {
            // Same early return when the event is consumed or isNetworkError is null.
            val networkError = it.consume()?.isNetworkError ?: return@observe
            handlePolicyUpdateResult(isNetworkError = networkError)
        }
    }

    private fun showNetworkErrorSnackbar(actionListener: () -> Unit) {
        // Nothing is shown when detached; the refresh action runs the given retry lambda.
        activity?.let { fragmentActivity ->
            SnackBarManager(
                fragmentActivity,
                SnackBarData(
                    CommonSnackBarType.WARNING,
                    getString(com.garterio.global.driver.onboarding.R.string.app_common_network_error_dialog_description),
                    com.garterio.global.driver.onboarding.R.drawable.alerts_warning_outline_thick,
                    SnackBarData.ActionData(
                        getString(com.garterio.global.driver.onboarding.R.string.personal_refresh),
                        { actionListener.invoke() }
                    )
                )
            ).show()
        }
    }

    /**
     * The lifecycle overrides below call super first and then log the callback name. onCreateView
     * and onViewCreated log before doing their own work.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.logLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.logLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentLifecycleHooks.logLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.logLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.logLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.logLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.logLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.logLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.logLifecycle(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.logLifecycle(this, "onCreate")
    }

}
