/*
 * A flat value record of an order built from pickup arguments. Times and codes stay as raw Long
 * and Int values, and the location is a LatLngPoint.
 */
package app.driver

data class OrderInfoData(
    val orderNo: String,
    val location: LatLngPoint,
    val orderType: Int,
    val createdAt: Long,
    val status: Int,
    val priority: Int,
    val deadline: Long,
    val driverCount: Int,
    val remark: String,
    val updatedAt: Long
) {
    override fun toString(): String =
        "ini(OO00=$orderNo, OOO0=$location, OOoO=$orderType, OO0O=$createdAt, OOOO=$status, OOo0=$priority" +
            ", OOoo=$deadline, OOOo=$driverCount, OoOO=$remark, OO0o=$updatedAt)"
}
