package app.driver

interface PopFailedReasonRepository {
    /**
     * Failures come back inside the Result instead of being thrown.
     */
    suspend fun getPopFailedReasons(): Result<PopFailedReasonResult>
}
