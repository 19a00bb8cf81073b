package com.garterio.driver.login.login

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.driver.ClearLaunchCacheUseCase
import app.driver.LoginKeyboardUtils
import app.driver.LoginActivityBinding
import app.driver.LoginActivityBindingImpl
import app.driver.LoginActivityComponentFactory
import app.driver.LoginViewModelFactory
import app.driver.DriverLogger
import app.driver.SavedStateProviderFactory
import app.driver.TimerTracker
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.R
import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import org.simple.eventbus.Subscriber

/**
 * The log-in screen (route /login/LoginActivity): country calling code, phone number and
 * password, with the forgot-password and register buttons. The callers that end a session
 * (token expiry, account deletion) open it with the extras token_expired / from_delete_account; a
 * launch through a registration link, with override_registration_redirect.
 */
class LoginActivity : BaseMvvmActivity() {

    lateinit var loginPresenter: LoginViewModelFactory
    lateinit var firebasePerformanceTrack: TimerTracker
    lateinit var regionConfigUseCase: ClearLaunchCacheUseCase
    lateinit var logger: DriverLogger

    private lateinit var binding: LoginActivityBinding

    private val viewModel by viewModels<LoginViewModel> {
        SavedStateProviderFactory(loginPresenter, this, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LoginActivityComponentFactory.newBuilder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        // Bound directly: DataBindingUtil finds this layout only through the login module's mapper,
        // which waits for the registration binding it also lists.
        binding = LoginActivityBindingImpl(DataBindingUtil.getDefaultComponent(), layoutInflater.inflate(R.layout.login_login_activity, null))
        setContentView(binding.root)
        binding.setActivity(this)
        // A session that ended (token expired, account deleted) leaves its launch data behind:
        // the next driver's region, config and currency are fetched afresh.
        if (intent.getBooleanExtra("token_expired", false) || intent.getBooleanExtra("from_delete_account", false)) {
            regionConfigUseCase.clearLaunchCache().subscribe({}, {})
        }
        bindViews()
        observeViewModel()
        viewModel.checkLoggedIn()
        // The launch came through a registration link (MainActivity.redirectToLogin): go on to sign-up.
        if (savedInstanceState == null && intent.getBooleanExtra("override_registration_redirect", false)) viewModel.onRegisterClicked()
    }

    private fun bindViews() {
        binding.phoneNumberInput.setText(viewModel.phoneNumber)
        binding.phoneNumberInput.doAfterTextChanged { viewModel.changePhoneNumber(it?.toString().orEmpty()) }
        binding.passwordInput.doAfterTextChanged { viewModel.changePassword(it?.toString().orEmpty()) }
        binding.clearPhoneNumberBtn.setOnClickListener { binding.phoneNumberInput.setText("") }
        binding.clearPasswordBtn.setOnClickListener { binding.passwordInput.setText("") }
        binding.loginBtn.setOnClickListener {
            LoginKeyboardUtils.hideKeyboard(this)
            viewModel.login()
        }
        binding.forgotPasswordBtn.setOnClickListener { viewModel.onForgotPasswordClicked() }
        binding.registerBtn.setOnClickListener { viewModel.onRegisterClicked() }
    }

    private fun observeViewModel() {
        viewModel.countryCallingCode.observe(this) { binding.countryCodeButton.text = "+$it" }
        viewModel.loginEnabled.observe(this) { binding.loginBtn.isEnabled = it == true }
        viewModel.errorMessage.observe(this) { message ->
            binding.errorMessage.text = message
            binding.errorMessageGroup.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.uiEvent.observe(this) { event ->
            when (event) {
                // A driver still to onboard goes to the main screen too: its onboarding check opens the
                // checklist for a result, which ends back on it.
                LoginViewModel.UiEvent.NavigateToMain, LoginViewModel.UiEvent.NavigateToOnboarding -> {
                    MainActivityViewModel.forgetLaunch()
                    ARouter.getInstance().build("/main/MainActivity").navigation(this)
                    finish()
                }
                LoginViewModel.UiEvent.NavigateToRegistration ->
                    ARouter.getInstance().build("/login/RegistrationWebBrowserActivity").navigation(this)
                is LoginViewModel.UiEvent.NavigateToForgetPassword ->
                    startActivity(
                        Intent(this, ForgetPassWordActivity::class.java)
                            .putExtra("input_phone_number", event.phoneNumber)
                            .putExtra("input_phone_country_code", event.countryCallingCode)
                    )
                null -> Unit
            }
        }
    }

    /**
     * A reset password's result (ForgetPassWordActivity, which then brings this screen forward): the
     * number it was reset for, where the message carries one, fills the phone field. The screen is on
     * the bus while it lives (BaseMvvmActivity).
     */
    @Subscriber(tag = "first_time_reset_password_success")
    fun onPasswordReset(message: Message) {
        (message.obj as? String)?.let { binding.phoneNumberInput.setText(it) }
    }

    @Subscriber(tag = "login_message")
    fun onLoginMessage(message: Message) = onPasswordReset(message)

    /** The binding routes touches on the root layout here: a touch outside the fields closes the keyboard. */
    fun onTouchHideKeyboard(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            LoginKeyboardUtils.hideKeyboard(this)
        }
        return false
    }
}
