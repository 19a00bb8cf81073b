/*
 * Holds the list of regex pattern strings for license recognition.
 */
package app.driver

data class LicenseRecognitionThresholds(
    val regexPattern: List<String>,
)
