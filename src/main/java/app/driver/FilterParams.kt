/*
 * Mutable filter settings whose toString prints the three fields under short labels.
 */
package app.driver

data class FilterParams(var name: String = "", var limit: Int = -1, var enabled: Boolean = false) {
    override fun toString(): String {
        return "fbt(OOoo=$name, OOOo=$limit, OOO0=$enabled)"
    }
}
