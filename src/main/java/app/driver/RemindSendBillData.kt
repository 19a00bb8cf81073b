package app.driver

import com.garterio.common_android.push.data.RemindSendBill

/**
 * What RemindSendBillPushHandler hands the order detail screen for the send-bill step: the
 * push's order id (its only field), as the text the intent extra holds.
 */
val RemindSendBill.billData: String get() = orderId.toString()
