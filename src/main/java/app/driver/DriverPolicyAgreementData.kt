/*
 * Pairs a policy agreement response with its last cache timestamp.
 */
package app.driver

data class DriverPolicyAgreementData(
    val driverPolicyAgreementDataResponse: DriverPolicyAgreementDataResponse,
    val lastCacheTimestamp: Long
)
