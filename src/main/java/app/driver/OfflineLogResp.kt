/*
 * Generic response envelope: a numeric code, an optional message and an optional payload.
 */
package app.driver

data class OfflineLogResp<T>(val code: Int, val msg: String?, val data: T?)
