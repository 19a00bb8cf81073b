package com.garterio.driver.module_personal_center.mvvm.view

import app.driver.SnackBarData
import com.components.snackBar.CommonSnackBarType

/**
 * The (type, content, iconRes) form the wallet screen builds its snack bars with. SnackBarManager
 * shows the type's own look, so the icon is not carried (as SnackBarData's icon constructor).
 */
fun SnackBarData(type: CommonSnackBarType, content: String, @Suppress("UNUSED_PARAMETER") iconRes: Int) =
    SnackBarData(type = type, message = content)
