/*
 * Lists the four snack bar kinds, each mapped by CommonSnackBarView to a background.
 */
package com.components.snackBar

enum class CommonSnackBarType {
    SUCCESS,
    WARNING,
    INFORM,
    ERROR
}
