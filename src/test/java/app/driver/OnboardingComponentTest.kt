package app.driver

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.app_common.web.referral.ReferralProgramWebActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.onboarding.OnboardingActivity
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel
import com.garterio.global.driver.remote.dapi.onboarding.OnboardingStatusRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The onboarding checklist: its own component over the app's graph injects the screen and
 * builds its view model, and the checklist layout binds that view model through the app's mapper.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class OnboardingComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph with [replace]d members; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(replace: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replace[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private fun injectedScreen(graph: AppComponent = appComponent()): OnboardingActivity {
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = OnboardingActivity()
        DaggerOnboardingComponent.builder().appComponent(graph).activityModule(ActivityModule(activity)).build()
            .inject(activity)
        return activity
    }

    @Test
    fun launcherPathStartsTheChecklistWithItsCaller() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)

        // As MainActivity.navigateToOnboarding builds it.
        ARouter.getInstance().build("/onboarding/OnboardingActivity")
            .withString("INITIALIZING_SCREEN", "/main/MainActivity")
            .navigation(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component?.className)
        assertEquals("/main/MainActivity", started.getStringExtra("INITIALIZING_SCREEN"))
    }

    @Test
    fun checklistScreenGetsItsLoggerPushGraphAndViewModel() {
        val activity = injectedScreen()

        assertNotNull(activity.appLogger)
        assertNotNull(activity.pushNotificationProxy)
        assertTrue(activity.viewModelFactory.create(OnboardingViewModel::class.java) is OnboardingViewModel)
    }

    private fun bound(viewModel: OnboardingViewModel): OnboardingLandingBinding {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(
                RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
            )
        )
        val binding = DataBindingUtil.inflate<OnboardingLandingBinding>(
            inflater, com.garterio.global.driver.onboarding.R.layout.onboarding_activity, null, false
        )
        assertTrue(binding is OnboardingDepositBinding)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun checklistLayoutBindsItsViewModelAndTheHelpImageOpensHelp() {
        val viewModel = injectedScreen().viewModelFactory.create(OnboardingViewModel::class.java)
        val binding = bound(viewModel)

        // No loading flag yet: the toolbar is hidden and the help image shows instead.
        assertEquals(View.GONE, binding.toolbar.visibility)
        assertEquals(View.VISIBLE, binding.secondaryImageView.visibility)
        binding.secondaryImageView.performClick()
        assertNotNull(viewModel.navigateAfterSkip.value)
    }

    @Test
    fun theChecklistHeaderShowsTheServersTitleAndSubtitle() {
        // The server's status, through the app's status source and repository.
        val server = object : OnboardingApi {
            override suspend fun getOnboardingStatus() = OnboardingStatusRawResponse(data = OnboardingStatusRawResponse.OnboardingRawStatus(
                title = "Finish your setup", subtitle = "Two <b>steps</b> left", icon = "https://icon"))
        }
        val dispatchers = (RuntimeEnvironment.getApplication() as App).appComponent.appCoroutineDispatchers()
        val local = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverOnboardingDataSource::class.java)) { _, _, _ -> null }
        val repository = OnboardingRepositoryImpl(local as DriverOnboardingDataSource, OnboardingStatusRepository(server, dispatchers))
        val viewModel = injectedScreen(appComponent(mapOf("driverOnboardingRepository" to repository)))
            .viewModelFactory.create(OnboardingViewModel::class.java)

        // As the checklist opened from the hall fetches it.
        viewModel.setupOnboarding("/home/HomeFragment")
        repeat(100) { if (viewModel.onboardingStatus.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val texts = bound(viewModel).root.texts()
        assertTrue(texts.toString(), "Finish your setup" in texts && "Two steps left" in texts && "https://icon" !in texts)
    }

    /** A pending referral's referral_code from the server reaches the referral page's url as rc. */
    @Test
    fun aPendingReferralOpensTheReferralPageWithItsReferralCode() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        val server = object : OnboardingApi {
            override suspend fun getOnboardingStatus() = OnboardingStatusRawResponse(data = OnboardingStatusRawResponse.OnboardingRawStatus(
                referralInfo = OnboardingStatusRawResponse.OnboardingRawStatus.ReferralInfo(code = "C1", ic = "IC1", referralCode = "RC9", referralUrl = "https://referral.test/invite")))
        }
        val stored = mutableMapOf<String, OnboardingDto>()
        val local = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverOnboardingDataSource::class.java)) { _, m, args ->
            when (m.name) {
                "fetchOnboarding" -> stored[args[0] as String]
                "saveOnboarding" -> stored.put(args[0] as String, args[1] as OnboardingDto).let { Unit }
                else -> Unit
            }
        } as DriverOnboardingDataSource
        val dispatchers = (RuntimeEnvironment.getApplication() as App).appComponent.appCoroutineDispatchers()
        val graph = appComponent(mapOf("driverOnboardingRepository" to OnboardingRepositoryImpl(local, OnboardingStatusRepository(server, dispatchers))))
        val viewModel = injectedScreen(graph).viewModelFactory.create(OnboardingViewModel::class.java)

        // The checklist opened from the main screen fetches the status and offers the pending referral.
        viewModel.setupOnboarding("/main/MainActivity")
        repeat(100) { if (viewModel.onboarding == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        viewModel.onScreenShown("/main/MainActivity")
        val info = viewModel.referralInfo.value!!.getIfNotHandled()!!
        // As OnboardingActivity's observer opens it (the screen's base context stops at the hidden locale).
        WebNavigator.openReferralProgram(app, DriverOnboarding.ReferralInfo(info.code, false, info.referralUrl, info.ic, info.referralCode))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ReferralProgramWebActivity::class.java.name, started.component?.className)

        // The page as its onCreate makes it: injected, its view model over the intent's extras, the url from them.
        val page = ReferralProgramWebActivity().apply { intent = started }
        ActivityComponents.builder().appComponent(graph).activityModule(ActivityModule(page)).build().inject(page)
        ReferralProgramWebActivity::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .set(page, lazyOf(page.viewModelFactory.create(SavedStateHandle.createHandle(null, started.extras))))
        page.url = started.getStringExtra("url")
        // A page outside the whitelisted domains gets no common params (their device id is a hidden string).
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(true).setWebviewDomainWhitelist(listOf("inner.test"))
        try {
            page.onUserAgentSet()
        } finally {
            AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(false)
        }
        val url = page.url.toHttpUrl()
        assertEquals("RC9", url.queryParameter("rc"))
        assertEquals(null, url.queryParameter("code"))
    }

    private fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())
}
