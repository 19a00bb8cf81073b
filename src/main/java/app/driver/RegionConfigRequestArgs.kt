package app.driver

/**
 * Payload for region config request.
 */
data class RegionConfigRequestArgs(val url: String, val env: String)
