/*
 * Models a serializable API response that holds a status code, a message and a statement-link
 * payload, mapping snake_case JSON keys onto camelCase properties.
 */
package com.garterio.global.driver.remote.dapi.cpf

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a body missing ret, msg or data still decodes; data then falls
 * back to an empty CpfStatementUrl.
 */
@Serializable
data class CpfStatementUrlRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: CpfStatementUrl = CpfStatementUrl()
) : DapiResponse {
    /**
     * Each field is nullable and defaults to null, so both absent keys and JSON nulls decode, and
     * callers must handle null.
     */
    @Serializable
    data class CpfStatementUrl(
        @SerialName("link_report")
        val reportLink: String? = null,
        @SerialName("report_name")
        val reportName: String? = null,
        @SerialName("has_updated")
        val hasUpdated: Boolean? = null
    )
}
