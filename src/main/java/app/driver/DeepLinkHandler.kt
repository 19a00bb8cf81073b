/*
 * Handles intents whose URI host is in the configured deep-link domains. It resolves them through
 * Firebase Dynamic Links, then on success launches a coroutine on the IO dispatcher in the given
 * scope. That coroutine skips PLUS delivery mode, then either starts an app update and finishes
 * the activity, or reads query parameters and posts profile redirects on EventBus. pendingJob
 * holds the most recently launched coroutine so cancelPendingJob can stop it.
 */
package app.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.driver.RetentionEvent.ExternalAppStickerRetentionEvent
import com.garterio.app_common.R
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.common.enums.ProfileRedirect
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

class DeepLinkHandler(
    private val activity: Activity,
    private val appInfo: DriverTripInfo,
    private val logger: DriverLogger,
    private val userRepository: DeliveryModeRepository,
    private val dynamicLinks: FirebaseDynamicLinks,
    private val analytics: EventSink,
    private val dispatchers: Triple3Holder,
    @Named("GlobalScope") private val scope: CoroutineScope
) {

    /**
     * Each successful link replaces this reference, so only the latest launched job can be
     * cancelled through it.
     */
    private var pendingJob: Job? = null

    fun handleDeepLink(intent: Intent) {
        // Extract deep link from intent
        if (intent.isDeepLinkIntent(activity)) {
            val task = dynamicLinks.getDynamicLink(intent)
            // The listeners are bound to the activity, so the Task API drops them when that
            // activity stops.
            task.addOnSuccessListener(activity) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                pendingJob = scope.launch(dispatchers.iO) {
                    // Deep links are ignored in PLUS mode
                    if (DeliveryMode.PLUS != userRepository.fetchDeliveryMode().getOrNull()) {
                        // Skips the check if cancelPendingJob ran after the coroutine started but
                        // before this point.
                        if (isActive) {
                            checkAppVersion(pendingDynamicLinkData)
                        }
                    }
                }
            }.addOnFailureListener(activity) { e: Exception ->
                logFailure(e)
            }
        }
    }

    private fun logFailure(e: Exception) {
        logger.info(
            this@DeepLinkHandler.javaClass.simpleName,
            "FirebaseDynamicLink::onFailure() called with: error = [$e]"
        )
    }

    fun cancelPendingJob() {
        pendingJob?.cancel()
        pendingJob = null
    }

    private fun checkAppVersion(pendingDynamicLinkData: PendingDynamicLinkData?) {
        // Without link data there is nothing to check or route.
        if (pendingDynamicLinkData == null) return
        // Ask the user to update when the link requires a newer app version
        val updateAppIntent: Intent? = pendingDynamicLinkData.getUpdateAppIntent(activity)
        val minimumAppVersion = pendingDynamicLinkData.minimumAppVersion
        // Both an update intent and a higher minimum are needed to update. For example, duration
        // 120 against minimumAppVersion 130 starts the update and finishes the activity, while 130
        // against 130 routes the link.
        if (updateAppIntent != null && appInfo.duration < minimumAppVersion) {
            activity.startActivity(updateAppIntent)
            activity.finish()
            return
        }

        routeLink(pendingDynamicLinkData)
    }

    private fun routeLink(pendingDynamicLinkData: PendingDynamicLinkData) {
        // The parameter names and expected values come from string resources, and they are matched
        // exactly.
        val actionKey = activity.getString(R.string.common_fdl_action_key)
        val actionRetentionKey =
            activity.getString(R.string.common_fdl_action_retention_key)
        val actionTypeCarSticker = activity.getString(R.string.common_fdl_action_type_car_sticker)
        val actionTypeDriverKit = activity.getString(R.string.common_fdl_action_type_driver_kit)

        val uri = pendingDynamicLinkData.link
        if (null != uri) {
            val redirectPage = uri.getQueryParameter(actionKey)
            val retentionTimes = uri.getQueryParameter(actionRetentionKey)
            if (null != redirectPage) {
                if (redirectPage.contentEquals(actionTypeCarSticker)) {
                    // The retention event is sent only when the retention parameter is exactly
                    // "1", but the sticker redirect is posted either way.
                    if ("1" == retentionTimes) analytics.sendDescribedEvent(
                        ExternalAppStickerRetentionEvent()
                    )
                    postRedirect(ProfileRedirect.STICKER)
                } else if (redirectPage.contentEquals(actionTypeDriverKit)) {
                    postRedirect(ProfileRedirect.DRIVER_KIT)
                }
            }
        }
    }

    private fun postRedirect(redirect: ProfileRedirect) {
        // Posts the home tab switch first, then the redirect twice: sticky for subscribers that
        // register later, and normal for those already registered.
        EventBus.getDefault().post(
            4, "event_switch_home_tab"
        )
        EventBus.getDefault().postSticky(redirect)
        EventBus.getDefault().post(redirect)
    }

    companion object {
        /**
         * Returns true only when the encoded authority, including any port, exactly matches a
         * configured domain. An intent without data or without an authority gives false.
         */
        fun Intent.isDeepLinkIntent(context: Context): Boolean {
            val allowedHosts = context.resources.getStringArray(
                R.array.common_firebase_deep_link_domains
            )
            val uri = data
            if (uri != null) {
                val host = uri.getEncodedAuthority()
                if (null != host) {
                    return allowedHosts.contains(host)
                }
            }
            return false
        }
    }
}
