package app.driver

/**
 * Policy agreement response data.
 * **/
data class DriverPolicyAgreementDataResponse(
    val isRequiredToAccept: Boolean,
    val policyAgreementConfigs: PolicyAgreementConfigsDataResponse
)
