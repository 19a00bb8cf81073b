package app.driver

/**
 * Value holder that hand-writes equals, hashCode and toString over all nine fields. A field added
 * to one of the three must be added to the other two.
 */
class ProofOfDeliveryData(
    val node: Int,
    val signedBy: String?,
    val imageUrls: List<String>?,
    val orderUuid: String,
    val proofOfDeliveryStatus: Int,
    val latLng: LatLngPoint,
    val remarks: String?,
    val failedReasonKey: String?,
    val failedReasonRemarks: String?,
) {
    /**
     * The labels in this string are fixed as written and do not match the property names.
     */
    override fun toString(): String {
        return "ioc(OOO0=$node, OO0O=$signedBy, OOoO=$imageUrls, OO00=$orderUuid, OoOO=$proofOfDeliveryStatus, OOOO=$latLng, OOo0=$remarks, OOOo=$failedReasonKey, OOoo=$failedReasonRemarks)"
    }

    /**
     * Null fields count as 0. Example: node = 1 with a null signedBy gives 31 * 1 + 0 = 31 after
     * the second step.
     */
    override fun hashCode(): Int {
        var result = node
        result = 31 * result + (signedBy?.hashCode() ?: 0)
        result = 31 * result + (imageUrls?.hashCode() ?: 0)
        result = 31 * result + orderUuid.hashCode()
        result = 31 * result + proofOfDeliveryStatus
        result = 31 * result + latLng.hashCode()
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + (failedReasonKey?.hashCode() ?: 0)
        result = 31 * result + (failedReasonRemarks?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same fields as hashCode, so equal objects always hash alike. A null imageUrls
     * is not equal to an empty list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofOfDeliveryData) return false

        if (node != other.node) return false
        if (signedBy != other.signedBy) return false
        if (imageUrls != other.imageUrls) return false
        if (orderUuid != other.orderUuid) return false
        if (proofOfDeliveryStatus != other.proofOfDeliveryStatus) return false
        if (latLng != other.latLng) return false
        if (remarks != other.remarks) return false
        if (failedReasonKey != other.failedReasonKey) return false
        if (failedReasonRemarks != other.failedReasonRemarks) return false

        return true
    }
}
