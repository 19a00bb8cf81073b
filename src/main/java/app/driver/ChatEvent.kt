/*
 * Closed set of chat events: empty, or a text or image message.
 */
package app.driver

sealed class ChatEvent {
    object Empty : ChatEvent()

    sealed class Message2 : ChatEvent() {
        object Text : Message2()

        object Image2 : Message2()
    }
}
