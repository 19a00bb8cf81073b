/*
 * On each refresh, builds a new listener and passes it to AiCore.initializeWithStorage. The
 * listener forwards failure callbacks to tracker.setTag and success callbacks to setScreenName,
 * with chatId and timestamp unchanged.
 */
package app.driver

import javax.inject.Inject

class ChatRefresher @Inject constructor(

    private val eventTracker: AnalyticsTracker
) :  AiLogProvider {

    override fun refresh() {
        AiCore.initializeWithStorage(
            ChatEventListener(tracker = eventTracker)
        )
    }

    class ChatEventListener(private val tracker: AnalyticsTracker) : TextCallback {

        override fun onFailure(chatId: String, timestamp: String) {
            tracker.setTag(chatId, timestamp)
        }

        override fun onSuccess(chatId: String, timestamp: String) {
            tracker.setScreenName(chatId, timestamp)
        }
    }
}
