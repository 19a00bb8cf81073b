package com.ellenia.post.mb.global_report_upload

import android.app.Application
import app.driver.BaseDelegateManager
import com.ellenia.post.location.DeliveryLocation
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.ellenia.post.mb.global_report_upload.collect.LocationReportService
import com.ellenia.post.mb.global_report_upload.interfaces.IReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ReportManager.sendReportEvent drops an event while reporting is disabled or the driver has
 * no token, and hands it to the reporter (ReportManagerCore) once enabled and logged in; for app
 * source 1 the main-page event then starts the LocationReportService.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportManagerTest {

    private var enabled = false
    private var loginToken: String? = "token"

    private val report = object : IReport {
        override fun isAppFront() = true
        override fun setLatestLocation(location: DeliveryLocation?) {}
        override fun getDriverWorkStatus() = 0
        override fun isReportEnable() = enabled
        override fun onTokenInvalided() {}
        override fun onExtension(cmd: Int, arg: Any?): Any? = null
    }

    private val delegate = object : IBaseDelegate {
        override fun getApiUrlSuffix(): String? = null
        override fun getApiUrl(): String? = "https://t.test/"
        override fun getAppSource() = 1
        override fun getUserMd5(): String? = null
        override fun getPhoneValue(): String? = null
        override fun getFid(): String? = null
        override fun getCityName(): String? = null
        override fun getCityId(): String? = null
        override fun getToken(): String? = loginToken
        override fun getHeaders(): HashMap<String, String>? = null
        override fun getExtensionParams(): HashMap<String, String>? = null
        override fun onExtension(method: Int, vararg args: Any?): Any? = null
    }

    @Test
    fun sendReportEvent_dropsUntilEnabledAndLoggedIn_thenStartsReportService() {
        val app = RuntimeEnvironment.getApplication()
        val shadowApp = shadowOf(app)
        BaseDelegateManager.getInstance().init(app, delegate)
        ReportManager.getInstance().initialize(app, report)
        try {
            enabled = false
            ReportManager.getInstance().sendReportEvent(ReportEvent.EVENT_MAIN_PAGE)
            assertNull(shadowApp.nextStartedService)

            enabled = true
            loginToken = ""
            ReportManager.getInstance().sendReportEvent(ReportEvent.EVENT_MAIN_PAGE)
            assertNull(shadowApp.nextStartedService)

            loginToken = "token"
            ReportManager.getInstance().sendReportEvent(ReportEvent.EVENT_MAIN_PAGE)
            val started = shadowApp.nextStartedService
            assertEquals(LocationReportService::class.java.name, started?.component?.className)
        } finally {
            BaseDelegateManager.getInstance().init(app, null)
        }
    }
}
