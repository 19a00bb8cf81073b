package app.driver

/**
 * The infraction-appeal form as the screen shows it: the typed description, the uploaded evidence
 * photos and whether another photo may still be added.
 */
data class AppealFormState(
    val description: String,
    val evidences: List<EvidenceItem>,
    val canAdd: Boolean
)
