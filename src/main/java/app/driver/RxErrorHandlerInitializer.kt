package app.driver

import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

/**
 * Routes the RxJava errors that reach no subscriber to the app log instead of letting them crash
 * the app.
 */
class RxErrorHandlerInitializer @Inject constructor(
    private val logger: DriverLogger
) {
    fun init() {
        RxJavaPlugins.setErrorHandler { throwable ->
            logger.warn(throwable, "RxJava undeliverable error")
        }
    }
}
