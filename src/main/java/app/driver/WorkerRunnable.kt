/*
 * Runnable that asks the Processor to start the work spec's id, passing the runtime extras, which
 * may be null.
 */
package app.driver

import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkSpec

class WorkerRunnable(
  private val processor: Processor,
  private val workSpec: WorkSpec,
  private val runtimeExtras: WorkerParameters.RuntimeExtras?
) : Runnable {
  override fun run() {
    processor.startWork(workSpec.id, runtimeExtras)
  }
}
