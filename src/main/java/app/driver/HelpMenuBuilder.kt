/*
 * Builds the driver's order help menu and sends the analytics event for when it is shown.
 * buildHelpMenu asks small per-item rules in a fixed order: appeal, support, settled payment,
 * unreachable user, cancel, then emergency. Each rule reads the order status, payment type or
 * config flags, and the menu order follows the order in which items are added. The item lists are
 * built fresh on each call. The fixed items are created once per builder, and only the appeal item
 * is copied per call. trackMenuShown is separate: it takes the items already shown and reports the
 * appeal state and whether cancelling is still allowed.
 */
package app.driver

import com.garterio.common_android.view.BottomMenuItem
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HelpMenuBuilder @Inject constructor(
    private val resourceResolver: ResourceResolver,
    private val messageSource: StringStore,
    private val orderFlags: CommonConfigStore,
    private val analytics: EventSink,
    private val clock: TimeProvider,
    private val countryProvider: RegionRepository
) {

    /**
     * Titles for these fixed items are resolved once, when the builder is constructed, not on each
     * menu build.
     */
    private val cancelItem = BottomMenuItem(
        tag = "CANCEL_ORDER",
        icon = R.drawable.content_delete_outline_thick,
        title = resourceResolver.getFormattedString(R.string.record_cancel_order)
    )

    /**
     * Only used as a template: appealItems copies it with a per-order subtitle and enabled state,
     * leaving this instance untouched.
     */
    private val appealItem = BottomMenuItem(
        tag = "CANCELLATION_APPEAL",
        icon = R.drawable.communication_review_outline_thick,
        title = resourceResolver.getFormattedString(R.string.record_order_appeal_btn)
    )

    private val settledPaymentItem = BottomMenuItem(
        tag = "SETTLED_PAYMENT",
        icon = R.drawable.content_handshake_outline_thick,
        title = resourceResolver.getFormattedString(R.string.record_help_option_settled_payment)
    )

    private val unreachableItem = BottomMenuItem(
        tag = "USER_UNREACHABLE",
        icon = R.drawable.users_bandriver_outline_thick,
        title = resourceResolver.getFormattedString(R.string.record_can_not_contact_user)
    )

    private val helpCenterItem = BottomMenuItem(
        tag = "HELP_CENTER",
        icon = R.drawable.content_help_outline_thick,
        title = resourceResolver.getFormattedString(R.string.order_help_help_center_title)
    )

    private val liveChatItem = BottomMenuItem(
        tag = "LIVE_CHAT",
        icon = R.drawable.communication_conversation_outline_thick,
        title = resourceResolver.getFormattedString(R.string.record_live_chat)
    )

    /**
     * Carries everything buildHelpMenu needs from an order. The builder's config and region
     * lookups still come from injected stores.
     */
    data class HelpMenuHelperParam(
        val status: OrderInfo.Status,
        val infractionInfo: OrderInfo.InfractionInfo,
        val shouldShowEmergencyBadge: Boolean,
        val payType: OrderInfo.PayType,
        val isEnableComplaintEntrance: Boolean,
        val userTel: String,
        val smsTel: String,
        val orderFlowType: OrderInfo.OrderFlowType
    )

    /**
     * Hidden tells the caller not to show the menu at all, instead of showing an empty list.
     */
    sealed interface HelpMenuResult {
        object Hidden : HelpMenuResult
        data class Show(val list: List<BottomMenuItem>) : HelpMenuResult
    }

    fun buildHelpMenu(
        param: HelpMenuHelperParam
    ): HelpMenuResult {
        val items = mutableListOf<BottomMenuItem>()
        items.addAll(appealItems(status = param.status, infractionInfo = param.infractionInfo))
        // Adds at most one support entry. The help center takes priority over live chat.
        getSupportItem()?.let { items.add(it)}
        items.addAll(settledPaymentItems(status = param.status, payType = param.payType))
        if (shouldShowUnreachable(
            status = param.status,
            enableComplaintEntrance = param.isEnableComplaintEntrance,
            userTel = param.userTel,
            smsTel = param.smsTel
        )) {
            items.add(unreachableItem)
        }
        items.addAll(cancelItems(param.status))
        // ORDER_LOADED gets the emergency entry but not the cancel entry, because activeStatuses
        // is wider than onGoingStatuses.
        if (containsStatus(
            status = param.status,
            statuses = activeStatuses
        ) && param.orderFlowType == OrderInfo.OrderFlowType.RIDE_HAILING) {
            items.add(emergencyItem(hasBadge = param.shouldShowEmergencyBadge))
        }
        // Returns a read-only copy, so the mutable working list is not exposed to the caller.
        val data = items.toList()
        return if (data.isEmpty()) {
            HelpMenuResult.Hidden
        } else {
            HelpMenuResult.Show(list = data)
        }
    }

    /**
     * Help center wins when it is enabled with a non-blank URL. Live chat is checked only if it is
     * not. If neither passes, the result is null and no support item is added.
     */
    fun getSupportItem(): BottomMenuItem? {
        return when {
            orderFlags.isHelpCenterEnabled() && orderFlags.helpCenterUrl().isNotBlank() -> helpCenterItem
            orderFlags.isLiveChatEnabled() && !messageSource.getLiveChatUrl().isNullOrEmpty() -> liveChatItem
            else -> null
        }
    }

    private fun appealItems(
        status: OrderInfo.Status,
        infractionInfo: OrderInfo.InfractionInfo
    ): List<BottomMenuItem> {
        val items = mutableListOf<BottomMenuItem>()

        // A cancelled order with appeals turned on always shows the item, even when it cannot be
        // appealed. In that case it is shown disabled with an explanatory subtitle, and isEnabled
        // is true only for ABLE_TO_APPEAL.
        if (containsStatus(status, cancelledStatuses) && orderFlags.isAppealEnabled()) {
            items.add(
                appealItem.copy(
                    subtitle = getAppealDescription(infractionInfo),
                    isEnabled = infractionInfo.status == OrderInfo.InfractionInfo.Status.ABLE_TO_APPEAL
                )
            )
        }

        return items
    }

    private fun cancelItems(status: OrderInfo.Status): List<BottomMenuItem> {
        return mutableListOf<BottomMenuItem>().apply {
            if (containsStatus(status, onGoingStatuses)) {
                add(cancelItem)
            }
        }
    }

    private fun settledPaymentItems(
        status: OrderInfo.Status,
        payType: OrderInfo.PayType
    ): List<BottomMenuItem> {
        return mutableListOf<BottomMenuItem>().apply {
            // For example, a CUSTOMER_CONFIRMING order paid in cash gets no settled-payment item.
            if (status == OrderInfo.Status.CUSTOMER_CONFIRMING && payType != OrderInfo.PayType.CASH) {
                add(settledPaymentItem)
            }
        }
    }

    /**
     * A null status never matches, because the status lists hold no nulls.
     */
    private fun containsStatus(status: OrderInfo.Status?, statuses: List<OrderInfo.Status>): Boolean {
        return statuses.any { it == status }
    }

    /**
     * For example, with the complaint entrance enabled, matching userTel and smsTel hide the item.
     * Any cancelled status also hides it.
     */
    private fun shouldShowUnreachable(
        status: OrderInfo.Status,
        enableComplaintEntrance: Boolean,
        userTel: String,
        smsTel: String
    ): Boolean =
        enableComplaintEntrance &&
            userTel != smsTel &&
            !containsStatus(status, cancelledStatuses)

    fun trackMenuShown(
        menuItems: List<BottomMenuItem>,
        orderInfo: OrderInfo?
    ) {
        // appealStatus stays null unless the shown menu contained the appeal item. If it did, a
        // null infraction status maps to "cant_appeal".
        val appealStatus = menuItems.firstOrNull {
            it.tag == "CANCELLATION_APPEAL"
        }?.let {
                getInfractionStatusKey(orderInfo?.infractionInfo?.status)
            }
        val cancelOrderEndGracePeriod = orderInfo?.cancelOrderEndGracePeriod
        // Cancelling stays possible without a grace period end, or while that end (in seconds) is still ahead
        val cancelable = orderInfo?.isOpenCancelOrder == true &&
                (
                    cancelOrderEndGracePeriod == null ||
                            (orderInfo.isOpenCancelOrder && cancelOrderEndGracePeriod > TimeUnit.MILLISECONDS.toSeconds(clock.uptimeMillis))
                )
        // For example, with uptimeMillis 125000 (125 s), an open-cancel order with grace period
        // end 130 and status ON_GOING reports "valid". A grace period end of 120 reports
        // "invalid".
        val isCancellationValidStatus = onGoingStatuses.contains(orderInfo?.status) && cancelable

        AnalyticsEvent2.HelpTapped(
            screenName = "taken_order_details",
            appealStatus = appealStatus,
            driverCancelGracePeriod = if (isCancellationValidStatus) {
                "valid"
            } else {
                "invalid"
            }
        ).also {
            // Order fields are attached only when an order is known. The event is still sent
            // without them.
            if (orderInfo != null) {
                it.fillOrderEventData(orderInfo)
            }
        }.run {
            analytics.sendDescribedEvent(desc = this)
        }
    }

    private fun getAppealDescription(
        infractionInfo: OrderInfo.InfractionInfo
    ): String {
        return when (infractionInfo.status) {
            OrderInfo.InfractionInfo.Status.ABLE_TO_APPEAL -> resourceResolver.getFormattedString(R.string.record_order_appeal_btn_desc)

            OrderInfo.InfractionInfo.Status.EXPIRED -> {
                // An expired appeal with expiryDays 7 passes "7" into the description. A value of
                // 0 or below leaves the subtitle empty.
                if (infractionInfo.expiryDays > 0) {
                    resourceResolver.getFormattedString(
                        R.string.record_order_appeal_expired_btn_desc, infractionInfo.expiryDays.toString()
                    )
                } else {
                    ""
                }

            }

            OrderInfo.InfractionInfo.Status.APPEAL_SUCCESS, OrderInfo.InfractionInfo.Status.APPEAL_FAILED, OrderInfo.InfractionInfo.Status.SUBMITTED -> {
                resourceResolver.getFormattedString(R.string.record_order_appeal_submitted_btn_desc)
            }

            // CANNOT_APPEAL and all other statuses, including PENDING_VERIFY, share the same
            // description here, though analytics keys PENDING_VERIFY separately.
            OrderInfo.InfractionInfo.Status.CANNOT_APPEAL -> resourceResolver.getFormattedString(R.string.record_order_cant_appeal_btn_desc)
            else -> resourceResolver.getFormattedString(R.string.record_order_cant_appeal_btn_desc)
        }
    }

    private fun emergencyItem(
        hasBadge: Boolean
    ): BottomMenuItem {
        // Built on each call rather than cached, since the badge and the region hotline can change
        // between calls. Missing country data gives an empty hotline argument.
        return BottomMenuItem(
            tag = "EMERGENCY_CALL",
            title = resourceResolver.getFormattedString(R.string.order_help_emergency_title),
            subtitle = resourceResolver.getFormattedString(
                R.string.order_help_emergency_option_desc,
                countryProvider.countryData?.hotlineNumber ?: ""
            ),
            icon = R.drawable.alerts_emergency_outline_thick,
            badge = if (hasBadge) {
                resourceResolver.getFormattedString(R.string.order_help_option_badge)
            } else {
                null
            },
            iconTint = R.color.valencia_500
        )
    }

    /**
     * Maps infraction status to analytics keys. APPEAL_SUCCESS and APPEAL_FAILED stay distinct
     * here, though the menu shows them with one description.
     */
    fun getInfractionStatusKey(
        infractionStatus: OrderInfo.InfractionInfo.Status?
    ): String {
        return when (infractionStatus) {
            OrderInfo.InfractionInfo.Status.ABLE_TO_APPEAL -> "appealable"
            OrderInfo.InfractionInfo.Status.EXPIRED -> "expired"
            OrderInfo.InfractionInfo.Status.APPEAL_SUCCESS -> "submitted_reviewsuccess"
            OrderInfo.InfractionInfo.Status.APPEAL_FAILED -> "submitted_reviewfailed"
            OrderInfo.InfractionInfo.Status.SUBMITTED -> "submitted"
            OrderInfo.InfractionInfo.Status.PENDING_VERIFY -> "cant_appeal_pending"
            else -> "cant_appeal"
        }
    }

    companion object {
        /**
         * Statuses that get the cancel item and a possible "valid" cancel state in analytics.
         */
        private val onGoingStatuses = listOf(
            OrderInfo.Status.ON_GOING,
            OrderInfo.Status.ORDER_ON_LOADING
        )

        /**
         * Statuses that, for ride-hailing orders, get the emergency item.
         */
        private val activeStatuses = listOf(
            OrderInfo.Status.ON_GOING,
            OrderInfo.Status.ORDER_ON_LOADING,
            OrderInfo.Status.ORDER_LOADED
        )

        /**
         * Statuses that allow the appeal item and block the unreachable-user item.
         */
        private val cancelledStatuses = listOf(
            OrderInfo.Status.USER_CANCELLED,
            OrderInfo.Status.DRIVER_REJECTED,
            OrderInfo.Status.ORDER_CANCELLED_TEN_DAYS
        )
    }
}
