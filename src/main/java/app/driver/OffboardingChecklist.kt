/*
 * Immutable holder of checklist items, reasons and document strings, each list defaulting to
 * empty.
 */
package app.driver

data class OffboardingChecklist(
    val items: List<ReasonResult> = emptyList(),
    val reasons: List<String> = emptyList(),
    val documents: List<String> = emptyList()
) {
    override fun toString(): String = "jei(OOoo=" + items + ", OOoO=" + reasons + ", OOO0=" + documents + ")"
}
