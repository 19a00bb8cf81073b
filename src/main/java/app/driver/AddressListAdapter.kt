/*
 * Adapts a list of AddressInfo stops into RecyclerView rows, one row per stop, each inflated from
 * RecordOrderEditAddressBinding. bindItem picks the icon, margin and divider by position (first
 * stop, last stop or a stop in between). It shows contact text unless a stored preference hides
 * the phone, and sets a title that may end with a label drawn as a bitmap image span. The
 * preference key comes from decryptString, which runs 16 rounds per char pair through methods
 * looked up by reflection and cached in ReflectionRegistry. Row taps and navigation taps go to the
 * AddressActionListener.
 */
package app.driver

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.ui.util.DashedDividerView
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.lib_common.utils.DataHelper
import com.garterio.utils.setMargin
import java.lang.reflect.Method
import app.driver.ReflectionCache as ReflectionRegistry

class AddressListAdapter(
    private val addresses: List<AddressInfo>,
    private val context: Context,
    private val helper: CommonConfigStore,
    val listener: AddressActionListener
) : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    /**
     * Holds the binding inflated most recently by createHolder; buildLabelSpan renders this
     * binding's paymentTag view, so createHolder must have run before any bind.
     */
    lateinit var binding: RecordOrderEditAddressBinding

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * Returns topText unchanged when it is null or bottomText is null or empty. Otherwise it
     * builds topText, then bottomText, then one '=' char, with a FixedWidthSpan covering
     * everything after topText and the label image over the last char. For example, "Main St" (7
     * chars) and "Cash" (4) give 12 chars: the fixed-width span covers 7 to 12 and the image span
     * covers 11 to 12.
     */
    private fun buildLabelSpan(topText: String?, bottomText: String?): CharSequence? {
        if (topText == null) return topText

        // A null bottomText counts as empty through the elvis default of true.
        if (bottomText?.isEmpty() ?: true) return topText

        // The label layout is rendered to a bitmap and shown as an image span after the text
        val spannableBuilder = SpannableStringBuilder("$topText$bottomText=")
        val labelView = binding.paymentTag
        labelView.findViewById<TextView>(R.id.tvLabel).text = bottomText
        // UNSPECIFIED specs let the label take its natural size, and layout then gives it those
        // bounds so the drawing cache is drawn at that size.
        labelView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        labelView.layout(0, 0, labelView.measuredWidth, labelView.measuredHeight)
        labelView.buildDrawingCache()

        // The bitmap is the view's drawing cache, filled by the buildDrawingCache call just above.
        val labelBitmap: Bitmap = labelView.drawingCache
        val imageSpan = CenteredImageSpan(context, 16, 8, 8, labelBitmap)
        spannableBuilder.setSpan(
            FixedWidthSpan(16),
            topText.length,
            spannableBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The image span sits only on the trailing '=' char, while the label text lies under the
        // fixed-width span alone.
        spannableBuilder.setSpan(
            imageSpan,
            spannableBuilder.length - 1,
            spannableBuilder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannableBuilder
    }

    /**
     * Inflates without attaching to parent, since RecyclerView adds the item view itself; each
     * call also overwrites the shared binding field.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        binding = RecordOrderEditAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    fun bindItem(holder: AddressViewHolder, position: Int) {
        val addressInfo = addresses[position]

        // A recycled row starts from the middle stop's icon, margin and divider of the layout
        holder.dividerView.visibility = View.VISIBLE
        // Every bind first resets icon, margin and tint, because a recycled holder may still carry
        // first-stop or last-stop state from an earlier position.
        with(holder.iconView) {
            setMargin(0, dpToPx(12, context), 0, 0)
            setImageResource(R.drawable.maps_midstop_outline_thick)
            clearColorFilter()
        }
        // Position 0 gets the pickup icon with a 1dp top margin. The last position hides the
        // divider and uses the pin icon but keeps the 12dp margin. With a single address only the
        // first branch runs, so its divider stays visible.
        if (position == 0) {
            with(holder.iconView) {
                setMargin(0, dpToPx(1, context), 0, 0)
                setImageResource(R.drawable.maps_pickup_outline_thick)
                setImageTint(ContextCompat.getColor(context, R.color.color_main))
            }
        } else if (position == addresses.size - 1) {
            holder.dividerView.visibility = View.INVISIBLE
            with(holder.iconView) {
                setImageResource(R.drawable.maps_pin_fill_thick)
                setImageTint(ContextCompat.getColor(context, R.color.color_main))
            }
        }

        // Passed to getAddressWithHouseNumber below to decide whether the house number is part of
        // the shown address.
        val hasHouseNumber = addressInfo.houseNumber.isNotEmpty()
        val contactPhone = addressInfo.contactPhoneNo
        val keyHolder = arrayOfNulls<Any>(1)
        // Fills keyHolder[0] with the preference key read just below; the length argument is the
        // scroll bar size shifted right by 8, plus 31.
        decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 31, charArrayOf(), keyHolder)
        // When set, the contact phone number is not shown
        val isPrivacyEnabled = DataHelper.getBooleanSF(context, (keyHolder[0] as String).intern())

        // The contact row shows when there is a name, or a phone that may be shown. For example,
        // an empty name with a phone and privacy on hides the row, because its text would be
        // empty.
        if (addressInfo.contactName.isNotEmpty() || (contactPhone.isNotEmpty() && !isPrivacyEnabled)) {
            with(holder.contactView) {
                visibility = View.VISIBLE
                // A trailing space separates the name from the phone; with privacy on, the shown
                // text keeps that trailing space.
                val contactName = if (addressInfo.contactName.isNotEmpty()) addressInfo.contactName + " " else ""
                val contactInfo = if (isPrivacyEnabled) contactName else contactName + contactPhone
                text = contactInfo
            }
        } else {
            holder.contactView.visibility = View.GONE
        }

        // A null pOIName gives a null title, because buildLabelSpan returns it as is.
        holder.titleView.text = buildLabelSpan(addressInfo.pOIName, addressInfo.cashPaymentStopLabel)
        holder.addressView.text = addressInfo.getAddressWithHouseNumber(hasHouseNumber)
        holder.addressView.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    /**
     * Views are looked up once per holder, and both click listeners are set in init, so they serve
     * every later bind without being set again.
     */
    inner class AddressViewHolder(itemBinding: RecordOrderEditAddressBinding) : RecyclerView.ViewHolder(itemBinding.rootLayout) {
        val titleView: TextView = itemBinding.tvMainAddress
        val addressView: TextView = itemBinding.tvAddressName
        val contactView: TextView = itemBinding.tvContactInfo
        val iconView: AppCompatImageView = itemBinding.imageIcon
        private val navigateButton: ImageButton = itemBinding.ibNavigation
        val dividerView: DashedDividerView = itemBinding.dashBelowIcon

        init {
            itemView.setOnClickListener { onItemClick(this@AddressListAdapter, it) }
            itemView.findViewById<ImageButton>(R.id.ibNavigation).setOnClickListener {
                onNavigateClick(this@AddressListAdapter, this, it)
            }
        }

        private fun onItemClick(adapter: AddressListAdapter, view: View) {
            adapter.listener.onItemClicked()
        }

        private fun onNavigateClick(adapter: AddressListAdapter, holder: AddressViewHolder, view: View) {
            // bindingAdapterPosition is read at click time, so it reflects the current position
            // and may be RecyclerView.NO_POSITION when the holder is no longer bound.
            adapter.listener.onNavigationClicked(holder.bindingAdapterPosition)
        }
    }

    /**
     * Callbacks for the whole list; only the navigation tap reports which position was tapped.
     */
    interface AddressActionListener {
        fun onItemClicked()
        fun onNavigationClicked(position: Int)
    }

    companion object {
        /**
         * Signed step values that methodName adds one by one to build each reflective method name.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 149
        private const val SECOND_SHIFT_KEY = '\ud0f4'
        private const val SECOND_ROUND_KEY = '\u2b45'
        private const val FIRST_SHIFT_KEY = '\ub05c'
        private const val FIRST_ROUND_KEY = '\u2743'

        // Decodes the encrypted char pairs in 16 rounds each, via reflectively resolved helpers,
        // and stores the first `length` chars as a string in output[0]
        private fun decryptString(length: Int, input: CharArray, output: Array<Any?>) {
            // state.index is the shared cursor over input. This loop never advances it, so the
            // loop only ends if the reflective call at the end of each pass moves it; that call
            // takes state as both arguments.
            val state = CipherState()
            val result = CharArray(input.size)
            state.index = 0
            val pair = CharArray(2)
            // Input is read two chars at a time, so its size is expected to be even.
            while (state.index < input.size) {
                pair[0] = input[state.index]
                pair[1] = input[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
                // round mixes in a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // Mixes the low char with the round sum and with the low char shifted left by
                    // 4 plus a key from FIRST_SHIFT_KEY, keeping only the key's low 16 bits.
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + ((FIRST_SHIFT_KEY.code.toLong() xor 0x317c300682d1ceffL).toInt() and 0xFFFF))
                    val shifted = low.code ushr 5
                    val newHigh = try {
                        // The helper is looked up once and cached under a fixed id. Both
                        // half-rounds use the same id, so the second one normally finds it already
                        // cached.
                        var method = ReflectionRegistry.cache[832784640]
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                (49970 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                View.MeasureSpec.getMode(0) + 5,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 146
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(
                                methodName(b, b.toShort(), b),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionRegistry.cache[832784640] = method
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exception in an
                        // InvocationTargetException; throwing its cause passes the helper's own
                        // exception on to the caller.
                        throw e.cause ?: e
                    }
                    pair[1] = newHigh
                    val currentLow = pair[0]
                    // Second half-round: the new high char is mixed the same way with a key from
                    // SECOND_SHIFT_KEY and updates the low char.
                    val mixedHigh = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + ((SECOND_SHIFT_KEY.code.toLong() xor 0x317c300682d1ceffL).toInt() and 0xFFFF))
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow = try {
                        var method = ReflectionRegistry.cache[832784640]
                        if (method == null) {
                            val type = ReflectionRegistry.loadClass(
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 49970).toChar(),
                                5 - Color.blue(0),
                                TextUtils.getCapsMode("", 0, 0) + 145
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(
                                methodName(b, b.toShort(), b),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionRegistry.cache[832784640] = method
                        }
                        (method as Method).invoke(null, currentLow.code, mixedHigh, shiftedHigh, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                }
                // After 16 rounds the pair is written back at the same index it was read from.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                try {
                    var method = ReflectionRegistry.cache[92351656]
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            (android.os.Process.myPid() shr 22).toChar(),
                            5 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.getTrimmedLength("") + 180
                        ) as Class<*>
                        // 149 and 3 is 1, so b is 1 and b1 is 0, which gives methodName a one-char
                        // result.
                        val b = (NAME_SEED and 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = type.getMethod(methodName(b, b1.toShort(), b1), Any::class.java, Any::class.java)
                        ReflectionRegistry.cache[92351656] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer form the string.
            output[0] = String(result, 0, length)
        }

        // Builds the name of a reflectively called helper method from the encoded byte table
        private fun methodName(b: Byte, s: Short, b1: Byte): String {
            // Produces b1*2+1 chars. The first has code b*2+113, and each next one adds the next
            // NAME_BYTES value, starting at index s*4+4; every char is masked to 0..255. When b1
            // is 0, the loop returns before reading NAME_BYTES.
            val length = b1 * 2 + 1
            var index = s * 4 + 4
            val data = NAME_BYTES
            var value = b * 2 + 113
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += data[index]
                index++
                position = next
            }
        }
    }
}
