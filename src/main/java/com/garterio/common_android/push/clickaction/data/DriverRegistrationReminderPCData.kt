/*
 * Bundles five string fields, including a registration URL, into one PushClickData subtype with
 * value equality.
 */
package com.garterio.common_android.push.clickaction.data

data class DriverRegistrationReminderPCData(
    val actionId: String,
    val taskId: String,
    val cityId: String,
    val registrationId: String,
    val registrationUrl: String
) : PushClickData()
