package app.driver

import android.app.AlarmManager
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Looper
import com.ellenia.post.mb.global_report_upload.collect.LocationReportService
import com.garterio.app_common.location.MapReportService
import com.garterio.lib_common.utils.GlobalUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/**
 * What the app's code needs from the manifest, as the system hands it to the app: the permissions it asks for
 * (granted here as the system grants them) and the services it declares.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppManifestTest {

    private fun grantRequestedPermissions(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
    }

    @Test
    fun thePollAlarmReArmsItselfWithTheExactAlarmPermission() {
        val app = RuntimeEnvironment.getApplication()
        grantRequestedPermissions(app)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        // with the alarm patrol on, the poller's start broadcasts to HDAlarmReceiver, which sets the next exact alarm
        PollManager.init(app, false, true)
        PollManager.getInstance().start(1000)
        try {
            shadowOf(Looper.getMainLooper()).idle()
            val deadline = System.currentTimeMillis() + 5000
            while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.scheduledAlarms.single().type)
        } finally {
            PollManager.getInstance().stop()
        }
    }

    @Test
    fun theLocationServicesAreDeclaredAsLocationForegroundServices() {
        val app = RuntimeEnvironment.getApplication()
        GlobalUtils.init(app)
        grantRequestedPermissions(app)

        // MapReportService starts in the foreground with TYPE_LOCATION only with the location permissions
        assertTrue(DeviceInfoHelper.hasLocationPermission())
        listOf(MapReportService::class.java, LocationReportService::class.java).forEach {
            val service = app.packageManager.getServiceInfo(ComponentName(app, it), 0)
            assertEquals(it.name, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION, service.foregroundServiceType)
        }
        assertEquals(PackageManager.PERMISSION_GRANTED,
            app.checkSelfPermission(android.Manifest.permission.FOREGROUND_SERVICE_LOCATION))
    }
}
