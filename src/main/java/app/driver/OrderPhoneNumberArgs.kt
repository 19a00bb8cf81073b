/*
 * Carries an order UUID, the original phone number, a node and a type as one value, compared and
 * hashed by all four fields.
 */
package app.driver

class OrderPhoneNumberArgs(
    val orderUUid: String,
    val originalPhoneNumber: String,
    val node: Int,
    val type: String,
) {
    override fun toString(): String {
        return "OrderPhoneNumberArgs(orderUUid=$orderUUid, originalPhoneNumber=$originalPhoneNumber, node=$node, type=$type)"
    }

    /**
     * This is the same 31-based fold in field order. If h is the fold of the first two fields,
     * node 2 and a type hash of 7 give 31*(31*h + 2) + 7.
     */
    override fun hashCode(): Int {
        var result = orderUUid.hashCode()
        result = 31 * result + originalPhoneNumber.hashCode()
        result = 31 * result + node
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPhoneNumberArgs) return false

        if (orderUUid != other.orderUUid) return false
        if (originalPhoneNumber != other.originalPhoneNumber) return false
        if (node != other.node) return false
        if (type != other.type) return false

        return true
    }

}
