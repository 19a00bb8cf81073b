package app.driver

/**
 * Sends the SMS code request for a phone number (AppComponent.sendSmsCodeRepository()); a failure
 * comes back in the Result rather than thrown.
 */
interface PhoneSubmitter {
    suspend fun submitPhone(phone: PhoneRequest): Result<Unit>
}
