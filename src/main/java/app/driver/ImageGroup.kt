/*
 * Named group of label values with a selected flag; toString prints short labels of its own
 * instead of the property names.
 */
package app.driver

data class ImageGroup(
        val name: String,
        val images: List<LabelValue>,
        val selected: Boolean
) {
    override fun toString(): String {
        return "goz(OOOo=" + name + ", OOOO=" + images + ", OOoo=" + selected + ")"
    }
}
