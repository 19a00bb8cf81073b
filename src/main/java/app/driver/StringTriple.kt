/*
 * Groups three strings under the names first, second and third.
 */
package app.driver

data class StringTriple(
    val first: String,
    val second: String,
    val third: String
)
