package com.garterio.app_common.lbs

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.driver.MapReportServiceCallback
import com.garterio.app_common.location.MapReportService

/**
 * Starts and stops the location reporting (LBS) service for the whole app, by binding to and
 * unbinding from the map report service. One instance serves the app until it is released.
 */
class LBSController private constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    @Volatile
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            (service as? MapReportService.Companion.ServiceBinder)?.callback =
                object : MapReportServiceCallback.Stub() {
                    // The service reports that it has gone away; a later start binds again.
                    override fun onReport() {
                        bound = false
                    }
                }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
        }
    }

    /** Binds to the report service unless already bound, which starts location reporting. */
    @Synchronized
    fun start() {
        if (bound) return
        MapReportService.bindMapReport(appContext, connection)
        bound = true
    }

    /** Starts the LBS service once location permission is granted. */
    fun startLbsService() {
        start()
    }

    /** Unbinds from the report service if bound, which stops location reporting. */
    @Synchronized
    fun stop() {
        if (!bound) return
        MapReportService.unbindMapReport(appContext, connection)
        bound = false
    }

    /** Stops reporting and drops the shared instance; the next getInstance makes a new one. */
    fun release() {
        stop()
        synchronized(LBSController::class.java) {
            if (instance === this) {
                instance = null
            }
        }
    }

    companion object {
        @Volatile
        private var instance: LBSController? = null

        @JvmStatic
        fun getInstance(context: Context): LBSController =
            instance ?: synchronized(LBSController::class.java) {
                instance ?: LBSController(context).also { instance = it }
            }
    }
}
