/*
 * Represents text given either as a literal string or as a string resource id.
 */
package app.driver

import androidx.annotation.StringRes

sealed class TextSource {
    data class Value(val value: String) : TextSource()
    data class Resource(@param:StringRes val resId: Int) : TextSource()
}
