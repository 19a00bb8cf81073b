/*
 * Connects the app to the AppsFlyer SDK. sendEvent fetches the SDK instance and starts it with a
 * dev key and a LogSink, and the other methods then pass events, customer user IDs and uninstall
 * tokens to it. sendEvent must run first, because appsFlyerLib and callback are lateinit and every
 * other method and both listeners use them. Deep link results and first-launch conversion data are
 * both written as text to the LogSink, and the shared deferredLinkHandled flag lets the two
 * callbacks pass a deferred link on once between them. Each logged event reports its success or
 * failure back through the EventSink as an AppsFlyerEventSent.
 */
package app.driver

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject
import java.util.Objects
import javax.inject.Inject

class AppsFlyerTracker @Inject constructor(
    private val context: Context,
    private val logger: DriverLogger,
    private val eventSink: EventSink
) : EventDispatcher {
    private lateinit var appsFlyerLib: AppsFlyerLib
    private lateinit var callback: LogSink
    // Shared by the deep link and conversion callbacks so a deferred deep link is handled only once.
    private var deferredLinkHandled: Boolean = false

    private fun startSdk(callback: LogSink, devKey: String) {
        // Stored before the listeners are registered, since both listeners write to it.
        this.callback = callback

        appsFlyerLib.subscribeForDeepLink(deepLinkListener)
        // init gets no conversion listener; it is registered separately on the next line.
        appsFlyerLib.init(devKey, null, context)
        appsFlyerLib.registerConversionListener(context, conversionListener)

        // The launch result is only logged; nothing else depends on it.
        appsFlyerLib.start(context, devKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                logger.info(TAG, "Launch sent successfully, got 200 response code from server")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                logger.error(TAG, "AppsFlyer: Launch failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
            }
        })
    }

    override suspend fun sendEvent(devKey: String, callback: LogSink) {
        appsFlyerLib = AppsFlyerLib.getInstance()
        startSdk(callback, devKey)
    }

    override fun deleteEvent(userId: String) {
        appsFlyerLib.setCustomerUserId(userId)
    }

    override fun flush() {
        deleteEvent("")
    }

    override fun cancelEvent(token: String) {
        appsFlyerLib.updateServerUninstallToken(context, token)
    }

    /**
     * The event's name and data go to AppsFlyer unchanged, and either outcome echoes the same data
     * in an AppsFlyerEventSent; success always reports error code 0 and an empty description.
     */
    override fun dispatchEvent(event: EventSource) {
        appsFlyerLib.logEvent(context, event.eventName, event.data, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                eventSink.sendDescribedEvent(AppsFlyerEventSent(event.eventName, true, 0, "", event.data))
                logger.info(TAG, "Event sent successfully")
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                eventSink.sendDescribedEvent(AppsFlyerEventSent(event.eventName, false, errorCode, errorDesc, event.data))
                logger.error(TAG, "AppsFlyer: Event failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
            }
        })
    }

    /**
     * Built lazily on first use, which is the subscribeForDeepLink call in startSdk.
     */
    private val deepLinkListener: DeepLinkListener by lazy { DeepLinkListener { result ->
            logger.info(TAG, "DeepLinkListener DeepLinkResult: $result")

            when (result.status) {
                DeepLinkResult.Status.FOUND -> logger.info(TAG, "Deep link found")
                DeepLinkResult.Status.NOT_FOUND -> logger.info(TAG, "Deep link not found")
                else -> logger.error(TAG, "AppsFlyer: there was an error getting Deep Link data: ${result.error}")
            }

            result.deepLink?.let { deepLink ->
                logger.info(TAG, "The DeepLink data is: $deepLink")

                val clickEvent = deepLink.clickEvent

                // isDeferred is nullable, so null is treated the same as false and takes the
                // direct-link branch.
                if (deepLink.isDeferred == true) {
                    // Deferred links with these values return before the flag is checked, so they
                    // neither reach the callback nor change the flag.
                    when (deepLink.deepLinkValue) {
                        "web", "registration_resume" -> return@DeepLinkListener
                        else -> {}
                    }

                    logger.info(TAG, "This is a deferred deep link")
                    // Trace: if the conversion callback has already written first-launch data, it
                    // has set the flag to true; this deferred link is then skipped and the flag
                    // goes back to false, so the pair hands the link on once.
                    if (deferredLinkHandled) {
                        logger.info(TAG, "Deferred deep link was already processed by GCD. This iteration can be skipped.")
                        deferredLinkHandled = false
                        return@DeepLinkListener
                    }
                } else {
                    logger.info(TAG, "This is a direct deep link")
                }

                // The flag is set only if write does not throw, and a direct link sets it as well.
                try {
                    callback.write(clickEvent.toString())
                    deferredLinkHandled = true
                } catch (e: Exception) {
                    logger.error(TAG, "AppsFlyer: There's been an error: $e")
                }
            }
        }
    }


    private val conversionListener: AppsFlyerConversionListener by lazy { object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: Map<String, Any>) {
                // requireNonNull throws if af_status is missing, and only the exact text
                // "Non-organic" continues.
                when (Objects.requireNonNull(data.get("af_status")).toString()) {
                    "Non-organic" -> {
                        // Compared through toString, so either a Boolean true or the string "true"
                        // counts as a first launch.
                        when (Objects.requireNonNull(data["is_first_launch"]).toString()) {
                            "true" -> {
                                logger.info(TAG, "Conversion: First Launch")

                                // Mirrors the deep link listener: whichever callback runs second
                                // sees the flag set, clears it and skips its own write.
                                if (deferredLinkHandled) {
                                    logger.info(TAG, "Deferred deep link was already processed by UDL. The DDL processing in GCD can be skipped.")
                                    deferredLinkHandled = false
                                } else {
                                    deferredLinkHandled = true

                                    logger.info(TAG, "The GCD data is: $data")
                                    val json = JSONObject(data).toString()
                                    callback.write(json)
                                }
                            }
                            else -> logger.info(TAG, "Conversion: Not First Launch")
                        }
                    }
                    else -> logger.info(TAG, "Conversion: This is an organic install.")
                }
            }

            override fun onConversionDataFail(errorMessage: String) {
                logger.error(TAG, "error getting conversion data: $errorMessage")
            }

            /**
             * Only logs; open attribution data is not written to the callback.
             */
            override fun onAppOpenAttribution(attributionData: Map<String, String>) {
                logger.info(TAG, "onAppOpenAttribution: This is fake call.")
            }

            override fun onAttributionFailure(errorMessage: String) {
                logger.error(TAG, "error onAttributionFailure : $errorMessage")
            }
        }
    }

    companion object {
        /**
         * Tag used on every log line this tracker writes.
         */
        const val TAG = "AF_LOG"
    }
}
