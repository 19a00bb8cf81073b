/*
 * Extension that unwraps a ChangePhoneNoDataResponse into its bare token string.
 */
package app.driver

fun ChangePhoneNoDataResponse.toChangePhoneToken(): String {
    return changePhoneToken
}
