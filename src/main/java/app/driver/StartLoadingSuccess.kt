/*
 * Internal state holding a stop id and arrival time, printed as InternalStartLoadingSuccess.
 */
package app.driver

data class StartLoadingSuccess(
    private val stopId: String,
    val arrivedAt: Long,
) : InternalState() {

    override fun toString(): String =
        "InternalStartLoadingSuccess(stopId=$stopId, arrivedAt=$arrivedAt)"
}
