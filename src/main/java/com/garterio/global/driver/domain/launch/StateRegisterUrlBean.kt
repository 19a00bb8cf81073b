/*
 * Holds a set of nullable strings parsed from JSON, with one property per key. Each property has
 * two names: Gson reads it by its snake_case @SerializedName, while kotlinx.serialization reads it
 * by its property name. The companion builds an instance with every property set to null.
 * Properties declared var can be reassigned after parsing; val ones cannot.
 */
package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization treats every key as required even
 * though the type is nullable. A missing key fails decoding there, while Gson just leaves the
 * property null. The last property is read from "fraudOrderAppealSubmissionUrl" by kotlinx but
 * from "fraud_order_appeal_submission" by Gson.
 */
@Serializable
data class StateRegisterUrlBean(
    @SerializedName("car_sticker")
    val carSticker:String?,
    @SerializedName("member_center")
    val memberCenter:String?,
    @SerializedName("driver_join")
    val driverJoin:String?,
    @SerializedName("about_us")
    var aboutUs: String?,
    @SerializedName("warning")
    var warning:String?,
    @SerializedName("person_grade_instruction")
    val personGradeInstruction:String?,
    @SerializedName("person_service_rule")
    var personServiceRule: String?,
    @SerializedName("person_information")
    var personInformation: String?,
    @SerializedName("person_punish")
    var personPunish: String?,
    @SerializedName("person_balance")
    val personBalance:String?,
    @SerializedName("person_driver_privacy")
    var personDriverPrivacy: String?,
    @SerializedName("person_agreement")
    var personAgreement: String?,
    @SerializedName("behaviour")
    var behaviour: String?,
    @SerializedName("account_agreement")
    var accountAgreement: String?,
    @SerializedName("drivermisson_detail")
    var drivermissonDetail: String?,
    @SerializedName("person_on_time")
    var personOnTime: String?,
    @SerializedName("person_decline_order")
    val personDeclineOrder:String?,
    @SerializedName("call_center_order_complaints")
    val callCenterOrderComplaints:String?,
    @SerializedName("driver_price")
    var driverPrice: String?,
    @SerializedName("driver_price_rh")
    var driverPriceRH: String?,
    @SerializedName("mission_list")
    val missionList:String?,
    @SerializedName("mission_detail")
    var missionDetail: String?,
    @SerializedName("mission_records")
    var missionRecords: String?,
    @SerializedName("bank_info")
    val bankInfo:String?,
    @SerializedName("bank_info_v2")
    val bankInfoV2:String?,
    @SerializedName("cs_chat_url_new")
    val csChatUrlNew:String?,
    @SerialName("fraudOrderAppealSubmissionUrl")
    @SerializedName("fraud_order_appeal_submission")
    val fraudOrderAppealSubmission:String?,
) {

    companion object {
        /**
         * Gives an instance whose 27 properties are all null, without parsing any JSON.
         */
        fun createEmpty(): StateRegisterUrlBean {
            // The nulls are passed by position, so their count must equal the number of
            // constructor parameters; adding a property means adding a null here.
            return StateRegisterUrlBean(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        }
    }
}
