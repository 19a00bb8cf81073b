/*
 * Carries the cashier URL and serial number that CashierUrlService returns. Equality and hashing
 * cover both fields, so two results match only when URL and serial number both match.
 */
package app.driver

class HPayCashierUrlResult(
    val hPayCashierUrl: String,
    val serialNo: String,
) {
    override fun toString(): String {
        return "HPayCashierUrlResult(hPayCashierUrl=$hPayCashierUrl, serialNo=$serialNo)"
    }

    override fun hashCode(): Int {
        var result = hPayCashierUrl.hashCode()
        result = 31 * result + serialNo.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPayCashierUrlResult) return false
        if (hPayCashierUrl != other.hPayCashierUrl) return false
        if (serialNo != other.serialNo) return false
        return true
    }
}
