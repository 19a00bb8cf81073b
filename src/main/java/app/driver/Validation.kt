/*
 * Validation outcomes: a stateless Valid, or an error given either as a message or as a Throwable.
 */
package app.driver

sealed class Validation : Outcome() {
    object Valid : Validation()
    data class CustomError(val message: String) : Validation()
    data class Failure(val exception: Throwable) : Validation()
}
