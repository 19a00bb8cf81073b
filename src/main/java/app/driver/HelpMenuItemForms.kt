package app.driver

import com.garterio.app_common.R
import com.garterio.common_android.view.BottomMenuItem

/*
 * The help menu's names for a bottom-menu item (HelpMenuBuilder): icon is the item's iconId,
 * subtitle its content, iconTint its iconColor and isEnabled whether it is clickable.
 */

fun BottomMenuItem(
    tag: String,
    title: String,
    icon: Int,
    subtitle: String = "",
    iconTint: Int = R.color.color_main,
    badge: String? = null,
    isEnabled: Boolean = true,
): BottomMenuItem = BottomMenuItem(
    tag = tag,
    title = title,
    content = subtitle,
    iconId = icon,
    iconColor = iconTint,
    badge = badge,
    clickable = isEnabled
)

fun BottomMenuItem.copy(subtitle: String = content, isEnabled: Boolean = clickable): BottomMenuItem =
    copy(content = subtitle, clickable = isEnabled)
