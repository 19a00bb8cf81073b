/*
 * Adds an optional prefix and suffix, a separator and a fallback text to ConstantsProvider.
 */
package app.driver

interface TextFormat : ConstantsProvider {
    val prefix: String?
    val suffix: String?
    val separator: String
    val fallback: String
}
