/*
 * Builds the support chat URL for the signed-in driver. Language, queue prefix, account and app
 * details come from the injected providers. The CsChatArgs variant decides which order parameters
 * are added, and the queue name is built from the prefix, the language's region code and the
 * business line. All values go onto the ServiceUrls base URL as query parameters, and the query
 * separator is then turned into a fragment marker.
 */
package com.garterio.app_common.web.genesys

import android.net.Uri
import app.driver.DeliveryRequest
import app.driver.DriverAccountService
import app.driver.DriverTripInfo
import app.driver.ServiceUrls
import app.driver.getDuration
import app.driver.getNote
import app.driver.getRemark
import app.driver.getUpdatedAt
import java.io.Serializable
import javax.inject.Inject

class CsChatUrlHelper @Inject constructor(
    private val appConfig: DriverTripInfo,
    private val driverInfoProvider: DriverAccountService,
    private val queueProvider: DeliveryRequest,
) {

    /**
     * Each variant carries only the order data its entry point has; the resolve functions below
     * map each variant to optional parameters.
     */
    sealed interface CsChatArgs : Serializable {
        /**
         * Adds no order_id, biz_line or question, and always gets the plain DRIVER_CHAT queue.
         */
        object NoOrderArgs : CsChatArgs
        data class SameDayArgs(val orderDisplayId: String) : CsChatArgs
        data class OrderArgs(val orderDisplayId: String, val bizLine: String) : CsChatArgs
        data class HelpCenterArgs(
            val orderDisplayId: String?,
            val bizLine: String?,
            val question: String?,
        ) : CsChatArgs
    }

    companion object

    fun buildChatUrl(args: CsChatArgs): String {
        val language = appConfig.getNote()
        val queuePrefix = queueProvider.getUpdatedAt().orEmpty()
        val account = driverInfoProvider.getAccountInfo()
        // A missing account yields empty strings, so these parameters are still sent with blank
        // values.
        val firstName = account?.firstName.orEmpty()
        val driverId = account?.driverId?.toString().orEmpty()
        val driverFid = account?.driverFid.orEmpty()
        // Drops every '+', so "+1234" is sent as "1234".
        val phoneNo = account?.phoneNo.orEmpty().replace("+","")
        val country = appConfig.getRemark()
        // Falls back to "12" when vehicleType is null.
        val timeFormat = appConfig.vehicleType ?: "12"
        val revision = appConfig.getDuration()

        val builder = Uri.parse(ServiceUrls.getOrderUrl()).buildUpon().apply {
            // Optional parameters are appended only when non-null; a null value omits the key
            // entirely.
            resolveOrderId(args)?.let  { appendQueryParameter("order_id", it) }
            resolveBizLine(args)?.let { appendQueryParameter("biz_line", it) }
            resolveQuestion(args)?.let { appendQueryParameter("question", it) }
            appendQueryParameter("queue_name", buildQueueName(queuePrefix, language, args))
            appendQueryParameter("name", firstName)
            appendQueryParameter("driver_id", driverId)
            appendQueryParameter("driver_fid", driverFid)
            appendQueryParameter("phone_number", phoneNo)
            appendQueryParameter("hcountry", country)
            appendQueryParameter("hlang", language)
            appendQueryParameter("time_format", timeFormat)
            appendQueryParameter("revision", revision.toString())
        }.build().toString()

        // The parameters are passed in the URL fragment instead of the query
        return builder.replace("?", "#")
    }

    private fun buildQueueName(
        prefix: String,
        language: String,
        args: CsChatArgs
    ): String {

        // Only OrderArgs and HelpCenterArgs carry a business line.
        val bizLine = when (args) {
            CsChatArgs.NoOrderArgs -> null
            is CsChatArgs.SameDayArgs -> null
            is CsChatArgs.OrderArgs -> args.bizLine
            is CsChatArgs.HelpCenterArgs -> args.bizLine
        }

        // Matching is case-sensitive. With prefix "P" and language "en_US", this gives
        // "P_EN_DRIVER_CHAT", or "P_EN_DRIVER_CHAT_RH" when bizLine is "RIDE".
        return when(bizLine) {
            "RIDE" -> "${prefix}_${language.toRegionCode()}_DRIVER_CHAT_RH"
            else -> "${prefix}_${language.toRegionCode()}_DRIVER_CHAT"
        }
    }

    /**
     * SameDayArgs supplies an order id but no business line.
     */
    private fun resolveOrderId(args: CsChatArgs): String? = when (args) {
        CsChatArgs.NoOrderArgs -> null
        is CsChatArgs.SameDayArgs -> args.orderDisplayId
        is CsChatArgs.OrderArgs -> args.orderDisplayId
        is CsChatArgs.HelpCenterArgs -> args.orderDisplayId
    }

    private fun resolveBizLine(args: CsChatArgs): String? = when (args) {
        CsChatArgs.NoOrderArgs -> null
        is CsChatArgs.SameDayArgs -> null
        is CsChatArgs.OrderArgs -> args.bizLine
        is CsChatArgs.HelpCenterArgs -> args.bizLine
    }

    /**
     * Only HelpCenterArgs can add a question.
     */
    private fun resolveQuestion(args: CsChatArgs): String? = when (args) {
        CsChatArgs.NoOrderArgs -> null
        is CsChatArgs.SameDayArgs -> null
        is CsChatArgs.OrderArgs -> null
        is CsChatArgs.HelpCenterArgs -> args.question
    }

    /**
     * Keeps the text before the first underscore, uppercased: "en_US" becomes "EN", a string with
     * no underscore is uppercased whole, and an empty string stays empty.
     */
    private fun String.toRegionCode(): String = this.split("_")[0].uppercase()
}
