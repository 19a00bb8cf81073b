/*
 * Groups state results, apart from ProofApiError, under ProofInternalResult.
 */
package app.driver

sealed class InternalState : ProofInternalResult()
