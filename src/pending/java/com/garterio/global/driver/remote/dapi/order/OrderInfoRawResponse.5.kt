package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.order.pooled.response.PooledOrderRawDataResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class OrderInfoRawResponse(
    @SerialName("subset")
    public val subset: Int = 0,
    public val orderSubset: Int = 0,
    @SerialName("addr_info")
    public val addrInfo: List<AddressRawInfo>? = null,
    @SerialName("order_time")
    public val orderTime: Long = 0,
    @SerialName("order_complete_ts")
    public val orderCompleteTime: Long? = null,
    @SerialName("is_favorite")
    public val isFavorite: Int = 0,
    @SerialName("order_status")
    public val status: Int = 0,
    @SerialName("order_cancel_display_key")
    public val cancelDisplayKey: Int = 0,
    @SerialName("total_price_fen")
    public val totalPriceFen: Long = 0,
    @SerialName("total_distance")
    public val totalDistance: Int = 0,
    @SerialName("estimated_travel_time")
    public val estimatedTravelTime: Int? = null,
    @SerialName("actual_travel_distance")
    public val actualTravelDistance: Int? = null,
    @SerialName("actual_travel_time")
    public val actualTravelTime: Int? = null,
    @SerialName("price_item")
    public val price: List<PriceRawInfo>? = null,
    @SerialName("pb_details")
    public val pbDetails: PbDetailsRawInfo? = null,
    @SerialName("price_breakdown")
    public val priceBreakdown: PriceBreakdownRawInfo? = null,
    @SerialName("driver_price_display")
    public val driverPriceDisplay: String? = null,
    @SerialName("remark")
    public val remark: String? = null,
    public val uuid: String? = null,
    @SerialName("city_id")
    public val cityId: Int = 0,
    @SerialName("user_name")
    public val userName: String? = null,
    @SerialName("user_avatar")
    public val userAvatar: String? = null,
    @SerialName("spec_req_price_item")
    public val specReqPriceItems: List<SpecReqPriceItemRawInfo>? = null,
    @SerialName("special_request_toll_fee_text")
    public val specialRequestTollFeeText: String? = null,
    @SerialName("vehicle_std_price_item")
    public val vehicleStdPriceItems: List<VehicleStdPriceItemRawInfo>? = null,
    @SerialName("price_cash_fee_fen")
    public val priceCashFeeFen: Long = 0,
    @SerialName("driver_total_earnings_fen_v2")
    public val driverTotalEarningFenV2: Long = 0,
    @SerialName("vehicle_type_name")
    public val vehicleTypeName: String? = null,
    @SerialName("confirming_price_fen")
    public val confirmingPriceFen: Long = 0,
    @SerialName("pay_type")
    public val payType: Int = 0,
    @SerialName("order_type")
    public val orderType: Int = 0,
    @SerialName("order_display_id")
    public val displayId: Long = 0,
    @SerialName("order_vehicle_id")
    public val vehicleId: Long = 0,
    @SerialName("order_item_info")
    public val itemInfo: ItemRawInfo? = null,
    @SerialName("plan_type")
    public val planType: Int = 0,
    @SerialName("fraud_order_info")
    public val fraudOrderInfo: FraudOrderRawInfo? = null,
    @SerialName("refund_status")
    public val refundStatus: String? = null,
    @SerialName("")
    public val userTel: String? = null,
    @SerialName("")
    public val smsTel: String? = null,
    @SerialName("pickup_type")
    public val pickupType: Int = 0,
    @SerialName("enable_complaint_entrance")
    public val enableComplaintEntrance: Int = 0,
    @SerialName("driver_user_chat_grace_period_ends_at")
    public val chatGracePeriod: Long? = null,
    @SerialName("can_rate")
    public val canRate: Int = 0,
    @SerialName("rating_comment")
    public val ratingComment: RatingCommentRawInfo? = null,
    @SerialName("step_node")
    public val stepNode: List<Int>? = null,
    @SerialName("in_node")
    public val inNode: Int = 0,
    @SerialName("is_have_next_loading")
    public val hasNextLoading: Int = 0,
    @SerialName("before_loading_ui_type")
    public val beforeLoadingUiType: Int = 0,
    @SerialName("send_bill_status")
    public val userSendBillStatus: Int = 0,
    @SerialName("start_loading_limit")
    public val startLoadingLimit: LoadingLimitRawInfo? = null,
    @SerialName("complete_unloading_limit")
    public val completeUnloadingLimit: LoadingLimitRawInfo? = null,
    @SerialName("if_has_prepare_loading")
    public val hasPrepareLoading: Int = 0,
    @SerialName("loaded_pic_limit")
    public val loadedPicLimit: Int = 0,
    @SerialName("is_open_cancel_order")
    public val isOpenCancelOrder: Int = 0,
    @SerialName("cancel_order_grace_period_end_at")
    public val cancelOrderEndGracePeriod: Long? = null,
    @SerialName("is_proof_of_delivery_required")
    public val isProofOfDeliveryRequired: Int = 0,
    @SerialName("is_delivery_code_required")
    public val isDeliveryCodeRequired: Int? = null,
    @SerialName("is_photo_taking_required")
    public val isPhotoTakingRequired: Int = 0,
    @SerialName("addon_fee_flow_flag")
    public val addonFeeFlowFlag: Int = 0,
    @SerialName("client_type")
    public val clientType: Int = 0,
    @SerialName("info_messages")
    public val infoMessages: List<InfoMessageRawInfo>? = null,
    @SerialName("cash_payment_stop_edit_hint")
    public val cashPaymentStopEditHint: String? = null,
    @SerialName("is_high_price")
    public val isHighPrice: Int = 0,
    @SerialName("deduct_cancellation_fee")
    public val deductCancellationFee: Int = 0,
    @SerialName("cancellation_fee_fen")
    public val cancellationFeeFen: Long = 0,
    @SerialName("cancel_fee_incl_type")
    public val cancelFeeIncludeType: Int = 0,
    @SerialName("long_haul_advantage_banner_message")
    public val longHaulAdvantageBannerMessage: String? = null,
    @SerialName("return_order")
    public val returnOrder: Boolean = false,
    @SerialName("infraction_info")
    public val infractionInfo: InfractionRawInfo? = null,
    @SerialName("update_order")
    public val editOrderInfo: EditOrderRawInfo? = null,
    @SerialName("")
    public val lbsMessage: LBSMessageRawInfo? = null,
    @SerialName("geofence_check")
    public val geofenceCheck: GeofenceCheckRawInfo? = null,
    @SerialName("reject_type")
    public val rejectType: Int = 0,
    @SerialName("order_pricing_model")
    public val orderPricingModel: Int = 0,
    @SerialName("saver_translation_config")
    public val saverTranslationConfig: SaverTranslationRawConfigResponse? = null,
    @SerialName("masked_address")
    public val maskedAddress: Boolean = false,
    @SerialName("masked_remark")
    public val maskedRemark: Boolean = false,
    @SerialName("order_flow_type")
    public val orderFlowType: Int? = null,
    @SerialName("auto_completion_trigger_ts")
    public val autoCompleteTriggerTime: Long? = null,
    @SerialName("pooled_order")
    public val pooledOrderRawDataResponse: PooledOrderRawDataResponse? = null,
    @SerialName("order_plan_type")
    public val orderPlanType: Int? = null,
    @SerialName("brokerage_price_fen")
    public val brokeragePrice: Long? = null,
    @SerialName("canceled_stop_count")
    public val canceledStopCount: Int? = null,
    @SerialName("")
    public val bizLine: String? = null,
    @SerialName("pricing_model")
    public val pricingModel: String? = null,
    @SerialName("sr_tag")
    public val srTag: String? = null,
    @SerialName("is_allowed_trip_safety_report")
    public val isAllowedTripSafetyReport: Boolean = false
) {
}
