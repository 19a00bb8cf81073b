package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.ChangePhoneNoArgs
import app.driver.CoroutineContextProvider
import app.driver.LocationSettingsController
import app.driver.DriverLogger
import app.driver.LoginFormData
import app.driver.TokenFetcher
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel.ChangePhoneStep
import com.garterio.global.driver.data.driver.ChangePhoneNoServerErrorDataResponse
import com.garterio.global.driver.domain.login.ILoginRepository
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Change phone: VERIFY hands back the token, CHANGE_PHONE stores the new number, failures become messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePhoneActivityViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val sent = mutableListOf<ChangePhoneNoArgs>()
    private val saved = mutableListOf<LoginFormData>()
    private var disabled = 0

    private fun viewModel(result: Result<String>) = ChangePhoneActivityViewModel(
        nothing<DriverLogger>(),
        object : TokenFetcher {
            override suspend fun fetchToken(args: ChangePhoneNoArgs) = result.also { sent += args }
        },
        object : LocationSettingsController {
            override suspend fun enable() {}
            override suspend fun disable() { disabled++ }
        },
        object : ILoginRepository by nothing<ILoginRepository>() {
            override suspend fun saveUserInfo(user: LoginFormData) = Result.success(Unit).also { saved += user }
        },
        object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
    )

    @Test
    fun verifyHandsBackTheTokenAndChangePhoneStoresTheNumber() {
        val verify = viewModel(Result.success("tok"))
        verify.requestChangePhoneNo("", "1234", "pw", "", ChangePhoneStep.VERIFY)
        assertEquals(ChangePhoneNoArgs("pw", "", "1234", 1, ""), sent.single())
        assertEquals("tok", verify.verifyTokenEvent.value?.getContentIfNotHandled())
        assertNull(verify.changePhoneResultEvent.value)

        val change = viewModel(Result.success("done"))
        change.requestChangePhoneNo("", "1234", "pw", "tok", ChangePhoneStep.CHANGE_PHONE)
        assertEquals(2, sent.last().step)
        assertEquals("tok", sent.last().token)
        assertEquals(1, disabled)
        assertEquals(listOf(LoginFormData("", "")), saved)
        assertEquals("done", change.changePhoneResultEvent.value?.getContentIfNotHandled())
    }

    @Test
    fun code25001ShowsTheServerTextAndOtherFailuresTheGenericMessage() {
        val server = viewModel(Result.failure(ChangePhoneNoServerErrorDataResponse(25001, "taken")))
        server.requestChangePhoneNo("", "1", "pw", "", ChangePhoneStep.VERIFY)
        assertEquals("taken", server.serverMessageEvent.value?.getContentIfNotHandled())

        val logged = mutableListOf<String?>()
        val offline = ChangePhoneActivityViewModel(
            object : DriverLogger by nothing<DriverLogger>() {
                override fun wtf(message: String?) { logged += message }
            },
            object : TokenFetcher {
                override suspend fun fetchToken(args: ChangePhoneNoArgs) = Result.failure<String>(IOException("offline"))
            },
            nothing<LocationSettingsController>(),
            nothing<ILoginRepository>(),
            object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
        )
        offline.requestChangePhoneNo("", "1", "pw", "", ChangePhoneStep.VERIFY)
        assertEquals(
            ChangePhoneActivityViewModel.ErrorMessage(R.string.personal_server_error, null),
            offline.errorEvent.value?.getContentIfNotHandled()
        )
        assertEquals(listOf("offline"), logged)
    }
}
