package app.driver

import android.app.Application

/**
 * Starts the foundation SDK (logging, storage, network state, user data) while the application is
 * created; StartupSequence runs it first.
 */
interface FoundationInitializer {
    fun init(application: Application)
}
