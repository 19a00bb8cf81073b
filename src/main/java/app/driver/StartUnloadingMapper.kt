package app.driver

fun StartUnloadingDataResponse.toDomain(): StartUnloadingResult {
    // Copies both nullable fields across in order, with no defaults.
    return StartUnloadingResult(
        addressId,
        arrivedAt
    )
}
