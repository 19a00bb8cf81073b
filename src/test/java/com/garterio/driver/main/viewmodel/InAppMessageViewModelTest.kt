package com.garterio.driver.main.viewmodel

import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.UserProperty
import app.driver.Triple3Holder
import app.driver.UnreadTaskService
import com.garterio.global.driver.domain.task.InAppMessageTask
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The in-app message screen's tracking: opening a message's link reports the link with the
 * message, and closing a message reports whether it closed by itself.
 */
class InAppMessageViewModelTest {

    private val events = mutableListOf<EventDescriptor>()

    private val sink = object : EventSink {
        override fun sendEventName(name: String) = Unit
        override fun setValue(value: Any, idempotent: Boolean) = Unit
        override fun flush() = Unit
        override fun sendEvent(event: UserProperty) = Unit
        override fun sendDescribedEvent(desc: EventDescriptor) {
            events += desc
        }
    }

    private val tasks = object : UnreadTaskService {
        override suspend fun getUnreadTaskList(last: Boolean): Result<List<InAppMessageTask>> = Result.success(emptyList())
        override suspend fun updateTaskDetailStatus(taskId: Long, last: Boolean): Result<Unit> = Result.success(Unit)
    }

    private val viewModel = InAppMessageViewModel(
        tasks,
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        sink,
    )

    @Test
    fun openedLinkAndDismissalAreReportedWithTheMessage() {
        // The order the in-app message activity passes them in: url, task, type, content, title, trace, protocol.
        viewModel.postTaskEvent("https://example.org/task", 7L, 2, "body", "Heads up", "trace-1", "p1")
        // And for a dismissal: task, type, content, title, trace, auto-dismissed, protocol.
        viewModel.postStatusEvent(7L, 2, "body", "Heads up", "trace-1", true, "p1")

        assertEquals(listOf("dev_external_url_opened", "driver_push_dismissed"), events.map { it.eventName })
        assertEquals("https://example.org/task", events[0].eventData["url"])
        assertEquals("Heads up", events[0].eventData["title"])
        assertEquals("body", events[0].eventData["content"])
        assertEquals("auto", events[1].eventData["dismissed_type"])
        assertEquals(7L, events[1].eventData["task_id"])
    }
}
