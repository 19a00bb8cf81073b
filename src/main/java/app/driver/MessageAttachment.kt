package app.driver

/**
 * Attachment of a chat message; ChatMessage.attachment is its only use and is always null.
 */
class MessageAttachment
