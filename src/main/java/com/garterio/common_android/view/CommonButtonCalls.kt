package com.garterio.common_android.view

import androidx.appcompat.widget.AppCompatImageView

/** The buttons' icons as the button demo reads them, through a call. */
fun CommonButton.getBtnIcon(): AppCompatImageView = btnIcon

fun PillButton.getBtnIcon(): AppCompatImageView = btnIcon
