/*
 * Polls pick-up status again and again: each fetch outcome goes to the caller's callback, and the
 * policy turns it into either a wait-then-fetch-again or a stop. Every startPolling call replaces
 * the shared scope and cancels a previous one that is still active, so only the latest polling
 * loop keeps running. The scope is a child of the caller's job, so cancelling that job also ends
 * polling.
 */
package app.driver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.driver.OrderPickUpUseCase.OrderPickUpOutcome
import app.driver.PickUpPollingPolicy.PollingDecision
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Coordinates PickUp polling by executing status requests and deciding whether to continue.
 */
class OrderStatusPoller @Inject constructor(
    private val orderStatusRepository: OrderPickUpUseCase,
    private val pollingPolicy: PickUpPollingPolicy
) {
    private lateinit var scope: CoroutineScope

    /**
     * Start polling for PickUp status in a scope tied to the job of the given context.
     */
    fun startPolling(
        coroutineContext: CoroutineContext,
        orderStatusArgs: StatusTriple,
        resultCallback: (OrderPickUpOutcome) -> Unit
    ) {
        ensureScope(coroutineContext)
        scope.launch {
            // Fetch immediately, then keep polling while the policy says to continue
            var outcome = orderStatusRepository.fetchPickUpStatus(orderStatusArgs)
            resultCallback(outcome)
            var decision = pollingPolicy.toPollingDecision(outcome)
            while (decision is PollingDecision.Continue) {
                // Example: Continue(1000) waits one second before the next fetch, and cancelling
                // the scope during this wait ends the loop.
                delay(decision.pollingInterval.toLong())
                outcome = orderStatusRepository.fetchPickUpStatus(orderStatusArgs)
                resultCallback(outcome)
                decision = pollingPolicy.toPollingDecision(outcome)
            }
            // Ends the scope once the policy says stop, so the next startPolling finds it inactive
            // and only replaces it.
            scope.cancel()
        }
    }

    private fun ensureScope(coroutineContext: CoroutineContext) {
        // checkNotNull throws IllegalStateException when the context has no Job, since the new
        // scope must hang under a parent job.
        val parentJob = checkNotNull(coroutineContext[Job])
        if (::scope.isInitialized && scope.isActive) {
            scope.cancel()
        }
        scope = createScope(coroutineContext, parentJob)
    }

    private fun createScope(coroutineContext: CoroutineContext, parentJob: Job): CoroutineScope {
        // SupervisorJob keeps a failing child from cancelling the parent job, while cancelling
        // parentJob still cancels this scope.
        return CoroutineScope(coroutineContext + SupervisorJob(parentJob))
    }
}
