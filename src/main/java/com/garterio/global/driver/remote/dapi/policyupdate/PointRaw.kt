/*
 * One point is an icon string plus its content, and each defaults when its key is absent.
 */
package com.garterio.global.driver.remote.dapi.policyupdate

import kotlinx.serialization.Serializable

@Serializable
data class PointRaw(
    val icon: String = "",
    val content: ContentRaw = ContentRaw()
)
