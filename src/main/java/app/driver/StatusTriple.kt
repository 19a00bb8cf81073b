/*
 * Holds a label, a count and a timestamp; toString prints them under other field names.
 */
package app.driver

data class StatusTriple(val label: String, val count: Int, val timestamp: Long) {
    override fun toString(): String = "jha(OOoO=$label, OOOO=$count, OOOo=$timestamp)"
}
