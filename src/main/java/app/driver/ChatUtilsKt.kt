/*
 * Builds short message summaries, trims underscore-prefixed ids, and checks whether an activity
 * tops the current task.
 */
package app.driver

import android.app.ActivityManager
import android.content.Context

import com.garterio.imsdk_base.IMElemType
import com.garterio.lib_common.R

fun getMessageSummary(
    context: Context,
    msg: ChatMessage,
): String =
    when (msg.msgType) {
        // Text keeps what follows the first "_", or the whole text if there is none: "a_b_c" gives
        // "b_c".
        IMElemType.TEXT -> msg.text.orEmpty().substringAfter("_")
        IMElemType.IMAGE -> context.getString(R.string.record_summary_image)
        else -> ""
    }

// Keeps only the part after the last "_" of a prefixed id
fun stripIdPrefix(id: String?): String =
    if (id != null && id.contains("_")) {
        // "a_b_c" yields "c", unlike the summary's first-underscore split.
        id.split("_").last()
    } else {
        id.orEmpty()
    }

fun isChatActivityTop(context: Context): Boolean {
    getDestinationClassName("/record/ChatActivity")?.let {
        return isActivityTop(context, it)
    }
    return false
}

@Suppress("DEPRECATION")
fun isActivityTop(
    context: Context,
    activityClsName: String,
): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningTasks = manager.getRunningTasks(1)
    // Only the topmost running task is checked; null or empty task lists give false.
    return runningTasks?.isNotEmpty() == true && runningTasks[0].topActivity?.className == activityClsName
}
