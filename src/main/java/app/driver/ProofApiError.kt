/*
 * Root of proof error results; every error family here extends it.
 */
package app.driver

sealed class ProofApiError : ProofInternalResult()
