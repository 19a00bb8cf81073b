/*
 * Wraps one trip-safety setting, which may be null, holding an alert level, cooldown, threshold
 * and duration.
 */
package app.driver

data class OrderConfigResult(
    val tripSafetySetting: TripSafetySetting?
) {
    data class TripSafetySetting(
        val alertLevel: Int,
        val cooldownSeconds: Int,
        val threshold: Float,
        val durationMs: Long
    ) {
        override fun toString(): String =
            "OOoo(OOoO=$alertLevel, OOoo=$cooldownSeconds, OOOO=$threshold, OOOo=$durationMs)"
    }
}
