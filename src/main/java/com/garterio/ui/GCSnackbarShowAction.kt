/*
 * Wraps a snackbar as a no-argument function that shows it when invoked.
 */
package com.garterio.ui

class GCSnackbarShowAction(private val snackbar: GCSnackbar) : (() -> Unit) {
    override fun invoke() {
        GCSnackbar.Companion.show(snackbar)
    }
}
