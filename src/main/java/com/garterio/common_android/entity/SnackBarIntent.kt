/*
 * Models a snackbar message as a sealed, Parcelable choice among Warning, Error, Success and Info,
 * so a when over it can be exhaustive.
 */
package com.garterio.common_android.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SnackBarIntent : Parcelable {
    abstract val msg: String

    @Parcelize
    data class Warning(override val msg: String) : SnackBarIntent()

    @Parcelize
    data class Error(override val msg: String) : SnackBarIntent()

    @Parcelize
    data class Success(override val msg: String) : SnackBarIntent()

    @Parcelize
    data class Info(override val msg: String) : SnackBarIntent()
}
