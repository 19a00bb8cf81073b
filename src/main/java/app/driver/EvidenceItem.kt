package app.driver

/** One uploaded appeal photo: label is the local file path it was picked from, value the uploaded file's id. */
data class EvidenceItem(
    val label: String,
    val value: String
)
