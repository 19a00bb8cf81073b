package app.driver

import java.util.Date

/** The date in the named header, null when it is missing or unparsable. */
fun List<Header>.headerDate(name: String): Date? = Header.findDate(this, name)

fun ByteArray.toRequestBody(contentType: ContentType): RawRequestBody = RawRequestBody.create(contentType, this)

/** The app-wide server clock that response Date headers correct. */
fun serverTime(): ServerTimeSync = FoundationSdk.getServerTime()

val serverTime: ServerTimeSync
    get() = FoundationSdk.getServerTime()
