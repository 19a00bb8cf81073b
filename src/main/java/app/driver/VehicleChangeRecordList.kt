/*
 * Holds vehicle change records whose fields all default to zero or empty, so a list or record can
 * be built without arguments.
 */
package app.driver

data class VehicleChangeRecordList(
    val records: List<VehicleChangeRecord> = emptyList(),
) {
    data class VehicleChangeRecord(
        val id: Int = 0,
        val vehicleType: String = "",
        val vehiclePlate: String = "",
        val year: Int = 0,
        val capacity: Int = 0,
        val status: Int = 0,
        val brand: String = "",
        val model: String = "",
        val color: String = "",
    )
}
