package app.driver

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A channel for one-off events (IMImagePreviewViewModel): each event is received once, by one
 * collector, so a consumed event is not delivered again. The capacity is Channel's (-1 keeps only
 * the newest event).
 */
fun <T> eventChannel(capacity: Int): Channel<T> = Channel(capacity)

/** The receiving side of an event channel, as the view collects it. */
fun <T> Channel<T>.asEventFlow(): Flow<T> = receiveAsFlow()
