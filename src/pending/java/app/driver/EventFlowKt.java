/*
 * Factory for a SharedEventFlow built by SharedEventFlows.createChannel with the arguments 0 and 1
 * and BufferOverflow.DROP_OLDEST, so that when the buffer is full the oldest element is discarded
 * rather than the sender suspending.
 */
package app.driver;

import kotlinx.coroutines.channels.BufferOverflow;

public final class EventFlowKt {
    public static final <T> SharedEventFlow<T> createDropOldestChannel() {
        return SharedEventFlows.createChannel(0, 1, BufferOverflow.DROP_OLDEST);
    }
}
