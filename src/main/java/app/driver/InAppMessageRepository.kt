package app.driver

import com.garterio.global.driver.domain.task.InAppMessageTask

/**
 * The driver's unread in-app message tasks from the remote source, and marking one as read; errors
 * come back as a failed Result.
 */
internal class InAppMessageRepository(private val remoteSource: AccountUpdateApi) : UnreadTaskService {
    override suspend fun getUnreadTaskList(last: Boolean): Result<List<InAppMessageTask>> = runCatching {
        remoteSource.fetchAccount().taskList.map {
            InAppMessageTask(
                taskId = it.taskId,
                messageType = it.messageType,
                content = it.content,
                title = it.title,
                clickUrl = it.clickUrl,
                displayTime = it.displayTime,
                messageAttribute = it.messageAttribute,
            )
        }
    }

    override suspend fun updateTaskDetailStatus(taskId: Long, last: Boolean): Result<Unit> =
        runCatching { remoteSource.updateAccount(taskId) }
}
