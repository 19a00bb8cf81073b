/*
 * Turns connection start and stop events into system diagnosis runs: onStarted runs the
 * error-triggered diagnosis tagged as popup, onStopped the push-triggered one tagged as
 * notification. Both check availability on the calling thread, then launch on the injected global
 * scope with the computation dispatcher and bracket the diagnosis with a run event and a completed
 * event.
 */
package app.driver

import javax.inject.Named
import app.driver.Triple3Holder as DispatcherProvider
import com.garterio.lib_common.diagnosis.DiagnosisCheckHelper
import com.garterio.lib_common.diagnosis.sensor.SystemDiagnosticsCompleted
import com.garterio.lib_common.diagnosis.sensor.SystemDiagnosticsRun
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiagnosisTrigger @Inject constructor(
    private val availability: DriverHelperAvailability,
    private val diagnosisHelper: DiagnosisCheckHelper,
    private val eventBus: EventSink,
    private val dispatcherProvider: DispatcherProvider,
    @param:Named("GlobalScope") private val scope: CoroutineScope
) : ConnectionStateListener {

    override fun onStarted() {
        runIfAvailable {
            scope.launch(dispatcherProvider.computation) {
                eventBus.sendDescribedEvent(SystemDiagnosticsRun(SystemDiagnosticsRun.Source.POPUP))
                // The completed event is sent only if this call returns normally; an exception
                // skips it.
                diagnosisHelper.startDiagnosisByError()
                eventBus.sendDescribedEvent(
                    SystemDiagnosticsCompleted(
                        SystemDiagnosticsCompleted.DiagSource.POPUP
                    )
                )
            }
        }
    }

    override fun onStopped() {
        runIfAvailable {
            scope.launch(dispatcherProvider.computation) {
                eventBus.sendDescribedEvent(SystemDiagnosticsRun(SystemDiagnosticsRun.Source.NOTIFICATION))
                diagnosisHelper.startDiagnosisByPush()
                eventBus.sendDescribedEvent(
                    SystemDiagnosticsCompleted(
                        SystemDiagnosticsCompleted.DiagSource.NOTIFICATION
                    )
                )
            }
        }
    }

    /**
     * Availability is read once per event before launching, so a change during the diagnosis does
     * not stop it.
     */
    private fun runIfAvailable(block: () -> Unit) {
        if (availability.isAvailable()) {
            block()
        }
    }
}
