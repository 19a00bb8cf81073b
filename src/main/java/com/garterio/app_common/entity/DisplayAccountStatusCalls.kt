package com.garterio.app_common.entity

/** The account status fields as the Kotlin callers read them, through calls (DriverProfileFeedBackDetailsViewModel). */
fun DisplayAccountStatus.getStatus(): String? = status

fun DisplayAccountStatus.getDetail(): DisplayAccountStatusDetails? = detail

fun DisplayAccountStatusDetails.getDescription(): String? = description

fun DisplayAccountStatusDetails.getTimestamp(): Long? = timestamp
