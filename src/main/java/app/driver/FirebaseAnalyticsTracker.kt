/*
 * Forwards user property and user ID updates to Firebase Analytics. The analytics instance is
 * fetched lazily on first use, so constructing this class does not touch Firebase.
 */
package app.driver

import javax.inject.Inject

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class FirebaseAnalyticsTracker @Inject constructor() : UserPropertySink {
    private val analytics: com.google.firebase.analytics.FirebaseAnalytics by lazy {
        Firebase.analytics
    }

    override fun setUserProperty2(propName: String, propValue: String) {
        analytics.setUserProperty(propName, propValue)
    }

    override fun setUserProperty3(uid: String) {
        analytics.setUserId(uid)
    }
}
