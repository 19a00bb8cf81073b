/*
 * Enumerates the two dialog choices: starting live chat or cancelling.
 */
package com.garterio.app_common.dialog.helpCenterDialog

enum class DialogOption {
    LIVE_CHAT,
    CANCEL
}
