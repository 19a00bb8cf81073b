package com.garterio.app_common.entity

import androidx.annotation.StringRes

/**
 * Answer to a driver asking to delete the account. With showDialog the request may go on (its
 * buttons are confirmRes and textBottomRes; isPending marks a deposit withdrawal in progress);
 * without it the request is blocked and the texts say why, given as resources or, for an SBC
 * restriction, as server text.
 */
data class OffBoardingRequestStatus(
    val showDialog: Boolean,
    @StringRes val titleRes: Int = 0,
    @StringRes val messageRes: Int = 0,
    @StringRes val textBottomRes: Int = 0,
    @StringRes val confirmRes: Int = 0,
    val isPending: Boolean = false,
    val titleRaw: String? = null,
    val messageRaw: String? = null,
    val isSbcRestricted: Boolean = false,
)
