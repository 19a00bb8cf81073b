package com.garterio.driver.login.forgetpassword

import android.app.Application
import app.driver.CoroutineContextProvider
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.OtpRepository
import app.driver.PhoneAuthHandler
import app.driver.ResourceResolver
import app.driver.SignInUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The forgot-password flow: the phone step's "next" rule, and the flow's tracking and navigation events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgetPasswordViewModelsTest {

    private val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    @Test
    fun phoneStepGoesOnOnlyWithFourToFifteenCharactersAndACaptchaToken() {
        val otp = fake<OtpRepository>()
        val viewModel = VerifyPhoneNumberViewModel(
            fake(), fake(), fake(), PhoneAuthHandler(SignInUseCase(otp) { fake() }, otp, fake()),
            ResourceResolver(RuntimeEnvironment.getApplication()), dispatchers
        )
        val enabled = viewModel.enableGotoVerifyCodePage
        enabled.observeForever {}

        viewModel.phoneNumberInput.value = "0812345678"
        assertFalse(enabled.value == true)
        viewModel.captchaToken.value = "captcha"
        assertTrue(enabled.value == true)
        viewModel.phoneNumberInput.value = "123"
        assertFalse(enabled.value == true)
        viewModel.phoneNumberInput.value = "1234567890123456"
        assertFalse(enabled.value == true)
    }

    @Test
    fun flowEventsReachTheTrackerAndTheScreen() {
        val sent = mutableListOf<EventDescriptor>()
        val viewModel = ForgetPassWordViewModel(
            fake<EventSink> { name, args -> if (name == "sendDescribedEvent") sent += args!![0] as EventDescriptor; null },
            fake(), fake(), dispatchers
        )
        val shown = mutableListOf<ForgetPassWordViewModel.UiEvent>()
        viewModel.navigationEvents.observeForever { shown += it }

        viewModel.onSmsClicked()
        viewModel.sendUiEvent(ForgetPassWordViewModel.UiEvent.PasswordResetCompleted)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        assertEquals(listOf("forgot_password_viewed"), sent.map { it.eventName })
        assertEquals(mapOf("screen_name" to "forgot_password"), sent.single().eventData)
        assertEquals(listOf(ForgetPassWordViewModel.UiEvent.PasswordResetCompleted), shown)
    }

    @Test
    fun screensIndirectCallsPickTheirMember() {
        val sent = mutableListOf<EventDescriptor>()
        val viewModel = ForgetPassWordViewModel(
            fake<EventSink> { name, args -> if (name == "sendDescribedEvent") sent += args!![0] as EventDescriptor; null },
            fake(), fake(), dispatchers
        )
        // The reset step's submit (ResetPasswordFragment) and the code step's binding (VerifyCodeBindingImpl).
        ForgetPassWordViewModel.dispatch(arrayOf(viewModel), -1749340683, 1749340685, System.identityHashCode(viewModel))
        val visibility = ForgetPassWordViewModel.dispatch(arrayOf(viewModel), 1873659033, -1873659032, System.identityHashCode(viewModel))

        assertEquals(listOf("forgot_password_reset_submitted"), sent.map { it.eventName })
        assertTrue(visibility === viewModel.callCodeVisible)
    }
}
