/*
 * Records each payload as a Firebase Analytics event, using the name of an EventSource built from
 * the payload.
 */
package app.driver

import javax.inject.Inject

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

class FirebaseEventLogger @Inject constructor() : LogSubscriber {

    override fun onLog(log: LogPayload) {
        EventSource(log.message, log.fields).let { event ->
            Firebase.analytics.run {
                logEvent(event.eventName) {
                    // Every data value is converted with toString, so numbers and booleans reach
                    // Firebase as text parameters.
                    event.data.forEach { e ->
                        param(e.key, e.value.toString())
                    }
                }
            }
        }
    }
}
