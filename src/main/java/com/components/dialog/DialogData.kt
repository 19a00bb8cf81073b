package com.components.dialog

import java.io.Serializable

/**
 * Data model for common dialogs.
 *
 * @param title Optional title text for the dialog.
 * @param message Main message text.
 * @param primaryStr Text for the primary action button.
 * @param secondaryStr Optional text for the secondary action button.
 * @param cancellable Whether the dialog can be cancelled.
 * @param imageId Image resource id, -1 when not set.
 */
data class DialogData(
    val title: String?,
    val message: String,
    val primaryStr: String,
    val secondaryStr: String?,
    val cancellable: Boolean,
    val imageId: Int = -1,
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps a serialized instance in fragment arguments readable
         * after restore when compatible fields change.
         */
        private const val serialVersionUID = 1L
    }
}
