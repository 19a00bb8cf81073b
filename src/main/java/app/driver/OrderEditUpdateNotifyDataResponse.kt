/*
 * Order edit notify response that carries only the message text.
 */
package app.driver

data class OrderEditUpdateNotifyDataResponse(
    val msg: String
)
