package com.garterio.driver.login.forgetpassword

import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.driver.ForgetPasswordCommonResult
import app.driver.ForgetPasswordComponentFactory
import app.driver.ForgetPasswordRepository
import app.driver.ResetPasswordArgs
import app.driver.TimeProvider
import app.driver.VerifyCodeBindingImpl
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.R
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forgot-password steps' view models, as the screen's component builds them, hand on what the
 * driver entered: the number from the phone step and the SMS code typed in the code step reach the reset
 * call with the new password, and so do the number and reset token of the first-time reset page. Between the steps the values go as the steps' fragments hand them on (the
 * screen itself stops in attachBaseContext at the locale's hidden string). The code step's layout shows its resend and call-instead labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ForgetPasswordFlowTest {
    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val checked = mutableListOf<Pair<String, String>>()
    private val resets = mutableListOf<ResetPasswordArgs.SmsCodeArgs>()
    private val activity = ForgetPassWordActivity()
    private val codeStep = VerifyCodeFragment()
    private val resetStep = ResetPasswordFragment()

    init {
        val ok = Result.success(ForgetPasswordCommonResult(true, 0, ""))
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ForgetPasswordRepository::class.java)) { _, _, _ -> null }
        val repository = object : ForgetPasswordRepository by unused as ForgetPasswordRepository {
            override suspend fun checkSmsCode(phoneNo: String, smsCode: String) = ok.also { checked += phoneNo to smsCode }
            override suspend fun resetWithSmsCode(args: ResetPasswordArgs.SmsCodeArgs) = ok.also { resets += args }
        }
        // The device clock; the graph's time provider reads an NTP server list behind a hidden string.
        val clock = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> System.currentTimeMillis() }
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "forgetPasswordRepository") repository
            else if (method.name == "currentTimeProvider") clock
            else try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        val component = ForgetPasswordComponentFactory.builder().appComponent(graph).activityModule(ActivityModule(activity)).build()
        component.injectForgetPassWordActivity(activity)
        component.inject(codeStep)
        component.inject(resetStep)
    }

    @Test
    fun theNumberAndTheTypedCodeReachTheResetCall() {
        val flow = activity.viewModelFactory.create(ForgetPassWordViewModel::class.java)
        val code = codeStep.viewModelFactory.create(VerifyCodeViewModel::class.java)
        val reset = resetStep.viewModelFactory.create(ResetPasswordViewModel::class.java)
        fun idleUntil(done: () -> Boolean) = repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return@repeat
            Thread.sleep(20)
        }

        // The phone step goes on with the entered number.
        flow.changePhoneNumber("0812345678")
        // The code step: the number the code went to, then four typed digits.
        code.setCallCode(flow.callCode)
        val events = mutableListOf<VerifyCodeViewModel.Event>()
        code.uiEvents.observeForever { events += it }
        listOf("4", "7", "1", "9").zip(listOf(code::onFirstCodeChanged, code::onSecondCodeChanged, code::onThirdCodeChanged, code::onFourthCodeChanged))
            .forEach { (digit, box) -> box(SpannableStringBuilder(digit)) }
        idleUntil { events.any { it is VerifyCodeViewModel.Event.Verified } }
        assertEquals(listOf("0812345678" to "4719"), checked)
        val verified = events.filterIsInstance<VerifyCodeViewModel.Event.Verified>().single()
        flow.phoneNumber = verified.sessionToken
        flow.verificationCode = verified.smsCode
        // The reset step takes the flow's values and the new password.
        reset.setCallCode(flow.callCode)
        reset.setPhoneNumber(flow.phoneNumber)
        reset.setVerificationCode(flow.verificationCode)
        reset.setSessionToken(flow.sessionToken)
        reset.setEmail(flow.email)
        reset.inputText.value = "n3wPassword"
        reset.submit()
        idleUntil { resets.isNotEmpty() }
        assertEquals(listOf(ResetPasswordArgs.SmsCodeArgs("4719", "0812345678", "n3wPassword")), resets)

        // The first-time reset page: the screen's extras give the number and the reset token, and the reset step opens at once.
        val firstTime = activity.viewModelFactory.create(ForgetPassWordViewModel::class.java)
        firstTime.changePhoneNumber("0899")
        firstTime.verificationCode = "token-1"
        val direct = resetStep.viewModelFactory.create(ResetPasswordViewModel::class.java)
        direct.setPhoneNumber(firstTime.phoneNumber)
        direct.setVerificationCode(firstTime.verificationCode)
        direct.inputText.value = "n3wPassword"
        direct.submit()
        idleUntil { resets.size > 1 }
        assertEquals(ResetPasswordArgs.SmsCodeArgs("token-1", "0899", "n3wPassword"), resets[1])
    }

    @Test
    fun theCodeStepShowsItsResendAndCallInsteadLabels() {
        val app = RuntimeEnvironment.getApplication()
        val code = codeStep.viewModelFactory.create(VerifyCodeViewModel::class.java)
        val themed = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The step's layout through its binding, with no binding component (the screen's default, null).
        val binding = VerifyCodeBindingImpl::class.java.getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(null, LayoutInflater.from(themed).inflate(R.layout.login_forgetpassword_verify_code_fragment, null))
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // As the step's onViewCreated binds them.
        binding.verifyCodeViewModel = code
        binding.forgetPasswordViewModel = activity.viewModelFactory.create(ForgetPassWordViewModel::class.java)
        binding.lifecycleOwner = screen

        // A tick of the resend timer, then its end.
        code.updateSeconds(42)
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.login_forgetpassword_resend_sms_in_seconds, 42), binding.phoneNumberText.text.toString())
        assertEquals(app.getString(R.string.login_forgetpassword_call_phone_code_instead_in_seconds, 42), binding.phoneText.text.toString())
        code.onCountdownFinished()
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals(app.getString(R.string.login_forgetpassword_resend_sms), binding.phoneNumberText.text.toString())
        assertEquals(app.getString(R.string.login_forgetpassword_call_phone_code_instead), binding.phoneText.text.toString())
    }
}
