package com.garterio.driver.module_record

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.ChatMessageAdapter
import com.garterio.lib_common.im.entity.UserChatMessage
import com.garterio.lib_common.im.entity.UserChatMessage.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Chat: the message list puts the driver's own messages on the right with their send state
 * (sending, read or not by the customer, failed) and the customer's on the left without one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun message(isSelf: Boolean, status: MessageStatus, read: Boolean = false) = UserChatMessage.TextMessage(
        desc = null, isSelf = isSelf, isPeerRead = read, timestamp = 1_700_000_000L, showTime = false, status = status,
        msgId = "m-1", driverAvatarUrl = "", peerUserId = "u-3", messageContent = "on my way",
    )

    private fun bind(message: UserChatMessage): View {
        val adapter = ChatMessageAdapter(context, object : ChatMessageAdapter.LinkClickListener {
            override fun onLinkClick(url: String) = Unit
        })
        adapter.submitList(listOf(message))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun ownMessagesShowOnTheRightWithTheirSendState() {
        val read = bind(message(isSelf = true, status = MessageStatus.SEND_SUCCESS, read = true))
        assertEquals(listOf(true, false), listOf(read.shown(R.id.rightMessageLayout), read.shown(R.id.leftMessageLayout)))
        assertEquals(context.getString(R.string.record_im_message_has_read), read.findViewById<TextView>(R.id.tv_hasRead).text.toString())
        assertEquals("on my way", (read.findViewById<ConstraintLayout>(R.id.rightMessage).getChildAt(0) as TextView).text.toString())

        val unread = bind(message(isSelf = true, status = MessageStatus.SEND_SUCCESS, read = false))
        assertEquals(context.getString(R.string.record_im_message_has_no_read), unread.findViewById<TextView>(R.id.tv_hasRead).text.toString())

        val failed = bind(message(isSelf = true, status = MessageStatus.SEND_FAIL))
        assertEquals(listOf(true, false, false), listOf(failed.shown(R.id.sendError), failed.shown(R.id.tv_hasRead), failed.shown(R.id.sendingBar)))

        val sending = bind(message(isSelf = true, status = MessageStatus.SENDING))
        assertEquals(listOf(false, false, true), listOf(sending.shown(R.id.sendError), sending.shown(R.id.tv_hasRead), sending.shown(R.id.sendingBar)))
    }

    @Test
    fun theCustomersMessagesShowOnTheLeft() {
        val received = bind(message(isSelf = false, status = MessageStatus.SEND_SUCCESS))
        assertEquals(listOf(false, true), listOf(received.shown(R.id.rightMessageLayout), received.shown(R.id.leftMessageLayout)))
        assertEquals("on my way", (received.findViewById<ConstraintLayout>(R.id.leftMessage).getChildAt(0) as TextView).text.toString())
    }
}
