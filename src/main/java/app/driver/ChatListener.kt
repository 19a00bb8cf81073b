package app.driver

/**
 * Callback handed to ChatEventBus.isSupported; callers pass an empty subclass and override
 * nothing.
 */
abstract class ChatListener
