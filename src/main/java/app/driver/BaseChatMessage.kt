package app.driver

/** A chat message as the chat event bus handles it: who sent it and when. */
interface BaseChatMessage {
    val timestamp: Long
    val senderId: String
}
