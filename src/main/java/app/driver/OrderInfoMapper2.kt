package app.driver

/**
 * Copies every field one to one, and nulls pass through unchanged.
 */
fun toOrderInfo(args: SubmitProofOfDeliveryArgs): OrderInfo2 {
    // Rebuilt as a LatLngPoint so OrderInfo2 does not keep the argument's location type.
    val latLngPoint2 = LatLngPoint(args.latLng.latitude, args.latLng.longitude)
    return OrderInfo2(
        node = args.node,
        signedBy = args.signedBy,
        imageUrls = args.imageUrls,
        orderUuid = args.orderUuid,
        proofOfDeliveryStatus = args.proofOfDeliveryStatus,
        latLng = latLngPoint2,
        remarks = args.remarks,
        failedReasonKey = args.failedReasonKey,
        failedReasonRemarks = args.failedReasonRemarks
    )
}

/** The proof-args mapping, called on the mapper by name. */
object OrderInfoMapper2 {
    fun toOrderInfo(args: SubmitProofOfDeliveryArgs): OrderInfo2 = app.driver.toOrderInfo(args)
}
