/*
 * Submits an action string remotely and reports only success or failure as a Result.
 */
package app.driver

interface ActionRemote {

    suspend fun submit(action: String): Result<Unit>
}
