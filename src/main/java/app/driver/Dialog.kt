/*
 * Title and body text of a dialog, such as the pairing dialog.
 */
package app.driver

data class Dialog(val title: String, val body: String)
