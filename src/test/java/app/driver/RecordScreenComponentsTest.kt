package app.driver

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.driver.module_record.mvvm.pod.failedreason.PodFailedReasonViewModel
import com.garterio.driver.module_record.mvvm.pod.failedreason.RecordPodFailedReasonActivity
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoViewModel
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order screens' own components inject their screen from the app's graph: the base members, the
 * in-screen push pair (settings and the dialog observer) and a view model factory that builds the
 * screen's view model. The screens are made but not started (they stop at the locale's hidden-string
 * decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordScreenComponentsTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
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

    /** The failed-reason screen of a proof of delivery. */
    @Test
    fun podFailedReasonComponentInjectsItsScreen() {
        val activity = RecordPodFailedReasonActivity()
        PodFailedReasonComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(PodFailedReasonViewModel::class.java) is PodFailedReasonViewModel)
    }

    /** The signature proof of delivery. */
    @Test
    fun orderSignComponentInjectsItsScreen() {
        val activity = RecordOrderSignActivity()
        RecordOrderSignDaggerFactory.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is PushNotificationConsumerImpl)
        assertNotNull(activity.helpMenuHelper)
        assertTrue(activity.viewModelFactory.create(RecordOrderSignViewModel::class.java) is RecordOrderSignViewModel)
    }

    /** The photo proof of delivery. */
    @Test
    fun orderPhotoComponentInjectsItsScreen() {
        val activity = RecordOrderPhotoActivity()
        RecordOrderPhotoComponents.newBuilder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is PushNotificationConsumerImpl)
        assertNotNull(activity.helpMenuHelper)
        assertTrue(activity.viewModelFactory.create(RecordOrderPhotoViewModel::class.java) is RecordOrderPhotoViewModel)
    }

    /**
     * A tapped item of the proof-of-delivery help menu comes back under the screen's tag marked clickable, which
     * RecordOrderPhotoActivity's listener needs before it acts on the item (the screen itself stops at the locale's decode).
     */
    @Test
    fun aTappedHelpItemComesBackClickable() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: Bundle? = null
        host.supportFragmentManager.setFragmentResultListener("TAG_BOTTOM_MENU", host) { _, bundle -> answer = bundle }
        BottomMenuFragment.newInstance(listOf(BottomMenuItem("LIVE_CHAT", "Live chat", iconId = 0))).show(host.supportFragmentManager, "TAG_BOTTOM_MENU")
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.supportFragmentManager.findFragmentByTag("TAG_BOTTOM_MENU")!!.requireView().findViewById<RecyclerView>(com.garterio.app_common.R.id.menu)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, answer?.getBoolean("key_is_clickable"))
        assertEquals("LIVE_CHAT", answer?.getString("key_item_tag"))
    }
}
