/*
 * Models a response payload that holds a list of infraction entries, each with numeric fields,
 * text fields and a URL.
 */
package app.driver

data class DriverProfileFeedbackDataResponse(
    val infraction: List<InfractionData>
){
    data class InfractionData(
        val id: Int,
        val vName: String,
        val vReason: String,
        val vCategory: Int,
        val vNo: Int,
        val vLevel: Int,
        val title: String,
        val desc: String,
        val url: String
    )
}
