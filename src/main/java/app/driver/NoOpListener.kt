package app.driver

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance serves as both listener types; both callbacks ignore their input.
 */
@Singleton
class NoOpListener @Inject constructor() : TickListener, ResetListener {
    override fun onTick(tick: Long) {}
    override fun onReset() {}
}
