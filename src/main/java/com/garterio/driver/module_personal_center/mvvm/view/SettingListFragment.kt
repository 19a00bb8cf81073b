/*
 * Builds the driver's settings screen. It reads the account info from the fragment arguments,
 * fills the profile header and the version label, and wires each row to a route, a web page or a
 * view-model call. Most taps first post an event through the view model and then navigate. Results
 * come back through view-model streams that toggle a loading dialog, show snackbars, copy text,
 * cancel reminders or hand off to the logout helper. Injection in onAttach must run before
 * viewModel is first read, because the view-model factory is one of the injected fields.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.customview.TargetDialog
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.lbs.LBSController
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.goal.SetGoalActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.SettingListFragmentViewModel
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.utils.GlobalUtils
import com.lantatra.sdk.core.context.PLDJSBundle
import app.driver.AnalyticsLogger
import app.driver.DeviceInfoHelper
import app.driver.FragmentTracked
import app.driver.LoadingDialog
import app.driver.LogoutHelper
import app.driver.PersonalFragmentBinding
import app.driver.ReminderScheduler
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.ServiceUrls
import app.driver.SettingListFragmentComponent
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.TransitionHelper
import app.driver.WebNavigator
import app.driver.observe
import javax.inject.Inject
import kotlinx.coroutines.launch

@FragmentTracked(enabled = true)
class SettingListFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PersonalFragmentBinding

    @Inject
    lateinit var loginRepository: ILoginRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * onAttach has run inject.
     */
    private val viewModel: SettingListFragmentViewModel by viewModels { viewModelFactory }
    /**
     * Filled in onCreate from the key that newInstance writes; later read by the header, Glide and
     * the ratings navigation.
     */
    private lateinit var driverAccountInfo: DriverAccountInfo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds a component from the app component found through the context and fills the two
        // @Inject fields.
        SettingListFragmentComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The cast is to a non-null type, so a fragment created without this argument fails here
        // instead of later.
        driverAccountInfo = arguments?.getSerializable("KEY_DRIVER_ACCOUNT_INFO") as DriverAccountInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PersonalFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // Closes the hosting activity and applies the slide-right pair for the exit animation.
        binding.appBar.startSection.setButtonOnClickListener {
            requireActivity().finish()
            TransitionHelper.overrideTransition(
                requireActivity(),
                true,
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )
        }
        binding.rlSoundNotification.setOnClickListener { openRingtoneSettings() }

        binding.rlSetLanguage.setOnClickListener { openLanguageSelection() }
        binding.llRules.setOnClickListener { openTermsPage() }
        binding.llPrice.setOnClickListener { openFeePage() }
        binding.llAbout.setOnClickListener { openAboutPage() }

        // This row runs copyFcmToken, which records the privacy tap and opens the getFcmTokenUrl
        // page in a web view. Clipboard copying happens only through the version stream.
        binding.rlPrivacyPolicy.setOnClickListener { copyFcmToken() }

        binding.viewSettingDriverProfileItem.setOnClickListener { openDriverRatings() }
        binding.btnLogout.setOnClickListener { showTargetDialog() }
        // The switch button gets a listener only when there is a current user whose isScheduled is
        // true. For a null user or false, its container is hidden and no listener is set.
        val user = loginRepository.getCurrentUser()
        if (user != null && user.isScheduled) {
            binding.btnSwitchToPlus.setOnClickListener { signOut() }
        } else {
            binding.btnSwitchToPlusContainer.isVisible = false
        }
        binding.tvSettingDriverProfileName.text = driverAccountInfo.firstName
        // Shows ic_driver_head while the photo URL loads and also when the load fails.
        Glide.with(binding.imgSettingDriverProfileIcon.context).load(driverAccountInfo.photoUrl)
            .placeholder(R.drawable.ic_driver_head).error(R.drawable.ic_driver_head)
            .into(binding.imgSettingDriverProfileIcon)

        // For example, a version name of 3.2.0 is shown as v3.2.0.
        binding.tvSettingAppVersion.text =
            String.format("v%s", DeviceInfoHelper.getVersionName(requireContext()))


        return binding.rootLayout
    }

    /**
     * Declared as a field initializer so the launcher is registered while the fragment is being
     * created, which the Activity Result API requires. Only RESULT_OK shows the success snackbar;
     * other results are ignored.
     */
    private val goalLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                SnackBarManager(
                    requireActivity() as ComponentActivity,
                    SnackBarData(
                        CommonSnackBarType.SUCCESS,
                        getString(R.string.personal_set_goal_save_success),
                        R.drawable.status_tick_outline_thick
                    )
                ).show()
            }

        }

    /**
     * Built lazily on first use, so an IDLE state that arrives first creates the dialog just to
     * dismiss it.
     */
    private val progressDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block starts each time the lifecycle reaches STARTED and is cancelled when it drops
        // below. States other than IDLE and LOADING leave the dialog as it is.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
                    when (loadingState) {
                        LoadingState.IDLE -> dismissProgressDialog()
                        LoadingState.LOADING -> showProgressDialog()
                        else -> {}
                    }
                }
            }
        }

        // The pair's first value picks the snackbar style and its second is an optional string
        // resource id. When the id is null, showResultMessage falls back to the default text for
        // that style.
        viewModel.errorState.observe(viewLifecycleOwner) {
            if (it.second != null) {
                showResultMessage(it.first, getString(it.second!!))
            } else {
                showResultMessage(it.first)
            }
        }
        // The emitted value is used as a string resource id and shown as a success snackbar.
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            showSuccessSnackBar(getString(it))
        }
        // After a successful delivery-mode change, all scheduled reminders are cancelled and a
        // setting_list event is logged.
        viewModel.setDeliveryModeSuccess.observe(viewLifecycleOwner) {
            ReminderScheduler.getInstance().cancelAll()
            AnalyticsLogger.logEvent("setting_list")
        }
        viewModel.version.observe(viewLifecycleOwner) {
            copyToClipboard(requireContext(), it)
        }
        // The view model only reports success; the hosting activity is passed to LogoutHelper to
        // finish the logout.
        viewModel.logOutSuccess.observe(viewLifecycleOwner){
            LogoutHelper.getInstance().logout(requireActivity())
        }
    }

    /**
     * Opens the box activity with the ringtone script bundle from assets, under the personal_112
     * title.
     */
    private fun openRingtoneSettings() {
        ARouter.getInstance().build("/appcommon/PaladinBoxActivity")
            .withString(
                "PaladinTitleKey",
                getString(com.garterio.driver.module_personal_center.R.string.personal_112)
            )
            .withSerializable(
                "PaladinPage",
                PLDJSBundle("RingtoneSetting-bundle.js", null, "assets:///RingtoneSetting-bundle.js")
            )
            .navigation()
    }

    /**
     * Posts the tap event before navigating, as openTermsPage, openFeePage and openAboutPage also
     * do.
     */
    private fun openLanguageSelection() {
        viewModel.postLanguageChangeTapped()

        ARouter.getInstance()
            .build("/person/SelectLanguageActivity")
            .navigation()

    }

    private fun openTermsPage() {
        viewModel.postTermsDetailsTapped()

        // Passes an empty title, whereas the about page passes a localized one.
        WebNavigator.openWebView(
            activity, ServiceUrls.getTermsUrl(), ""
        )
    }

    private fun openFeePage() {
        viewModel.postPricingDetailsTapped()

        // The fee page gets the website URL under "link" and slides in from the left.
        ARouter.getInstance().build("/person/FeeActivity")
            .withString(
                "link", ServiceUrls.getWebsiteUrl()
            ).withTransition(R.anim.slide_left_in, R.anim.slide_left_out)
            .navigation(activity)
    }

    private fun openAboutPage() {
        viewModel.postAboutTapped()

        WebNavigator.openWebView(activity,
            ServiceUrls.getApiBaseUrl(),
            requireContext().getString(com.garterio.driver.module_personal_center.R.string.personal_dashboard_tab_account_btn_about))
    }


    private fun copyFcmToken() {
        viewModel.postPrivacyTapped()
        WebNavigator.openWebView(activity, ServiceUrls.getFcmTokenUrl(), "")
    }

    /**
     * Forwards the same account info, under the same key, to the ratings screen.
     */
    private fun openDriverRatings() {
        ARouter.getInstance().build("/person/DriverRatingsDetailsActivity")
            .withSerializable("KEY_DRIVER_ACCOUNT_INFO", driverAccountInfo)
            .navigation(context)
    }

    /**
     * The confirm path stops location updates and logs out, and cancel only records an event. Set
     * goal launches goalLauncher, and dialog errors become warning snackbars.
     */
    private fun showTargetDialog() {
        viewModel.postSettingsScreenEvent()
        val dialog = TargetDialog(requireActivity())
        dialog.setOkListener { stopLocationService() }
        dialog.setCancelListener { clearTargetSetting() }
        dialog.setSetGoalListener { openSetGoal() }
        dialog.setErrorListener { message -> showWarningSnackBar(message) }
        dialog.show()
    }

    /**
     * Location updates stop before the view model is asked to log out. The logout itself is
     * completed by the logOutSuccess observer.
     */
    private fun stopLocationService() {
        viewModel.postLogOutEvent()
        LBSController.getInstance(requireActivity()).stop()
        viewModel.logOut()
    }

    private fun clearTargetSetting() {viewModel.postLogOutClickEvent()}

    private fun openSetGoal() {
        goalLauncher.launch(Intent(context, SetGoalActivity::class.java))
    }

    /**
     * A null message, or one that arrives while the view is below RESUMED, is dropped without a
     * snackbar.
     */
    private fun showWarningSnackBar(msg: String?) {
        // Only show the warning while the view is resumed
         if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            msg?.let {
                SnackBarManager(
                    requireActivity() as ComponentActivity,
                    SnackBarData(
                        CommonSnackBarType.WARNING,
                        it,
                        R.drawable.alerts_warning_outline_thick
                    )
                ).show()
            }
        }
    }

    /**
     * A true flag shows an ERROR-type snackbar with the network-error text as fallback, and false
     * shows a WARNING-type one with the generic error text. For example, the pair (false, null)
     * shows the generic error as a warning.
     */
    private fun showResultMessage(success: Boolean, msg: String? = null) {
        if (success) {
            SnackBarManager(
                requireActivity() as ComponentActivity,
                SnackBarData(
                    CommonSnackBarType.ERROR,
                    msg ?: getString(R.string.app_common_network_error_dialog_description),
                    R.drawable.alerts_caution_outline_thick
                )
            ).show()
        } else {
            SnackBarManager(
                requireActivity() as ComponentActivity,
                SnackBarData(
                    CommonSnackBarType.WARNING,
                    msg ?: getString(R.string.app_common_generic_error_message),
                    R.drawable.alerts_warning_outline_thick
                )
            ).show()
        }
    }

    /**
     * Shows nothing for a null message.
     */
    private fun showSuccessSnackBar(msg: String?) {
        msg?.let {
            SnackBarManager(
                requireActivity() as ComponentActivity,
                SnackBarData(
                    CommonSnackBarType.SUCCESS, it,
                    R.drawable.status_tick_outline_thick
                )
            ).show()
        }

    }

    /**
     * Replaces the primary clip with a plain-text clip labelled "FCM token", then confirms with a
     * success snackbar.
     */
    private fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("FCM token", text)
        // ClipDescription.EXTRA_IS_SENSITIVE exists from API 33. With it set, the system hides the
        // clip's content in its clipboard preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, mark the copied token as sensitive
            val extras = PersistableBundle()
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true)

            clip.description.extras = extras
        }

        clipboard.setPrimaryClip(clip)
        SnackBarManager(
            requireActivity() as ComponentActivity,
            SnackBarData(
                CommonSnackBarType.SUCCESS,
                getString(R.string.personal_had_copy_to_clipboard),
                R.drawable.status_tick_outline_thick
            )
        ).show()
    }

    private fun showProgressDialog() = progressDialog.show()

    private fun dismissProgressDialog() {
        // The activity null check runs first, so requireActivity, which throws when the fragment
        // is detached, is only reached while attached. Dismissing is skipped once the activity is
        // finishing or destroyed.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            progressDialog.dismiss()
        }
    }

    /**
     * Records the switch event and asks the view model to change the delivery mode; success
     * arrives through setDeliveryModeSuccess.
     */
    private fun signOut(){
        viewModel.postSwitchToPlusModeEvent()
        viewModel.setDeliveryMode()
    }

    companion object {
        /**
         * Stores the account info under the key that onCreate reads, so fragments built here
         * always carry the argument.
         */
        fun newInstance(info: DriverAccountInfo) = SettingListFragment().apply {
            arguments = bundleOf(
                "KEY_DRIVER_ACCOUNT_INFO" to info
            )
        }
    }

}
