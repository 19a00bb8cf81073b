/*
 * Unchecked exception that the native image bridge raises with a message.
 */
package com.garterio.ai

class AIRuntimeException(msg: String) : RuntimeException(msg)
