package app.driver

import androidx.work.WorkerParameters

/**
 * Defers processor.startWork until run() is called; runtimeExtras may be null and is passed
 * through unchanged.
 */
class WorkerRunnable(
  private val processor: WorkProcessor,
  private val workSpec: WorkSpec,
  private val runtimeExtras: WorkerParameters.RuntimeExtras?
) : Runnable {
  override fun run() {
    processor.startWork(workSpec, runtimeExtras)
  }
}
