/*
 * Carries the user, city and driver ids sent to fetch web links.
 */
package app.driver

data class WebLinkRequest(
    val userId: String,
    val cityId: String?,
    val driverFid: String?
) {
    override fun toString(): String = "jlb(OOO0=$userId, OOOO=$cityId, OOoO=$driverFid)"
}
