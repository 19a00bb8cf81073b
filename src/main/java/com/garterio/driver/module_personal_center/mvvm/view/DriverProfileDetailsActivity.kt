package com.garterio.driver.module_personal_center.mvvm.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.driver.CaptchaResult
import app.driver.DriverProfileComponent
import app.driver.DriverProfileDetailsClickListener
import app.driver.DriverProfileDetailsResultListener
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.StringMasker
import app.driver.parseAction
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.app_common.entity.DriverPersonalInfo
import com.garterio.app_common.entity.ErrorStatus
import com.garterio.app_common.entity.OffBoardingRequestStatus
import com.garterio.app_common.web.vehicle.VehicleChangeWebActivity
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileDetailsViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.domain.module_personal_center.SubmitChangeControl
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The driver's personal details: name, licence, phone (masked; tap to change it), emergency
 * contact, vehicle with its change request state, documents, and the account deletion entry.
 * Route /person/DriverRatingsDetailsActivity: opened with the driver's account info, or, back from
 * the vehicle-change captcha, with its token.
 */
class DriverProfileDetailsActivity : AppCompatNotificationActivity() {

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseRemoteConfigProvider: KeyValueStore

    @Inject
    lateinit var phoneMaskUtil: StringMasker

    private val binding by lazy { DriverProfileDetailsBindingInflater(layoutInflater) }

    /** Both view models come from the injected factory, which is this activity's default one. */
    private val profileViewModel: DriverProfileDetailsViewModel by ViewModelLazy(
        DriverProfileDetailsViewModel::class,
        ProfileViewModelStoreProducer(this),
        ProfileViewModelFactoryProducer(this),
        ProfileCreationExtrasProducer(null, this)
    )

    private val vehicleViewModel: VehicleDetailViewModel by ViewModelLazy(
        VehicleDetailViewModel::class,
        VehicleViewModelStoreProducer(this),
        VehicleViewModelFactoryProducer(this),
        VehicleCreationExtrasProducer(null, this)
    )

    private var progressDialog: GlobalLibProgressDialog? = null
    private var personalInfo: DriverPersonalInfo? = null
    private var offBoardingStatus: OffBoardingRequestStatus? = null

