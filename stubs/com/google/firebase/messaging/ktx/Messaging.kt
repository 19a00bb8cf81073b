// Stand-in for firebase-messaging-ktx, which the registry does not serve: the extension over the
// FirebaseMessaging stand-in.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
