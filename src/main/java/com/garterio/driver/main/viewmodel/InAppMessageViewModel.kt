/*
 * Marks an in-app task message's detail status through the repository and turns taps and
 * dismissals of an in-app push message into events on the event sink. The status update is
 * launched through CoroutineLauncher in viewModelScope with the provider's coroutine context,
 * while the two post methods send their event straight away on the caller's thread. The class
 * holds no state of its own, so its methods can be called in any order.
 */
package com.garterio.driver.main.viewmodel

import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.CoroutineLauncher
import app.driver.EventSink
import javax.inject.Inject
import app.driver.PushEvent
import app.driver.UnreadTaskService
import androidx.lifecycle.viewModelScope
class InAppMessageViewModel @Inject constructor(
    private val taskRepository: UnreadTaskService,
    private val dispatchers: CoroutineContextProvider,
    private val eventBus: EventSink,
) : ViewModel() {

    /**
     * Returns at once; the repository call runs inside the launched coroutine, so the caller gets
     * neither its result nor its failure.
     */
    fun updateTaskDetailStatus(taskId: Long) {
        CoroutineLauncher.launch(viewModelScope, dispatchers.coroutineContext) {
            taskRepository.updateTaskDetailStatus(taskId)
        }
    }

    fun postTaskEvent(
        title: String,
        taskId: Long,
        messageType: Int,
        eventData: String,
        businessTraceId: String,
        protocol: String,
        content: String,
    ) {
        // Arguments are passed to InAppMessagePushClick by position, so their order here must
        // match that constructor's parameters.
        eventBus.sendDescribedEvent(
            PushEvent.InAppMessagePushClick(
                title,
                taskId,
                messageType,
                eventData,
                businessTraceId,
                protocol,
                content,
            )
        )
    }

    fun postStatusEvent(
        taskId: Long,
        messageType: Int,
        eventData: String,
        businessTraceId: String,
        protocol: String,
        isAutoDismiss: Boolean,
        content: String,
    ) {
        // Unlike the click event, this one carries no title and adds isAutoDismiss to separate an
        // automatic dismissal from a user dismissal.
        eventBus.sendDescribedEvent(
            PushEvent.DriverPushDismissed(
                taskId,
                messageType,
                eventData,
                businessTraceId,
                protocol,
                isAutoDismiss,
                content,
            )
        )
    }
}
