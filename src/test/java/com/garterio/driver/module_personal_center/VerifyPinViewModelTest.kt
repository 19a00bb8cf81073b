package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.driver.DriverTripInfo
import app.driver.DriverVerificationUseCase
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.Labeled
import app.driver.DriverLogger
import app.driver.OffboardingRepository
import app.driver.OtpRepository
import app.driver.PhoneAuthHandler
import app.driver.SignInUseCase
import app.driver.SmsCodeVerifier
import app.driver.Triple3Holder
import app.driver.VerifyPinBinding
import app.driver.VerifyCaptchaUseCase
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel.InputType
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel.TimerType
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel.UiEvent
import com.garterio.global.driver.common.entity.exception.ApiException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Account deletion, its PIN step: the four boxes make the code the server checks, and a resend asks for a new SMS. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyPinViewModelTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += m.name
            null
        } as T

    private fun viewModel(codeAnswer: Result<Unit>): VerifyPinViewModel {
        val repository = object : OffboardingRepository by recording<OffboardingRepository>() {
            override suspend fun verifyAccountCode(smsCode: String): Result<Unit> {
                calls += "verify $smsCode"
                return codeAnswer
            }

            override suspend fun submitFeedback(hCaptchaToken: String): Result<Unit> {
                calls += "sms $hCaptchaToken"
                return Result.success(Unit)
            }
        }
        return VerifyPinViewModel(
            recording<DriverLogger>(),
            recording<ErrorResolver>(),
            SmsCodeVerifier(repository),
            VerifyCaptchaUseCase(repository),
            DriverVerificationUseCase(repository, PhoneAuthHandler(SignInUseCase(recording<OtpRepository>()) { recording<Labeled>() }, recording<OtpRepository>(), recording<DriverTripInfo>())),
            recording<EventSink>(),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )
    }

    private fun VerifyPinViewModel.type(vararg digits: String) {
        InputType.values().zip(digits).forEach { (box, digit) -> updateCode(box, digit) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFourBoxesAreVerifiedInOrderAndAWrongCodeClearsThemBehindAnErrorDialog() {
        val accepted = viewModel(Result.success(Unit))
        accepted.type("4", "7", "0", "2")
        assertEquals(listOf("verify 4702"), calls.filter { it.startsWith("verify") })
        assertEquals(UiEvent.VerifyDriverSucess("4702"), accepted.uiEventsLive.value)

        calls.clear()
        val rejected = viewModel(Result.failure(ApiException(200, 9999, "wrong", "")))
        rejected.type("1", "1", "1", "1")
        assertEquals(InputType.Code1 to true, rejected.codeInputStateLive.value)
        assertEquals(R.string.app_common_server_error_dialog_description,
            rejected.errorStatus.value?.peekContent()?.messageId)
    }

    @Test
    fun aResendSendsTheCaptchaTokenAndRestartsTheSmsTimer() {
        val model = viewModel(Result.success(Unit))
        model.resendSms("token-3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sms token-3"), calls.filter { it.startsWith("sms") })
        assertEquals(UiEvent.SendCodeSuccess(TimerType.SMS), model.uiEventsLive.value)
        assertEquals(TimerType.SMS, model.timerEventsLive.value?.type)
    }
    @Test
    fun thePinScreensBindingHandsEachTypedBoxToTheViewModel() {
        val model = viewModel(Result.success(Unit))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = VerifyPinBinding(null,
            LayoutInflater.from(context).inflate(R.layout.personal_center_offboarding_verify_pin_fragment, null))
        binding.setViewModel(model)
        binding.executePendingBindings()
        listOf(binding.codeInput1, binding.codeInput2, binding.codeInput3, binding.codeInput4)
            .zip(listOf("4", "7", "0", "2")).forEach { (box, digit) -> box.setText(digit) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("verify 4702"), calls.filter { it.startsWith("verify") })
        assertEquals(UiEvent.VerifyDriverSucess("4702"), model.uiEvents.value)
    }
}
