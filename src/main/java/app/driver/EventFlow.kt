package app.driver

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A read-only stream of one-off events (navigation, dialogs, toasts) that a view model hands to its
 * view; the view collects it with [observe]. Backed by a [MutableSharedFlow] made by [mutableEventFlow].
 */
interface EventFlow<out T> : SharedFlow<T>

private class ReadonlyEventFlow<T>(flow: SharedFlow<T>) : EventFlow<T>, SharedFlow<T> by flow

/**
 * A hot flow for one-off events. By default nothing is replayed to a later collector and one event is
 * buffered, dropping the oldest, so [MutableSharedFlow.tryEmit] never fails or suspends.
 */
fun <T> mutableEventFlow(
    replay: Int = 0,
    extraBufferCapacity: Int = 1,
    onBufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST,
): MutableSharedFlow<T> = MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow)

/** The read-only view of an event flow, so that only its owner emits. */
fun <T> MutableSharedFlow<T>.asEventFlow(): EventFlow<T> = ReadonlyEventFlow(this)

// No replay and a buffer of one: when full, the oldest event is dropped, so the newest
// always gets in.
fun <T> createDropOldestChannel(): MutableSharedFlow<T> =
    mutableEventFlow(0, 1, BufferOverflow.DROP_OLDEST)
