/*
 * Reads the driver profile as a Result and triggers a refresh with no return value.
 */
package app.driver

import com.garterio.global.driver.domain.profile.ProfileDetail

interface ProfileRepository {
    suspend fun getProfile(): Result<ProfileDetail>
    suspend fun refreshProfile()
}
