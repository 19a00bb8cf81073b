package com.ellenia.post.drive.watch.model

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.driver.BaseDelegateManager
import com.ellenia.maplib.uploader.INetRequestPolicy
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import java.lang.reflect.Proxy
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drive-watch event upload: one event is posted as a form to the map API's report path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafeEventPolicyTest {

    @Test
    fun eventIsPostedToTheReportPathWithTheDelegatesTokenAndTheRetryFlag() {
        val delegate = Proxy.newProxyInstance(
            IBaseDelegate::class.java.classLoader, arrayOf(IBaseDelegate::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getApiUrl" -> "https://dapi.example"
                "getApiUrlSuffix" -> "driver-app.example"
                "getAppSource" -> 9
                "getCityId" -> "12"
                "getToken" -> "tok"
                "getExtensionParams" -> hashMapOf("device_id" to "dev-1")
                else -> null
            }
        } as IBaseDelegate
        BaseDelegateManager.getInstance().init(RuntimeEnvironment.getApplication(), delegate)
        @Suppress("UNCHECKED_CAST")
        val requests = SafeEventPolicy().netRequestPolicy as INetRequestPolicy<SafeEvent>
        val event = SafeEvent().setStatus(1).setLevel(2)

        val online = requests.doSingleRequest(event)
        val retry = requests.doOfflineRequest(listOf(event))

        assertEquals("POST", online.method)
        assertEquals("https://sg-map-api.driver-app.example/api/driver/event/report", online.url.newBuilder().query(null).build().toString())
        assertEquals("0", online.url.queryParameter("is_retry_report"))
        assertEquals("1", retry.url.queryParameter("is_retry_report"))
        assertEquals("tok", online.header("token"))
        assertEquals("dev-1", online.header("device_id"))
        val body = online.body as FormBody
        assertEquals("args", body.name(0))
        assertTrue(body.value(0).isNotEmpty())
    }
}
