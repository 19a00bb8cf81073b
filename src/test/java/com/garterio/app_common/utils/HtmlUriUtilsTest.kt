package com.garterio.app_common.utils

import android.net.Uri
import app.driver.ARouterInitializer
import app.driver.AppUrlConfig
import app.driver.DeviceAppConfig
import com.garterio.lib_common.TestApp
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An app link whose link parameter names a web page opens that page in the app's web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HtmlUriUtilsTest {

    @After
    fun tearDown() {
        // The config is a process-wide singleton: leave the whitelist off for other tests.
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(false)
    }

    @Test
    fun aLinkOutsideTheWhitelistedDomainsOpensNoPage() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        // ARouter starts once a JVM: its context-free navigation must reach this test's application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(true)
            .setWebviewDomainWhitelist(listOf("inner.test"))

        // Made without getInstance's injection, whose login session stops at a hidden string; a link needs none of it.
        val links = HtmlUriUtils::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        links.handleUri(Uri.parse("driver://open?link=https%3A%2F%2Fother.test%2Fpage"))

        assertNull(shadowOf(app).nextStartedActivity)
    }
}
