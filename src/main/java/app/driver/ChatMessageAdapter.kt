/*
 * Renders a chat conversation in a RecyclerView, one row per message, and puts each row on the
 * left or right side according to isSelf. Every bind first resets and shows the correct side
 * through bindAvatar, then adds a newly built text or image view into that side's bubble, so
 * recycled rows drop their old content. Own messages also show a spinner, error icon or read-state
 * text based on their status. Image rows resize once Glide delivers the bitmap, and taps on them
 * reach the LinkClickListener with a URL chosen by status.
 */
package app.driver

import com.bumptech.glide.request.transition.Transition
import android.content.Context
import android.graphics.Bitmap
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.im.view.ChatImageView
import com.garterio.lib_common.im.entity.UserChatMessage
import androidx.recyclerview.widget.ListAdapter
import app.driver.KeepAnnotation as ClassKeep
import com.bumptech.glide.request.target.BitmapImageViewTarget

@ClassKeep(allowObfuscation = false)
class ChatMessageAdapter(private val context: Context, private val listener: LinkClickListener) : ListAdapter<UserChatMessage, RecyclerView.ViewHolder>(UserChatMessageDiffCallback) {

    /**
     * Peer avatar URL used for every received row. It starts empty, and setUserAvatar does not
     * rebind rows already on screen.
     */
    private var userAvatar: String = ""

