package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/** Call forms of the pooled-order proof pages: the stored order under the name the POP fail-reason page reads. */
fun OrderInfoStore.getLatestOrder(): OrderInfo? = orderInfo

/** The proof photo pages compress a taken photo from its uri: the same as [compressImage] (600 by 600 on the POP photo page). */
suspend fun android.net.Uri.compressImage(requestSize: android.util.Size? = null): String = compressImage(this, requestSize)

/** A stop's whole address as the proof and completed-order pages name it: the one line [displayText] gives. */
val Address.fullAddress: String get() = displayText
