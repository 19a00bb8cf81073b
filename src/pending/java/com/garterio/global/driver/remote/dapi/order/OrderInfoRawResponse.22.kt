package com.garterio.global.driver.remote.dapi.order

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import support.ReflectionCache

import java.lang.reflect.Method

@Serializable
data class OrderInfoRawResponse(

    @SerialName("accepted_marketplace_order")
    val acceptedMarketplaceOrder: Int?,

    @SerialName("addresses")
    val addresses: MutableList<AddressRawInfo?>?,

    @SerialName("approved")
    val approved: Int?,

    @SerialName("biddingProcessStatus")
    val biddingProcessStatus: String?,

    @SerialName("billing_info")
    val billingInfo: BillingInfoRawInfo?,

    @SerialName("block_cash_fee_discount")
    val blockCashFeeDiscount: Int?,

    @SerialName("bluetooth_serial_number")
    val bluetoothSerialNumber: String?,

    @SerialName("booking_fee_enabled")
    val bookingFeeEnabled: Boolean?,

    @SerialName("booking_id")
    val bookingId: Int?,

    @SerialName("bulk_order_info")
    val bulkOrderInfo: BulkOrderInfoRawInfo?,

    @SerialName("cancelledReasonConfigId")
    val cancelledReasonConfigId: Long?,

    @SerialName("capacity")
    val capacity: String?,

    @SerialName("city_code")
    val cityCode: Long?,

    @SerialName("complete_checklist")
    val completeChecklist: Int?,

    @SerialName("completed_reason")
    val completedReason: String?,

    @SerialName("context")
    val context: ContextRawInfo?,

    @SerialName("current_state")
    val currentState: CurrentStateRawInfo?,

    @SerialName("customer_real_time_info_labels")
    val customerRealTimeInfoLabels: MutableList<CustomerRealTimeInfoLabelRawInfo?>?,

    @SerialName("customer_wait_fee_amount")
    val customerWaitFeeAmount: Long?,

    @SerialName("customer_wait_free_time_message")
    val customerWaitFreeTimeMessage: String?,

    @SerialName("customer_wait_fee_message")
    val customerWaitFeeMessage: String?,

    @SerialName("customer_wait_fee_details")
    val customerWaitFeeDetails: MutableList<CustomerWaitFeeDetailRawInfo>?,

    @SerialName("customer_wait_fee_waiting_time")
    val customerWaitFeeWaitingTime: Long?,

    @SerialName("customer_wait_fee_free_time")
    val customerWaitFeeFreeTime: Long?,

    @SerialName("customer_suspension_details_from_ops")
    val customerSuspensionDetailsFromOps: CustomerSuspensionDetailsFromOpsRawInfo?,

    @SerialName("delivery")
    val delivery: DeliveryRawInfo?,

    @SerialName("delivery_plan")
    val deliveryPlan: MutableList<DeliveryPlanRawInfo?>?,

    @SerialName("distance")
    val distance: String?,

    @SerialName("distance_meter")
    val distanceMeter: Int?,

    @SerialName("distance_text")
    val distanceText: String?,

    @SerialName("distance_value")
    val distanceValue: Long?,

    @SerialName("driver_assigned_at")
    val driverAssignedAt: Long?,

    @SerialName("driver_maximum_wait_time_mins")
    val driverMaximumWaitTimeMinutes: Long?,

    @SerialName("expiry_time")
    val expiryTime: Long?,

    @SerialName("external_id")
    val externalId: String?,

    @SerialName("id")
    val id: Long?,

    @SerialName("id_str")
    val idStr: String?,

    @SerialName("identifier")
    val identifier: String?,

    @SerialName("is_bluetooth")
    val isBluetooth: Boolean?,

    @SerialName("is_custom_sound_notification")
    val isCustomSoundNotification: Boolean?,

    @SerialName("is_driver_slot")
    val isDriverSlot: Boolean?,

    @SerialName("is_impound_package")
    val isImpoundPackage: Boolean?,

    @SerialName("is_self_flagging")
    val isSelfFlagging: Boolean?,

    @SerialName("is_wait_mins_enabled")
    val isWaitMinutesEnabled: Boolean?,

    @SerialName("is_wait_mins_end")
    val isWaitMinutesEnd: Boolean?,

    @SerialName("is_extra_wait_time_requested")
    val isExtraWaitTimeRequested: Boolean?,

    @SerialName("existing_wait_time")
    val existingWaitTime: Long?,

    @SerialName("max_total_wait_time")
    val maxTotalWaitTime: Long?,

    @SerialName("new_wait_time")
    val newWaitTime: Long?,

    @SerialName("is_express")
    val isExpress: Boolean?,

    @SerialName("is_preferred_driver_only")
    val isPreferredDriverOnly: Boolean?,

    @SerialName("is_public_website")
    val isPublicWebsite: Boolean?,

    @SerialName("is_quote")
    val isQuote: Boolean?,

    @SerialName("is_quote_booking")
    val isQuoteBooking: Boolean?,

    @SerialName("is_return")
    val isReturn: Boolean?,

    @SerialName("is_sharing_enabled")
    val isSharingEnabled: Boolean?,

    @SerialName("is_sharing_min_distance_requirement_met")
    val isSharingMinDistanceRequirementMet: Boolean?,

    @SerialName("is_vendor")
    val isVendor: Boolean?,

    @SerialName("item_photo")
    val itemPhoto: String?,

    @SerialName("item_photo_path")
    val itemPhotoPath: String?,

    @SerialName("item_photo_small")
    val itemPhotoSmall: String?,

    @SerialName("item_thumbs")
    val itemThumbs: MutableList<JsonElement?>?,

    @SerialName("key")
    val key: String?,

    @SerialName("latest_driver_earning_item")
    val latestDriverEarningItem: LatestDriverEarningItemRawInfo?,

    @SerialName("latest_driver_earnings")
    val latestDriverEarnings: MutableList<JsonElement?>?,

    @SerialName("latest_driver_action_taken")
    val latestDriverActionTaken: String?,

    @SerialName("meet_up_locations")
    val meetUpLocations: MutableList<JsonElement?>?,

    @SerialName("multiDropRequireConfigId")
    val multiDropRequireConfigId: Long?,

    @SerialName("multi_workflow")
    val multiWorkflow: Boolean?,

    @SerialName("multi_workflow_order")
    val multiWorkflowOrder: Boolean?,

    @SerialName("multi_drop_order_info_array")
    val multiDropOrderInfoArray: MutableList<MultiDropOrderInfoRawInfo?>?,

    @SerialName("multi_drop_info")
    val multiDropInfo: MultiDropInfoRawInfo?,

    @SerialName("ndd_uidx")
    val nddUidx: String?,

    @SerialName("note_to_driver")
    val noteToDriver: String?,

    @SerialName("note_to_driver_source")
    val noteToDriverSource: String?,

    @SerialName("note_to_driver_vendor")
    val noteToDriverVendor: String?,

    @SerialName("new_work_flow")
    val newWorkFlow: Boolean?,

    @SerialName("notify_accept_sound")
    val notifyAcceptSound: Boolean?,

    @SerialName("on_demand")
    val onDemand: Int?,

    @SerialName("order_cost_enabled")
    val orderCostEnabled: Boolean?,

    @SerialName("order_id")
    val orderId: Long?,

    @SerialName("payers")
    val payers: JsonElement?,

    @SerialName("payment_method")
    val paymentMethod: String?,

    @SerialName("payment_status")
    val paymentStatus: String?,

    @SerialName("pickup")
    val pickup: PickupRawInfo?,

    @SerialName("picked_up_at")
    val pickedUpAt: Long?,

    @SerialName("photo_required")
    val photoRequired: Boolean?,

    @SerialName("pin_code")
    val pinCode: String?,

    @SerialName("pin_code_configured")
    val pinCodeConfigured: Boolean?,

    @SerialName("pin_code_enabled")
    val pinCodeEnabled: Boolean?,

    @SerialName("preference")
    val preference: String?,

    @SerialName("region_code")
    val regionCode: String?,

    @SerialName("replaced_by")
    val replacedBy: Int?,

    @SerialName("return_route_allocated")
    val returnRouteAllocated: Boolean?,

    @SerialName("return_fee_applicable")
    val returnFeeApplicable: Boolean?,

    @SerialName("return_fee_enabled")
    val returnFeeEnabled: Boolean?,

    @SerialName("return_fee_amount")
    val returnFeeAmount: Long?,

    @SerialName("return_fee_message")
    val returnFeeMessage: String?,

    @SerialName("return_fee_details")
    val returnFeeDetails: MutableList<ReturnFeeDetailRawInfo>?,

    @SerialName("return_fee_id")
    val returnFeeId: Long?,

    @SerialName("review_enabled")
    val reviewEnabled: Boolean?,

    @SerialName("review_earnings_enabled")
    val reviewEarningsEnabled: Boolean?,

    @SerialName("review_order_items_misc_enabled")
    val reviewOrderItemsMiscEnabled: Boolean?,

    @SerialName("review_order_items_parcel_size_enabled")
    val reviewOrderItemsParcelSizeEnabled: Boolean?,

    @SerialName("review_order_items_weight_enabled")
    val reviewOrderItemsWeightEnabled: Boolean?,

    @SerialName("searching_driver_at")
    val searchingDriverAt: String?,

    @SerialName("service_name")
    val serviceName: String?,

    @SerialName("service_id")
    val serviceId: String?,

    @SerialName("service_code")
    val serviceCode: String?,

    @SerialName("cod_order_type")
    val codOrderType: String?,

    @SerialName("cod_amount")
    val codAmount: Long?,

    @SerialName("source")
    val source: String?,

    @SerialName("specific_notes")
    val specificNotes: String?,

    @SerialName("stats")
    val stats: Int?,

    @SerialName("status")
    val status: String?,

    @SerialName("status_key")
    val statusKey: String?,

    @SerialName("status_text")
    val statusText: String?,

    @SerialName("stripe_pending_payment")
    val stripePendingPayment: Boolean?,

    @SerialName("subscriptions")
    val subscriptions: MutableList<SubscriptionRawInfo?>?,

    @SerialName("suggest_drivers")
    val suggestDrivers: MutableList<SuggestDriverRawInfo>?,

    @SerialName("super_priority")
    val superPriority: Boolean?,

    @SerialName("time_taken")
    val timeTaken: String?,

    @SerialName("vehicle_type_id")
    val vehicleTypeId: Long?,

    @SerialName("vehicle_type_name")
    val vehicleTypeName: String?,

    @SerialName("vendor_logo")
    val vendorLogo: String?,

    @SerialName("status_message")
    val statusMessage: String?,

    @SerialName("tasks")
    val tasks: MutableList<OrderTaskRawInfo?>?,

    @SerialName("api_keys")
    val apiKeys: ApiKeysRawInfo?,

    @SerialName("waittime_fee_applicable")
    val waitTimeFeeApplicable: Boolean?,

    @SerialName("waittime_fee_details")
    val waitTimeFeeDetails: MutableList<WaitTimeFeeDetail?>?,

    @SerialName("show_self_help_button")
    val showSelfHelpButton: Boolean?,

    @SerialName("self_help_disabled_reason")
    val selfHelpDisabledReason: String?,

    @SerialName("outstanding_tip_amount")
    val outstandingTipAmount: Long?,

    @SerialName("loyaltyEarning")
    val loyaltyEarning: DriverLoyaltyEarning?,

    @SerialName("preference_icon")
    val preferenceIcon: PreferenceIconDataRawInfo?,

    @SerialName("skippedFees")
    val skippedFees: MutableList<SkippedFeesRaw?>?
) {
    @Serializable
    data class WaitFeeRawInfo(
        @SerialName("wait_fee_amount")
        val amount: Long
    ) {
        companion object {
            private val decodeTable = byteArrayOf()
            private val tableSeed = 245
            private var stepCounter = 0
            private var branchCounter = 1

            // Builds three single-slot int arrays; the values are produced by methods resolved through reflection.
            fun computeState(context: Context?, value: Int, salt: Int): Array<Any?> {
                val branchState = branchCounter
                val step = branchState + 63
                val stepMod = step % 128
                stepCounter = stepMod
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                if (context == null) {
                    val nextStep = (stepMod xor 0x45) + ((stepMod and 0x45) shl 1)
                    branchCounter = nextStep % 128
                    val result = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1))
                    val slotStep = ((stepMod or 5) shl 1) - (stepMod xor 5)
                    branchCounter = slotStep % 128
                    val target: IntArray
                    val slot: Int
                    if (slotStep % 2 == 0) {
                        target = result[1] as IntArray
                        slot = 1
                    } else {
                        target = result[0] as IntArray
                        slot = 0
                    }
                    target[slot] = value
                    (result[1] as IntArray)[0] = value
                    val inverted = value.inv()
                    val encoded = 1718200425 + (value or 0x16f460a2) * 140 +
                            ((0x16f460a2 or inverted).inv() or 0x28030811) * -280 +
                            ((value or 0xd7fcf7ee.toInt()).inv() or ((0x28b34893 or inverted).inv() or 0x16442020)) * 140
                    val resolved = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = encoded
                        args[1] = 0
                        args[0] = salt
                        var cached: Any? = ReflectionCache.methodCache[-516063413]
                        if (cached == null) {
                            val clazz = ReflectionCache.loadClass(
                                (7862 - KeyEvent.keyCodeFromString("")).toChar(),
                                5 - (android.os.Process.myTid() shr 22),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 165
                            ) as Class<*>
                            val key = decodeTable[4]
                            val name = arrayOfNulls<Any>(1)
                            decode(key.toInt(), (key - 1).toByte().toInt(), key.toInt(), name)
                            val method = clazz.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-516063413] = method
                            cached = method
                        }
                        (cached as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result[2] as IntArray)[0] = resolved
                    val exitState = branchCounter
                    val exitStep = (exitState xor 0x23) + ((exitState and 0x23) shl 1)
                    stepCounter = exitStep % 128
                    return result
                }
                val emptyArgs = IntArray(0)
                val guardStep = (branchState xor 0x3b) + ((branchState and 0x3b) shl 1)
                stepCounter = guardStep % 128
                if (guardStep % 2 != 0) {
                    System.currentTimeMillis()
                    throw NullPointerException()
                }
                val now = System.currentTimeMillis().toInt()
                val timeMask = (now.inv() and 0x1476e95c) or (0xeb8916a3.toInt() and now)
                val inverted = value.inv()
                val masked = (timeMask.inv() and value) or (timeMask and inverted)
                val checkValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = emptyArgs
                    args[0] = masked
                    var cached: Any? = ReflectionCache.methodCache[-1276302942]
                    if (cached == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val clazz = ReflectionCache.loadClass(
                            (39965 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                            View.getDefaultSize(0, 0) + 5,
                            android.os.Process.getGidForName("") + 126
                        ) as Class<*>
                        val key = decodeTable[4]
                        val name = arrayOfNulls<Any>(1)
                        decode(key.toInt(), (key - 1).toByte().toInt(), key.toInt(), name)
                        val method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType, IntArray::class.java)
                        ReflectionCache.methodCache[-1276302942] = method
                        cached = method
                    }
                    (cached as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val afterCall = stepCounter
                val afterStep = (afterCall and 0x4b) + (afterCall or 0x4b)
                val afterState = afterStep % 128
                branchCounter = afterState
                val base = 927086392L
                val factor = 140L
                val valueLong = value.toLong()
                val allBits = -1L
                val baseMix = (base xor allBits) or checkValue
                val invValue = valueLong xor allBits
                val combined = 141 * base + -279 * checkValue + (checkValue or valueLong) * factor +
                        -280 * ((baseMix xor allBits) or ((invValue or checkValue) xor allBits)) +
                        factor * ((((checkValue xor allBits) or base) xor allBits) or
                                ((invValue or base) xor allBits) or
                                ((baseMix or valueLong) xor allBits)) + 542217027
                val high = (combined shr 32).toInt() and (-460164934 +
                        ((0xac52455e.toInt() or value).inv() or (inverted or 0x53fdbba9).inv()) * -406 +
                        (inverted or 0xadfedf5f.toInt()).inv() * -406 +
                        ((0xfe0364f6.toInt() or value).inv() or (inverted or 0x53adbaa1).inv()) * 406)
                val low = combined.toInt() and (-1972008908 +
                        ((0xd1b5eab or inverted).inv() or (0x488ef6fe or inverted).inv()) * -867 +
                        ((0xd1b5eab or value).inv() or 0xb2600100.toInt() or (0x488ef6fe or value).inv()) * -1734 +
                        ((0x4d9ffeff or inverted).inv() or (0xbf7b5fab.toInt() or value).inv() or
                                (0xfaeef7fe.toInt() or value).inv()) * 867)
                val merged = (high and low) or (high xor low)
                val unmasked = (merged and timeMask).inv() and (merged or timeMask)
                val checkStep = (afterState and 0x19) + (afterState or 0x19)
                var checkState = checkStep % 128
                stepCounter = checkState
                if (checkStep % 2 != 0) {
                    throw NullPointerException()
                }
                if (unmasked != value) {
                    val result = arrayOfNulls<Any>(3)
                    checkState += 109
                    val mismatchState = checkState % 128
                    branchCounter = mismatchState
                    if (checkState % 2 == 0) {
                        result[0] = IntArray(1)
                        result[1] = IntArray(0)
                        result[2] = IntArray(1)
                    } else {
                        result[0] = IntArray(1)
                        result[1] = IntArray(1)
                        result[2] = IntArray(1)
                    }
                    val slotStep = (mismatchState xor 0x29) + ((mismatchState and 0x29) shl 1)
                    val slotState = slotStep % 128
                    stepCounter = slotState
                    val slotIndex = if (slotStep % 2 != 0) 1 else 0
                    val tailStep = (slotState xor 0xf) + ((slotState and 0xf) shl 1)
                    branchCounter = tailStep % 128
                    (result[slotIndex] as IntArray)[0] = value
                    (result[1] as IntArray)[0] = unmasked
                    val encoded = ((0xdc109b55.toInt() or inverted).inv() or 0x20472020 or (inverted or 0x1bb8448b).inv()) * -397 -
                            287856728 + (value or 0x38572021) * 397
                    val resolved = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = encoded
                        args[1] = 16
                        args[0] = salt
                        var cached: Any? = ReflectionCache.methodCache[-516063413]
                        if (cached == null) {
                            val classChar = (TextUtils.lastIndexOf("", '0', 0, 0) + 7863).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val clazz = ReflectionCache.loadClass(
                                classChar,
                                6 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                Color.red(0) + 165
                            ) as Class<*>
                            val key = decodeTable[4]
                            val name = arrayOfNulls<Any>(1)
                            decode(key.toInt(), (key - 1).toByte().toInt(), key.toInt(), name)
                            val method = clazz.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache[-516063413] = method
                            cached = method
                        }
                        (cached as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result[2] as IntArray)[0] = resolved
                    return result
                }
                val fieldChar = Color.blue(0).toChar()
                val fieldLength = 5 - TextUtils.indexOf("", "", 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val flagClass = ReflectionCache.loadClass(
                    fieldChar,
                    fieldLength,
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 54
                ) as Class<*>
                val table = decodeTable
                val flagKey = table[4]
                val flagName = arrayOfNulls<Any>(1)
                decode(flagKey.toInt(), (flagKey - 1).toByte().toInt(), flagKey.toInt(), flagName)
                val adjusted = if (flagClass.getField(flagName[0] as String).getInt(null) != 0) value xor 9 else value
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val secondChar = (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                val secondLength = 5 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                val secondFlagClass = ReflectionCache.loadClass(
                    secondChar,
                    secondLength,
                    56 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                ) as Class<*>
                val secondKey = table[4]
                val secondName = arrayOfNulls<Any>(1)
                decode(secondKey.toInt(), (secondKey - 1).toByte().toInt(), secondKey.toInt(), secondName)
                val shift: Int
                if (secondFlagClass.getField(secondName[0] as String).getInt(null) != 0) {
                    val flagState = branchCounter
                    val flagStep = (flagState and 0xf) + (flagState or 0xf)
                    val flagMod = flagStep % 128
                    stepCounter = flagMod
                    val flagNext = (flagMod and 0x25) + (flagMod or 0x25)
                    branchCounter = flagNext % 128
                    shift = 16
                } else {
                    val flagState = stepCounter
                    val flagStep = (flagState xor 0x65) + ((flagState and 0x65) shl 1)
                    branchCounter = flagStep % 128
                    shift = 0
                }
                val tailState = branchCounter
                val tailStep = tailState + 27
                stepCounter = tailStep % 128
                val result = arrayOfNulls<Any>(3)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                val layoutStep = ((tailState or 0x2f) shl 1) - (tailState xor 0x2f)
                stepCounter = layoutStep % 128
                if (layoutStep % 2 != 0) {
                    result[1] = second
                    result[5] = IntArray(0)
                } else {
                    result[1] = second
                    result[2] = IntArray(1)
                }
                val fillStep = (tailState xor 0x63) + ((tailState and 0x63) shl 1)
                stepCounter = fillStep % 128
                val secondSlot: IntArray
                if (fillStep % 2 != 0) {
                    first[1] = value
                    secondSlot = result[1] as IntArray
                } else {
                    first[0] = value
                    secondSlot = result[1] as IntArray
                }
                secondSlot[0] = adjusted
                val encoded = (value or 0xdbf97fff.toInt()).inv() * 521 + 1600589764 +
                        ((inverted or 0xdbf97fff.toInt()).inv() or 0x1a511629) * 521
                val resolved = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = encoded
                    args[1] = shift
                    args[0] = salt
                    var cached: Any? = ReflectionCache.methodCache[-516063413]
                    if (cached == null) {
                        val classChar = (7861 - MotionEvent.axisFromString("")).toChar()
                        val classLength = android.os.Process.getGidForName("") + 6
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val clazz = ReflectionCache.loadClass(
                            classChar,
                            classLength,
                            166 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>
                        val key = table[4]
                        val name = arrayOfNulls<Any>(1)
                        decode(key.toInt(), (key - 1).toByte().toInt(), key.toInt(), name)
                        val method = clazz.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-516063413] = method
                        cached = method
                    }
                    (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result[2] as IntArray)[0] = resolved
                val exitState = stepCounter
                val exitStep = ((exitState or 0x49) shl 1) - (exitState xor 0x49)
                branchCounter = exitStep % 128
                return result
            }

            // Rebuilds a name from the table; each char takes its low 8 bits from the running sum.
            private fun decode(lengthKey: Int, indexKey: Int, valueKey: Int, out: Array<Any?>) {
                val length = 4 - lengthKey * 2
                val table = decodeTable
                var current = 79 - valueKey * 2
                var index = indexKey + 4
                val bytes = ByteArray(length)
                var position = 0
                while (true) {
                    index++
                    bytes[position] = current.toByte()
                    if (++position == length) {
                        out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    current += table[index]
                }
            }
        }
    }
}
