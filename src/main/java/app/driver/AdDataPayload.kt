package app.driver

/**
 * Positions arrive as plain strings from toAdData; skipAdIds may be null and is passed through
 * unchanged.
 */
data class AdDataPayload(val positions: List<String>, val skipAdIds: String?)
