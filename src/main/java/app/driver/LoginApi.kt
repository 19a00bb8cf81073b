/*
 * Contract for a suspending phone-number login whose outcome comes back as a Result.
 */
package app.driver

interface LoginApi {

    suspend fun login(
        countryId: String,
        phone: String,
        loginCode: String,
        password: String
    ): Result<Unit>
}
