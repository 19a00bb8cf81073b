/*
 * Reacts to the outcomes of an order-edit push flow by showing snack bars on the hosting activity,
 * posting the order uuid on the default EventBus under string tags, and routing to the
 * order-detail screen through ARouter. Most outcome methods first post the uuid under
 * "push_order_edit_confirmation_finish" and then show a warning, success or error snack through
 * the activity's supportFragmentManager. Viewing an order goes through a location check that runs
 * only while the activity is at least STARTED: a denial shows a dialog whose events are reported
 * to the navigator, and a grant builds the detail postcard. The postcard key for the order uuid is
 * built at runtime by the companion's decrypt, which calls helper methods found by reflection and
 * stored in a cache under integer ids.
 */
package app.driver

import javax.inject.Inject

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.Postcard
import com.garterio.app_common.R
import com.garterio.common_android.entity.SnackBarIntent
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import java.lang.reflect.Method
import org.simple.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.DecodeState4 as DecryptionState
import app.driver.LocationDialogResult as LocationDeniedAction
import app.driver.PlaceholderModule as LocationDeniedDialog
import app.driver.ReflectionCache as RuntimeClassRegistry
import app.driver.VerificationState as GpsDialogEvent

/**
 * Every collaborator is injected, and the activity serves both as the UI host and as the source of
 * lifecycle state, so each instance is bound to one activity.
 */
