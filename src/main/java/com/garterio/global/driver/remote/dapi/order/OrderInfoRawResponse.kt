/*
 * Models an order-detail response as kotlinx.serialization data classes. Nearly every property has
 * a default, so a payload that leaves out a key still decodes to a usable object. The root class
 * holds the scalar order fields and nests types for stops, pricing, edits, proofs, loading limits
 * and other sub-objects. Nested classes use @SerialName to map snake_case or single-letter JSON
 * keys to Kotlin names, while the root and some nested classes are matched by property name.
 * WaitFeeRawInfo's companion keeps two shared counters that computeState advances on each path it
 * takes. computeState and decode read one byte table to resolve names for lookups cached in
 * ReflectionCache.
 */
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
import app.driver.ReflectionCache
import com.garterio.global.driver.remote.dapi.order.pooled.response.PooledOrderRawDataResponse
import java.lang.reflect.Method
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoRawResponse(
    val subset: Int = 0,
    val orderSubset: Int = 0,
    val addrInfo: List<AddressRawInfo> = emptyList(),
    val orderTime: Long = 0L,
    val orderCompleteTime: Long? = null,
    val isFavorite: Int = 0,
    val status: Int = 0,
    val cancelDisplayKey: Int = 0,
    val totalPriceFen: Long = 0L,
    val totalDistance: Int = 0,
    val estimatedTravelTime: Int? = null,
    val actualTravelDistance: Int? = null,
    val actualTravelTime: Int? = null,
    val price: List<PriceRawInfo>? = null,
    val pbDetails: PbDetailsRawInfo? = null,
    val priceBreakdown: PriceBreakdownRawInfo = PriceBreakdownRawInfo(),
    val driverPriceDisplay: String? = null,
    val remark: String = "",
    val uuid: String = "",
    val cityId: Int = 0,
    val userName: String = "",
    val userAvatar: String? = null,
    val specReqPriceItems: List<SpecReqPriceItemRawInfo> = emptyList(),
    val specialRequestTollFeeText: String? = "",
    val vehicleStdPriceItems: List<VehicleStdPriceItemRawInfo> = emptyList(),
    val priceCashFeeFen: Long = 0L,
    val driverTotalEarningFenV2: Long = 0L,
    val vehicleTypeName: String? = null,
    val confirmingPriceFen: Long = 0L,
    val payType: Int = 0,
    val orderType: Int = 0,
    val displayId: Long = 0L,
    val vehicleId: Long = 0L,
    val itemInfo: ItemRawInfo? = null,
    val planType: Int = 0,
    val fraudOrderInfo: FraudOrderRawInfo = FraudOrderRawInfo(),
    val refundStatus: String? = null,
    val userTel: String = "",
    val smsTel: String = "",
    val pickupType: Int = 0,
    val enableComplaintEntrance: Int = 0,
    val chatGracePeriod: Long? = null,
    val canRate: Int = 0,
    val ratingComment: RatingCommentRawInfo = RatingCommentRawInfo(),
    val stepNode: List<Int> = emptyList(),
    val inNode: Int = 0,
    val hasNextLoading: Int = 0,
    val beforeLoadingUiType: Int = 0,
    val userSendBillStatus: Int = 0,
    val startLoadingLimit: LoadingLimitRawInfo? = null,
    val completeUnloadingLimit: LoadingLimitRawInfo? = null,
    val hasPrepareLoading: Int = 0,
    val loadedPicLimit: Int = 0,
    val isOpenCancelOrder: Int = 0,
    val cancelOrderEndGracePeriod: Long? = null,
    val isProofOfDeliveryRequired: Int = 0,
    val isDeliveryCodeRequired: Int? = null,
    val isPhotoTakingRequired: Int = 0,
    val addonFeeFlowFlag: Int = 0,
    val clientType: Int = 0,
    val infoMessages: List<InfoMessageRawInfo> = emptyList(),
    val cashPaymentStopEditHint: String = "",
    val isHighPrice: Int = 0,
    val deductCancellationFee: Int = 0,
    val cancellationFeeFen: Long = 0L,
    val cancelFeeIncludeType: Int = 0,
    val longHaulAdvantageBannerMessage: String = "",
    val returnOrder: Boolean = false,
    val infractionInfo: InfractionRawInfo = InfractionRawInfo(),
    val editOrderInfo: EditOrderRawInfo? = null,
    val lbsMessage: LBSMessageRawInfo = LBSMessageRawInfo(),
    val geofenceCheck: GeofenceCheckRawInfo = GeofenceCheckRawInfo(),
    val rejectType: Int = 0,
    val orderPricingModel: Int = 1,
    val saverTranslationConfig: SaverTranslationRawConfigResponse = SaverTranslationRawConfigResponse(),
    val maskedAddress: Boolean = false,
    val maskedRemark: Boolean = false,
    val orderFlowType: Int? = null,
    val autoCompleteTriggerTime: Long? = null,
    val pooledOrderRawDataResponse: PooledOrderRawDataResponse? = null,
    val orderPlanType: Int? = null,
    val brokeragePrice: Long? = null,
    val canceledStopCount: Int? = null,
    val bizLine: String? = null,
    val pricingModel: String? = null,
    val srTag: String? = null,
    val isAllowedTripSafetyReport: Boolean = false,
) {

    // One stop of the order. Every property has an explicit @SerialName equal to its own name,
    // except latLng, which reads the lowercase key latlng. latLng and proofOfDelivery default to
    // fresh empty instances, so they can be read without null checks. proof, deliveryCodeInfo and
    // the timestamp fields stay null when absent.
    @Serializable
    data class AddressRawInfo(
        @SerialName("name")
        val name: String = "",
        @SerialName("address")
        val address: String = "",
        @SerialName("cityId")
        val cityId: Int = 0,
        @SerialName("districtName")
        val districtName: String = "",
        @SerialName("districtId")
        val districtId: String = "",
        @SerialName("latlng")
        val latLng: LatLngRawInfo = LatLngRawInfo(),
        @SerialName("contactName")
        val contactName: String = "",
        @SerialName("contactPhoneNo")
        val contactPhoneNo: String = "",
        @SerialName("houseNumber")
        val houseNumber: String = "",
        @SerialName("placeId")
        val placeId: String = "",
        @SerialName("proofOfDelivery")
        val proofOfDelivery: ProofOfDeliveryRawInfo = ProofOfDeliveryRawInfo(),
        @SerialName("proof")
        val proof: ProofRawData? = null,
        @SerialName("node")
        val node: Int = 0,
        @SerialName("cashPaymentStopLabel")
        val cashPaymentStopLabel: String = "",
        @SerialName("gpsViolation")
        val gpsViolation: Boolean = false,
        @SerialName("addressId")
        val addressId: String? = null,
        @SerialName("addressType")
        val addressType: Int? = null,
        @SerialName("calledUserAt")
        val calledUserAt: Long? = null,
        @SerialName("deliveryCodeInfo")
        val deliveryCodeInfo: DeliveryCode? = null,
        @SerialName("arrivedAt")
        val arrivedAt: Long? = null,
        @SerialName("mappingId")
        val mappingId: String? = null,
    ) {
        // The keys value and status are matched by property name and both stay null when absent. A
        // stop with no code at all shows up as a null deliveryCodeInfo on the enclosing address.
        @Serializable
        data class DeliveryCode(
            val value: String? = null,
            val status: Int? = null
        )

        // A missing latlng object decodes to lat 0.0 and lon 0.0, which cannot be told apart from
        // a real point at those coordinates.
        @Serializable
        data class LatLngRawInfo(
            @SerialName("lat")
            val lat: Double = 0.0,
            @SerialName("lon")
            val lon: Double = 0.0,
        )

        // Proof record with snake_case keys, where submitted_at maps to submittedAt. All fields
        // are nullable, so a partly filled proof still decodes.
        @Serializable
        data class ProofRawData(
            @SerialName("status") val status: Int? = null,
            @SerialName("supplement") val supplement: Supplement? = null,
            @SerialName("submitted_at") val submittedAt: Long? = null,
        ) {
            /**
             * Extra proof detail. image_urls can arrive either as null or as an empty list, so
             * code reading it has to handle both cases.
             */
            @Serializable
            data class Supplement(
                @SerialName("signed_by") val signedBy: String? = null,
                @SerialName("image_urls") val imageUrls: List<String>? = null,
                @SerialName("reason_key") val reasonKey: String? = null,
                @SerialName("remarks") val remarks: String? = null
            )
        }

        // status defaults to -1 rather than 0, so an absent proof_of_delivery_status stays
        // distinct from a status of 0. createTime falls back to 0 and signedBy to an empty string.
        @Serializable
        data class ProofOfDeliveryRawInfo(
            @SerialName("signed_by") val signedBy: String = "",
            @SerialName("create_time") val createTime: Long = 0,
            @SerialName("proof_of_delivery_status") val status: Int = -1
        )
    }

    // Three nullable integer discount components, each read from a long snake_case key. Each one
    // stays null rather than 0 when the server omits it.
    @Serializable
    data class BrokerageInfo(
        @SerialName("brokerage_discount_rate_component_sticker") val brokerageDiscountRateComponentSticker: Int? = null,
        @SerialName("brokerage_discount_rate_component_order_vehicle") val brokerageDiscountRateComponentOrderVehicle: Int? = null,
        @SerialName("brokerage_discount_rate_component_membership") val brokerageDiscountRateComponentMembership: Int? = null
    ) {
        // Keeps the original short field labels in the text form
        override fun toString(): String {
            // Prints the sticker, order vehicle and membership components in that order under the
            // labels OOO0, OOoo and OOOO. A null component prints as the text null, so components
            // 5, null and 2 give BrokerageInfo(OOO0=5, OOoo=null, OOOO=2).
            return "BrokerageInfo(OOO0=" + brokerageDiscountRateComponentSticker + ", OOoo=" + brokerageDiscountRateComponentOrderVehicle + ", OOOO=" + brokerageDiscountRateComponentMembership + ")"
        }
    }

    // Describes an edit made to the order. type, requiredToPrompt, header, title, the two counts
    // and the two updated flags have no defaults, so kotlinx.serialization rejects a payload that
    // leaves any of them out. isOrderEditInProgress defaults to true, so an absent key still
    // treats the edit as ongoing.
    @Serializable
    data class EditOrderRawInfo(
        val type: String,
        val requiredToPrompt: Boolean,
        val bannerDescription: String?=null,
        val header: String,
        val title: String,
        val summary: String?=null,
        val summaryBrief: String?=null,
        val updatedCategoryCount: Int,
        val ongoingOrderCount: Int,
        val isDeliveryItemPhotoUpdated: Boolean,
        val isAddressUpdated: Boolean,
        val details: List<DetailRawInfo> = listOf(),
        val isOrderEditInProgress:Boolean = true
    ) {
        /**
         * One section of an edit. items is required, markerType and title fall back to empty
         * strings, and newPickUpTime stays null when no new time is sent.
         */
        @Serializable
        data class DetailRawInfo(
            val markerType: String = "",
            val title: String = "",
            val newPickUpTime: Long? = null,
            val items: List<ItemRawInfo>
        ) {

            @Serializable
            sealed class ItemRawInfo {

                /**
                 * Text change. is_removed maps to isRemoved, and all three fields are required.
                 */
                @Serializable
                @SerialName("TEXT")
                data class TextRawInfo(
                    @SerialName("is_removed") val isRemoved: Boolean,
                    val key: String,
                    val value: String,
                ) : ItemRawInfo()

                /**
                 * Here the JSON key value holds a list of strings and maps to values. Unlike the
                 * other kinds, it defaults to an empty list when the key is missing.
                 */
                @Serializable
                @SerialName("IMAGES")
                data class ImageRawInfo(
                    @SerialName("is_removed") val isRemoved: Boolean,
                    val key: String,
                    @SerialName("value") val values: List<String> = emptyList()
                ) : ItemRawInfo()

                /**
                 * Carries no fields and is decoded from the EMPTY discriminator alone. Every such
                 * item is the same singleton object, so equality checks compare identity.
                 */
                @Serializable
                @SerialName("EMPTY")
                object Empty : ItemRawInfo()

                /**
                 * value is a Long here but a String in TextRawInfo, so the same JSON key carries a
                 * different type depending on the item kind.
                 */
                @Serializable
                @SerialName("DATE_TIME")
                data class DateTimeRawInfo(
                    @SerialName("is_removed") val isRemoved: Boolean,
                    val key: String,
                    val value: Long
                ) : ItemRawInfo()
            }
        }
    }

    // status defaults to -1 when the key is absent. review_days and expiry_days stay null when not
    // sent, so they remain distinct from an explicit count of 0.
    @Serializable
    data class InfractionRawInfo(
        @SerialName("status") val status: Int = -1,
        @SerialName("violation_no") val violationNo: String = "",
        @SerialName("review_days") val reviewDays: Int? = null,
        @SerialName("expiry_days") val expiryDays: Int? = null,
    )

    // Cargo details. The key size maps to totalSize and photo maps to the list photos. Size,
    // weight and quantity arrive as strings, not numbers. PriceBreakdownRawInfo and DetailRawInfo
    // each nest a different class with the same simple name, so references must be qualified.
    @Serializable
    data class ItemRawInfo(
        @SerialName("category") val categories: List<String> = emptyList(),
        @SerialName("custom_category") val customCategory: String = "",
        @SerialName("handling") val handling: List<String> = emptyList(),
        @SerialName("custom_handling") val customHandling: String = "",
        @SerialName("size") val totalSize: String = "",
        @SerialName("weight") val weight: String = "",
        @SerialName("quantity") val quantity: String = "",
        @SerialName("photo") val photos: List<String> = emptyList()
    )

    // Wraps a single path_id, which defaults to 0 when the object or the key is absent.
    @Serializable
    data class LBSMessageRawInfo(
        @SerialName("path_id") val pathId: Long = 0L
    )

    // Reads the single uppercase keys X, K, Z and Y into lowercase properties. Destructuring
    // follows the declaration order x, k, z, y, not alphabetical order.
    @Serializable
    data class LoadingLimitRawInfo(
        @SerialName("X") val x: Int = 0,
        @SerialName("K") val k: Int = 0,
        @SerialName("Z") val z: Int = 0,
        @SerialName("Y") val y: Int = 0
    )

    // Carries both display texts and numeric earnings. Every field is nullable, so the object
    // decodes even when only some of them are sent. categories has no @SerialName and is matched
    // by name.
    @Serializable
    data class PbDetailsRawInfo(
        val categories: List<PbDetailsCategoryRawInfo>? = null,
        @SerialName("driver_earning_text") val driverEarningText: String? = null,
        @SerialName("driver_earning") val driverEarning: Long? = null,
        @SerialName("order_earning_text") val orderEarningText: String? = null,
        @SerialName("order_earning") val orderEarning: Long? = null,
        @SerialName("order_earning_label") val orderEarningLabel: String? = null
    ) {
        // subtotal maps to subTotal and display_subtotal to displaySubTotal, giving both a raw
        // Long and a ready-made display string. Either one can be null on its own.
        @Serializable
        data class PbDetailsCategoryRawInfo(
            val key: String? = null,
            val title: String? = null,
            val remark: String? = null,
            @SerialName("subtotal") val subTotal: Long? = null,
            @SerialName("display_subtotal") val displaySubTotal: String? = null,
            val items: List<PbDetailsItemRawInfo>? = null
        ) {
            /**
             * Only display_value is renamed. name and remark are matched by property name.
             */
            @Serializable
            data class PbDetailsItemRawInfo(
                val name: String? = null,
                val remark: String? = null,
                @SerialName("display_value") val displayValue: String? = null,
            )
        }
    }

    // Non-null counterpart to PbDetailsRawInfo. categories defaults to an empty list, so the
    // root's priceBreakdown can be iterated without null checks.
    @Serializable
    data class PriceBreakdownRawInfo(
        @SerialName("categories") val categories: List<CategoryRawInfo> = emptyList(),
    ) {

        /**
         * All fields are non-null. A missing subtotal reads as 0 and missing items as an empty
         * list.
         */
        @Serializable
        data class CategoryRawInfo(
            @SerialName("key") val key: String = "",
            @SerialName("title") val title: String = "",
            @SerialName("remark") val remark: String = "",
            @SerialName("subtotal") val subTotal: Long = 0L,
            @SerialName("items") val items: List<ItemRawInfo> = emptyList(),
        )

        /**
         * value_fen maps to valueFen, which falls back to 0. type and remark stay nullable, so an
         * absent type is distinct from type 0.
         */
        @Serializable
        data class ItemRawInfo(
            @SerialName("name") val name: String = "",
            @SerialName("key") val key: String = "",
            @SerialName("type") val type: Int? = null,
            @SerialName("value_fen") val valueFen: Long = 0L,
            @SerialName("remark") val remark: String? = null,
        )
    }

    // type is matched by property name and pay_status through its explicit serial name. Both fall
    // back to 0.
    @Serializable
    data class PriceRawInfo(
        val type: Int = 0,
        @SerialName("pay_status")
        val payStatus: Int = 0
    )

    // A missing rating reads as 0, which looks the same as an explicit 0.
    @Serializable
    data class RatingCommentRawInfo(
        val rating: Int =0
    )

    // All fields are matched by property name. appealDeadline is 0 and violationNodes is empty
    // when absent.
    @Serializable
    data class FraudOrderRawInfo(
        val status: String = "",
        val appealDeadline: Long = 0L,
        val fraudType: String = "",
        val violationNodes: List<Int> = emptyList(),
    )

    // key, message and url all default to empty strings, so a message with no link has url equal
    // to an empty string rather than null.
    @Serializable
    data class InfoMessageRawInfo(
        val key: String = "",
        val message: String = "",
        val url: String = "",
    )

    // Separate flags and radii for loading and unloading. When the object or its keys are absent,
    // both checks are off and both radii are 0.
    @Serializable
    data class GeofenceCheckRawInfo(
        val isLoadingGeofenceCheck: Boolean = false,
        val loadingGeofenceRadius: Int = 0,
        val isUnloadingGeofenceCheck: Boolean = false,
        val unloadingGeofenceRadius: Int = 0,
    )

    // Holds only a name, which is empty when absent.
    @Serializable
    data class VehicleStdPriceItemRawInfo(
        val name: String = "",
    )

    // img_url maps to imageUrl and item_name maps to itemName. name is matched directly.
    @Serializable
    data class SpecReqPriceItemRawInfo(
        val name: String = "",
        @SerialName("img_url") val imageUrl: String = "",
        @SerialName("item_name") val itemName: String = "",
    )

    // Property names do not match the keys they read. freeMinutes reads type, chargeType reads
    // type_left_time_sec, chargeUnit reads type_control_button, amount reads cfg_limit_price_fen,
    // feeAmount reads type_pass_time_sec and maxFee reads type_start_time_sec. The @SerialName,
    // not the property name, shows what each value holds.
    @Serializable
    data class WaitFeeRawInfo(
        @SerialName("type")
        val freeMinutes: Int = 0,
        @SerialName("type_time_str")
        val description: String = "",
        @SerialName("type_left_time_sec")
        val chargeType: Int = 0,
        @SerialName("type_control_button")
        val chargeUnit: Int = 0,
        @SerialName("cfg_txt")
        val cfgTxt: String = "",
        @SerialName("cfg_free_min")
        val freeMin: Int = 0,
        @SerialName("cfg_pass_each_min")
        val passEachMin: Int = 0,
        @SerialName("cfg_pass_each_fen")
        val passEachFen: Long = 0,
        @SerialName("cfg_limit_price_fen")
        val amount: Long = 0,
        @SerialName("vehicle_name_tip")
        val label: String = "",
        @SerialName("type_pass_time_sec")
        val feeAmount: Long = 0,
        @SerialName("type_start_time_sec")
        val maxFee: Long = 0,
    ) {
        // State shared by every call to computeState. The two counters are plain vars with no
        // synchronisation, so concurrent calls read and write them interleaved.
        companion object {
            /**
             * Read by computeState and by decode. Entry 4 supplies the key that every lookup
             * passes to decode.
             */
            private val decodeTable = byteArrayOf()
            private val tableSeed = 245
            /**
             * Each update is reduced with % 128. With non-negative inputs this keeps both counters
             * within 0 to 127.
             */
            private var stepCounter = 0
            private var branchCounter = 1

            // Builds three single-slot int arrays; the values are produced by methods resolved through reflection.
            fun computeState(context: Context?, value: Int, salt: Int): Array<Any?> {
                // With branchCounter at its initial 1, step is 64, stepCounter becomes 64 and step
                // is even, so execution continues. An odd step throws NullPointerException before
                // any other work is done.
                val branchState = branchCounter
                val step = branchState + 63
                val stepMod = step % 128
                stepCounter = stepMod
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // A null context takes this path and a non-null one goes to the time-masked check
                // below. The context is read for nothing else.
                if (context == null) {
                    // (a xor b) + ((a and b) shl 1) equals a + b, so this adds 0x45. From 64 that
                    // is 133, which stores 5 in branchCounter.
                    val nextStep = (stepMod xor 0x45) + ((stepMod and 0x45) shl 1)
                    branchCounter = nextStep % 128
                    val result = arrayOf<Any?>(IntArray(1), IntArray(1), IntArray(1))
                    // ((a or b) shl 1) - (a xor b) also equals a + b, so slotStep is stepMod + 5.
                    // From 64 that gives 69, which is odd, so the first array and slot 0 are
                    // chosen.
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
                    // Whichever array is picked, the second array also receives value. With
                    // slotStep 69, both result[0] and result[1] hold value.
                    target[slot] = value
                    (result[1] as IntArray)[0] = value
                    val inverted = value.inv()
                    // Mixes value with fixed masks through or, inversion and multiplication. Int
                    // arithmetic wraps on overflow instead of failing.
                    val encoded = 1718200425 + (value or 0x16f460a2) * 140 +
                            ((0x16f460a2 or inverted).inv() or 0x28030811) * -280 +
                            ((value or 0xd7fcf7ee.toInt()).inv() or ((0x28b34893 or inverted).inv() or 0x16442020)) * 140
                    // The reflective call is wrapped so that an exception thrown by the target
                    // method surfaces as its cause, not wrapped in InvocationTargetException.
                    val resolved = try {
                        // The arguments are salt, 0 and encoded, in the order of the three int
                        // parameters looked up below.
                        val args = arrayOfNulls<Any>(3)
                        args[2] = encoded
                        args[1] = 0
                        args[0] = salt
                        // Caches the Method under a fixed key, so the class load and name lookup
                        // run only on the first miss. The other two branches use the same key and
                        // reuse this entry.
                        var cached: Any? = ReflectionCache.methodCache[-516063413]
                        if (cached == null) {
                            val clazz = ReflectionCache.loadClass(
                                (7862 - KeyEvent.keyCodeFromString("")).toChar(),
                                5 - (android.os.Process.myTid() shr 22),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 165
                            ) as Class<*>
                            // The method name is written by decode into the one-slot array name,
                            // then read back as a String.
                            val key = decodeTable[4]
                            val name = arrayOfNulls<Any>(1)
                            decode(key.toInt(), (key - 1).toByte().toInt(), key.toInt(), name)
                            // Found with getMethod and invoked with a null receiver, so the target
                            // must be a public static method taking three ints and returning an
                            // Int.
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
                    // Adds 0x23 to branchCounter and stores the sum modulo 128 in stepCounter
                    // before returning.
                    val exitStep = (exitState xor 0x23) + ((exitState and 0x23) shl 1)
                    stepCounter = exitStep % 128
                    return result
                }
                // Empty int array passed as the second argument of the check call below.
                val emptyArgs = IntArray(0)
                // guardStep is branchState + 0x3b. From branchState 1 it is 60, which is even, so
                // execution continues.
                val guardStep = (branchState xor 0x3b) + ((branchState and 0x3b) shl 1)
                stepCounter = guardStep % 128
                if (guardStep % 2 != 0) {
                    System.currentTimeMillis()
                    throw NullPointerException()
                }
                // Keeps only the low 32 bits of the clock, so the mask differs from one call to
                // the next.
                val now = System.currentTimeMillis().toInt()
                // The two constants are bitwise complements, so this equals now xor 0x1476e95c.
                val timeMask = (now.inv() and 0x1476e95c) or (0xeb8916a3.toInt() and now)
                val inverted = value.inv()
                // (~m and v) or (m and ~v) is value xor timeMask, so the value sent to the check
                // call is hidden by the time-based mask.
                val masked = (timeMask.inv() and value) or (timeMask and inverted)
                val checkValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = emptyArgs
                    args[0] = masked
                    // Same caching scheme as the other lookups, but under a separate key for the
                    // method that takes an int and an int array and returns a Long.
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
                // (a and b) + (a or b) equals a + b, so branchCounter becomes stepCounter + 0x4b
                // modulo 128.
                val afterStep = (afterCall and 0x4b) + (afterCall or 0x4b)
                val afterState = afterStep % 128
                branchCounter = afterState
                val base = 927086392L
                val factor = 140L
                val valueLong = value.toLong()
                val allBits = -1L
                val baseMix = (base xor allBits) or checkValue
                val invValue = valueLong xor allBits
                // Combines checkValue and value into a Long with wrapping arithmetic. Only its
                // high and low 32-bit halves are used after this.
                val combined = 141 * base + -279 * checkValue + (checkValue or valueLong) * factor +
                        -280 * ((baseMix xor allBits) or ((invValue or checkValue) xor allBits)) +
                        factor * ((((checkValue xor allBits) or base) xor allBits) or
                                ((invValue or base) xor allBits) or
                                ((baseMix or valueLong) xor allBits)) + 542217027
                // Masks the high half with an Int derived from value alone, so the same value
                // always gives the same mask.
                val high = (combined shr 32).toInt() and (-460164934 +
                        ((0xac52455e.toInt() or value).inv() or (inverted or 0x53fdbba9).inv()) * -406 +
                        (inverted or 0xadfedf5f.toInt()).inv() * -406 +
                        ((0xfe0364f6.toInt() or value).inv() or (inverted or 0x53adbaa1).inv()) * 406)
                // Masks the low half in the same way, using its own value-derived Int.
                val low = combined.toInt() and (-1972008908 +
                        ((0xd1b5eab or inverted).inv() or (0x488ef6fe or inverted).inv()) * -867 +
                        ((0xd1b5eab or value).inv() or 0xb2600100.toInt() or (0x488ef6fe or value).inv()) * -1734 +
                        ((0x4d9ffeff or inverted).inv() or (0xbf7b5fab.toInt() or value).inv() or
                                (0xfaeef7fe.toInt() or value).inv()) * 867)
                // (h and l) or (h xor l) equals h or l, so merged holds every bit set in either
                // masked half.
                val merged = (high and low) or (high xor low)
                // (~(m and t)) and (m or t) equals merged xor timeMask, which removes the time
                // mask applied before the call. The result is compared with value next.
                val unmasked = (merged and timeMask).inv() and (merged or timeMask)
                // checkStep is afterState + 0x19. An odd result throws NullPointerException before
                // the comparison.
                val checkStep = (afterState and 0x19) + (afterState or 0x19)
                var checkState = checkStep % 128
                stepCounter = checkState
                if (checkStep % 2 != 0) {
                    throw NullPointerException()
                }
                // On a mismatch, the second array ends up holding the recovered number instead of
                // value, and the shared three-int method is called with 16 as its middle argument.
                // On a match, execution falls through to the flag-driven path below.
                if (unmasked != value) {
                    val result = arrayOfNulls<Any>(3)
                    // Adds 109 and stores the result modulo 128 in branchCounter. The parity of
                    // the new state picks how the three arrays are allocated.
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
                    // slotStep is mismatchState + 0x29. An odd result writes value into array 1
                    // and an even one into array 0. Array 1's first slot is then overwritten with
                    // unmasked either way.
                    val slotStep = (mismatchState xor 0x29) + ((mismatchState and 0x29) shl 1)
                    val slotState = slotStep % 128
                    stepCounter = slotState
                    val slotIndex = if (slotStep % 2 != 0) 1 else 0
                    val tailStep = (slotState xor 0xf) + ((slotState and 0xf) shl 1)
                    branchCounter = tailStep % 128
                    (result[slotIndex] as IntArray)[0] = value
                    (result[1] as IntArray)[0] = unmasked
                    // Derives the third argument from value and fixed masks. The arithmetic wraps
                    // like the other encoded values.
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
                // Reads a static int field from a reflectively loaded class. A nonzero field makes
                // adjusted differ from value in bits 0 and 3, so value 4 becomes 13.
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
                // A nonzero second field sets shift to 16, otherwise 0. shift becomes the middle
                // argument of the final reflective call.
                if (secondFlagClass.getField(secondName[0] as String).getInt(null) != 0) {
                    val flagState = branchCounter
                    // (a and b) + (a or b) is a + b, so flagStep is flagState + 0xf. It then adds
                    // 0x25 before storing the result in branchCounter.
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
                // Adds 27 and stores the sum in stepCounter. tailState itself is reused by the
                // next two steps.
                val tailStep = tailState + 27
                stepCounter = tailStep % 128
                val result = arrayOfNulls<Any>(3)
                val first = IntArray(1)
                result[0] = first
                val second = IntArray(1)
                // layoutStep equals tailState + 0x2f. Its parity picks which arrays are allocated.
                val layoutStep = ((tailState or 0x2f) shl 1) - (tailState xor 0x2f)
                stepCounter = layoutStep % 128
                if (layoutStep % 2 != 0) {
                    result[1] = second
                    result[5] = IntArray(0)
                } else {
                    result[1] = second
                    result[2] = IntArray(1)
                }
                // fillStep equals tailState + 0x63. Its parity picks where value is written in the
                // first array.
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
                // The first array carries the original value and the second carries the
                // flag-adjusted one, so the two differ when the first field was nonzero.
                secondSlot[0] = adjusted
                // Builds the third argument from value and fixed masks, with wrapping Int
                // arithmetic.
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
                // ((a or b) shl 1) - (a xor b) equals a + b, so branchCounter becomes stepCounter
                // + 0x49 modulo 128.
                val exitStep = ((exitState or 0x49) shl 1) - (exitState xor 0x49)
                branchCounter = exitStep % 128
                return result
            }

            // Rebuilds a name from the table; each char takes its low 8 bits from the running sum.
            private fun decode(lengthKey: Int, indexKey: Int, valueKey: Int, out: Array<Any?>) {
                // length is 4 - 2 * lengthKey and the first code is 79 - 2 * valueKey. Every
                // caller passes the same key for both, so they move together. Key 1 gives length
                // 2, first code 77 and second code 77 + table[indexKey + 5].
                val length = 4 - lengthKey * 2
                val table = decodeTable
                var current = 79 - valueKey * 2
                var index = indexKey + 4
                val bytes = ByteArray(length)
                var position = 0
                while (true) {
                    // index is advanced before it is used, so the table is read from indexKey + 5
                    // onward and one entry fewer than length is consumed.
                    index++
                    bytes[position] = current.toByte()
                    if (++position == length) {
                        // and 0xff keeps each byte in 0 to 255, so codes above 127 do not turn
                        // into negative chars.
                        out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                        return
                    }
                    current += table[index]
                }
            }
        }
    }

    // Label and dialog texts, each defaulting to an empty string. The empty companion object lets
    // extension functions attach to SaverTranslationRawConfigResponse.Companion.
    @Serializable
    data class SaverTranslationRawConfigResponse(
        @SerialName("label_name") val labelName: String = "",
        @SerialName("dialog_title") val dialogTitle: String = "",
        @SerialName("dialog_content") val dialogContent: String = "",
    ) {
        companion object
    }

    // Empty companion object that gives extension functions a place to attach as
    // OrderInfoRawResponse.Companion members.
    companion object
}
