package app.driver

interface PopFailedReasonSource2 {
    /**
     * Failures come back inside the Result instead of being thrown.
     */
    suspend fun getPopFailedReasons(): Result<PopFailedReasonResult>
}
