/*
 * Bundles an order UUID and an orderSubset number as one value whose equality and hash use both
 * fields.
 */
package app.driver

class SignQuitPkArgs(
    val orderUUID: String,
    val orderSubset: Int
) {
    override fun toString(): String {
        return "SignQuitPkArgs(orderUUID=$orderUUID, orderSubset=$orderSubset)"
    }

    /**
     * For example, a UUID hash of 2 and an orderSubset of 5 give 31*2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = orderUUID.hashCode()
        result = 31 * result + orderSubset
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignQuitPkArgs) return false

        if (orderUUID != other.orderUUID) return false
        if (orderSubset != other.orderSubset) return false

        return true
    }

}
