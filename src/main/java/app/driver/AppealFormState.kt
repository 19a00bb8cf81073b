package app.driver

/**
 * The infraction-appeal form as the screen shows it: the typed description, the uploaded evidence
 * photos and whether another photo may still be added. The view model builds it under the first
 * three names; the form screen reads the same values as name, images and selected.
 */
data class AppealFormState(
    val description: String,
    val evidences: List<EvidenceItem>,
    val canAdd: Boolean
) {
    val name: String get() = description

    val images: List<EvidenceItem> get() = evidences

    val selected: Boolean get() = canAdd
}
