/*
 * Abstracts loading of failure reasons; callers suspend and receive success or failure wrapped in
 * Result.
 */
package app.driver

interface ReasonSource {
    suspend fun fetchReasons(): Result<PodFailedReasonResult>
}
