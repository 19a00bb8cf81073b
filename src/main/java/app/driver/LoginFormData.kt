/*
 * Pairs a login string with a password string as one immutable value.
 */
package app.driver

data class LoginFormData(
    val login: String,
    val pw: String
)
