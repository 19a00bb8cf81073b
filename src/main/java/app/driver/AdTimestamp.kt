/*
 * Holds a recorded prompt time; the default of zero means none is recorded.
 */
package app.driver

data class AdTimestamp(val value: Long = 0L) {
    override fun toString(): String = "ivw(OOOo=$value)"
}
