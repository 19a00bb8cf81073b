/*
 * Converts ad request arguments into the network payload, turning each position enum into its
 * string name in the same order.
 */
package app.driver

import com.garterio.global.driver.domain.home.args.AdDataArgs

fun AdDataArgs.toAdData(): AdDataPayload {
    val positions = position.map { position ->
        when (position) {
            AdDataArgs.Position.ORDERHALL_POP_UP -> "ORDERHALL_POP_UP"
            AdDataArgs.Position.OFF_DUTY_BACKGROUND -> "OFF_DUTY_BACKGROUND"
            AdDataArgs.Position.WALLET_BOTTOM -> "WALLET_BOTTOM"
            AdDataArgs.Position.INBOX_NEWS -> "INBOX_NEWS"
        }
    }

    return AdDataPayload(
        positions = positions,
        skipAdIds = skipAdIds
    )
}
