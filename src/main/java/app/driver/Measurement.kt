/*
 * Carries one labelled set of summary statistics, such as count, minimum, maximum, average and
 * total, together with a timestamp and unit.
 */
package app.driver

data class Measurement(
    val label: String,
    @JvmField val count: Int,
    val minValue: Double,
    val maxValue: Double,
    val average: Double,
    val total: Double,
    val timestamp: Long,
    val unit: String
) {
    // Fixed string form, independent of the property names.
    override fun toString(): String =
        "iek(OOOO=$label, OOoo=$count, OOO0=$minValue, OOoO=$maxValue, OO00=$average, OoOO=$total, OOo0=$timestamp, OOOo=$unit)"
}
