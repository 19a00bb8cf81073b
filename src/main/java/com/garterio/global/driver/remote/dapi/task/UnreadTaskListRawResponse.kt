package com.garterio.global.driver.remote.dapi.task

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The driver's unread tasks (TaskApi.getUnreadTaskList); keys are snake_case like the
 * task_id the status update sends, and a missing field decodes to 0 or "".
 */
@Serializable
data class UnreadTaskListRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: UnreadTaskListRawData = UnreadTaskListRawData()
) : DapiResponse {

    @Serializable
    data class UnreadTaskListRawData(
        @SerialName("task_list") val taskList: List<UnreadTaskRaw> = emptyList()
    )

    @Serializable
    data class UnreadTaskRaw(
        @SerialName("task_id") val taskId: Long = 0,
        @SerialName("message_type") val messageType: Int = 0,
        val content: String = "",
        val title: String = "",
        @SerialName("click_url") val clickUrl: String = "",
        @SerialName("display_time") val displayTime: Int = 0,
        @SerialName("message_attribute") val messageAttribute: Int = 0
    )
}