class OrderEditPushHandler @Inject constructor(
    private val logger: Logger,
    private val locationChecker: LocationCheckResultLauncher,
    private val navigator: EventSink,
    private val activity: FragmentActivity,
) {
    /**
     * Only shows the warning snack; unlike showConfirmationSnack it posts no finish event first.
     */
    fun showWarningSnack(message: String?) {
        CommonSnackBarDialogFragment.Builder()
            .setWarningWithoutIcon()
            .setDescription(message)
            .build()
            .show(activity.supportFragmentManager)
    }

    /**
     * Expression body, so the result of EventBus.post is returned; no UI is shown.
     */
    fun postConfirmationFinish(orderUuid: String) = EventBus.getDefault()
        .post(orderUuid, "push_order_edit_confirmation_finish")

    /**
     * Same extras as navigateToOrderDetail but with no snack bar parcelable, and it runs with no
     * lifecycle or location check.
     */
    fun openOrderDetail(orderUuid: String) {
        val postcard: Postcard = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity")
        postcard.withString(decrypt(0, '\u0000', 10).intern(), orderUuid)
        postcard.withBoolean("order_detail_force_update", true)
        postcard.withBoolean("order_detail_launch_from_dialog", true)
        // The launch source is the simple class name of the Postcard object itself, not of the
        // activity.
        postcard.withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", postcard.javaClass.simpleName)
        postcard.navigation()
    }

    /**
     * Posts two tags in order, the finish tag and then "event_accept_order_edit", before showing a
     * success snack.
     */
    fun notifyEditConfirmed(orderUuid: String, successMessage: String?) {
        EventBus.getDefault().post(orderUuid, "push_order_edit_confirmation_finish")
        EventBus.getDefault().post(orderUuid, "event_accept_order_edit")
        CommonSnackBarDialogFragment.Builder()
            .setSuccess()
            .setDescription(successMessage)
            .build()
            .show(activity.supportFragmentManager)
    }

    fun showConfirmationSnack(orderUuid: String, message: String?) {
        EventBus.getDefault().post(orderUuid, "push_order_edit_confirmation_finish")
        CommonSnackBarDialogFragment.Builder()
            .setWarningWithoutIcon()
            .setDescription(message)
            .build()
            .show(activity.supportFragmentManager)
    }

    /**
     * Ignores any server message and always shows the fixed retry-failure string resource.
     */
    fun showNetworkError(orderUuid: String) {
        EventBus.getDefault().post(orderUuid, "push_order_edit_confirmation_finish")
        CommonSnackBarDialogFragment.Builder()
            .setError()
            .setDescription(activity.getString(R.string.app_common_network_error_max_retry_failure))
            .build()
            .show(activity.supportFragmentManager)
    }

    fun viewOrderAfterLocationCheck(orderUuid: String, errMsg: String?) {
        // Maps each GpsDialogEvent subtype to one report call (Done to dismissed, Idle to CTA
        // clicked, Pending to viewed), each given activity.localClassName and the selection; other
        // subtypes are ignored.
        val listener: (GpsDialogEvent, LocationDeniedAction) -> Unit = { event, selection ->
            when (event) {
                is GpsDialogEvent.Done -> reportGpsDialogDismissed(navigator,
                    activity.localClassName,
                    selection
                )
                is GpsDialogEvent.Idle -> reportGpsDialogCtaClicked(navigator,
                    activity.localClassName,
                    selection
                )
                is GpsDialogEvent.Pending -> reportGpsDialogViewed(navigator,
                    activity.localClassName,
                    selection
                )
                else -> Unit
            }
        }

        // Below STARTED nothing happens at all: no location check, no navigation and no fallback
        // message.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            locationChecker.checkLocationBeforeView(
                activity = activity,
                deniedAction = { deniedAction: LocationDeniedAction ->
                    logger.debug(
                        "OrderPushNote - " +
                                "OrderEditReminderDialogFragment.Companion.SelectionResult.ViewOrder " +
                                "checkLocationBeforeViewOrder. deniedAction: $deniedAction. " +
                                "activity: ${activity.localClassName}"
                    )
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        // The lifecycle is checked again because deniedAction can run later, after
                        // the activity has stopped; in that case the dialog is skipped.
                        LocationDeniedDialog().showDialog(
                            activity.applicationContext,
                            activity.supportFragmentManager,
                            deniedAction,
                            listener
                        )
                    }
                },
                grantedAction = {
                    logger.debug(
                        "OrderPushNote - " +
                                "OrderEditReminderDialogFragment.Companion.SelectionResult.ViewOrder " +
                                "checkLocationBeforeViewOrder. location ready. " +
                                "activity: ${activity.localClassName}"
                    )
                    navigateToOrderDetail(orderUuid, errMsg)
                }
            )
        }
    }

    /**
     * Reached only from the granted branch of the location check.
     */
    private fun navigateToOrderDetail(orderUuid: String, snackMessage: String?) {
        val postcard: Postcard = ARouter.getInstance().build("/record/RecordOrderDetailRoutingActivity")
        postcard.withString(decrypt(0, '\u0000', 10).intern(), orderUuid)
        postcard.withBoolean("order_detail_force_update", true)
        postcard.withBoolean("order_detail_launch_from_dialog", true)
        // With a null message no parcelable is added; a message such as "Updated" travels as
        // SnackBarIntent.Success("Updated").
        if (snackMessage != null) {
            postcard.withParcelable("order_show_snack_bar_message", SnackBarIntent.Success(snackMessage) as Parcelable)
        }
        postcard.withString("ORDER_ROUTING_ACTIVITY_LAUNCH_SOURCE", postcard.javaClass.simpleName)
        postcard.navigation()
    }

    companion object {
        // Byte table from which the name of the reflective step method is rebuilt
        private val METHOD_NAME_BYTES = byteArrayOf()
        private val ENCRYPTED_CHARS = charArrayOf()
        /**
         * Passed unchanged as the third long argument to the mixing helper for every char.
         */
        private const val DECRYPT_SEED = -7881869372369249535L

        // Decodes an encrypted string through reflectively loaded helper methods
        private fun decrypt(offset: Int, key: Char, length: Int): String {
            // state.index is the loop counter shared with advance; both loops end only when the
            // reflective helper moves it to length or beyond.
            val state = DecryptionState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                // Reads ENCRYPTED_CHARS[offset + index], so offset + length must not exceed the
                // array size.
                val encrypted = ENCRYPTED_CHARS[offset + state.index]
                val decoded = try {
                    // methodCache is checked under a fixed id first; only on a miss is the class
                    // loaded and the method resolved, and it is then stored under the same id.
                    var method = RuntimeClassRegistry.methodCache.get(-67548756)
                    if (method == null) {
                        method = (RuntimeClassRegistry.loadClass(6576.toChar(), 5, 30) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        RuntimeClassRegistry.methodCache.put(-67548756, method)
                    }
                    (method as Method).invoke(null, encrypted.code) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause of a failed reflective call so callers see the helper's
                    // own exception; a throwable with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // Combines the decoded value with the current index, the seed and the key's char
                // code.
                val mixed = try {
                    var method = RuntimeClassRegistry.methodCache.get(374547079)
                    if (method == null) {
                        method = (RuntimeClassRegistry.loadClass(0.toChar(), 5, 45) as Class<*>)
                            .getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        RuntimeClassRegistry.methodCache.put(374547079, method)
                    }
                    (method as Method).invoke(null, decoded, state.index.toLong(), DECRYPT_SEED, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored at the position captured before the helper calls, not at the current
                // state.index.
                values[position] = mixed
                advance(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Narrows each long to Int and then to Char, keeping the low 16 bits; for example
                // 0x10041L becomes 'A'.
                chars[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        // Moves the decryption state to the next position
        private fun advance(state: DecryptionState) {
            try {
                var method = RuntimeClassRegistry.methodCache.get(-1258911107)
                if (method == null) {
                    val helperClass = RuntimeClassRegistry.loadClass(27911.toChar(), 5, 50) as Class<*>
                    // The byte at index 1 of METHOD_NAME_BYTES is used as all three arguments to
                    // methodName.
                    val seed = METHOD_NAME_BYTES[1]
                    method = helperClass.getMethod(methodName(seed, seed.toShort(), seed), Any::class.java, Any::class.java)
                    RuntimeClassRegistry.methodCache.put(-1258911107, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Returns a name of seed*2+1 chars whose first code is 100 - base*4; each later code adds
         * METHOD_NAME_BYTES[index], with index starting at 4 - offset*4. With all three arguments
         * set to 1, the length is 3, the start is 96, and bytes[0] and bytes[1] are added in turn.
         */
        private fun methodName(seed: Byte, offset: Short, base: Byte): String {
            var value = 100 - base * 4
            var index = 4 - offset * 4
            val length = seed * 2 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // value is an Int that keeps summing, and toByte keeps only its low 8 bits.
                bytes[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = METHOD_NAME_BYTES[index]
                index++
                position = next
                value += step
            }
        }
    }
}
