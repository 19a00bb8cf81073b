package app.driver

/**
 * The fields are mapped by position rather than by meaning; for example, distance goes into
 * orderType and time goes into createdAt.
 */
fun OrderPKPickupArgs.toOrderInfoData() =
    OrderInfoData(
        orderNo = orderUuid,
        location = LatLngPoint(latLng.latitude, latLng.longitude),
        orderType = distance,
        createdAt = time,
        status = orderHallType,
        priority = orderSubset,
        deadline = latLonUpdateTime,
        driverCount = incidentally,
        remark = sPickCount,
        updatedAt = orderVehicleId,
    )
