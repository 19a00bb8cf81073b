/*
 * Holds a list of unread task entries and gives both the holder and each entry value semantics:
 * equals compares every field in turn, hashCode folds the same fields with a multiplier of 31, and
 * toString prints them. The outer equals and hashCode delegate to the list, so two responses are
 * equal only when their lists hold equal entries in the same order.
 */
package app.driver

internal class UnreadTaskListDataResponse(
    val taskList: List<UnreadTask>
) {
    class UnreadTask(
        val taskId: Long,
        val messageType: Int,
        val content: String,
        val title: String,
        val clickUrl: String,
        val displayTime: Int,
        val messageAttribute: Int
    ) {

        override fun hashCode(): Int {
            // Fields fold left to right as h = h * 31 + fieldHash; for example, taskId 1 and
            // messageType 2 give 1 * 31 + 2 = 33 before content is mixed in.
            val baseHash = (taskId.hashCode() * 31) + messageType.hashCode()
            // messageAttribute is added as the raw Int, which equals its own hashCode, so it is
            // treated like the other fields; Int overflow wraps silently.
            return ((((((((baseHash * 31) + content.hashCode()) * 31) + title.hashCode()) * 31) + clickUrl.hashCode()) * 31) + displayTime.hashCode()) * 31 + messageAttribute
        }

        override fun toString(): String {
            return "UnreadTaskList(taskId=" + this.taskId + ", messageType=" + this.messageType + ", content=" + this.content + ", title=" + this.title + ", clickUrl=" + this.clickUrl + ", displayTime=" + this.displayTime + ", messageAttribute=" + this.messageAttribute + ")"
        }

        /**
         * Identity short-circuits first, then the type check, then field-by-field checks; content,
         * title and clickUrl compare by String equality rather than by reference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UnreadTask) {
                return false
            }
            if (this.taskId != other.taskId) {
                return false
            }
            if (this.messageType != other.messageType) {
                return false
            }
            if (this.content != other.content) {
                return false
            }
            if (this.title != other.title) {
                return false
            }
            if (this.clickUrl != other.clickUrl) {
                return false
            }
            if (this.displayTime != other.displayTime) {
                return false
            }
            if (this.messageAttribute != other.messageAttribute) {
                return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        // Uses the list's hash so that hashCode stays consistent with equals, which also compares
        // only the list.
        return taskList.hashCode()
    }

    override fun toString(): String {
        return "UnreadTaskListDataResponse(taskList=" + this.taskList + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnreadTaskListDataResponse) {
            return false
        }
        if (this.taskList != other.taskList) {
            return false
        }
        return true
    }
}
