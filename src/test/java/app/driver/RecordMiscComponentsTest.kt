package app.driver

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$record`
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvp.ui.activity.ImagePreviewActivity
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealActivity
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity
import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealFragment
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealViewModel
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewActivity
import com.garterio.driver.module_record.mvvm.chat.preview.IMImagePreviewViewModel
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewActivity
import com.garterio.driver.module_record.mvvm.chat.preview.PhotoPreviewViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import o.DaggerImagePreviewComponent

/**
 * Record screens injected by their own components from the app's graph: the two image screens, the
 * infraction appeal and the contact-customer screen. The screens are made but not started (they stop at the locale's
 * hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordMiscComponentsTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(services: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            services[method.name]?.let { return@newProxyInstance it }
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    /**
     * Chat photo preview: the in-screen push pair (settings and the dialog observer), the storage
     * permission check and a view model factory whose view model shows the image the screen was
     * opened with.
     */
    @Test
    fun photoPreviewComponentInjectsItsScreen() {
        val activity = PhotoPreviewActivity()
        PhotoPreviewComponent.newBuilder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.permissionHelper is PermissionChecker)
        val viewModel = activity.viewModelFactory.create(SavedStateHandle(mapOf("fileUrl" to "https://files.test/chat.jpg")))
            as PhotoPreviewViewModel
        viewModel.checkImagePath()
        assertEquals(
            PhotoPreviewViewModel.PreviewAction.LoadImage("https://files.test/chat.jpg"),
            runBlocking { viewModel.actions.first() }
        )
    }

    /**
     * Chat picture preview: the first commit's own DaggerImImagePreviewComponent injects the screen (push
     * settings, the dialog observer, the logger) and a view model factory that builds its view model.
     */
    @Test
    fun activityComponent4InjectsThePicturePreview() {
        val app = appComponent()
        val activity = IMImagePreviewActivity()
        DaggerImImagePreviewComponent.builder().appComponent(app).activityModule(ActivityModule(activity)).build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertSame(app.appLogger(), activity.appLogger)
        assertTrue(activity.viewModelFactory.create(SavedStateHandle()) is IMImagePreviewViewModel)
    }

    /**
     * Full-screen order image: the base screen members come from the activity component (push
     * settings and the push consumer), its logger and dispatchers from the app component.
     */
    @Test
    fun imagePreviewComponentInjectsItsScreen() {
        val app = appComponent()
        val activity = ImagePreviewActivity()
        DaggerImagePreviewComponent.builder().appComponent(app).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is PushNotificationConsumerImpl)
        assertSame(app.appCoroutineDispatchers(), activity.appCoroutineDispatchers)
        assertSame(app.appLogger(), activity.appLogger)
    }

    /**
     * Infraction appeal: one component injects the host screen (push pair and the event sink)
     * and the form fragment (a view model factory that builds the appeal view model, the logger).
     */
    @Test
    fun infractionAppealComponentInjectsScreenAndForm() {
        val app = appComponent()
        val activity = InfractionAppealActivity()
        val component = DaggerInfractionAppealComponent.builder().appComponent(app).activityModule(ActivityModule(activity)).build()
        component.inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertSame(app.sensorTrackerHandler(), activity.sensorTrackHandler)
        val fragment = InfractionAppealFragment()
        component.inject(fragment)
        assertTrue(fragment.viewModelFactory.create(InfractionAppealViewModel::class.java) is InfractionAppealViewModel)
        assertSame(app.appCoroutineDispatchers(), fragment.appCoroutineDispatchers)
    }

    /**
     * Contact customer: the component injects the screen (push pair) and a view model factory;
     * for an order whose flow has no number masking the call goes straight to the number given.
     */
    @Test
    fun contactOrderUserComponentInjectsItsScreenAndUnmaskedOrdersDialDirectly() {
        val activity = ContactOrderUserActivity()
        ContactOrderUserComponentFactory.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        val viewModel = activity.viewModelFactory.create(ContactOrderUserViewModel::class.java)
        viewModel.handleCallRequest("0812345678", "order-1", 0, null, OrderInfo.OrderFlowType.POOLED_ORDER)
        assertEquals("0812345678", viewModel.errorMessageEventLive.value)
    }

    /**
     * On the contact screen, "call customer service" dials the region's hotline. The screen is made as
     * onCreate makes it (attachBaseContext stops at the locale's hidden string): injected, attached, started, its listener registered.
     */
    @Test
    fun theContactScreensCustomerServiceCallDialsTheRegionsNumber() {
        val app = RuntimeEnvironment.getApplication()
        val region = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RegionRepository::class.java)) { _, m, _ ->
            if (m.name == "getCountryData") CountryData(countryId = 1, hotlineNumber = "0800123456") else null
        } as RegionRepository
        val graph = appComponent(mapOf("regionConfigRepository" to region))
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)
        val screen = ContactOrderUserActivity()
        ContactOrderUserComponentFactory.builder().appComponent(graph).activityModule(ActivityModule(screen)).build().inject(screen)
        runCatching { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(screen, app) }
        val thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
        mapOf("mApplication" to app, "mMainThread" to thread, "mInstrumentation" to ReflectionHelpers.getField(thread, "mInstrumentation"))
            .forEach { (field, value) -> ReflectionHelpers.setField(Activity::class.java, screen, field, value) }
        val fragments = FragmentActivity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(screen)
        fragments.javaClass.getMethod("attachHost", Fragment::class.java).invoke(fragments, null)
        (screen.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        ContactOrderUserActivity::class.java.getDeclaredMethod("registerFragmentResultListener").apply { isAccessible = true }.invoke(screen)

        // The call-service dialog's positive button answers under its tag.
        screen.supportFragmentManager.setFragmentResult("DIAL2_SERVICE", bundleOf("action" to GeneralDialogFragment.Action.POSITIVE))

        assertEquals("tel:0800123456", shadowOf(app).nextStartedActivity?.dataString)
    }

    /** The paths the order screen's menu opens reach the contact and appeal screens. */
    @Test
    fun recordRoutesReachTheContactAndAppealScreens() {
        val atlas = HashMap<String, RouteMeta>()
        `ARouter$$Group$$record`().loadInto(atlas)
        assertEquals(ContactOrderUserActivity::class.java, atlas["/record/RecordCanNotContactActivity"]?.destination)
        assertEquals(InfractionAppealActivity::class.java, atlas["/record/InfractionAppealActivity"]?.destination)
    }
}
