package com.garterio.global.driver.local.dmeta

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * The state-register urls of the stored driver metadata; an url the server did not send is empty.
 * ProtoNumber tags fix the stored format.
 */
@Serializable
data class LocalStateRegisterUrl(
    @ProtoNumber(1) val driverFeedBackUrl: String = "",
    @ProtoNumber(2) val uploadFileUrl: String = "",
    @ProtoNumber(3) val halalInterceptUrlRedirectUrl: String = "",
    @ProtoNumber(4) val accountRegisterUrl: String = "",
    @ProtoNumber(5) val autoRegisterUrl: String = "",
    @ProtoNumber(6) val findAccountUrl: String = "",
    @ProtoNumber(7) val bindAccountUrl: String = "",
    @ProtoNumber(8) val orderDiscountsUrl: String = "",
    @ProtoNumber(9) val orderNoDiscountsUrl: String = "",
    @ProtoNumber(10) val scanUpUrl: String = "",
    @ProtoNumber(11) val scanDownUrl: String = "",
    @ProtoNumber(12) val pushWaybillByCodeUrl: String = "",
    @ProtoNumber(13) val checkStorageUrl: String = "",
    @ProtoNumber(14) val checkMailNosUrl: String = "",
    @ProtoNumber(15) val checkStorageGoodsUrl: String = "",
    @ProtoNumber(16) val autoRegisterConfirmUrl: String = "",
    @ProtoNumber(17) val cancelOrderUrl: String = "",
    @ProtoNumber(18) val pickupStorageUrl: String = "",
    @ProtoNumber(19) val autoRegisterRequireIdNumUrl: String = "",
    @ProtoNumber(20) val saveUserCheckResultUrl: String = "",
    @ProtoNumber(21) val activeUrl: String = "",
    @ProtoNumber(22) val bindAccountPassUrl: String = "",
    @ProtoNumber(23) val checkCargoListUrl: String = "",
    @ProtoNumber(24) val cloudStageUploadFileUrl: String = "",
    @ProtoNumber(25) val commitReqCheckCargoImageUrl: String = "",
)
