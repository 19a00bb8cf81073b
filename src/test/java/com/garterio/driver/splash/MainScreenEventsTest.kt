package com.garterio.driver.splash

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import app.driver.ARouterInitializer
import app.driver.ActivityStateAction
import app.driver.CachedPolicyAgreement
import app.driver.DeliveryModeRepository
import app.driver.DriverLoginInfo
import app.driver.DriverAccountService
import app.driver.DeviceAppConfig
import app.driver.LoginStateProvider
import app.driver.OnboardingRepository
import app.driver.PhoneAuthFlow
import app.driver.PolicyAgreementCache
import app.driver.RatingRecorder
import app.driver.CommonConfigStore
import com.components.R
import com.garterio.driver.login.login.LoginActivity
import com.garterio.driver.main.policyupdate.PolicyUpdateDialog
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.policyupdate.PolicyAgreementConfigs
import com.garterio.global.driver.onboarding.OnboardingActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginState
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The main screen, injected by its component over the app's graph with its view model from the
 * screen's factory: the onboarding check sends a logged-out driver to log-in, keeps an onboarded one (the deposit
 * step on Home) and puts one still to onboard off duty and opens the checklist for its result, once, not again at a resume; a resume keeps the
 * selected tab; the account's quality flag starts no second launch; Plus mode lands on its home tab;
 * location reporting starts with the permission; a pending policy update shows its dialog, a failed load its
 * network-error snackbar, whose Refresh loads the agreement again, clearing its cache.
 * The launcher's onCreate stops at the time provider's hidden NTP list, so the screen is attached but not created;
 * it is made visible and started, with the fragment host its super.onCreate attaches, and observes its view model
 * as runPostInitTasks has it do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MainScreenEventsTest {
    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Each policy read, with whether the cache was cleared before it; a read fails as offline unless an update is pending. */
    private val policyReads = mutableListOf<Boolean>()
    private var cleared = false
    private var pendingPolicy: CachedPolicyAgreement? = null
    private val offlinePolicy = object : PolicyAgreementCache {
        override suspend fun getPolicyAgreement(): Result<CachedPolicyAgreement> {
            policyReads += cleared
            return pendingPolicy?.let { Result.success(it) } ?: Result.failure(IOException("offline"))
        }
        override fun clearCache() {
            cleared = true
        }
    }
    private val policyOn = object : CommonConfigStore by none<CommonConfigStore>() {
        override fun isPolicyUpdateEnabled() = true
    }
    /** The signed-in driver; none is logged out. */
    private var user: DriverLoginInfo? = null
    private val session = object : ILoginRepository by none<ILoginRepository>() {
        override fun getCurrentUser() = user
    }
    private val sessionState = object : LoginStateProvider {
        override val loginState = MutableStateFlow(LoginState.LOGGED_OUT)
    }

    private fun logIn() {
        user = DriverLoginInfo("d-1", "token", 1, "0812", false, null, "")
        sessionState.loginState.value = LoginState.LOGGED_IN
    }

    /** The driver's onboarding record: onboarded, no checklist items left; or, just logged in, not onboarded yet. */
    private var onboardingDone = true
    private val onboarding = object : OnboardingRepository by none<OnboardingRepository>() {
        override suspend fun getOnboarding(phoneNumber: String) = Result.success<DriverOnboarding?>(DriverOnboarding(phoneNumber,
            onboardingDone, false, 0, false, onboardingDone, emptyList(), DriverOnboarding.ReferralInfo("", false, "", "", "")))
    }
    /** The driver's delivery mode; none by default. */
    private var mode: DeliveryMode? = null
    private val modes = object : DeliveryModeRepository by none<DeliveryModeRepository>() {
        override suspend fun fetchDeliveryMode() = Result.success(mode)
    }
    /** Whether the account's flag that shows the driver-quality tooltip (on the profile tab) is set. */
    private var showDriverQuality = false
    private val accounts = object : DriverAccountService by none<DriverAccountService>() {
        override fun accountInfoFlow() = if (!showDriverQuality) emptyFlow() else flowOf(
            (unsafe.allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult).also {
                DriverAccountInfoResult::class.java.getDeclaredField("displayAccountStatus").apply { isAccessible = true }
                    .set(it, DriverAccountInfoResult.DisplayAccountStatus(isShowDriverQuality = true))
            })
    }
    /** The on_duty values the duty repository sends with set_duty (1 on, 0 off). */
    private val duties = mutableListOf<Int>()
    private val dutyCalls = object : RatingRecorder {
        override suspend fun recordRating(value: Int) {
            duties += value
        }
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity = controller.get()
    private val viewModel: MainActivityViewModel

    init {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        val real = (app as App).appComponent
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "driverPolicyAgreementRepository" -> offlinePolicy
                "commonConfigProvider" -> policyOn
                "loginRepository" -> session
                "loginSession" -> sessionState
                "driverOnboardingRepository" -> onboarding
                "deliveryPlusRepository" -> modes
                "setDutyRepository" -> PhoneAuthFlow(dutyCalls, none())
                "driverAccountRepository" -> accounts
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
        // The fragment host super.onCreate attaches (the tabs are fragments).
        val fragments = FragmentActivity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(activity)
        fragments.javaClass.getMethod("attachHost", Fragment::class.java).invoke(fragments, null)
        (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        MainActivity::class.java.getDeclaredMethod("observeViewModel").apply { isAccessible = true }.invoke(activity)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The launch state is the process's: the next test's screen launches afresh. */
    @After
    fun forgetTheLaunch() = MainActivityViewModel.forgetLaunch()

    @Test
    fun aLoggedOutDriverIsSentToLogIn() {
        // The screen's onboarding check (startOnboardingCheck through the view model's dispatch).
        MainActivityViewModel.dispatch(arrayOf(viewModel), 1969954605, -1969954604, 0)
        idle()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun anOnboardedLoggedInDriverStaysOnTheMainScreen() {
        logIn()
        MainActivityViewModel.dispatch(arrayOf(viewModel), 1969954605, -1969954604, 0)
        idle()

        // No log-in: the deposit step opens the Home tab, whose hall decides on a deposit still to pay.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(MainActivityViewModel.MainTabs.HOME.tag))
    }

    @Test
    fun aDriverStillToOnboardIsPutOffDutyAndGetsTheChecklistOverTheMainScreenOnce() {
        logIn()
        onboardingDone = false
        activity.initView(null)
        // The launch flow's end and its onboarding check (runPostInitTasks), then a pause and a resume, which check no more.
        viewModel.continueLaunch()
        MainActivityViewModel.dispatch(arrayOf(viewModel), 1969954605, -1969954604, 0)
        idle()
        controller.pause().resume()
        idle()

        assertEquals(listOf(0), duties)
        // Opened for its result: the checklist's Start delivery and Skip end with setResult and finish, back here.
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aResumeWithTheSameModeKeepsTheSelectedTab() {
        logIn()
        activity.initView(null)
        // The main screen's setup, as runPostInitTasks has it: the tabs follow the delivery mode.
        MainActivity::class.java.getDeclaredMethod("setupMainScreen").apply { isAccessible = true }.invoke(activity)
        idle()
        val tabs = MainActivity.getBinding(activity).mainTab
        tabs.selectTab(MainActivityViewModel.MainTabs.RECORD.tag)
        idle()

        // A resume's onboarding check hands on the same mode again.
        MainActivityViewModel.dispatch(arrayOf(viewModel), 1969954605, -1969954604, 0)
        idle()

        assertEquals(MainActivityViewModel.MainTabs.RECORD.tag, tabs.getSelectedTabTag())
    }

    @Test
    fun aDriverWithTheQualityFlagGetsOneLaunch() {
        logIn()
        showDriverQuality = true
        // The launch flow's end, and the main screen's setup that follows it (runPostInitTasks) on the resumed screen.
        viewModel.continueLaunch()
        activity.initView(null)
        (activity.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        MainActivity::class.java.getDeclaredMethod("setupMainScreen").apply { isAccessible = true }.invoke(activity)
        idle()

        // The flag is the profile tab's tooltip: no second launch runs over the main screen.
        assertTrue(viewModel.isLaunchCompleted())
    }

    @Test
    fun inPlusModeTheScreenSelectsThePlusHomeTab() {
        logIn()
        mode = DeliveryMode.PLUS
        activity.initView(null)
        MainActivity::class.java.getDeclaredMethod("setupMainScreen").apply { isAccessible = true }.invoke(activity)
        idle()

        assertEquals(MainActivityViewModel.MainTabs.PLUS_HOME.tag, MainActivity.getBinding(activity).mainTab.getSelectedTabTag())
    }

    @Test
    fun withLocationPermissionTheScreenStartsLocationReporting() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Its start's location check (onMainStartLocationCheck) for a driver on duty in the hall.
        activity.checkLocationPermissionAndStartLbs()
        idle()

        assertTrue(shadowOf(activity.application).boundServiceConnections.isNotEmpty())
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
    fun aPendingPolicyUpdateShowsItsDialog() {
        pendingPolicy = CachedPolicyAgreement(isShow = true, configs = PolicyAgreementConfigs())
        viewModel.initMainConfig()
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentByTag("POLICY_UPDATE_DIALOG") is PolicyUpdateDialog)
    }

    @Test
    fun refreshLoadsThePolicyAgreementAgainWithItsCacheCleared() {
        ActivityStateAction(activity, MainActivityViewModel.UiEvent.ErrorAction.Reload(MainActivityViewModel.ReloadTarget.POLICY_AGREEMENT)).invoke()
        idle()

        assertEquals(listOf(true), policyReads)
    }
}
