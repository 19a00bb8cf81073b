package com.garterio.global.driver.domain.home

/**
 * One advertisement as the app shows it; an id of -1 marks a result that carries no ad.
 */
data class AdResult(
    val id: Int,
    val title: String?,
    val imgUrl: String?,
    val url: String?,
    val canShare: Int,
    val shareTitle: String?,
    val shareContent: String?,
    val shareIconUrl: String?,
    val shareUrl: String?,
    val type: ActionType,
    val position: Position,
) {

    // The names the launcher reads: the link is the ad's subtitle, the picture its image.
    val subtitle: String? get() = url
    val imageUrl: String? get() = imgUrl
    val actionType: ActionType get() = type

    /** What a tap on the ad opens: a web page or a page of the app. */
    enum class ActionType(val value: Int) {
        UNKNOWN(0),
        ACTION_H5_PAGE(2),
        ACTION_NATIVE_PAGE(1);

        companion object {
            /** A code without an entry gives UNKNOWN. */
            @JvmStatic
            fun fromValue(value: Int): ActionType = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /** Where in the app the ad is placed. */
    enum class Position {
        ORDERHALL_POP_UP,
        OFF_DUTY_BACKGROUND,
        WALLET_BOTTOM,
        INBOX_NEWS,
        UNKNOWN,
    }
}