    /** The offboarding flow and the phone change hand an error back for a snackbar here. */
    private val offboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getStringExtra("ERROR_SNACKBAR_MSG")?.takeIf { it.isNotBlank() }?.let {
                showSnackBar(CommonSnackBarType.ERROR, it)
            }
        }
    }

    /** The vehicle-change page hands back the snackbar it closes with, as the grace-period detail reads it. */
    private val vehicleChangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val type = result.data?.getSerializableExtra("snack_bar_type") as? JsParam.CloseWebView.SnackBar.Type
        val message = result.data?.getStringExtra("snack_bar_msg")
        if (result.resultCode == Activity.RESULT_OK && type != null && message != null) {
            showSnackBar(when (type) {
                JsParam.CloseWebView.SnackBar.Type.DEFAULT -> CommonSnackBarType.INFORM
                JsParam.CloseWebView.SnackBar.Type.SUCCESS -> CommonSnackBarType.SUCCESS
                JsParam.CloseWebView.SnackBar.Type.FAIL -> CommonSnackBarType.ERROR
            }, message)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first: the base class and both view models read injected members.
        DriverProfileComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        progressDialog = GlobalLibProgressDialog(this)

        binding.topAppBar.startSection.setButtonOnClickListener { finish() }
        binding.rlFooter.setOnClickListener { profileViewModel.onMobileNumberClicked() }
        binding.tvSubtitle.setOnClickListener { verifyForVehicleChange() }
        binding.llPreferences.setOnClickListener { vehicleViewModel.routeToDocuments() }
        binding.llHeader.setOnClickListener(DriverProfileDetailsClickListener(this))
        supportFragmentManager.setFragmentResultListener(OFFBOARDING_DIALOG_TAG, this, DriverProfileDetailsResultListener(this))

        observeProfile()
        observeVehicle()

        val accountInfo = intent.getSerializableExtra(KEY_DRIVER_ACCOUNT_INFO) as? DriverAccountInfo
        profileViewModel.trackEvent(SCREEN_NAME, if (accountInfo != null) "profile" else "other", accountInfo?.driverId ?: 0)
        routeToVehicleChange(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        routeToVehicleChange(intent)
    }

    override fun onStart() {
        super.onStart()
        vehicleViewModel.markStarted()
        vehicleViewModel.updatePersonalDetail()
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    /** Back from the vehicle-change captcha: its token (empty when it failed) opens the change page. */
    private fun routeToVehicleChange(intent: Intent) {
        intent.getStringExtra(KEY_HCAPTCHA_TOKEN)?.let { token ->
            intent.removeExtra(KEY_HCAPTCHA_TOKEN)
            vehicleViewModel.routeToVehicleChange(token)
        }
    }

    private fun observeProfile() {
        profileViewModel.loading.observe(this) { event -> event.consume()?.let(::setLoading) }
        profileViewModel.accountDeletionLoading.observe(this) { event -> event.consume()?.let(::setLoading) }
        profileViewModel.phoneNumber.observe(this) { event ->
            event.consume()?.let { phone ->
                offboardingLauncher.launch(Intent(this, ChangePhoneNumberActivity::class.java).putExtra("phoneNum", phone))
            }
        }
        profileViewModel.accountDeletionMessage.observe(this) { event ->
            event.consume()?.let { showSnackBar(CommonSnackBarType.WARNING, it) }
        }
        profileViewModel.errorState.observe(this) { event -> event.consume()?.let(::showError) }
        profileViewModel.offBoardingStatus.observe(this) { event -> event.consume()?.let(::showOffBoardingStatus) }
        profileViewModel.voiceOtpEnabled.observe(this) { event -> event.consume()?.let(::openOffboarding) }
    }

    private fun observeVehicle() {
        vehicleViewModel.loading.observe(this) { event -> event.consume()?.let(::setLoading) }
        vehicleViewModel.personalInfo.observe(this, ::bindPersonalInfo)
        vehicleViewModel.submitChangeControl.observe(this) { control ->
            binding.tvSubtitle.visibility = if (control == SubmitChangeControl.NOT_DISPLAY) View.GONE else View.VISIBLE
            binding.tvSubtitle.isEnabled = control == SubmitChangeControl.DISPLAY_ALLOW
        }
        vehicleViewModel.vehicleRoute.observe(this) { event ->
            when (event.consume()) {
                VehicleDetailViewModel.VehicleRoute.NetworkError ->
                    showSnackBar(CommonSnackBarType.ERROR, getString(R.string.app_common_network_error_dialog_description))
                VehicleDetailViewModel.VehicleRoute.Error ->
                    showSnackBar(CommonSnackBarType.WARNING, getString(R.string.app_common_generic_error_message))
                null -> Unit
            }
        }
        vehicleViewModel.vehicleChangeUrl.observe(this) { event ->
            event.consume()?.let { url -> vehicleChangeLauncher.launch(Intent(this, VehicleChangeWebActivity::class.java).putExtra("url", url)) }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { vehicleViewModel.changeState.collect(::bindChangeState) }
                launch { vehicleViewModel.documents.collect { DriverDocumentsNavigator(it) } }
            }
        }
    }

    private fun bindPersonalInfo(info: DriverPersonalInfo) {
        personalInfo = info
        binding.tvValueTwo.text = listOf(info.firstName, info.lastName).filter { it.isNotBlank() }.joinToString(" ")
        binding.tvValueOne.text = info.idCard
        binding.tvValueFour.text = phoneMaskUtil.maskString(info.phoneNo)
        binding.tvValueThree.text = listOf(info.emergencyContact, info.emergencyPhoneNo).filter { it.isNotBlank() }.joinToString(" ")
        binding.tvValueSix.text = info.physicsVehicleName
        binding.tvValueFive.text = info.licensePlate
        binding.llPreferences.visibility =
            if (info.documentInfo is DriverPersonalInfo.DocumentInfoItem.Display) View.VISIBLE else View.GONE
    }

    private fun bindChangeState(state: VehicleDetailViewModel.ChangeState) {
        when (state) {
            VehicleDetailViewModel.ChangeState.None -> {
                binding.tvTitle.visibility = View.GONE
                binding.tvLabelTwo.visibility = View.GONE
            }
            is VehicleDetailViewModel.ChangeState.InReview -> {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = getString(R.string.personal_driver_ride_hailing_status_under_review)
                binding.tvLabelTwo.visibility = View.VISIBLE
                binding.tvLabelTwo.text = listOf(state.vehicleType, state.vehiclePlate, state.submittedDate)
                    .filter { it.isNotBlank() }.joinToString(" · ")
            }
            is VehicleDetailViewModel.ChangeState.Reject -> {
                binding.tvTitle.visibility = View.GONE
                binding.tvLabelTwo.visibility = View.VISIBLE
                binding.tvLabelTwo.text = state.rejectReason
            }
        }
    }

    private fun verifyForVehicleChange() {
        lifecycleScope.launch {
            val result = hCaptchaUtil.verify(
                this@DriverProfileDetailsActivity,
                { showLoadingDialog() },
                { hideLoadingDialog() },
                HCaptchaEntryPage.VEHICLE_CHANGE
            )
            // A failed captcha still goes on, with an empty token; a cancelled one stops here.
            when (result) {
                is CaptchaResult.Success -> vehicleViewModel.routeToVehicleChange(result.token)
                is CaptchaResult.Failed -> vehicleViewModel.routeToVehicleChange("")
                is CaptchaResult.Cancel -> Unit
            }
        }
    }

    private fun onDeleteAccountClick(view: View) {
        profileViewModel.onDeactivateClicked()
    }

    /**
     * A request that may go on asks first, with its two buttons; a blocked one only says why.
     */
    private fun showOffBoardingStatus(status: OffBoardingRequestStatus) {
        val title = status.titleRaw ?: status.titleRes.takeIf { it != 0 }?.let(::getString)
        val message = status.messageRaw ?: status.messageRes.takeIf { it != 0 }?.let(::getString).orEmpty()
        if (status.showDialog) {
            offBoardingStatus = status
            CommonDialogFragment.newInstance(
                DialogData(title, message, getString(status.confirmRes), getString(status.textBottomRes), true),
                OFFBOARDING_DIALOG_TAG
            ).show(supportFragmentManager, OFFBOARDING_DIALOG_TAG)
        } else {
            CommonDialogFragment.newInstance(
                DialogData(title, message, getString(status.textBottomRes), null, true),
                BLOCKER_DIALOG_TAG
            ).show(supportFragmentManager, BLOCKER_DIALOG_TAG)
        }
    }

    /**
     * With a deposit withdrawal pending the primary button goes on; otherwise the primary button
     * keeps the account and the second one goes on with the deletion.
     */
    private fun onOffBoardingDialogResult(requestKey: String, result: Bundle) {
        val status = offBoardingStatus ?: return
        val proceedAction = if (status.isPending) CommonDialogFragment.Action.PRIMARY else CommonDialogFragment.Action.SECONDARY
        if (parseAction(result) == proceedAction) {
            lifecycleScope.launch { WithdrawalDepositCaptchaVerifier(this@DriverProfileDetailsActivity).verifyWithdrawalDeposit() }
        }
    }

    /** The code is sent: the offboarding flow asks for it, offering a voice call when available. */
    private fun openOffboarding(hasVoice: Boolean) {
        offboardingLauncher.launch(
            Intent(this, DriverOffboardingActivity::class.java)
                .putExtra("KEY_DRIVER_PROFILE_INFO", personalInfo)
                .putExtra("HAS_VOICE", hasVoice)
        )
    }

    private fun showError(status: ErrorStatus) {
        if (status.isSnackBar) {
            showSnackBar(if (status.isError) CommonSnackBarType.ERROR else CommonSnackBarType.WARNING, getString(status.messageId))
            return
        }
        val title = getString(if (status.titleId != 0) status.titleId else R.string.app_common_server_error_dialog_title)
        val message = getString(if (status.messageId != 0) status.messageId else R.string.app_common_server_error_dialog_description)
        CommonDialogFragment.newInstance(
            DialogData(title, message, getString(R.string.app_common_dialog_error_got_it), null, true, R.drawable.app_common_generic_error_art),
            ERROR_DIALOG_TAG
        ).show(supportFragmentManager, ERROR_DIALOG_TAG)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else hideLoadingDialog()
    }

    fun showLoadingDialog() {
        if (!isFinishing) progressDialog?.show()
    }

    fun hideLoadingDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun showSnackBar(type: CommonSnackBarType, message: String) {
        SnackBarManager(this, SnackBarData(type, message)).show()
    }

    companion object {
        private const val KEY_DRIVER_ACCOUNT_INFO = "KEY_DRIVER_ACCOUNT_INFO"
        private const val KEY_HCAPTCHA_TOKEN = "hCaptchaToken"
        private const val SCREEN_NAME = "personal_info"
        private const val OFFBOARDING_DIALOG_TAG = "OFFBOARDING_REQUEST_DIALOG_FRAGMENT_TAG"
        private const val BLOCKER_DIALOG_TAG = "OFFBOARDING_BLOCKER_DIALOG_FRAGMENT_TAG"
        private const val ERROR_DIALOG_TAG = "PROFILE_DETAILS_ERROR_DIALOG_FRAGMENT_TAG"

        /**
         * Entry of the listeners built outside this class: method 3 is the result of the deletion
         * request dialog (activity, request key, result), method 4 the delete-account click
         * (activity, view).
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, identityHash: Int): Any? {
            val activity = args[0] as DriverProfileDetailsActivity
            when (first + second) {
                3 -> activity.onOffBoardingDialogResult(args[1] as String, args[2] as Bundle)
                4 -> activity.onDeleteAccountClick(args[1] as View)
            }
            return null
        }

        @JvmStatic
        fun profileViewModelOf(activity: DriverProfileDetailsActivity): DriverProfileDetailsViewModel =
            activity.profileViewModel
    }
}
