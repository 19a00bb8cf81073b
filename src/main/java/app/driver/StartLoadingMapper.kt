package app.driver

fun StartLoadingDataResponse.toDomain(): StartLoadingResult {
    // Copies both nullable fields across in order, with no defaults.
    return StartLoadingResult(
        addressId,
        arrivedAt
    )
}
