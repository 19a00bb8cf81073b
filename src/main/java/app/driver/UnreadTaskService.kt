/*
 * Declares suspending calls that load unread in-app message tasks and update one task's status,
 * each reporting errors through Result.
 */
package app.driver

import com.garterio.global.driver.domain.task.InAppMessageTask

interface UnreadTaskService {
    suspend fun getUnreadTaskList(
        last: Boolean = true
    ): Result<List<InAppMessageTask>>

    suspend fun updateTaskDetailStatus(
        taskId: Long,
        last: Boolean = true
    ): Result<Unit>
}
