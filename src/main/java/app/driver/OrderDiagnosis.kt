/*
 * Models an order diagnosis whose status arguments hold a trigger value and a list of integer type
 * and status pairs.
 */
package app.driver

data class OrderDiagnosis(
    val orderId: String,
    val orderStatus: String,
    val diagnosisMsg: String,
    val status: String,
    val statusArgs: StatusArgs
) {
    // Fixed string form, independent of the property names.
    override fun toString(): String =
        "iee(OOO0=$orderId, OOoo=$orderStatus, OOoO=$diagnosisMsg, OOOO=$status, OOOo=$statusArgs)"

    /**
     * The nested classes keep the default data-class toString, so their property names appear
     * inside the outer string.
     */
    data class StatusArgs(
        val statusList: List<TypeStatus>,
        val triggerBy: Int
    )
    data class TypeStatus(
        val type: Int,
        val status: Int
    )
}
