package com.garterio.driver.login.login

import androidx.lifecycle.SavedStateHandle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.driver.DeliveryRequest2
import app.driver.FetchOnboardingStatusUseCase
import app.driver.LoginActivityBindingImpl
import app.driver.LoginActivityComponentFactory
import app.driver.LoginApi
import app.driver.OnboardingRepository
import app.driver.ResourceResolver
import app.driver.Triple3Holder
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.R
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.simple.eventbus.EventBus

/** J05 log in: the screen's component over the app's graph, and the view model's log-in rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LoginComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val calls = mutableListOf<List<String>>()
    private val savedUnder = mutableListOf<String>()

    private fun viewModel(answer: Result<Unit>, onboarded: Boolean): LoginViewModel {
        val onboarding = object : OnboardingRepository {
            override suspend fun getOnboardingStatus() = Result.success(
                OnboardingStatus(onboarded, 0L, "", "", OnboardingStatus.SkipOption(""), "", emptyList(),
                    OnboardingStatus.StatusReferralInfo("", "", false, "", ""))
            )
            override suspend fun setVerificationFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
            override suspend fun setCompletionFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
            override suspend fun getOnboarding(phoneNumber: String) = Result.success<DriverOnboarding?>(null)
            override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding) = Result.success(Unit).also { savedUnder += phoneNumber }
        }
        val session = object : ILoginRepository by fake<ILoginRepository>() {
            override fun getCurrentUser() = DeliveryRequest2("", "session-9", 1, "0812345678", false, null, "")
        }
        val api = object : LoginApi {
            override suspend fun login(countryId: String, phone: String, loginCode: String, password: String): Result<Unit> {
                calls += listOf(countryId, phone, loginCode, password)
                return answer
            }
        }
        val unconfined = Dispatchers.Unconfined
        return LoginViewModel(
            SavedStateHandle(), EventBus.getDefault(), fake(), fake(), api, session, onboarding,
            FetchOnboardingStatusUseCase(onboarding), fake(), fake(), fake(), Triple3Holder(unconfined, unconfined, unconfined),
            fake(), fake(), ResourceResolver(RuntimeEnvironment.getApplication())
        )
    }

    private fun LoginViewModel.typeAndLogIn() {
        uiEvent.observeForever {}
        errorMessage.observeForever {}
        changePhoneNumber(" 0812345678 ")
        changePassword("secret")
        login()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun componentInjectsTheScreenAndItsFactoryBuildsTheViewModel() {
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = LoginActivity()
        LoginActivityComponentFactory.newBuilder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build().inject(activity)

        assertNotNull(activity.regionConfigUseCase)
        assertNotNull(activity.pushNotificationProxy)
        assertTrue(activity.loginPresenter.create(SavedStateHandle()) is LoginViewModel)

        // The screen binds its layout directly (its module's mapper waits): every view the binding casts is there.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = LoginActivityBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.login_login_activity, null))
        assertNotNull(binding.loginBtn)
        assertNotNull(binding.registerBtn)
    }

    @Test
    fun logInNeedsBothFieldsAndLeadsANewDriverToOnboarding() {
        val viewModel = viewModel(Result.success(Unit), onboarded = false)
        viewModel.login()
        viewModel.changePhoneNumber("0812345678")
        assertFalse(viewModel.loginEnabled.value == true)
        assertTrue(calls.isEmpty())

        viewModel.typeAndLogIn()

        assertEquals(listOf(listOf("", "0812345678", "secret", "")), calls)
        assertEquals(LoginViewModel.UiEvent.NavigateToOnboarding, viewModel.uiEvent.value)
        // The onboarding state is saved under the signed-in user's token, where the main screen reads it.
        assertEquals(listOf("session-9"), savedUnder)
        assertEquals(false, viewModel.loading.value)
        assertEquals(LoginViewModel.UiEvent.NavigateToMain, viewModel(Result.success(Unit), onboarded = true).apply { typeAndLogIn() }.uiEvent.value)
    }

    @Test
    fun refusalsShowTheirMessageOrLeadToThePasswordChange() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.login_login_error_msg),
            viewModel(Result.failure(LoginException.InvalidCredentialException), true).apply { typeAndLogIn() }.errorMessage.value)
        assertEquals("Account locked by server",
            viewModel(Result.failure(LoginException.ServerException("Account locked by server")), true).apply { typeAndLogIn() }.errorMessage.value)
        assertEquals(LoginViewModel.UiEvent.NavigateToForgetPassword("0812345678", ""),
            viewModel(Result.failure(LoginException.ChangePasswordException), true).apply { typeAndLogIn() }.uiEvent.value)
    }
}
