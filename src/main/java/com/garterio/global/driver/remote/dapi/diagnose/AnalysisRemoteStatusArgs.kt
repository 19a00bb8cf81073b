/*
 * Holds serializable arguments: a list of integer type/status pairs plus an integer trigger value,
 * encoded as "status_list" and "trigger_by".
 */
package com.garterio.global.driver.remote.dapi.diagnose

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("args")
data class AnalysisRemoteStatusArgs(
    @SerialName("status_list")
    val statusList: List<TypeStatus>,
    @SerialName("trigger_by")
    val triggerBy: Int
) {
    @Serializable
    data class TypeStatus(
        val type: Int,
        val status: Int,
    )
}
