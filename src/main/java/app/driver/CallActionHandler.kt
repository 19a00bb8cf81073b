/*
 * Turns a call request for an order into a CallOutcome. handleAction saves the args and returns
 * Ignored for a null order or a failed source check. Otherwise the contact service's visibility
 * decision picks one of three paths: dial the given number, look a number up, or suppress the
 * call. Lookups go through fetchCallResult, which passes a real or masked number to buildResult.
 * buildResult sends analytics for each source and chooses Call or NotifyAndCall. performCall
 * reuses the args from the latest handleAction, so handleAction must run first.
 */
package app.driver

import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.common_android.monitor.impl.OrderFlowMonitor.OrderFlowErrorCode
import com.garterio.driver.module_record.mvvm.orderdetails.actionhandler.call.CallActionSource
import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject
import app.driver.PhoneNumber as PhoneNumberState

class CallActionHandler @Inject constructor(
    private val orderFlowMonitor: OrderFlowMonitor,
    private val flowErrorStore: OrderFlowReporter,
    private val consentGate: FlagAdapter,

    private val callRepository: ContactService,
    private val analytics: EventSink,
    private val orderFeatureChecker: OrderEditInteractor,
) {
    /**
     * Written by every handleAction call and read by performCall; reading it before any
     * handleAction call throws, because a lateinit property has no default.
     */
    private lateinit var currentArgs: CallArgs
    suspend fun handleAction(
        args: CallArgs,
        orderInfo: OrderInfo?
    ) : CallOutcome {
        // Stored before the early returns, so even an ignored request replaces the args that
        // performCall will use.
        currentArgs = args
        // entry check
        if (orderInfo == null) {
            return CallOutcome.Blocked.Ignored
        }
        if (!isCallAllowed(args, orderInfo)) {
            return CallOutcome.Blocked.Ignored
        }
        // Proceed dials args.targetPhoneNumber as a non-proxied number without a lookup; Pending
        // fetches the number; Rejected returns Suppressed and sends no analytics.
        return when (callRepository.resolveVisibility(orderInfo)) {
            CallDecision.Proceed -> buildResult(args, args.targetPhoneNumber, false, orderInfo)
            CallDecision.Stopped.Pending -> fetchCallResult(args,orderInfo)
            CallDecision.Stopped.Rejected-> CallOutcome.Suppressed
        }
    }

    /**
     * Repeats the lookup for the saved args with the given orderInfo. It then records the order
     * uuid with the contact service after the lookup returns, whatever the outcome.
     */
    suspend fun performCall(orderInfo: OrderInfo): CallOutcome {
        val args = currentArgs
        val result = fetchCallResult(args, orderInfo)
       callRepository.addContactUuid(args.orderUuid)
        return result
    }

    /**
     * CTA, REMINDER and CONTACT need a usable target number, while CONTACT_LIST passes with no
     * check at all.
     */
    private suspend fun isCallAllowed(args: CallArgs, orderInfo: OrderInfo?): Boolean {
        return when (args.callActionSource) {
            CallActionSource.CTA,
            CallActionSource.REMINDER,
            CallActionSource.CONTACT -> {
                // True only when orderInfo is non-null and isBlankOrNull is false; a null
                // orderInfo makes the let yield null, which does not equal false.
                if (orderInfo?.let { args.targetPhoneNumber.isBlankOrNull } == false
                ) true
                else {
                    // missing order or phone number: report it once and reset the flag
                    orderFlowMonitor.reportError(OrderFlowErrorCode.ONGOING_USER_TEL_ERROR, orderInfo?.uuid)
                    // The monitor error above is sent on every failure, but the store report and
                    // setFlag(false) happen only while this error code is not blacklisted.
                    if (!flowErrorStore.isDeliveryErrorBlacklisted(OrderFlowErrorCode.ONGOING_USER_TEL_ERROR)) {
                        flowErrorStore.reportImperfectDeliveryOrderError(OrderFlowErrorCode.ONGOING_USER_TEL_ERROR)
                        consentGate.setFlag(false)
                    }
                    false
                }
            }
            CallActionSource.CONTACT_LIST -> true
        }
    }

    /**
     * Passes node as orderStatus and callType as callTaxonomy, so the service sees the request's
     * own status rather than the one in orderInfo.
     */
    private suspend fun fetchCallResult(args: CallArgs, orderInfo: OrderInfo): CallOutcome {
        return when (val phoneNumber = callRepository.loadPhoneNumber(
            orderUuid = args.orderUuid,
            orderFlowType = orderInfo.orderFlowType,
            targetPhoneNumber = args.targetPhoneNumber,
            orderStatus = args.node,
            callTaxonomy = args.callType
        )
        ) {
            is PhoneNumberState.RealPhoneNumber -> {
                buildResult(args, phoneNumber.phoneNumber, isProxied = false, orderInfo)
            }
            is PhoneNumberState.MaskedPhoneNumber -> {
                buildResult(args, phoneNumber.phoneNumber, isProxied = true, orderInfo)
            }
            PhoneNumberState.Unavailable -> {
                // With no number to dial, isUserNotCalled picks Unavailable when true and
                // Restricted otherwise.
                if(orderFeatureChecker.isUserNotCalled(orderInfo)) CallOutcome.Blocked.Unavailable else CallOutcome.Blocked.Restricted
            }
        }
    }

    /**
     * isProxied only sets the analytics callerId to proxy or real, and the number returned is the
     * one passed in. For example, CONTACT with a masked number sends UserCalled with callerId
     * proxy, then returns NotifyAndCall if isUserNotCalled is true and Call otherwise.
     */
    private fun buildResult(
        args: CallArgs,
        phoneNumber: String,
        isProxied: Boolean,
        orderInfo: OrderInfo,
    ): CallOutcome {
        return when (args.callActionSource) {
            CallActionSource.CTA -> {
                val callSource = if (isProxied) "proxy" else "real"
                analytics.sendDescribedEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        CallCustomerTapped(
                            "taken_order_details",
                            callerId = callSource
                        ),
                        orderInfo
                    ))
                // CTA always notifies, whatever isUserNotCalled says.
                CallOutcome.Connect.NotifyAndCall(phoneNumber, args.orderUuid)
            }

            // REMINDER sends no analytics and always asks for notify-and-call.
            CallActionSource.REMINDER -> CallOutcome.Connect.NotifyAndCall(phoneNumber, args.orderUuid)
            CallActionSource.CONTACT -> {
                val callerId = if (isProxied) "proxy" else "real"
                analytics.sendDescribedEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        AnalyticsEvent2.UserCalled(
                            page = "taken_order_details",
                            callerId = callerId
                        ),
                        orderInfo
                    ))
                if (orderFeatureChecker.isUserNotCalled(orderInfo)) {
                    CallOutcome.Connect.NotifyAndCall(phoneNumber, args.orderUuid)
                } else {
                    CallOutcome.Connect.Call(phoneNumber)
                }
            }

            CallActionSource.CONTACT_LIST -> {
                val orderStatus = orderInfo.status.value
                val callerId = if (isProxied) "proxy" else "real"
                analytics.sendDescribedEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        AnalyticsEvent2.UserCalled(
                            page = "taken_order_details",
                            callerId = callerId
                        ),
                        orderInfo
                    )
                )
                // Sent in addition to the UserCalled event above, with page order_contact_list and
                // the order's status value.
                analytics.sendDescribedEvent(
                    OrderEventDataFiller.fillOrderEventData(
                        AnalyticsEvent2.SpecificUserCalled(
                            page = "order_contact_list",
                            orderStatus = orderStatus,
                            callerId = callerId
                        ),
                        orderInfo
                    )
                )
                if (orderFeatureChecker.isUserNotCalled(orderInfo)) {
                    CallOutcome.Connect.NotifyAndCall(phoneNumber, args.orderUuid)
                } else {
                    CallOutcome.Connect.Call(phoneNumber)
                }
            }
        }
    }

}
