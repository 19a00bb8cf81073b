package com.garterio.app_common.web.fraud_enforcement

import android.app.Application
import android.os.Looper
import app.driver.DriverLogger
import com.garterio.global.driver.common.entity.webview.JsParam
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fraud-order appeal page drives its screen's app bar and close through JS actions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FraudOrderAppealWebViewModelTest {

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private fun FraudOrderAppealWebViewModel.send(json: String?) {
        parseCustomJsAction(json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appBarUpdateReplacesBothSidesAndCloseIsPublished() {
        val viewModel = FraudOrderAppealWebViewModel(logger)

        viewModel.send("""{"action":"updateNavigationBar","leftItemType":"close","rightItemType":"help"}""")
        assertEquals(JsParam.UpdateAppBar.LeftItemType.CLOSE, viewModel.leftItemType.value)
        assertEquals(JsParam.UpdateAppBar.RightItemType.HELP, viewModel.rightItemType.value)

        viewModel.send("""{"action":"updateNavigationBar"}""")
        assertEquals(JsParam.UpdateAppBar.LeftItemType.NONE, viewModel.leftItemType.value)
        assertEquals(JsParam.UpdateAppBar.RightItemType.NONE, viewModel.rightItemType.value)

        viewModel.send("""{"action":"closeWebView"}""")
        assertNotNull(viewModel.closeWebView.value)
    }

    @Test
    fun malformedOrMissingPayloadChangesNothing() {
        val viewModel = FraudOrderAppealWebViewModel(logger)

        viewModel.send(null)
        viewModel.send("{broken")
        viewModel.send("""{"action":"noSuchAction"}""")

        assertEquals(JsParam.UpdateAppBar.LeftItemType.NONE, viewModel.leftItemType.value)
        assertNull(viewModel.closeWebView.value)
        assertNull(viewModel.showDialog.value)
        assertEquals("", viewModel.helpLinkUrl)
    }
}
