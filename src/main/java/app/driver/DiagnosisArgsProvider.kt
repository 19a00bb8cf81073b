/*
 * Builds the arguments for a diagnosis request from the current user and trip info, and throws
 * IllegalArgumentException when no usable user data exists.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

class DiagnosisArgsProvider @Inject constructor(
    private val configProvider: DriverTripInfo,
    private val loginRepository: ILoginRepository,
) {

    fun createDiagnosisArgs(): DiagnosisArgs {
        val token = loginRepository.getCurrentUser()?.orderId
        val countryId = loginRepository.getCurrentUser()?.countryId
        // Both user values must be non-null; a missing user or either missing field makes the call
        // throw rather than return partial arguments.
        return if (token != null && countryId != null) {
            // Fields are filled crosswise: cityId gets the user's countryId as text, while
            // countryId comes from the trip info's remark.
            DiagnosisArgs(
                token = token,
                hlang = configProvider.note,
                cityId = countryId.toString(),
                countryId = configProvider.remark,
            )
        } else {
            throw IllegalArgumentException("generally driver should be logged in now, it's an edge case")
        }
    }

    data class DiagnosisArgs(
        val token: String,
        val hlang: String,
        val cityId: String,
        val countryId: String,
    )
}
