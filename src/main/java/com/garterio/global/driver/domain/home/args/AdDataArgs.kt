/*
 * Carries the ad placements to request, plus an optional string of ad ids to skip.
 */
package com.garterio.global.driver.domain.home.args

data class AdDataArgs(
    val position: List<Position>,
    val skipAdIds: String?
) {
    enum class Position {
        ORDERHALL_POP_UP,
        OFF_DUTY_BACKGROUND,
        WALLET_BOTTOM,
        INBOX_NEWS
    }
}
