@file:JvmName("FirebaseInstanceIdUtil")

package com.garterio.app_common.push

import app.driver.await
import app.driver.buildMaybe
import com.garterio.lib_common.tracking.appLogger
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import io.reactivex.Maybe

/**
 * Returns null on any failure, so callers must handle a missing token rather than an exception.
 */
suspend fun getFirebaseMessagingToken(): String? =
    try {
        Firebase.messaging.token.await()
    } catch (t: Throwable) {
        appLogger.error(t, "getFirebaseInstanceId: fail")
        null
    }


/**
 * Wraps the suspend call for Rx callers; a null token presumably completes the Maybe empty.
 */
fun getFirebaseMessagingTokenMaybe(): Maybe<String> {
    return buildMaybe { getFirebaseMessagingToken() }
}
