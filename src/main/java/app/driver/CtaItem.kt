/*
 * Pairs a label with its CtaDetails; toString prints fixed labels, not property names.
 */
package app.driver

data class CtaItem(
    val label: String,
    val details: CtaDetails
) {
    override fun toString(): String = "iko(OOoO=$label, OOOo=$details)"
}
