/*
 * Pairs a list of option strings with a title; toString prints fixed labels, not property names.
 */
package app.driver

data class CtaDetails(
    val options: List<String>,
    val title: String
) {
    override fun toString(): String = "iks(OOOo=$options, OOoo=$title)"
}
