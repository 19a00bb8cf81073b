package com.garterio.app_common.paladin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.preferencesOf
import app.driver.AppCoroutineScope
import app.driver.EngineTracker
import app.driver.JsCallbackSender
import app.driver.ModuleRegistry
import app.driver.PaladinHost
import app.driver.PaladinInitializer
import app.driver.NotificationSoundRepository
import app.driver.PaladinRouteHandler
import app.driver.SessionStore
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ringtone page's script module, as the Paladin registry builds it for a page over the app's
 * graph: the sound picked for favourite orders is read back with its preset name, while normal orders,
 * with nothing picked, get the app's default sound. The module's injection stops at Retrofit's hidden
 * base URL (its profile updater is built over Retrofit), so the graph's services that stop there are
 * empty stand-ins here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PushSoundSettingModuleTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The app's graph as TestApp builds it, with empty stand-ins where an accessor stops at a hidden decode. */
    private fun useAppComponentWithStandIns(app: TestApp) {
        val real = (app as App).appComponent
        val component = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, component)
    }

    @Test
    fun theFavouriteOrderRingtoneIsReadBackByNameAndNormalOrdersKeepTheDefault() {
        val app = RuntimeEnvironment.getApplication()
        useAppComponentWithStandIns(app as TestApp)
        val tracker = Proxy.newProxyInstance(
            EngineTracker::class.java.classLoader, arrayOf(EngineTracker::class.java)
        ) { _, _, _ -> null } as EngineTracker
        PaladinInitializer(app, PaladinRouteHandler(), tracker, false).start()
        val host = PaladinHost(app, "RingtoneSetting", "ringtone", null)
        val module = host.getBridge(ModuleRegistry().getBridgeInfo("GDPushSoundSetting")) as PushSoundSettingModule

        fun read(orderType: Int): JSONObject? {
            var reply: JSONObject? = null
            module.getSoundSetting(JSONObject().put("orderType", orderType), object : JsCallbackSender(host, "cb") {
                override fun resolve(resultData: JSONObject) {
                    reply = resultData
                }
            })
            return reply
        }

        val picked = "android.resource://${app.packageName}/raw/notification_high_intensity"
        // The save runs in the background, and the store's own first load of the saved values runs
        // in the background too and may land after it, so the pick is sent again until it reads back.
        val deadline = System.currentTimeMillis() + 10_000
        while (read(1)?.optString("ringtone") != picked && System.currentTimeMillis() < deadline) {
            module.setSoundSetting(JSONObject().put("ringtone", picked).put("orderType", 1))
            Thread.sleep(100)
        }

        assertEquals(picked, read(1)?.optString("ringtone"))
        assertEquals("Notification high intensity", read(1)?.optString("name"))
        assertEquals("Notification sound", read(0)?.optString("name"))
        assertEquals("android.resource://${app.packageName}/raw/notification_sound", read(0)?.optString("ringtone"))
    }

    /**
     * The sound settings' store (the app's SessionStore over its notification sound repository): a
     * channel re-sync made while the store still reads its saved values goes on from the saved
     * channel version.
     */
    @Test
    fun aResyncDuringTheStoresFirstReadGoesOnFromTheSavedChannelVersion() = runBlocking {
        val reading = CompletableDeferred<Unit>()
        val file = object : DataStore<Preferences> {
            var saved = preferencesOf(intPreferencesKey("custom_notification_version") to 4)
            override val data = flow { reading.await(); emit(saved) }
            override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences) = transform(saved).also { saved = it }
        }
        val app = RuntimeEnvironment.getApplication() as App
        val store = SessionStore(NotificationSoundRepository(file), app.appComponent.appCoroutineDispatchers(), AppCoroutineScope)

        val resync = launch(start = CoroutineStart.UNDISPATCHED) { store.clearSession() }
        reading.complete(Unit)
        resync.join()

        assertEquals(5, store.getRetryCount())
        assertEquals(5, file.saved[intPreferencesKey("custom_notification_version")])
    }
}
