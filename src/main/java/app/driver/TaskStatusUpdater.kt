/*
 * Adapts RemoteNameSaver.pushName to ActionRemote.submit, returning success when the push returns
 * and wrapping any thrown Throwable as a failure.
 */
package app.driver

import javax.inject.Inject

internal class TaskStatusUpdater @Inject constructor(
    private val repository: RemoteNameSaver
) : ActionRemote {
    override suspend fun submit(name: String): Result<Unit> {
        return try {
            repository.pushName(name)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
