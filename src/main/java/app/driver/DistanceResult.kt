/*
 * Holds one computed distance with its origin, duration, mode and label, and gives value equality
 * and a matching hash over all five fields; every field has a default, so an instance can be built
 * with no arguments.
 */
package app.driver

class DistanceResult(val origin: String = "", val distance: Int = 0, val duration: Int = 0, val mode: String = "", val label: String = "") {

    override fun toString(): String {
        return "iem(OOoO=$origin, OOO0=$distance, OOOo=$duration, OOOO=$mode, OOoo=$label)"
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order that equals compares them, using the multiplier 31.
        return ((((origin.hashCode() * 31 + distance) * 31 + duration) * 31 + mode.hashCode()) * 31 + label.hashCode())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DistanceResult) {
            return false
        }
        return when {
            origin != other.origin -> false
            distance != other.distance -> false
            duration != other.duration -> false
            mode != other.mode -> false
            label != other.label -> false
            else -> true
        }
    }
}
