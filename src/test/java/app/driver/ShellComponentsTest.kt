package app.driver

import androidx.fragment.app.FragmentActivity
import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment
import com.ellenia.module_plus.deliveryPlusSetting.viewModel.DeliveryPlusSettingViewModel
import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment
import com.ellenia.module_plus.deliveryPlusWebView.viewModel.DeliveryPlusViewModel
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.login.deliverymodeselection.ui.DeliveryModeSelectionActivity
import com.garterio.driver.login.login.deliverymodeselection.viewmodel.DeliveryModeSelectionViewModel
import com.garterio.driver.main.mvp.ui.InAppMessageActivity
import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment
import com.garterio.driver.module_task.mvp.viewmodel.WebTaskDetailViewModel
import com.garterio.global.driver.onboarding.OnboardingDepositActivity
import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositActivityViewModel
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositFragmentViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The shell's screens get their members from their own components over the app's graph: each
 * component's view model factory builds the screen's view model, and the in-screen push graph it
 * carries is built on injection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ShellComponentsTest {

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

    @Test
    fun missionsTabGetsItsTrackerAndViewModelFactory() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TaskWebListFragment()

        WebTaskComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity)).build()
            .injectTaskWebListFragment(fragment)

        assertNotNull(fragment.webViewTrackHandler)
        assertTrue(fragment.viewModelFactory.create(WebTaskDetailViewModel::class.java) is WebTaskDetailViewModel)
    }
    @Test
    fun deliveryPlusTabsGetTheirViewModels() {
        val component = DeliveryPlusComponent.builder().setAppComponent(appComponent()).build()
        val web = DeliveryPlusFragment()
        val settings = DeliveryPlusSettingFragment()

        component.injectDeliveryPlusFragment(web)
        component.injectDeliveryPlusSettingFragment(settings)

        assertNotNull(web.bottomFileSelectorUtil)
        assertTrue(web.viewModelFactory.create(DeliveryPlusViewModel::class.java) is DeliveryPlusViewModel)
        assertTrue(settings.viewModelFactory.create(DeliveryPlusSettingViewModel::class.java) is DeliveryPlusSettingViewModel)
    }
    @Test
    fun deliveryModeScreenGetsItsViewModelFactory() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = DeliveryModeSelectionActivity()

        DeliveryModeSelectionComponents.builder().appComponent(appComponent()).activityModule(ActivityModule(activity)).build()
            .inject(activity)

        assertTrue(activity.viewModelFactory.create(DeliveryModeSelectionViewModel::class.java) is DeliveryModeSelectionViewModel)
    }
    @Test
    fun inAppMessageScreenGetsItsViewModel() {
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = InAppMessageActivity()

        InAppMessageComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity)).build()
            .inject(activity)

        assertNotNull(activity.viewModel)
        assertNotNull(activity.appLogger)
    }

    @Test
    fun onboardingDepositStepGetsItsViewModelFactory() {
        val fragment = OnboardingDepositFragment()

        OnboardingDepositComponents.builder().appComponent(appComponent()).build().inject(fragment)

        assertTrue(fragment.viewModelFactory.create(OnboardingDepositFragmentViewModel::class.java) is OnboardingDepositFragmentViewModel)
    }

    @Test
    fun onboardingDepositScreenGetsItsViewModelFactory() {
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = OnboardingDepositActivity()

        OnboardingDepositComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity)).build()
            .inject(activity)

        assertTrue(activity.viewModelFactory.create(OnboardingDepositActivityViewModel::class.java) is OnboardingDepositActivityViewModel)
    }
}
