package app.driver

import com.garterio.global.driver.remote.dapi.offboarding.CheckEligibilityConditionsRawResponse

/** Maps the offboarding eligibility check; a response without data gives a null status. */
internal object CheckEligibilityMapper {
    fun toResponse(data: CheckEligibilityConditionsRawResponse.ResponseData?): CheckEligibilityConditionResponse =
        CheckEligibilityConditionResponse(withdrawStatus = data?.withdrawStatus)
}
