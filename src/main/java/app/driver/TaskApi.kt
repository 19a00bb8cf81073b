/*
 * Declares two Retrofit calls: listing unread tasks takes no arguments, and updating a task detail
 * status sends one percent-encoded args string and returns no payload.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.task.UnreadTaskListRawResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface TaskApi {
    @GET("?_m=un_read_task_list")
    suspend fun getUnreadTaskList(): UnreadTaskListRawResponse

    @GET("?_m=update_task_detail_status")
    suspend fun updateTaskDetailStatus(
        @Query("args", encoded = false) params: String,
    ): DapiResponse.EmptyData
}
