/*
 * Loads a service evaluation for the given paging arguments, wrapped in a Result.
 */
package app.driver

interface ServiceEvaluationRepository {
    suspend fun fetchServiceEvaluation(args: BasePagingArgs): Result<ServiceEvaluation>
}
