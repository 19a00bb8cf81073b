/*
 * Holds one order's context (order id, page source, business line, status code) and turns UI
 * requests into sealed results. updateOrderInfo fills the fields, which start as empty strings, so
 * the resolve methods should run after it. resolveSupportTarget picks live chat or a help-center
 * URL, resolveOrderResult checks an entered status code against the stored one, and
 * resolveChatEntry gates live chat on configuration and an existing chat id.
 */
package com.garterio.driver.module_record.mvvm.deliverycode

import androidx.lifecycle.ViewModel
import app.driver.StringStore as ChatSession
import app.driver.OrderUrlBuilder
import app.driver.CommonConfigStore as SettingsStore
import javax.inject.Inject

class DeliveryCodeViewModel @Inject constructor(
    private val repository: SettingsStore,
    private val chatSession: ChatSession,
) : ViewModel() {

    private var orderId: String = ""
    private var pageSource: String = ""
    private var bizLine = ""
    private var statusCode: String = ""

    sealed class OrderResult {
        data class Success(val orderId: String) : OrderResult()
        object NotFound : OrderResult()
    }

    sealed class SupportTarget {
        data class LiveChat(val orderId: String, val bizLine: String) : SupportTarget()
        data class HelpCenter(val url: String) : SupportTarget()
        object NoTarget : SupportTarget()
    }

    sealed class ChatEntry {
        data class LiveChat(val orderId: String, val bizLine: String) : ChatEntry()
        object Unavailable : ChatEntry()
    }

    /**
     * Null arguments keep the previous value, so partial updates work. For example,
     * updateOrderInfo(null, "A1", null, null) changes only orderId.
     */
    fun updateOrderInfo(pageSource: String?, orderId: String?, bizLine: String?, statusCode: String?){
        if (pageSource != null) this.pageSource = pageSource
        if (orderId != null) this.orderId = orderId
        if (bizLine != null) this.bizLine = bizLine
        if (statusCode != null) this.statusCode = statusCode
    }

    /**
     * Type strings must match exactly. Any other value, or a null URL from OrderUrlBuilder, gives
     * NoTarget.
     */
    fun resolveSupportTarget(type: String): SupportTarget = when (type) {
        "LIVE_CHAT" -> SupportTarget.LiveChat(orderId, bizLine)
        "HELP_CENTER" -> {
            val baseUrl = repository.getHelpCenterUrl()
            val resolvedUrl = OrderUrlBuilder.appendOrderIdToUrl(baseUrl, orderId, bizLine)
            if (resolvedUrl != null) SupportTarget.HelpCenter(resolvedUrl) else SupportTarget.NoTarget
        }
        else -> SupportTarget.NoTarget
    }

    fun resolveOrderResult(statusCode: String): OrderResult {
        // Exact, case-sensitive match. With the stored code "1234", input "1234" gives
        // Success(orderId) and "1235" gives NotFound.
        val foundOrderId = if (statusCode == this@DeliveryCodeViewModel.statusCode) {
            this@DeliveryCodeViewModel.orderId
        } else {
            null
        }
        return if (foundOrderId != null) OrderResult.Success(foundOrderId)
        else OrderResult.NotFound
    }

    /**
     * Returns 0 until a status code has been stored.
     */
    fun getStatusCodeLength(): Int = statusCode.length


    /**
     * Both conditions are required. A chat id that is null or "" makes live chat unavailable even
     * when the setting is enabled.
     */
    private fun isLiveChatAvailable(): Boolean =
        repository.isLiveChatEnabled() && !chatSession.getChatId().isNullOrEmpty()

    fun resolveChatEntry(): ChatEntry = if (isLiveChatAvailable()) {
        ChatEntry.LiveChat(orderId, bizLine)
    } else {
        ChatEntry.Unavailable
    }
}
