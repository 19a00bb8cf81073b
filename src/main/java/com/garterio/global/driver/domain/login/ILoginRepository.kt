/*
 * Declares the driver login and session contract. Every suspend operation reports failure through
 * a Result rather than throwing. The current user is exposed both as a Flow of state and as a
 * synchronous snapshot.
 */
package com.garterio.global.driver.domain.login

import app.driver.DriverLoginInfo
import app.driver.LoginFormData
import app.driver.LoginSuccessResult
import kotlinx.coroutines.flow.Flow

interface ILoginRepository {


    /**
     * Takes the phone credentials plus the signature token, device id and captcha in one call, and
     * yields a LoginSuccessResult only on success.
     */
    suspend fun login(
        countryCode: String,
        phone: String,
        password: String,
        sigToken: String,
        deviceId: String,
        captcha: String
    ): Result<LoginSuccessResult>

    suspend fun saveUserInfo(user: LoginFormData): Result<Unit>

    suspend fun isLoggedIn(): Result<Boolean>

    suspend fun getUserProfile(): Result<LoginFormData?>

    suspend fun clearUserData(): Result<Unit>

    suspend fun refreshSession(): Result<Unit>

    suspend fun refreshToken(): Result<Unit>

    suspend fun logout(): Result<Unit>

    suspend fun updateStatus(status: Int, callUnregister: Int): Result<Unit>

    suspend fun fetchCode(type: Int): Result<Int>

    /**
     * Pairs with getCurrentUser below. Both give a nullable DriverLoginInfo, so callers must
     * handle the null case.
     */
    fun getLoginStateFlow(): Flow<DriverLoginInfo?>

    fun getCurrentUser(): DriverLoginInfo?

    class LoginResultValidationException(override val message: String) : Exception()

}
