package app.driver

import com.garterio.common_android.di.ActivityModule
import androidx.lifecycle.SavedStateHandle
import com.garterio.driver.module_personal_center.goal.SetGoalActivity
import com.garterio.driver.module_personal_center.goal.SetGoalViewModel
import com.garterio.driver.module_personal_center.mvp.ui.view.FeeActivity
import com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity
import com.garterio.driver.module_personal_center.mvvm.view.CpfStatementActivity
import com.garterio.driver.module_personal_center.mvvm.view.InvoiceDownloadWebActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BankInfoWebViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.FeeViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.InvoiceDownloadWebViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile screens' own components (CPF statement, invoice download, bank details, fees, goal) inject
 * their screen from the app's graph: the base members, the in-screen push pair (settings and the
 * dialog observer) and a view model factory that builds the screen's view model. The screens are made
 * but not started (they stop at the locale's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PersonalCenterComponentsTest {

    /**
     * The real graph, except that a service the real graph can only build over Retrofit (whose base
     * URL is hidden and stops at the decode) is an empty stand-in: a proxy of its interface, or an
     * instance of its class made without its constructor. Injection only stores them.
     */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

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

    private fun assertPushPair(activity: com.garterio.common_android.activity.AppCompatNotificationActivity) {
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
    }

    @Test
    fun cpfStatementComponentInjectsItsScreen() {
        val activity = CpfStatementActivity()
        CpfStatementComponents.newBuilder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertPushPair(activity)
        assertTrue(activity.viewModelFactory.create(CpfStatementViewModel::class.java) is CpfStatementViewModel)
    }

    @Test
    fun feeComponentInjectsItsScreen() {
        val activity = FeeActivity()
        FeeActivityComponentFactory.newBuilder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertPushPair(activity)
        assertTrue(activity.viewModelFactory.create(FeeViewModel::class.java) is FeeViewModel)
    }

    @Test
    fun invoiceDownloadComponentInjectsItsScreen() {
        val activity = InvoiceDownloadWebActivity()
        InvoiceDownloadWebComponents.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.pushNotificationConsumer is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(InvoiceDownloadWebViewModel::class.java) is InvoiceDownloadWebViewModel)
    }

    @Test
    fun bankInfoComponentInjectsItsScreen() {
        val activity = BankInfoWebActivity()
        DaggerActivityComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.pushNotificationConsumer is PushNotificationProxy)
        assertTrue(activity.pushNotificationProxy is PushNotificationConsumerImpl)
        assertTrue(activity.viewModelFactory.create(BankInfoWebViewModel::class.java) is BankInfoWebViewModel)
    }

    @Test
    fun setGoalComponentInjectsItsScreen() {
        val activity = SetGoalActivity()
        DaggerSetGoalComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertPushPair(activity)
        assertTrue(activity.viewModelFactory.create(SavedStateHandle()) is SetGoalViewModel)
    }
}
