package app.driver

/**
 * Copies every field one to one, and nulls pass through unchanged.
 */
fun toOrderInfo(args: SubmitProofOfDeliveryArgs): ProofOfDeliveryData {
    // Rebuilt as a LatLngPoint so ProofOfDeliveryData does not keep the argument's location type.
    val latLngPoint2 = LatLngPoint(args.latLng.latitude, args.latLng.longitude)
    return ProofOfDeliveryData(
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
object ProofOfDeliveryMapper {
    fun toOrderInfo(args: SubmitProofOfDeliveryArgs): ProofOfDeliveryData = app.driver.toOrderInfo(args)
}
