/*
 * Sends a SubmitInputUseCase.Input and reports the outcome as a Result.
 */
package app.driver

interface InputSubmitter {
    suspend fun submit(input: SubmitInputUseCase.Input): Result<Unit>
}
