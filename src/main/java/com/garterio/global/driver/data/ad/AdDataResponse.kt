/*
 * Holds a list of ad entries, each with display, link, sharing and action fields plus a placement
 * position.
 */
package com.garterio.global.driver.data.ad

data class AdDataResponse(
    val data: List<Data>,
) {
    /**
     * Only position is non-nullable, so consumers must null-check every other field before use.
     */
    data class Data(
        val adId: Int?,
        val title: String?,
        val imgUrl: String?,
        val url: String?,
        val canShare: Int?,
        val shareTitle: String?,
        val shareContent: String?,
        val shareIconUrl: String?,
        val shareUrl: String?,
        val actionType: Int?,
        val position: Position,
    ) {
        /**
         * UNKNOWN is a value alongside the four named placements.
         */
        enum class Position {
            ORDERHALL_POP_UP,
            OFF_DUTY_BACKGROUND,
            WALLET_BOTTOM,
            INBOX_NEWS,
            UNKNOWN,
        }
    }
}
