package app.driver

/** The chat message stream (AppComponent.imMessageDispatcher()): started and stopped with the IM session. */
interface MessageFeed {
    fun start()

    fun stop()
}
