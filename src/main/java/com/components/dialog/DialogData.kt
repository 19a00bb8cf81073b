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

        /** The exit dialogs' form (ride-hailing web screens): content is the message. */
        operator fun invoke(
            title: String?,
            content: String,
            primaryString: String,
            secondaryString: String?,
            cancelable: Boolean,
        ) = DialogData(title, content, primaryString, secondaryString, cancelable)

        /** The untitled permission dialog's form: positive and negative button texts. */
        operator fun invoke(
            content: String,
            positiveText: String,
            negativeText: String?,
            isCancelable: Boolean,
        ) = DialogData(null, content, positiveText, negativeText, isCancelable)

        /** A one-button error dialog's form, cancellable as the other one-button dialogs. */
        operator fun invoke(
            title: String?,
            content: String,
            positiveBtnText: String,
        ) = DialogData(title, content, positiveBtnText, null, true)
    }
}
