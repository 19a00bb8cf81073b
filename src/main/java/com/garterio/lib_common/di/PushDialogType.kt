/*
 * Runtime-retained annotation that tags an element with one PushNotificationType, readable by
 * reflection.
 */
package com.garterio.lib_common.di

import com.garterio.global.driver.domain.notification.PushNotificationType

@Retention(AnnotationRetention.RUNTIME)
annotation class PushDialogType(

    val value: PushNotificationType,
)
