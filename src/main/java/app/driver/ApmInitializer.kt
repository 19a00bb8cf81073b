package app.driver

import android.app.Application

/**
 * Starts app performance monitoring while the application is created, from the moment the
 * application's start began.
 */
interface ApmInitializer {
    fun init(application: Application, startTime: Long)
}
