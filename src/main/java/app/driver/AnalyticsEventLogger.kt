/*
 * Forwards every progress callback unchanged to the order-flow reporter as an API result.
 */
package app.driver

import javax.inject.Inject

class AnalyticsEventLogger @Inject constructor(
    private val eventTracker: OrderFlowReporter
) : ProgressListener {

    override fun onProgress(event: String, description: String?, progress: Int, total: Int) {
        eventTracker.reportApiResult(event, description, progress, total)
    }

}
