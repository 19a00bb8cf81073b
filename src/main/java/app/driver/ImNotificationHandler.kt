/*
 * Collects chat messages from ChatEventBus on the injected scope and turns them into system
 * notifications that open the chat screen. A message is shown only when the app is in the
 * background, the chat activity is not on top, or the message's content field differs from the
 * sender id set by setCurrentSenderId. Each sender gets a stable integer from idIndexMap. That
 * integer is both the PendingIntent request code and the notification id, so later messages from
 * one sender replace that sender's notification. startCollecting must run before messages are
 * handled, and stop cancels the collection. The companion object builds the channel id string
 * through cached reflective method calls.
 */
package app.driver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.garterio.lib_common.R
import com.garterio.lib_common.lifecycle.getAppForegroundBackgroundProvider
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class ImNotificationHandler @Inject constructor(
    private val contextProvider: Provider<Context>,
    private val logger: Logger,
    private val channelProvider: TimeProvider,
    @Named("GlobalScope")
    private val scope: CoroutineScope,
    private val dispatcherProvider: CoroutineContextProvider,
) {

    /**
     * Holds the job launched by startCollecting so that stop can cancel it.
     */
    private var collectJob: Job? = null

    /**
     * Starts empty and is compared with each incoming message's content field, which is the value
     * later passed on as the sender id.
     */
    private var currentSenderId = ""

    /**
     * Maps each sender id to a stable integer. Entries are only ever added, never removed, so a
     * sender keeps its number for the life of this singleton.
     */
    private val idIndexMap = LinkedHashMap<String, Int>()

    /**
     * On the first lookup of a sender, getOrPut stores ++nextId. Because nextId starts at 100, the
     * first new sender gets 101 and the next gets 102. A repeated lookup returns the stored value
     * without changing nextId.
     */
    private fun indexOfUserId(userId: String): Int {
        return idIndexMap.getOrPut(userId) { ++nextId }
    }

    /**
     * Set the sender ID of the currently displayed chat,
     * so we don't show notification for that sender.
     */
    fun setCurrentSenderId(senderId: String) {
        currentSenderId = senderId
    }

    /**
     * Launches the collection on the dispatcher from the injected provider. The job stays active
     * until stop cancels it or the scope ends.
     */
    fun startCollecting() {
        collectJob = scope.launch(dispatcherProvider.dispatcher) {
            // The condition is an OR of three checks. The notification is suppressed only when the
            // app is in the foreground, the chat activity is on top, and currentSenderId equals
            // the message content, i.e. the user is already viewing that sender's chat.
            ChatEventBus.chatMessageFlow.collect { newMessage ->
                val shouldHandleNotification = getAppForegroundBackgroundProvider().isBackground
                        || !isChatActivityTop(contextProvider.get())
                        || currentSenderId != newMessage.content
                logger.info(
                    TAG,
                    "newMessage: $newMessage, shouldHandleNotification: $shouldHandleNotification"
                )
                if (shouldHandleNotification) {
                    // The stripped extra becomes the order id, the content becomes the sender id,
                    // and getMessageSummary supplies the text.
                    postChatNotification(
                        stripIdPrefix(newMessage.extra),
                        newMessage.content,
                        getMessageSummary(contextProvider.get(), newMessage)
                    )
                }
            }
        }
    }

    private fun postChatNotification(orderId: String, senderId: String, summary: String) {
        logger.info(
            TAG,
            "handleNotification orderId: $orderId, senderId: $senderId, summary: $summary"
        )
        logger.info(TAG, "handleNotification context: $contextProvider.get()")
        // A notification without an order id or a sender id is not posted, because the chat screen
        // is opened with both as extras.
        if (orderId.isEmpty() || senderId.isEmpty()) {
            return
        }
        val notificationManager =
            contextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager

        // NotificationCompat.Builder takes a channel id as its second argument; here that string
        // comes from decodeString rather than a literal.
        val builder = NotificationCompat.Builder(
            contextProvider.get(),
            decodeString((ViewConfiguration.getEdgeSlop() shr 16) + 127, null, byteArrayOf(), null).intern()
        )
        // If the route resolves to no class, the let block is skipped and nothing is posted.
        val destinationClass = getDestinationClass("/record/ChatActivity")
        destinationClass?.let {
            val intent = Intent(contextProvider.get(), it)
            intent.putExtra("order_id", orderId)
            intent.putExtra("receiver_id", senderId)
            // CLEAR_TOP with SINGLE_TOP reuses an existing chat activity in the task instead of
            // stacking a new one.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT makes an existing
            // PendingIntent with the same request code take the new extras, such as a newer order
            // id.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Using the per-sender number as the request code keeps one PendingIntent per sender,
            // so tapping one sender's notification never opens another sender's chat.
            val pendingIntent: PendingIntent =
                PendingIntent.getActivity(contextProvider.get(), indexOfUserId(senderId), intent, flag)

            builder.setContentTitle(
                contextProvider.get().getString(
                    R.string.record_im_popwindow_title
                )
            ).setContentText(summary)
                .setContentIntent(pendingIntent)
                .setTicker(
                    contextProvider.get().getString(R.string.record_im_chat_notify_ticker) + summary
                )
                .setWhen(channelProvider.getUptimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setColor(
                    ContextCompat.getColor(
                        contextProvider.get(),
                        R.color.color_main
                    )
                )
            val notification = builder.build()
            // AUTO_CANCEL removes the notification when the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            // Posting under the same per-sender id replaces that sender's previous notification
            // instead of adding another one.
            notificationManager.notify(indexOfUserId(senderId), notification)
        } ?: Unit
    }

    /**
     * Only cancels the job; the per-sender ids and currentSenderId are kept.
     */
    fun stop() {
        collectJob?.cancel()
    }

    companion object {
        private const val TAG = "IMNotificationHandler"

        /**
         * Shared counter behind indexOfUserId. It is pre-incremented, so ids start at 101.
         */
        private var nextId = 100

        /**
         * Inputs read by decodeString and buildMethodName. useByteInput is fixed true, so
         * decodeString checks the byte-input branch first.
         */
        private val charTable: CharArray? = charArrayOf()
        private val keyOffset = 1762102706
        private val useCharInput = true
        private val useByteInput = true
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Looks a method up once, caches it under [key] and invokes it statically,
         * rethrowing the cause of a failed invocation.
         */
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // On a cache miss, the lookup runs once and its Method is stored under key; later
            // calls skip the lookup. The method is invoked with a null receiver, so it must be
            // static.
            try {
                var method = ReflectionCache.methodCache[key]
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A failure inside the invoked method arrives wrapped, so its cause is rethrown to
                // surface the original exception; other errors are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /** Rebuilds an encoded string from the character table and one of the given index arrays. */
        private fun decodeString(
            offset: Int,
            intInput: IntArray?,
            byteInput: ByteArray?,
            charInput: CharArray?
        ): String {
            // first is the write index and second the input length; the reflective call in each
            // loop advances first.
            val cursor = CharCursor()
            var table = charTable
            // Every table character is passed through a cached reflective method, and the results
            // replace the table before decoding.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in decoded.indices) {
                    decoded[i] = invokeCached(303706686, arrayOf<Any?>(table[i].code)) {
                        (ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            ImageFormat.getBitsPerPixel(0) + 6,
                            TextUtils.getCapsMode("", 0, 0) + 90
                        ) as Class<*>).getMethod(buildMethodName(-1, 0, 0), Int::class.javaPrimitiveType)
                    } as Char
                }
                table = decoded
            }
            // The key, obtained reflectively from keyOffset, is subtracted from each looked-up
            // table character.
            val key = invokeCached(-297445903, arrayOf<Any?>(keyOffset)) {
                (ReflectionCache.loadClass(
                    (View.MeasureSpec.getSize(0) + 8380).toChar(),
                    4 - Process.getGidForName(""),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 15
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            } as Int
            // Input is read back to front: for a length of 3, result[0] comes from byteInput[2]
            // and result[2] from byteInput[0]. Each byte plus offset indexes the table.
            if (useByteInput) {
                cursor.second = byteInput!!.size
                val result = CharArray(cursor.second)
                cursor.first = 0
                while (cursor.first < cursor.second) {
                    result[cursor.first] =
                        (table!![byteInput[cursor.second - 1 - cursor.first] + offset].code - key).toChar()
                    // advances cursor.first
                    invokeCached(-637941636, arrayOf<Any?>(cursor, cursor)) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        (ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            5 - Color.green(0),
                            elapsedRealtime.sign + 179
                        ) as Class<*>).getMethod(buildMethodName(-1, 0, 1), Any::class.java, Any::class.java)
                    }
                }
                return String(result)
            }
            // Same reversed walk, but offset is subtracted from each character code before
            // indexing the table.
            if (useCharInput) {
                cursor.second = charInput!!.size
                val result = CharArray(cursor.second)
                cursor.first = 0
                while (cursor.first < cursor.second) {
                    result[cursor.first] =
                        (table!![charInput[cursor.second - 1 - cursor.first].code - offset].code - key).toChar()
                    // advances cursor.first
                    invokeCached(-637941636, arrayOf<Any?>(cursor, cursor)) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        (ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            4 - TextUtils.indexOf("", '0', 0),
                            globalActionKeyTimeout.sign + 179
                        ) as Class<*>).getMethod(buildMethodName(-1, 0, 1), Any::class.java, Any::class.java)
                    }
                }
                return String(result)
            }
            // Same reversed walk over an int array, with offset subtracted and the index advanced
            // directly.
            cursor.second = intInput!!.size
            val result = CharArray(cursor.second)
            cursor.first = 0
            while (cursor.first < cursor.second) {
                result[cursor.first] =
                    (table!![intInput[cursor.second - 1 - cursor.first] - offset].code - key).toChar()
                cursor.first++
            }
            return String(result)
        }

        /** Builds a reflective method name from [methodNameBytes]. */
        private fun buildMethodName(start: Int, lengthParam: Int, seed: Int): String {
            // The output length is 1 - 2 * lengthParam: lengthParam 0 gives one character and
            // lengthParam -2 gives five. The starting value depends only on seed.
            var value = seed * 5 + 66
            var position = start + 4
            val source = methodNameBytes
            val size = 1 - lengthParam * 2
            val result = ByteArray(size)
            val written: Int
            // A null source changes only the starting value; every later step reads source.
            if (source == null) {
                value = -value + size
                written = 0
            } else {
                written = 0
            }
            var current = written
            while (true) {
                position++
                val next = current + 1
                result[current] = value.toByte()
                // Returns once size bytes have been written, so a size of 1 stops after the first
                // value.
                if (next == size) {
                    // Masking with 0xFF maps negative bytes to 128–255 instead of sign-extending
                    // them.
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Each following value is the running value minus the next source byte, read from
                // position start + 5 onward.
                value = -source!![position] + value
                current = next
            }
        }
    }

}
