/*
 * Supplies chat events as a Kotlin Flow for collectors to observe.
 */
package app.driver

import kotlinx.coroutines.flow.Flow

interface ChatEventSource {
    fun observeEvents(): Flow<ChatEvent>
}
