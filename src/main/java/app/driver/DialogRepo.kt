/*
 * Holds a dialog's title and body as two plain strings.
 */
package app.driver

data class DialogRepo(
    val title: String,
    val body: String,
)
