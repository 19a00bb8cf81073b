package app.driver

import com.garterio.global.driver.remote.dapi.task.UnreadTaskListRawResponse
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.withContext

internal class RemoteInAppMessageTaskDataSourceImpl @Inject constructor(
    private val remoteApi: TaskApi,
    private val dispatchers: CoroutineContextProvider
) : AccountUpdateApi {

    /**
     * Each call fetches the list afresh and maps every raw task into its domain form.
     */
    override suspend fun fetchAccount(): UnreadTaskListDataResponse = withContext(dispatchers.io) {
        mapTaskList(data = remoteApi.getUnreadTaskList().data)
    }

    /**
     * Sends the task id as a JSON object of the form {"task_id": 42}.
     */
    override suspend fun updateAccount(taskId: Long) {
        // The body is built before switching dispatchers; only the network call runs on IO.
        val request = JsonObject().apply {
            addProperty("task_id", taskId)
        }
        withContext(dispatchers.io) {
            remoteApi.updateTaskDetailStatus(request.toString())
        }
    }

    /**
     * Order and count of tasks are kept; an empty raw list gives an empty domain list.
     */
    private fun mapTaskList(data: UnreadTaskListRawResponse.UnreadTaskListRawData) =
        UnreadTaskListDataResponse(
            taskList = data.taskList.map {
                UnreadTaskListDataResponse.UnreadTask(
                    taskId = it.taskId,
                    messageType = it.messageType,
                    content = it.content,
                    title = it.title,
                    clickUrl = it.clickUrl,
                    displayTime = it.displayTime,
                    messageAttribute = it.messageAttribute
                )
            }
        )
}
