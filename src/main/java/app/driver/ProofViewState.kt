/*
 * Three view states, loading, ready and idle, as singleton objects.
 */
package app.driver

sealed interface ProofViewState {
    object Loading : ProofViewState
    object Ready : ProofViewState
    object Idle : ProofViewState
}
