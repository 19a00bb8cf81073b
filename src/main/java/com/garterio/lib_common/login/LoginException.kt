/*
 * Sealed hierarchy of login failures, each a RuntimeException; ServerException is the only one
 * carrying data (a message), and the rest are stateless singletons that callers can match
 * exhaustively in a when.
 */
package com.garterio.lib_common.login

sealed class LoginException : RuntimeException() {
    object NetworkException : LoginException()
    data class ServerException(override val message: String) : LoginException()
    object ChangeDeviceTooFrequentException : LoginException()
    object AviraException : LoginException()
    object InvalidCredentialException : LoginException()
    object TooManyAttemptsException : LoginException()
    object AccountUnderDeletionException : LoginException()
    object NotRegisteredException : LoginException()
    object AppLogicException : LoginException()
    object ChangePasswordException : LoginException()
}
