/*
 * Keeps a single stored job across all scopes: launchOnce starts funBody and returns true only
 * when no earlier job is still active, otherwise returns false without running it.
 */
package app.driver

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class JobLauncher @Inject constructor() {

    private var activeJob: Job? = null

    fun launchOnce(
        scope: CoroutineScope,
        context: CoroutineContext,
        funBody: suspend () -> Unit,
    ): Boolean {
        if (activeJob?.isActive == true) {
            return false
        }

        activeJob = scope.launch(context = context) { funBody() }

        return true
    }
}
