package com.garterio.driver.login.login

import android.app.Activity
import android.content.Context
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.test.platform.app.InstrumentationRegistry
import app.driver.ARouterInitializer
import app.driver.ApiResult
import app.driver.AppLaunchLoader
import app.driver.DriverLoginInfo
import app.driver.DeviceAppConfig
import app.driver.DriverAccountService
import app.driver.FetchOnboardingStatusUseCase
import app.driver.RetrieveMetaUseCase
import app.driver.LoginActivityBinding
import app.driver.LoginActivityBindingImpl
import app.driver.LoginActivityComponentFactory
import app.driver.LoginApi
import app.driver.LoginCoordinator
import app.driver.LoginSessionManager
import app.driver.LoginSuccessResult
import app.driver.LoginUseCase
import app.driver.OnboardingRepository
import app.driver.RegionResolver
import app.driver.ResourceResolver
import app.driver.SetCommonConfigUseCase
import app.driver.SetWebLinkUseCase
import app.driver.SuspendStringFetcher
import app.driver.Triple3Holder
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.R
import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity
import com.garterio.driver.splash.MainActivity
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.simple.eventbus.EventBus

/**
 * Log in: the screen's component over the app's graph, the view model's log-in rules, the app's log-in
 * (LoginUseCase's own results) and where the screen sends a driver still to onboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LoginComponentTest {
    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph, but for the given parts; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(parts: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            parts[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Answers each call with a blank of its type (a suspend call's from its continuation): "", 0, false, an empty flow, a success holding nothing. */
    private inline fun <reified T> blank(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        val last = method.genericParameterTypes.lastOrNull()
        when (if (last is ParameterizedType && last.rawType == Continuation::class.java)
            (last.actualTypeArguments[0] as WildcardType).lowerBounds[0].let { (it as? ParameterizedType)?.rawType ?: it } else method.returnType) {
            String::class.java -> ""
            Int::class.javaPrimitiveType -> 0
            Boolean::class.javaPrimitiveType -> false
            Flow::class.java -> emptyFlow<Any>()
            ApiResult::class.java -> ApiResult.Success(null)
            Result::class.java -> Result.success(Unit)
            else -> null
        }
    } as T

    private inline fun <reified T> unused(): T = unsafe.allocateInstance(T::class.java) as T

    /** The app's log-in (LoginSessionManager over LoginUseCase); the server takes the password, and asks for a new one with changePwd. */
    private fun logIn(changePwd: Boolean): LoginApi {
        val server = object : ILoginRepository by blank<ILoginRepository>() {
            override suspend fun login(countryCode: String, phone: String, password: String, sigToken: String, deviceId: String, captcha: String) =
                Result.success(LoginSuccessResult(changePwd, 7, "sig"))
        }
        val account = object : DriverAccountService by blank<DriverAccountService>() {
            override suspend fun fetchAccountInfo(forceRefresh: Boolean) = ApiResult.ApiSuccess(unused<DriverAccountInfoResult>())
        }
        val sig = object : SuspendStringFetcher {
            override suspend fun fetchString() = Result.success("sig")
        }
        val unconfined = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val launch = AppLaunchLoader(blank(), blank(), blank(), blank(), blank(), blank(), unused<SetCommonConfigUseCase>(), unused<SetWebLinkUseCase>(), unconfined, scope)
        val useCase = LoginUseCase(server, account, sig, blank(), blank(), blank(), RegionResolver(blank(), blank(), blank(), blank(), blank()),
            unused<RetrieveMetaUseCase>(), launch, blank(), blank(), blank())
        return LoginSessionManager(useCase, unused<LoginCoordinator>(), server, account, scope, unconfined, blank())
    }

    private val calls = mutableListOf<List<String>>()
    private val savedUnder = mutableListOf<String>()

    private fun onboarding(onboarded: Boolean) = object : OnboardingRepository {
        override suspend fun getOnboardingStatus() = Result.success(
            OnboardingStatus(onboarded, 0L, "", "", OnboardingStatus.SkipOption(""), "", emptyList(),
                OnboardingStatus.StatusReferralInfo("", "", false, "", ""))
        )
        override suspend fun setVerificationFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun setCompletionFlag(phoneNumber: String, value: Boolean) = Result.success(Unit)
        override suspend fun getOnboarding(phoneNumber: String) = Result.success<DriverOnboarding?>(null)
        override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding) = Result.success(Unit).also { savedUnder += phoneNumber }
    }
    private val session = object : ILoginRepository by fake<ILoginRepository>() {
        override fun getCurrentUser() = DriverLoginInfo("", "session-9", 1, "0812345678", false, null, "")
    }
    private fun answering(answer: Result<Unit>) = object : LoginApi {
        override suspend fun login(countryId: String, phone: String, loginCode: String, password: String): Result<Unit> {
            calls += listOf(countryId, phone, loginCode, password)
            return answer
        }
    }

    private fun viewModel(answer: Result<Unit>, onboarded: Boolean, loginApi: LoginApi = answering(answer)): LoginViewModel {
        val onboarding = onboarding(onboarded)
        val unconfined = Dispatchers.Unconfined
        return LoginViewModel(
            SavedStateHandle(), EventBus.getDefault(), fake(), fake(), loginApi, session, onboarding,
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

    @Test
    fun aLogInThatNeedsOnboardingGoesToTheMainScreenWhichOpensTheChecklist() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        val parts = mapOf("loginHandler" to answering(Result.success(Unit)), "driverOnboardingRepository" to onboarding(false), "loginRepository" to session)
        val viewModel = openLogInScreen(appComponent(parts))

        viewModel.typeAndLogIn()
        repeat(50) { if (viewModel.uiEvent.value == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }

        // The main screen's own onboarding check opens the checklist for its result (MainScreenEventsTest).
        assertEquals(LoginViewModel.UiEvent.NavigateToOnboarding, viewModel.uiEvent.value)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aResetPasswordsNumberReachesTheLogInScreenBroughtForward() {
        val app = RuntimeEnvironment.getApplication()
        val screen = LoginActivity()
        openLogInScreen(appComponent(), screen)
        // On the bus as BaseMvvmActivity.onCreate puts each screen, for what ForgetPassWordActivity posts after a reset.
        EventBus.getDefault().register(screen)
        val binding = LoginActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as LoginActivityBinding
        for ((tag, number) in listOf("first_time_reset_password_success" to "0898765432", "login_message" to "0811111111")) {
            EventBus.getDefault().post(Message().apply { obj = number }, tag)
            assertEquals(number, binding.phoneNumberInput.text.toString())
        }
        EventBus.getDefault().unregister(screen)
        // The reset's navigation to the log-in screen brings this one forward rather than stacking another.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(ComponentName(app, LoginActivity::class.java), 0).launchMode)
    }

    @Test
    fun aScreenMadeAgainOverItsViewModelDoesNotOpenForgotPasswordAgain() {
        val app = RuntimeEnvironment.getApplication()
        val first = LoginActivity()
        val viewModel = openLogInScreen(appComponent(), first)
        viewModel.onForgotPasswordClicked()
        assertEquals(ForgetPassWordActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A rotation: the screen is made again and observes the view model it kept.
        (first.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.DESTROYED
        val again = LoginActivity()
        openLogInScreen(appComponent(), again)
        LoginActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.set(again, lazyOf(viewModel))
        LoginActivity::class.java.getDeclaredMethod("observeViewModel").apply { isAccessible = true }.invoke(again)

        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aRightPasswordReachesTheMainScreenAndAPasswordToChangeForgotPassword() {
        assertEquals(LoginViewModel.UiEvent.NavigateToMain,
            viewModel(Result.success(Unit), true, logIn(changePwd = false)).apply { typeAndLogIn() }.uiEvent.value)
        assertEquals(LoginViewModel.UiEvent.NavigateToForgetPassword("0812345678", ""),
            viewModel(Result.success(Unit), true, logIn(changePwd = true)).apply { typeAndLogIn() }.uiEvent.value)
    }
}

/**
 * The log-in screen over [graph], STARTED and observing its view model, which is returned. Activity.attach stops in
 * attachBaseContext at the locale's hidden string, the base context set; what it sets next is set here, and what onCreate
 * makes: the layout's binding, and the view model from the screen's factory (its saved-state owner is restored there).
 */
fun openLogInScreen(graph: AppComponent, screen: LoginActivity = LoginActivity()): LoginViewModel {
    val app = RuntimeEnvironment.getApplication()
    runCatching { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(screen, app) }
    listOf("mApplication" to app, "mInstrumentation" to InstrumentationRegistry.getInstrumentation(), "mMainThread" to RuntimeEnvironment.getActivityThread())
        .forEach { (field, value) -> Activity::class.java.getDeclaredField(field).apply { isAccessible = true }.set(screen, value) }
    screen.intent = Intent()
    LoginActivityComponentFactory.newBuilder().appComponent(graph).activityModule(ActivityModule(screen)).build().inject(screen)
    val themed = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
    val viewModel = screen.loginPresenter.create(SavedStateHandle()) as LoginViewModel
    listOf("binding" to LoginActivityBindingImpl(null, LayoutInflater.from(themed).inflate(R.layout.login_login_activity, null)), "viewModel\$delegate" to lazyOf(viewModel))
        .forEach { (field, value) -> LoginActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.set(screen, value) }
    (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
    LoginActivity::class.java.getDeclaredMethod("observeViewModel").apply { isAccessible = true }.invoke(screen)
    return viewModel
}
