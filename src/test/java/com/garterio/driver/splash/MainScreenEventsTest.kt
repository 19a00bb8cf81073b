package com.garterio.driver.splash

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.driver.ARouterInitializer
import app.driver.ActivityStateAction
import app.driver.CachedPolicyAgreement
import app.driver.DeliveryModeRepository
import app.driver.DeviceInfoProvider2
import app.driver.PolicyAgreementCache
import app.driver.SettingsStore2
import com.components.R
import com.garterio.driver.login.login.LoginActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J01, J02, J05 on the main screen, injected by its component over the app's graph with its view model from the
 * screen's factory: a logged-out driver's onboarding check opens the log-in screen, a failed policy-agreement load
 * shows its network-error snackbar, and that snackbar's Refresh loads the agreement again, clearing its cache.
 * The launcher's onCreate stops at the time provider's hidden NTP list, so the screen is attached but not created;
 * it is made visible and started and observes its view model as runPostInitTasks has it do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MainScreenEventsTest {
    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Each policy read, with whether the cache was cleared before it; every read fails as offline. */
    private val policyReads = mutableListOf<Boolean>()
    private var cleared = false
    private val offlinePolicy = object : PolicyAgreementCache {
        override suspend fun getPolicyAgreement(): Result<CachedPolicyAgreement> {
            policyReads += cleared
            return Result.failure(IOException("offline"))
        }
        override fun clearCache() {
            cleared = true
        }
    }
    private val policyOn = object : SettingsStore2 by none<SettingsStore2>() {
        override fun isPolicyUpdateEnabled() = true
    }
    private val loggedOut = object : ILoginRepository by none<ILoginRepository>() {
        override fun getCurrentUser() = null
    }
    private val noMode = object : DeliveryModeRepository by none<DeliveryModeRepository>() {
        override suspend fun fetchDeliveryMode() = Result.success<DeliveryMode?>(null)
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity = controller.get()
    private val viewModel: MainActivityViewModel

    init {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceInfoProvider2(app)).init(app)
        val real = (app as App).appComponent
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "driverPolicyAgreementRepository" -> offlinePolicy
                "commonConfigProvider" -> policyOn
                "loginRepository" -> loggedOut
                "deliveryPlusRepository" -> noMode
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
        activity.setupActivityComponent(graph)
        viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        controller.visible()
        (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        MainActivity::class.java.getDeclaredMethod("observeViewModel").apply { isAccessible = true }.invoke(activity)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLoggedOutDriverIsSentToLogIn() {
        // The screen's onboarding check (startOnboardingCheck through the view model's dispatch).
        MainActivityViewModel.dispatch(arrayOf(viewModel), 1969954605, -1969954604, 0)
        idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedPolicyLoadShowsTheNetworkErrorWithRefresh() {
        viewModel.initMainConfig()
        idle()

        val snackbar = shadowOf(activity.application).latestPopupWindow.contentView
        assertEquals(activity.getString(com.garterio.driver.R.string.app_common_network_error_dialog_description),
            snackbar.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(com.garterio.driver.R.string.personal_refresh),
            snackbar.findViewById<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun refreshLoadsThePolicyAgreementAgainWithItsCacheCleared() {
        ActivityStateAction(activity, MainActivityViewModel.UiEvent.ErrorAction.Reload(MainActivityViewModel.ReloadTarget.POLICY_AGREEMENT)).invoke()
        idle()

        assertEquals(listOf(true), policyReads)
    }
}
