/*
 * Rewrites remark text that starts with a delivery date into a localized phrase, and returns any
 * other text unchanged. formatDeliveryTime checks the shape with splitDeliveryParts.
 * buildDeliveryText then parses the second word as a yyyy-MM-dd date, formats it without the year,
 * localizes AM and PM words, and appends what follows the first "·" through buildRemarkText. Any
 * exception along the way, such as a date that does not parse, makes formatDeliveryTime return the
 * input as is.
 */
package app.driver

import android.content.Context
import android.text.format.DateUtils
import com.garterio.common_ui_resources.R
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class PickUpTimeFormatter
    @Inject
    constructor(
        private val context: Context,
    ) {
        fun formatDeliveryTime(text: String): String =
            try {
                val parts = splitDeliveryParts(text)

                if (parts == null) {
                    text
                } else {
                    buildDeliveryText(text, parts)
                }
            } catch (ignored: Throwable) {
                text
            }

        // Splits the part before the first "·" into space-separated words; the second word is the date
        private fun splitDeliveryParts(text: String): MutableList<String>? {
            val firstPart = text.split("·").firstOrNull() ?: text
            val splitParts = firstPart.split(" ").toMutableList()

            // The "Deliver" check runs on the whole text, while the word count only looks at the
            // part before the first "·".
            return if (text.contains("Deliver") && splitParts.size > 1) {
                splitParts
            } else {
                null
            }
        }

        private fun buildDeliveryText(
            text: String,
            parts: MutableList<String>,
        ): String {
            val baseText = context.resources.getString(R.string.datetime_long_haul_delivery)
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(parts[1])
            val formattedDate =
                DateUtils.formatDateTime(
                    context,
                    date?.time ?: 0L,
                    DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL,
                )

            for (index in 0 until parts.size - 1) {
                when (parts[index]) {
                    "AM" -> parts[index] = context.resources.getString(R.string.datetime_am)
                    "PM" -> parts[index] = context.resources.getString(R.string.datetime_pm)
                }
            }

            // The first word and the date are dropped, so only the words from the third onward
            // form the time text.
            val timeText = parts.drop(2).joinToString(" ")
            val remarkText = buildRemarkText(text)

            return "$baseText $formattedDate, $timeText$remarkText"
        }

        // Everything after the first "·" is kept as a suffix, prefixed with "·"
        private fun buildRemarkText(text: String): String =
            if (!text.contains("·")) {
                ""
            } else {
                val splitRemark = text.split("·")
                // A single segment after "·" is kept only if it is not blank, so "a·" and "a· "
                // give "". With more segments all are kept, so "a·b·c" gives "·b·c".
                if (splitRemark.size <= 2) {
                    splitRemark.getOrNull(1).isNullOrBlank().let { isBlank ->
                        if (isBlank) "" else splitRemark.drop(1).joinToString("·", prefix = "·")
                    }
                } else {
                    splitRemark.drop(1).joinToString("·", prefix = "·")
                }
            }
    }
