package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.order.pooled.response.PooledOrderRawDataResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * The order of properties in this class fixes the element indices used by the serializer below, so
 * a property cannot be moved without reordering that list to match.
 */
@Serializable
class OrderInfoRawResponse {

    /**
     * Hand-written serializer object for OrderInfoRawResponse. Its element list has to stay in
     * step with the class's properties, because encoding and decoding address each field by its
     * position in that list.
     */
    object `$serializer` : GeneratedSerializer<OrderInfoRawResponse> {
        /**
         * Returns one serializer per property in declared order. Mixed key styles such as order_id
         * next to camelCase names are listed as they stand; the entries without a trailing note
         * still hold a position and must stay where they are.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            // Properties whose serializers are built elsewhere (the carType info, codPaymentType,
            // contactNumbers, codType, pickupContactNumbers, partnerMerchantIcon) are read from
            // this array by the same position they take below. For example, entry 22 serves
            // contactNumbers because contactNumbers is the 23rd entry. Entry 13 has .nullable
            // added here, so the value stored there serves only the non-null form.
            val __serializers = getChildSerializers()
            // Each entry sits at the position of the property it encodes, so inserting, removing
            // or reordering one shifts every later index and mismatches the fields. Every
            // serializer for a nullable property must be wrapped in .nullable, or a JSON null for
            // that property fails to decode.
            return arrayOf<KSerializer<*>>(
                IntSerializer, // id
                IntSerializer, // carTypeId
                __serializers[2], // carType: CarTypeRawInfo?
                LongSerializer, // pickUpTime
                LongSerializer.nullable, // deliveryTime
                IntSerializer, // priceInCent
                IntSerializer, // destinationCount
                IntSerializer, // category
                LongSerializer, // date
                IntSerializer, // rejectCount
                IntSerializer.nullable, // deliveryType
                IntSerializer.nullable, // status
                IntSerializer.nullable, // paymentCollectType
                __serializers[13].nullable, // codPaymentType: CodPaymentMethodType?
                PbDetailsRawInfo.`$serializer`.nullable, // pbDetails
                PriceBreakdownRawInfo.`$serializer`, // priceBreakdown
                StringSerializer.nullable, // notice
                StringSerializer, // address
                StringSerializer, // trackingId
                IntSerializer, // deliveriesCount
                StringSerializer, // refNumber
                StringSerializer.nullable, // contactName
                __serializers[22], // contactNumbers: List<String>
                StringSerializer.nullable, // pickupLocationDescription
                __serializers[24], // codType: CodType
                LongSerializer, // companyId
                LongSerializer, // merchantId
                StringSerializer.nullable, // clientCompany
                LongSerializer, // countryId
                IntSerializer, // reschedulesCount
                IntSerializer, // isPaid
                LongSerializer, // riderId
                LongSerializer, // order_id
                ItemRawInfo.`$serializer`.nullable,
                IntSerializer, // order_status
                FraudOrderRawInfo.`$serializer`, // fraudScore
                StringSerializer.nullable, // dropoffLocDescription
                StringSerializer, // pickupLocDescription
                StringSerializer, // pbFileLinkUrl
                IntSerializer, // edit_order_status
                IntSerializer, // cityId
                LongSerializer.nullable, // partnerId
                IntSerializer, // hasException
                RatingCommentRawInfo.`$serializer`, // ratingComment
                __serializers[44], // pickupContactNumbers: CallNumberSettings
                IntSerializer, // buyOnBehalfType
                IntSerializer, // riskScore
                IntSerializer, // modeId
                IntSerializer, // riskLevel
                LoadingLimitRawInfo.`$serializer`.nullable, // codLoadingLimit
                LoadingLimitRawInfo.`$serializer`.nullable, // packageLoadingLimit
                IntSerializer, // riderLoadingWeight
                IntSerializer, // totalLoadingCount
                IntSerializer, // actualTotalLoadingCount
                LongSerializer.nullable, // countryIdTemp
                IntSerializer, // deactivatedReturnId
                IntSerializer.nullable, // partnerNetworkShopId
                IntSerializer, // deliveryOwner
                IntSerializer, // payloadType
                IntSerializer, // deliveryGroupLocCount
                __serializers[60], // partnerMerchantIcon
                StringSerializer, // refId
                IntSerializer, // driverToEncashAmountInCent
                IntSerializer, // securitySwitch
                LongSerializer, // serviceRate
                IntSerializer, // translationSwitch
                StringSerializer,
                BooleanSerializer,
                InfractionRawInfo.`$serializer`, // infractionFees
                EditOrderRawInfo.`$serializer`.nullable, // editOrder
                LBSMessageRawInfo.`$serializer`, // indexMessage
                GeofenceCheckRawInfo.`$serializer`, // geofenceCheck
                IntSerializer, // drunkingAmountInCent
                IntSerializer, // verificationTypeNeeded
                SaverTranslationRawConfigResponse.`$serializer`, // saverTranslationConfig
                BooleanSerializer, // isBuyOnBehalf
                BooleanSerializer, // showLiveLocation
                IntSerializer.nullable, // vehicleTypeId
                LongSerializer.nullable, // partnerNetworkNo
                PooledOrderRawDataResponse.`$serializer`.nullable, // pooledRawData
                IntSerializer.nullable, // workflowType
                LongSerializer.nullable, // networkGroupMemberId
                IntSerializer.nullable, // showBreakdown
                StringSerializer.nullable, // pickUpSubLocName
                StringSerializer.nullable, // dropoffSubLocName
                StringSerializer.nullable, // noticeEn
                BooleanSerializer, // showSubLocName
            )
        }
    }

}
