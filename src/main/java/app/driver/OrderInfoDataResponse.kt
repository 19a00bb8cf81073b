/*
 * Models one order as a tree of immutable Kotlin data classes that hold values and have no logic
 * of their own. The top-level record keeps order-wide scalars and points to nested records for
 * stops, price breakdowns, goods, edits, fraud and infraction status, geofence settings and
 * messages. Every property is a val, so a changed order is made with copy rather than by mutation.
 * Equality compares all properties, and nested lists are compared element by element. Nullable
 * types mark fields that may be absent, and the non-null ones must be supplied whenever an
 * instance is built.
 */
package app.driver

/**
 * Amounts with a Fen suffix are Long. Fields such as isFavorite, canRate and isOpenCancelOrder are
 * typed Int, so they are compared as numbers, while returnOrder, maskedAddress, maskedRemark and
 * isAllowedTripSafetyReport are Boolean. itemInfo resolves to the nested Item class declared
 * below, not to PriceBreakdown.Item.
 */
data class OrderInfoDataResponse(
    val subset: Int,
    val orderSubset: Int,
    val orderFlowType: Int?,
    val addrInfo: List<AddressInfo>,
    val orderTime: Long,
    val orderCompleteTime: Long?,
    val isFavorite: Int,
    val status: Int,
    val cancelDisplayKey: Int,
    val totalPriceFen: Long,
    val totalDistance: Int,
    val estimatedTravelTime: Int?,
    val actualTravelDistance: Int?,
    val actualTravelTime: Int?,
    val price: List<Price>?,
    val pbDetails: PbDetailsDataInfo?,
    val priceBreakdown: PriceBreakdown,
    val driverPriceDisplay: String?,
    val remark: String,
    val uuid: String,
    val cityId: Int,
    val userName: String,
    val userAvatar: String?,
    val specReqPriceItems: List<SpecReqPriceItem>,
    val specialRequestTollFeeText: String,
    val vehicleStdPriceItems: List<VehicleStdPriceItem>,
    val priceCashFeeFen: Long,
    val driverTotalEarningFenV2: Long,
    val vehicleTypeName: String?,
    val confirmingPriceFen: Long,
    val payType: Int,
    val orderType: Int,
    val displayId: Long,
    val vehicleId: Long,
    val itemInfo: Item?,
    val planType: Int,
    val fraudOrderInfo: FraudOrderInfo,
    val refundStatus: String?,
    val userTel: String,
    val smsTel: String,
    val pickupType: Int,
    val enableComplaintEntrance: Int,
    val chatGracePeriod: Long?,
    val canRate: Int,
    val ratingComment: RatingComment,
    val stepNode: List<Int>,
    val inNode: Int,
    val hasNextLoading: Int,
    val beforeLoadingUiType: Int,
    val userSendBillStatus: Int,
    val startLoadingLimit: LoadingLimit?,
    val completeUnloadingLimit: LoadingLimit?,
    val hasPrepareLoading: Int,
    val loadedPicLimit: Int,
    val isOpenCancelOrder: Int,
    val cancelOrderEndGracePeriod: Long?,
    val isProofOfDeliveryRequired: Int,
    val isDeliveryCodeRequired: Int?,
    val isPhotoTakingRequired: Int,
    val addonFeeFlowFlag: Int,
    val clientType: Int,
    val infoMessages: List<InfoMessage>,
    val cashPaymentStopEditHint: String,
    val isHighPrice: Int,
    val deductCancellationFee: Int,
    val cancellationFeeFen: Long,
    val cancelFeeIncludeType: Int,
    val longHaulAdvantageBannerMessage: String,
    val returnOrder: Boolean,
    val infractionInfo: Infraction,
    val editOrderInfo: EditOrderInfo?,
    val lbsMessage: LBSMessage,
    val geofenceCheck: GeofenceCheck,
    val rejectType: Int,
    val orderPricingModel: Int,
    val saverTranslationConfig: SaverTranslationDataResponse,
    val maskedAddress: Boolean,
    val maskedRemark: Boolean,
    val pooledOrderDataResponse: ItemsAndTimestamp?,
    val autoCompleteTriggerTime: Long?,
    val orderPlanType: Int?,
    val brokeragePrice: Long?,
    val canceledStopCount: Int?,
    val bizLine: String?,
    val pricingModel: String?,
    val srTag: String?,
    val isAllowedTripSafetyReport: Boolean,
) {
    // One stop of the order, held in the top-level addrInfo list in list order. proofOfDelivery is
    // always present, but proof and deliveryCodeInfo may be null, so code reading delivery
    // evidence must handle both shapes.
    data class AddressInfo(
        val name: String,
        val address: String,
        val cityId: Int,
        val districtName: String,
        val districtId: String,
        val latLng: LatLng,
        val contactName: String,
        val contactPhoneNo: String,
        val houseNumber: String,
        val placeId: String,
        val proofOfDelivery: ProofOfDelivery,
        val proof: Proof?,
        val node: Int,
        val cashPaymentStopLabel: String,
        val gpsViolation: Boolean,
        val addressId: String?,
        val addressType: Int?,
        val calledUserAt: Long?,
        val arrivedAt: Long?,
        val deliveryCodeInfo: DeliveryCode?,
        val mappingId: String?,
    ) {
        /**
         * A plain pair of Double coordinates with no range check, so any values are accepted.
         */
        data class LatLng(
            val lat: Double,
            val lon: Double,
        )

        data class ProofOfDelivery(
            val signedBy: String,
            val createTime: Long,
            val status: Int,
        )

        /**
         * Every field is nullable, so Proof(null, null, null) is a valid value, and it differs
         * from a null proof on AddressInfo.
         */
        data class Proof(
            val status: Int?,
            val supplement: Supplement?,
            val submittedAt: Long?,
        ) {
            data class Supplement(
                val signedBy: String?,
            )
        }

        /**
         * value and status may each be null independently of the other.
         */
        data class DeliveryCode(
            val value: String?,
            val status: Int?,
        )
    }

    // Inside this class the name Item refers to PriceBreakdown.Item, so Category.items holds these
    // price lines and not the goods Item declared further down. An empty categories list is
    // allowed.
    data class PriceBreakdown(
        val categories: List<Category>,
    ) {
        /**
         * subTotal is stored as given and is not derived from items. For example, items worth 300
         * and 200 do not force a subTotal of 500, and nothing here keeps the two in agreement.
         */
        data class Category(
            val key: String,
            val title: String,
            val remark: String,
            val subTotal: Long,
            val items: List<Item>,
        )

        /**
         * Each line has a Long valueFen, while type and remark may be null.
         */
        data class Item(
            val name: String,
            val key: String,
            val type: Int?,
            val valueFen: Long,
            val remark: String?,
        )
    }

    data class SpecReqPriceItem(
        val name: String,
        val imageUrl: String,
        val itemName: String,
    )

    data class VehicleStdPriceItem(
        val name: String,
    )

    // Holds the goods referenced by the top-level itemInfo. Size, weight and quantity are Strings,
    // so any numeric parsing is left to the reader.
    data class Item(
        val categories: List<String>,
        val customCategory: String,
        val handling: List<String>,
        val customHandling: String,
        val totalSize: String,
        val weight: String,
        val quantity: String,
        val photos: List<String>,
    )

    // Used for both startLoadingLimit and completeUnloadingLimit, and either of those may be null
    // on the order.
    data class LoadingLimit(
        val x: Int,
        val k: Int,
        val z: Int,
        val y: Int,
    )

    // Non-null on the order. status and fraudType are free strings, and violationNodes may be
    // empty.
    data class FraudOrderInfo(
        val status: String,
        val appealDeadline: Long,
        val fraudType: String,
        val violationNodes: List<Int>,
    )

    data class InfoMessage(
        val key: String,
        val message: String,
        val url: String,
    )

    // Nullable on the order, so an order without edit data carries null rather than an empty
    // instance. The counts and flags are stored beside details and are not derived from it, so
    // updatedCategoryCount need not equal details.size.
    data class EditOrderInfo(
        val type: String,
        val requiredToPrompt: Boolean,
        val bannerDescription: String?,
        val header: String,
        val title: String,
        val summary: String?,
        val summaryBrief: String?,
        val updatedCategoryCount: Int,
        val ongoingOrderCount: Int,
        val isDeliveryItemPhotoUpdated: Boolean,
        val isAddressUpdated: Boolean,
        val isOrderEditInProgress: Boolean,
        val details: List<Detail>,
    ) {
        /**
         * newPickUpTime is nullable, and items mixes the content variants below in one list.
         */
        data class Detail(
            val markerType: String,
            val title: String,
            val newPickUpTime: Long?,
            val items: List<DetailContent>,
        ) {
            /**
             * Because this class is sealed, a when expression that covers Text, Image, DateTime
             * and EmptyContent needs no else branch. Adding a variant makes such exhaustive when
             * expressions fail to compile until they are updated.
             */
            sealed class DetailContent {
                /**
                 * Text, Image and DateTime each carry isRemoved and key, and differ only in the
                 * type of value: a String, a list of Strings, or a Long.
                 */
                data class Text(
                    val isRemoved: Boolean,
                    val key: String,
                    val value: String,
                ) : DetailContent()

                /**
                 * Equality compares the value list element by element, so the same strings in a
                 * different order make a different Image.
                 */
                data class Image(
                    val isRemoved: Boolean,
                    val key: String,
                    val value: List<String>
                ) : DetailContent()

                /**
                 * value is a bare Long, and no unit is declared for it here.
                 */
                data class DateTime(
                    val isRemoved: Boolean,
                    val key: String,
                    val value: Long
                ) : DetailContent()

                /**
                 * A single shared instance with no fields, so it has no key or isRemoved flag.
                 * Match it with is or ==.
                 */
                object EmptyContent : DetailContent()
            }
        }
    }

    // reviewDays and expiryDays may be null, while status and violationNo are always set.
    data class Infraction(
        val status: Int,
        val violationNo: String,
        val reviewDays: Int?,
        val expiryDays: Int?,
    )

    data class LBSMessage(
        val pathId: Long,
    )

    // Loading and unloading each pair a Boolean switch with an Int radius. The radius is present
    // even when its switch is false, and no range is enforced on it.
    data class GeofenceCheck(
        val loadingGeofenceCheck: Boolean,
        val loadingGeofenceRadius: Int,
        val unloadingGeofenceCheck: Boolean,
        val unloadingGeofenceRadius: Int,
    )

    data class SaverTranslationDataResponse(
        val labelName: String,
        val dialogTitle: String,
        val dialogContent: String,
    )

    // The top-level price field is a nullable list of these, so readers must tell null apart from
    // an empty list.
    data class Price(
        val type: Int,
        val payStatus: Int,
    )

    data class RatingComment(
        val rating: Int,
    )

    // Parallels PriceBreakdown, but every field here is nullable, lists included, so readers must
    // handle null at each level.
    data class PbDetailsDataInfo(
        val categories: List<PbDetailsCategoryDataInfo>?,
        val driverEarningText: String?,
        val driverEarning: Long?,
        val orderEarningText: String?,
        val orderEarning: Long?,
        val orderEarningLabel: String?,
    ) {
        /**
         * Carries both a numeric subTotal and a displaySubtotal string, and nothing here ties the
         * two together.
         */
        data class PbDetailsCategoryDataInfo(
            val key: String?,
            val title: String?,
            val remark: String?,
            val subTotal: Long?,
            val displaySubtotal: String?,
            val items: List<PbDetailsItemDataInfo>?,
        ) {
            /**
             * Lines hold only text, and unlike PriceBreakdown.Item there is no numeric value
             * field.
             */
            data class PbDetailsItemDataInfo(
                val name: String?,
                val remark: String?,
                val displayValue: String?,
            )
        }
    }
}
