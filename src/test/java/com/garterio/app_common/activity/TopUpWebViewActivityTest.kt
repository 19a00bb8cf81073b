package com.garterio.app_common.activity

import android.content.Intent
import android.net.Uri
import app.driver.AppUrlConfig
import com.garterio.lib_common.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The top-up page's return link: its payResultPage is the page the payment web view shows next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TopUpWebViewActivityTest {

    @After
    fun tearDown() {
        // The config is a process-wide singleton: leave the whitelist off for other tests.
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(false)
    }

    @Test
    fun aResultPageOutsideTheWhitelistedDomainsIsNotTaken() {
        AppUrlConfig.getInstance().setWebviewDomainWhitelistEnabled(true)
            .setWebviewDomainWhitelist(listOf("inner.test"))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/driver?payResultPage=https%3A%2F%2Fother.test%2Fresult"))
        val handleDeepLink = TopUpWebViewActivity::class.java
            .getDeclaredMethod("handleDeepLink", Intent::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }

        // true: the link is done with here, and no page is handed on or loaded.
        assertEquals(true, handleDeepLink.invoke(TopUpWebViewActivity(), link, false))
        assertEquals(null, link.getStringExtra("url"))
    }
}
