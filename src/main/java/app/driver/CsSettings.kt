package app.driver

/**
 * Data holder for CS settings.
 *
 * @property cityId ID of the city.
 * @property csStatus Status of CS.
 * @property businessHours List of business hours settings.
 * @property phone CS phone number.
 */
data class CsSettings(
    val cityId: String,
    val csStatus: Int,
    val businessHours: List<String>,
    val phone: String,
)
