/*
 * Maps each string key to its latest news and notification ids, for kotlinx protobuf
 * serialization.
 */
package com.garterio.global.driver.local.inbox

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalInboxLatestId(
    @ProtoNumber(1) val driverConfig: Map<String, InboxData> = emptyMap()
) {
    /**
     * Both ids are required here, with no defaults.
     */
    @Serializable
    data class InboxData(
        @ProtoNumber(1) val news: Long,
        @ProtoNumber(2) val notification: Long
    )
}
