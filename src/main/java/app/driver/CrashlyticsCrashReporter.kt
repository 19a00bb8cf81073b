package app.driver

import javax.inject.Inject

/**
 * Forwards each call straight to Firebase Crashlytics; the instance is fetched lazily on first
 * use, so constructing this class never touches Firebase.
 */
class CrashlyticsCrashReporter @Inject constructor() : CrashReporter {
    private val crashlytics: com.google.firebase.crashlytics.FirebaseCrashlytics by lazy {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
    }

    override fun recordMessage(detailValue: String, message: String) {
        // The first argument becomes the custom key and the message its value.
        crashlytics.setCustomKey(detailValue, message)
    }

    override fun recordError(id: String) {
        // Despite the name, this sets the Crashlytics user id rather than recording an error.
        crashlytics.setUserId(id)
    }

    override fun recordException(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }

    override fun recordMessage(tag: String) {
        crashlytics.log(tag)
    }

}
