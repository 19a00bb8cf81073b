package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.order.pooled.response.PooledOrderRawDataResponse
import kotlinx.serialization.Serializable

// Order info response; fields equal to their defaults are omitted when encoding.
@Serializable
data class OrderInfoRawResponse(
    private val subset: Int = 0,

    private val orderSubset: Int = 0,

    private val addrInfo: List<AddressRawInfo> = emptyList(),

    private val orderTime: Long = 0L,

    private val orderCompleteTime: Long? = null,

    private val isFavorite: Int = 0,

    private val status: Int = 0,

    private val cancelDisplayKey: Int = 0,

    private val totalPriceFen: Long = 0L,

    private val totalDistance: Int = 0,

    private val estimatedTravelTime: Int? = null,

    private val actualTravelDistance: Int? = null,

    private val actualTravelTime: Int? = null,

    private val price: List<PriceRawInfo>? = null,
    private val pbDetails: PbDetailsRawInfo? = null,

    private val priceBreakdown: PriceBreakdownRawInfo = PriceBreakdownRawInfo(),

    private val driverPriceDisplay: String? = null,

    private val remark: String = "",

    private val uuid: String = "",

    private val cityId: Int = 0,

    private val userName: String = "",

    private val userAvatar: String? = null,

    private val specReqPriceItems: List<SpecReqPriceItemRawInfo> = emptyList(),

    private val specialRequestTollFeeText: String? = "",

    private val vehicleStdPriceItems: List<VehicleStdPriceItemRawInfo> = emptyList(),

    private val priceCashFeeFen: Long = 0L,

    private val driverTotalEarningFenV2: Long = 0L,

    private val vehicleTypeName: String? = null,

    private val confirmingPriceFen: Long = 0L,

    private val payType: Int = 0,

    private val orderType: Int = 0,

    private val displayId: Long = 0L,

    private val vehicleId: Long = 0L,

    private val itemInfo: ItemRawInfo? = null,

    private val planType: Int = 0,

    private val fraudOrderInfo: FraudOrderRawInfo = FraudOrderRawInfo(),

    private val refundStatus: String? = null,

    private val userTel: String = "",

    private val smsTel: String = "",

    private val pickupType: Int = 0,

    private val enableComplaintEntrance: Int = 0,

    private val chatGracePeriod: Long? = null,

    private val canRate: Int = 0,

    private val ratingComment: RatingCommentRawInfo = RatingCommentRawInfo(),

    private val stepNode: List<Int> = emptyList(),

    private val inNode: Int = 0,

    private val hasNextLoading: Int = 0,

    private val beforeLoadingUiType: Int = 0,

    private val userSendBillStatus: Int = 0,

    private val startLoadingLimit: LoadingLimitRawInfo? = null,

    private val completeUnloadingLimit: LoadingLimitRawInfo? = null,

    private val hasPrepareLoading: Int = 0,

    private val loadedPicLimit: Int = 0,

    private val isOpenCancelOrder: Int = 0,

    private val cancelOrderEndGracePeriod: Long? = null,

    private val isProofOfDeliveryRequired: Int = 0,
    private val isDeliveryCodeRequired: Int? = null,
    private val isPhotoTakingRequired: Int = 0,
    private val addonFeeFlowFlag: Int = 0,

    private val clientType: Int = 0,

    private val infoMessages: List<InfoMessageRawInfo> = emptyList(),

    private val cashPaymentStopEditHint: String = "",

    private val isHighPrice: Int = 0,

    private val deductCancellationFee: Int = 0,

    private val cancellationFeeFen: Long = 0L,

    private val cancelFeeIncludeType: Int = 0,

    private val longHaulAdvantageBannerMessage: String = "",

    private val returnOrder: Boolean = false,

    private val infractionInfo: InfractionRawInfo = InfractionRawInfo(),

    private val editOrderInfo: EditOrderRawInfo? = null,

    private val lbsMessage: LBSMessageRawInfo = LBSMessageRawInfo(),

    private val geofenceCheck: GeofenceCheckRawInfo = GeofenceCheckRawInfo(),

    private val rejectType: Int = 0,

    private val orderPricingModel: Int = 1,

    private val saverTranslationConfig: SaverTranslationRawConfigResponse =
        SaverTranslationRawConfigResponse(),

    private val maskedAddress: Boolean = false,

    private val maskedRemark: Boolean = false,

    private val orderFlowType: Int? = null,

    private val autoCompleteTriggerTime: Long? = null,

    private val pooledOrderRawDataResponse: PooledOrderRawDataResponse? = null,

    private val orderPlanType: Int? = null,

    private val brokeragePrice: Long? = null,

    private val canceledStopCount: Int? = null,

    private val bizLine: String? = null,

    private val pricingModel: String? = null,

    private val srTag: String? = null,

    private val isAllowedTripSafetyReport: Boolean = false,
) {

}
