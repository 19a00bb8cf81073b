package com.garterio.driver.splash

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.driver.ARouterInitializer
import app.driver.ContentHolder
import app.driver.DeliveryModeRepository
import app.driver.DriverLoginInfo
import app.driver.DeviceAppConfig
import app.driver.LogoutHelper
import app.driver.LoginStateProvider
import app.driver.PermissionsProvider
import com.garterio.app_common.lbs.LBSController
import com.garterio.driver.login.login.LoginActivity
import com.garterio.driver.login.login.openLogInScreen
import com.garterio.driver.login.login.deliverymodeselection.ui.DeliveryModeSelectionActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * At launch: the main screen, injected by its component over the app's graph, completes its launch; the
 * launch hands on the fetched delivery mode, none included, to the screen's delivery-mode step, and with none
 * a scheduled driver is sent to choose one, through the login route group, also after a log-out and log-in.
 * The launcher's onCreate stops at the time provider's hidden NTP list, so the screen is attached but
 * not created; it observes its view model as initData has it do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DeliveryModeLaunchTest {
    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private lateinit var viewModel: MainActivityViewModel

    /** The launch state is the process's: the next test's screen launches afresh. */
    @After
    fun forgetTheLaunch() = viewModel.refreshLaunchState()

    /** The signed-in driver, scheduled; none is logged out. */
    private var user: DriverLoginInfo? = DriverLoginInfo("d-1", "token", 1, "0812", true, null, "")
    private val sessionState = object : LoginStateProvider {
        override val loginState = MutableStateFlow(LoginState.LOGGED_IN)
    }

    /** The app's graph, but for a driver without a delivery mode and the session above. */
    private val graph: AppComponent by lazy {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        val real = (app as App).appComponent
        val noMode = object : DeliveryModeRepository by none<DeliveryModeRepository>() {
            override suspend fun fetchDeliveryMode() = Result.success<DeliveryMode?>(null)
        }
        val session = object : ILoginRepository by none<ILoginRepository>() {
            override fun getCurrentUser() = user
        }
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "deliveryPlusRepository" -> noMode
                "loginRepository" -> session
                "loginSession" -> sessionState
                else -> try {
                    method.invoke(real, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                        if (m.returnType == Flow::class.java) emptyFlow<Any>() else null
                    }
                    else unsafe.allocateInstance(method.returnType)
                }
            }
        } as AppComponent
    }

    @Test
    fun aScheduledDriverWithoutADeliveryModeIsSentToChooseOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        activity.setupActivityComponent(graph)
        viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        MainActivity::class.java.getDeclaredMethod("observeViewModelState").apply { isAccessible = true }.invoke(activity)
        (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED

        // The launch flow's end (no privacy policy to acknowledge).
        viewModel.continueLaunch()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(DeliveryModeSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aDriverWhoLogsInReachesTheSameModeStep() {
        val app = RuntimeEnvironment.getApplication()
        user = null
        sessionState.loginState.value = LoginState.LOGGED_OUT
        // A logged-out start: its launch completes, and its main screen sends the driver to log in.
        val start = Robolectric.buildActivity(MainActivity::class.java).get()
        start.setupActivityComponent(graph)
        viewModel = ViewModelProvider(start)[MainActivityViewModel::class.java]
        (start.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        start.initView(null)
        MainActivity::class.java.getDeclaredMethod("observeViewModelState").apply { isAccessible = true }.invoke(start)
        (start.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        viewModel.continueLaunch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The log-in's result: a scheduled driver signed in, and the main screen it opens (LoginActivity's NavigateToMain).
        user = DriverLoginInfo("d-1", "token", 1, "0812", true, null, "")
        sessionState.loginState.value = LoginState.LOGGED_IN
        launchLoggedIn()

        assertTrue(DeliveryModeSelectionActivity::class.java.name in started())
    }

    @Test
    fun aDriverWhoLogsOutAndInAgainReachesTheModeStepAgain() {
        val app = RuntimeEnvironment.getApplication()
        // A logged-in start whose launch completes, then the settings' log-out, which opens the log-in.
        val first = launchLoggedIn()
        started() // its mode choice (the test above)
        user = null
        sessionState.loginState.value = LoginState.LOGGED_OUT
        LogoutHelper.getInstance().logout(first)
        // The log-out's location controller is the process's: a later test gets its own.
        LBSController.getInstance(app).release()
        assertEquals(listOf(LoginActivity::class.java.name), started())

        // The driver signs in again, and the log-in screen hands over to the main screen it opens.
        user = DriverLoginInfo("d-1", "token", 1, "0812", true, null, "")
        sessionState.loginState.value = LoginState.LOGGED_IN
        openLogInScreen(graph).checkLoggedIn()
        assertEquals(listOf(MainActivity::class.java.name), started())
        launchLoggedIn()

        assertTrue(DeliveryModeSelectionActivity::class.java.name in started())
    }

    /** The activities started since the last call, by class name. */
    private fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.component?.className }.toList()

    /** A main screen of a driver logged in, with the permissions, up to its launch flow's end. */
    private fun launchLoggedIn(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsProvider.getRequiredPermissions())
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        main.setupActivityComponent(graph)
        viewModel = ViewModelProvider(main)[MainActivityViewModel::class.java]
        // What onCreate sets before it stops at the hidden NTP list (the permission holder), then its initView and initData.
        MainActivity::class.java.getDeclaredField("contentHolder").apply { isAccessible = true }
            .set(main, ContentHolder.Builder(PermissionsProvider.getRequiredPermissions()).build(main))
        (main.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        main.initView(null)
        main.initData(null)
        (main.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        // The launch flow's end, as at a start logged in.
        viewModel.continueLaunch()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }
}
