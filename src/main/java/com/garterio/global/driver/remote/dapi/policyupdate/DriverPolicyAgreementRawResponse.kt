/*
 * Holds the decoded policy agreement reply: a status code, a message and the payload.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.Serializable

/**
 * Keys missing from the payload decode to their defaults: zero, an empty message and an empty
 * payload.
 */
@Serializable
data class DriverPolicyAgreementRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DriverPolicyAgreementRawData = DriverPolicyAgreementRawData()
) : DapiResponse
