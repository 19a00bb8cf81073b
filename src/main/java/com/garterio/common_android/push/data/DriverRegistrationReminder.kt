/*
 * Models a reminder push payload as a PushObject.PushData subtype that is read with
 * kotlinx.serialization.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic decoding selects this class by this serial name; a missing title or content becomes
 * an empty string, and missing ids or link become null.
 */
@Serializable
@SerialName("driver_registration_reminder")
data class DriverRegistrationReminder(
    @JvmField @SerialName("title") val title: String = "",
    @JvmField @SerialName("content") val content: String = "",
    @SerialName("action_id") val actionId: String? = null,
    @SerialName("city_id") val cityId: String? = null,
    @SerialName("registration_id") val registrationId: String? = null,
    @SerialName("link_url") val linkUrl: String? = null
) : PushObject.PushData()
