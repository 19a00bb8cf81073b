package app.driver

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity
import com.garterio.driver.module_record.mvvm.chat.ChatViewModel
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The record screens' own fragment components inject their screen from the app's graph: a view model
 * factory that builds the screen's view model (and the delivery-code screen's help menu). The screens
 * are made but not started: the SOS repository stops at Retrofit's hidden-string decode, the help
 * menu's time provider at AppUrlConfig's. The chat screen's quick replies list and send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordComponentsTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** An empty stand-in: its flows are empty, all else null. */
    private fun empty(type: Class<*>): Any =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, m, _ -> if (m.returnType == Flow::class.java) emptyFlow<Any>() else null }

    private inline fun <reified T> empty(): T = empty(T::class.java) as T

    private fun appComponent(replace: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replace[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-4").mapOrderInfo())

    @Test
    fun sosComponentInjectsItsScreen() {
        // The map SDK starts with the app (StartupSequence), TestApp's start does not run it; the SOS
        // view model's reverse geocode needs it. Its base delegate stops at the NTP list's hidden string.
        val app = RuntimeEnvironment.getApplication()
        val base = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBaseDelegate::class.java)) { _, m, _ -> if (m.returnType == Integer.TYPE) 0 else null } as IBaseDelegate
        MapSdkInitializer(app, AnalyticsDelegate((app as App).appComponent.sensorTrackerHandler()), base, MapControlDelegate()).initialize()
        val fragment = SosFragment.newInstance(order)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).get()
        SosComponent.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(host))
            .build().inject(fragment)
        assertTrue(fragment.viewModelFactory.create(SavedStateHandle(mapOf("SOS_ORDER_INFO" to order))) is SosFragmentViewModel)
    }

    @Test
    fun deliveryCodeComponentInjectsItsScreen() {
        val fragment = DeliveryCodeFragment.newInstance("code", "o-7", "D-7", "delivery", "4821")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).get()
        DeliveryCodeComponent.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(host))
            .build().inject(fragment)
        assertNotNull(fragment.helpMenuHelper)
        assertTrue(fragment.viewModelFactory.create(DeliveryCodeViewModel::class.java) is DeliveryCodeViewModel)
    }

    @Test
    fun chatComponentInjectsItsScreen() {
        val activity = ChatNewActivity()
        DaggerChatComponent.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        val handle = SavedStateHandle(mapOf("order_id" to "o-7", "receiver_id" to "u-3"))
        val viewModel = activity.viewModelFactory.create(handle) as ChatViewModel
        assertTrue(viewModel.orderId == "o-7")
    }

    /**
     * The chat's quick replies. The screen cannot be started (attachBaseContext stops at the locale's hidden
     * string), so it is made as onCreate makes it: injected, its view model set, its layout shown in a host, its
     * lifecycle STARTED, then its own setupList, setupInput and observeViewModel and the view model's start.
     */
    @Test
    fun theChatsQuickRepliesListAndSend() {
        val sent = mutableListOf<Pair<String, String>>()
        val store = object : ChatMessageStore by empty<ChatMessageStore>() {
            override suspend fun insertMessage(from: String, content: String) { sent += from to content }
        }
        val orders = object : OrderApiService by empty<OrderApiService>() {
            override suspend fun fetchOrderInfo(uuid: String, status: Int) = Result.success(order)
        }
        // The ban filter lets every text through.
        val filter = object : AdRemoteApi by empty<AdRemoteApi>() {
            override suspend fun fetchStatus(orderId: String) = Result.success(AdStatusData(0, null))
        }
        val graph = appComponent(mapOf("orderRepository" to orders, "recordServiceRepository" to filter, "userChatUseCase" to store,
            "imLogin" to empty<ChatLoader>(), "imLoginSession" to empty<ChatEventSource>()))
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }.setup().get()
        val chat = ChatNewActivity()
        runCatching { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(chat, app) }
        android.app.Activity::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(chat, app)
        DaggerChatComponent.builder().setAppComponent(graph).setActivityModule(ActivityModule(chat)).build().inject(chat)
        val viewModel = chat.viewModelFactory.create(SavedStateHandle(mapOf("order_id" to "o-4", "receiver_id" to "u-3"))) as ChatViewModel
        fun set(name: String, value: Any) = ChatNewActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.set(chat, value)
        set("viewModel\$delegate", lazyOf(viewModel))
        set("binding", ActivityRecordChatNewBinding.inflate(host.layoutInflater).also { host.setContentView(it.root) })
        (chat.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        listOf("setupList", "setupInput", "observeViewModel").forEach { ChatNewActivity::class.java.getDeclaredMethod(it).apply { isAccessible = true }.invoke(chat) }
        viewModel.start()
        val replies = host.findViewById<ListView>(com.garterio.driver.module_record.R.id.typicalSentencesListview)
        fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        waitFor { replies.adapter != null }
        val first = replies.adapter.getItem(0) as String
        replies.performItemClick(replies, 0, 0)
        waitFor { sent.isNotEmpty() }
        assertEquals(app.getString(com.garterio.driver.module_record.R.string.record_typical_sentences_1), first)
        assertEquals(listOf("u-3" to first), sent)
    }
}