    interface LinkClickListener {
        fun onLinkClick(url: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.record_item_message_im_new, parent, false)
        )
    }

    /**
     * Order matters: bindAvatar empties the bubble before the type binder adds a child, otherwise
     * a recycled holder would stack old and new views. Other message types get only the time and
     * avatar.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever creates MessageViewHolder.
        val viewHolder = holder as MessageViewHolder

        bindTime(viewHolder, item)
        bindAvatar(viewHolder, item)

        when (item) {
            is UserChatMessage.TextMessage -> bindTextMessage(viewHolder, item)
            is UserChatMessage.ImageMessage -> bindImageMessage(viewHolder, item)
            else -> Unit
        }
    }

    /**
     * Status indicators are updated only for own messages; received text goes into the left bubble
     * with the dark-text style.
     */
    private fun bindTextMessage(holder: MessageViewHolder, message: UserChatMessage.TextMessage) {
        val textView = createTextView(message.messageContent)
        if (message.isSelf) {
            bindSendStatus(holder, message)
            styleSentBubble(textView)
            holder.rightMessage.addView(textView)
        } else {
            styleReceivedBubble(textView)
            holder.leftMessage.addView(textView)
        }
    }

    /**
     * A new view is built on every bind; maxEms caps the width near 15 em so long text wraps
     * inside the bubble.
     */
    private fun createTextView(text: String) =
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            maxEms = 15
            // Set before setText because TextView applies auto-linking when the text is assigned;
            // only phone numbers become tappable.
            autoLinkMask = Linkify.PHONE_NUMBERS
            setText(text)
        }

    private fun styleSentBubble(textView: AppCompatTextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
        textView.setBackgroundResource(R.mipmap.chat_bubbles)
    }

    private fun styleReceivedBubble(textView: AppCompatTextView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_87_percent))
        textView.setBackgroundResource(R.mipmap.chat_bubbles_to)
    }

    /**
     * Creates a new ChatImageView of SEND or RECEIVER type inside the matching bubble, then loads
     * the bitmap into it.
     */
    private fun bindImageMessage(holder: MessageViewHolder, message: UserChatMessage.ImageMessage) {
        val imageView = if (message.isSelf) {
            bindSendStatus(holder, message)
            ChatImageView(context, ChatImageView.Type.SEND).also { holder.rightMessage.addView(it) }
        } else {
            ChatImageView(context, ChatImageView.Type.RECEIVER).also { holder.leftMessage.addView(it) }
        }

        // After a successful send the thumbnail URL is shown; every other status falls back to the
        // origin URL.
        val imageUrl = if (message.status == UserChatMessage.MessageStatus.SEND_SUCCESS) {
            message.imageMessage.thumbImageUrl
        } else {
            message.imageMessage.originImageUrl
        }

        // override asks Glide for a bitmap fitted to a 140dp square instead of the full source
        // size.
        Glide.with(context)
            .asBitmap()
            .override(dpToPx(140, context))
            .load(imageUrl)
            .into(object : BitmapImageViewTarget(imageView) {
                // The view size comes from the delivered bitmap: the longer side becomes 140dp,
                // and the shorter side keeps the aspect ratio with a 48dp floor. Example: if 140dp
                // is 420px and 48dp is 144px, a 280x140 bitmap gives 420x210, and a 1000x100
                // bitmap gives 420x42, which is raised to 420x144. Square bitmaps take the else
                // branch and come out 420x420.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    val width = resource.width
                    val height = resource.height
                    if (width > height) {
                        layoutParams.width = dpToPx(140, context)
                        // Multiplying before dividing keeps integer truncation from collapsing
                        // small ratios to zero.
                        layoutParams.height = (layoutParams.width * height / width).coerceAtLeast(dpToPx(48, context))
                    } else {
                        layoutParams.height = dpToPx(140, context)
                        layoutParams.width = (layoutParams.height * width / height).coerceAtLeast(dpToPx(48, context))
                    }
                    imageView.layoutParams = layoutParams
                    // The new layout params are in place before super hands the bitmap to the
                    // view.
                    super.onResourceReady(resource, transition)
                }
            })

        // Both bubbles get the same handler, although only one side is visible. resetBubble clears
        // it on the shown side at the next bind, so a recycled row reused for text loses the image
        // tap.
        holder.leftMessage.setOnClickListener { view ->
            FragmentLifecycleHooks.untrackView(view)
            dispatchLinkClick(message)
        }
        holder.rightMessage.setOnClickListener { view ->
            FragmentLifecycleHooks.untrackView(view)
            dispatchLinkClick(message)
        }
    }

    /**
     * When showTime is false the label is GONE, so it takes no space, rather than left blank.
     */
    private fun bindTime(holder: MessageViewHolder, message: UserChatMessage) {
        if (message.showTime) {
            holder.timeText.visibility = View.VISIBLE
            holder.timeText.text = (message.timestamp * 1000).formatRecordTime(context)
        } else {
            holder.timeText.visibility = View.GONE
        }
    }

    /**
     * Each branch resets only the side it is about to show and hides the other side's layout and
     * avatar. The bubble's own background is cleared; text rows put the bubble image on the child
     * TextView instead.
     */
    private fun bindAvatar(holder: MessageViewHolder, message: UserChatMessage) {
        if (message.isSelf) {
            resetBubble(holder.rightMessage)
            holder.rightMessageLayout.visibility = View.VISIBLE
            holder.leftMessageLayout.visibility = View.GONE
            holder.rightAvatar.visibility = View.VISIBLE
            holder.rightMessage.background = null
            holder.leftAvatar.visibility = View.GONE
            // Own rows load the per-message driver avatar; received rows load the shared
            // userAvatar. Each shows its placeholder while loading.
            Glide.with(context)
                .load(message.driverAvatarUrl)
                .placeholder(R.drawable.ic_driver_head)
                .into(holder.rightAvatar)
        } else {
            resetBubble(holder.leftMessage)
            holder.rightMessageLayout.visibility = View.GONE
            holder.leftMessageLayout.visibility = View.VISIBLE
            holder.rightAvatar.visibility = View.GONE
            holder.leftAvatar.visibility = View.VISIBLE
            holder.leftMessage.background = null
            Glide.with(context)
                .load(userAvatar)
                .placeholder(R.mipmap.ic_user_avata)
                .into(holder.leftAvatar)
        }

        // The description is handled the same for both directions; null and empty both hide it.
        if (message.desc.isNullOrEmpty()) {
            holder.rightDesc.visibility = View.GONE
        } else {
            holder.rightDesc.text = message.desc
            holder.rightDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Shows one indicator per status: the spinner while sending, the error icon on failure, and on
     * success a read or unread text chosen by isPeerRead.
     */
    private fun bindSendStatus(holder: MessageViewHolder, message: UserChatMessage) {
        when (message.status) {
            UserChatMessage.MessageStatus.SENDING -> {
                holder.sendingBar.visibility = View.VISIBLE
                holder.sendError.visibility = View.GONE
                holder.hasReadText.visibility = View.GONE
            }
            UserChatMessage.MessageStatus.SEND_SUCCESS -> {
                holder.sendingBar.visibility = View.GONE
                holder.sendError.visibility = View.GONE
                holder.hasReadText.visibility = View.VISIBLE
                holder.hasReadText.text = if (message.isPeerRead) {
                    context.getString(R.string.record_im_message_has_read)
                } else {
                    context.getString(R.string.record_im_message_has_no_read)
                }
            }
            UserChatMessage.MessageStatus.SEND_FAIL -> {
                holder.sendingBar.visibility = View.GONE
                holder.sendError.visibility = View.VISIBLE
                holder.hasReadText.visibility = View.GONE
            }
            else -> Unit
        }
    }

    fun setUserAvatar(url: String) {
        userAvatar = url
    }

    /**
     * A successful send opens the large image URL and any other status opens the origin URL; a
     * null URL makes the tap do nothing.
     */
    private fun dispatchLinkClick(message: UserChatMessage.ImageMessage) {
        if (message.status == UserChatMessage.MessageStatus.SEND_SUCCESS) {
            message.imageMessage.largeImageUrl?.let { listener.onLinkClick(it) }
        } else {
            message.imageMessage.originImageUrl?.let { listener.onLinkClick(it) }
        }
    }

    /**
     * Needed because holders are recycled: it removes children added by an earlier bind and any
     * image tap listener.
     */
    private fun resetBubble(bubble: ConstraintLayout) {
        bubble.removeAllViews()
        bubble.setOnClickListener(null)
    }

    companion object

    /**
     * Looks up every row view once per holder. The layout must contain each id, or assigning the
     * null lookup to these non-null fields throws when the holder is created.
     */
    internal class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timeText: AppCompatTextView = itemView.findViewById(R.id.systemTime)
        val leftMessageLayout: ConstraintLayout = itemView.findViewById(R.id.leftMessageLayout)
        val leftAvatar: AppCompatImageView = itemView.findViewById(R.id.leftAvatar)
        val leftMessage: ConstraintLayout = itemView.findViewById(R.id.leftMessage)
        val rightMessageLayout: ConstraintLayout = itemView.findViewById(R.id.rightMessageLayout)
        val rightAvatar: AppCompatImageView = itemView.findViewById(R.id.rightAvatar)
        val rightMessage: ConstraintLayout = itemView.findViewById(R.id.rightMessage)
        val sendingBar: ProgressBar = itemView.findViewById(R.id.sendingBar)
        val sendError: AppCompatImageView = itemView.findViewById(R.id.sendError)
        val hasReadText: AppCompatTextView = itemView.findViewById(R.id.tv_hasRead)
        val rightDesc: AppCompatTextView = itemView.findViewById(R.id.rightDesc)
    }
}
