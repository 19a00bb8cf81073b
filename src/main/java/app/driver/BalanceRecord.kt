/*
 * Immutable row holding one balance entry, with its creation time stored as whole seconds in an
 * Int.
 */
package app.driver

data class BalanceRecord(
    val amount: String,
    val amountType: String,
    val status: String,
    val serialNo: String,
    val description: String,
    val isValid: Boolean,
    val createTime: Int,
    val orderUUID: String
)
