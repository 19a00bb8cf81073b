/*
 * Fetches the Firebase Cloud Messaging token, either as a suspend call or wrapped as an RxJava 2
 * Maybe that runs that same call.
 */
package com.garterio.app_common.push

import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.rx2.rxMaybe
import com.garterio.lib_common.tracking.appLogger
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import io.reactivex.Maybe

/** Its callers call the token helpers on the object (FirebaseInstanceIdUtil.getFirebaseMessagingToken()). */
object FirebaseInstanceIdUtil {
    suspend fun getFirebaseMessagingToken(): String? =
        try {
            // Suspends until the token Task finishes; any failure, cancellation included, is
            // logged and turned into null.
            Firebase.messaging.token.await()
        } catch (t: Throwable) {
            appLogger.error(t, "getFirebaseInstanceId: fail")
            null
        }


    fun getFirebaseMessagingTokenMaybe(): Maybe<String> {
        // rxMaybe completes empty when the block returns null, so a failed fetch reaches
        // subscribers as completion with no value, not as an error.
        return rxMaybe { getFirebaseMessagingToken() }
    }
}
