package app.driver

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance serves as both listener types; both callbacks ignore their input.
 */
@Singleton
class NoOpListener @Inject constructor() : TickListener, ResetListener, ApmInitializer {
    override fun onTick(tick: Long) {}
    override fun onReset() {}

    /** The APM SDK is not part of this build, so its start is a no-op like the callbacks above. */
    override fun init(application: Application, startTime: Long) {}
}
