/*
 * Holds protobuf-serializable tooltip flags as named groups, each mapping string entries to
 * booleans; missing fields decode to empty defaults.
 */
package com.garterio.global.driver.local.module_profile

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalDriverProfileTooltipsFlag(
    @ProtoNumber(1)
    val groups: Map<String,  Group> = emptyMap()
) {
    /**
     * Nothing here checks that a group's own key matches its key in the outer map.
     */
    @Serializable
    data class Group(
        @JvmField
        @ProtoNumber(1)
        val key: String = "",

        @ProtoNumber(2)
        val entries: Map<String, Boolean> = emptyMap()
    )
}
