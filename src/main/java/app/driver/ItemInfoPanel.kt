/*
 * Bundles an item's display strings and optional photo with two click callbacks into one value for
 * a panel.
 */
package app.driver

data class ItemInfoPanel(
    val itemInfo: ItemInfoDisplay,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit
) {
    /**
     * Replaces the generated text with fixed labels that differ from the property names.
     */
    override fun toString(): String =
        "dbi(OOO0=$itemInfo, OOoO=$onPrimaryClick, OOOO=$onSecondaryClick)"

    data class ItemInfoDisplay(
        val orderItemInfoDetail: String,
        val totalSize: String,
        val quantity: String,
        val weight: String,
        val photoUrl: Visibility<String>
    )
}
