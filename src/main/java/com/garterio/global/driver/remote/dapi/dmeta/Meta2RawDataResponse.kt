/*
 * Maps a JSON metadata payload onto Kotlin values with kotlinx.serialization: server URL prefixes,
 * feature flags and a few nested config objects. Each property has a default, so a key missing
 * from the payload decodes to null, false, zero or an empty string instead of failing. Nested
 * objects decode along with the outer one. Properties marked @Transient are never read or written
 * and always keep their defaults.
 */
package com.garterio.global.driver.remote.dapi.dmeta

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A JSON null is accepted only by nullable properties. For a non-null one such as
 * batteryModeEnabled or plusCourierUrl, a null is an error unless the Json instance coerces input
 * values. Some flags arrive as integers: isOpenSignService defaults to 0, and
 * webViewDomainWhiteListEnabled also defaults to 0 but can hold null if the payload sends null.
 * Whether unknown keys fail decoding depends on the Json configuration used.
 */
@Serializable
data class Meta2RawDataResponse(
	@SerialName("pkg_url")
	val pkgUrl: String? = null,

	@SerialName("api_url_prefix2")
	val apiUrlPrefix2: String? = null,

	@SerialName("dloc3_url_prefix")
	val dloc3UrlPrefix: String? = null,

	@SerialName("req_list_url_prefix")
	val reqListUrlPrefix: String? = null,

	@SerialName("luna_url_prefix")
	val lunaUrlPrefix: String? = null,

	@SerialName("server_msg")
	val serverMsg: String? = null,

	@SerialName("dappweb_url_prefix")
	val dappwebUrlPrefix: String? = null,

	@SerialName("dloc3_rule_url_prefix")
	val dloc3RuleUrlPrefix: String? = null,

	@SerialName("state_register_url")
	val stateRegisterUrl: StateRegisterUrl? = null,

	@SerialName("data_center")
	val dataCenter: String? = null,

	@SerialName("public_photo_url_prefix")
	val publicPhotoUrlPrefix: String? = null,

	@SerialName("mdap_url_prefix")
	val mdapUrlPrefix: String? = null,

	@SerialName("default_img")
	val defaultGoodsImage: String? = null,

	@SerialName("dloc3_batch_url_prefix_v2")
	val batchLocationUrlPrefix: String? = null,

	@SerialName("is_open_sign_service")
	val isOpenSignService: Int = 0,

	@SerialName("distance_url_prefix")
	val distanceUrlPrefix: String? = null,

	@SerialName("webview_domain_whitelist_enabled")
	val webViewDomainWhiteListEnabled: Int? = 0,

	@SerialName("webview_domain_whitelist")
	val webViewDomainWhiteList: List<String>? = null,

	@SerialName("")
	val signServiceUrl: String? = null,

	// Hidden keys are empty and one name may serve once: the others stay unread (@Transient), as an empty key leaves them.
	@Transient @SerialName(value = "")
	val ntpUrl: String? = null,

	@Transient @SerialName(value = "")
	val ntpUrlList: List<String>? = null,

	@SerialName("phone_number_masking_enabled")
	val phoneNumberMasking: PhoneNumberMasking? = null,

	@Transient @SerialName("")
	val roadRestrictionCityEnabled: Boolean = false,

	@Transient @SerialName(value = "")
	val allowDriverDeactivateEnabled: Boolean = false,

	@Transient @SerialName(value = "")
	val allowVoiceCallEnabled: Boolean = false,

	@Transient @SerialName("")
	val hCaptchaEnabled: Boolean = false,

	@SerialName(value = "battery_mode_enabled")
	val batteryModeEnabled: Boolean = false,

	@SerialName(value = "plus_courier_url")
	val plusCourierUrl: String = "",

	@SerialName(value = "plus_telegram_url")
	val deliveryPlusTelegramUrl: String = "",

	@SerialName(value = "mqtt_server_host")
	val mqttServerHost: String? = null,

	@SerialName(value = "odoko_url_prefix")
	val otpUrlPrefix: String? = null,

	@SerialName(value = "odoko_client_ids")
	val otpClientIds: List<OdokoClientId>? = null,

	@SerialName(value = "face_recognition_config")
	val faceRecognitionConfig: FaceRecognitionConfig? = null

) {
	// Decodes the "state_register_url" object into page URLs, one nullable string per key. A
	// missing key gives null for that page only, and a missing object leaves the whole
	// stateRegisterUrl null. Kotlin names follow the JSON keys, including the spelling of
	// drivermisson_detail, except fraudOrderAppealSubmissionUrl, which adds a Url suffix.
	@Serializable
	data class StateRegisterUrl(
		@SerialName("car_sticker")
		val carSticker: String? = null,
		@SerialName("member_center")
		val memberCenter: String? = null,
		@SerialName("driver_join")
		val driverJoin: String? = null,
		@SerialName("about_us")
		val aboutUs: String? = null,
		@SerialName("warning")
		val warning: String? = null,
		@SerialName("person_grade_instruction")
		val personGradeInstruction: String? = null,
		@SerialName("person_service_rule")
		val personServiceRule: String? = null,
		@SerialName("person_information")
		val personInformation: String? = null,
		@SerialName("person_punish")
		val personPunish: String? = null,
		@SerialName("person_balance")
		val personBalance: String? = null,
		@SerialName("person_driver_privacy")
		val personDriverPrivacy: String? = null,
		@SerialName("person_agreement")
		val personAgreement: String? = null,
		@SerialName("behaviour")
		val behaviour: String? = null,
		@SerialName("account_agreement")
		val accountAgreement: String? = null,
		@SerialName("drivermisson_detail")
		val drivermissonDetail: String? = null,
		@SerialName("person_on_time")
		val personOnTime: String? = null,
		@SerialName("person_decline_order")
		val personDeclineOrder: String? = null,
		@SerialName("call_center_order_complaints")
		val callCenterOrderComplaints: String? = null,
		@SerialName("mission_list")
		val missionList: String? = null,
		@SerialName("mission_detail")
		val missionDetail: String? = null,
		@SerialName("mission_records")
		val missionRecords: String? = null,
		@SerialName("bank_info")
		val bankInfo: String? = null,
		@SerialName("bank_info_v2")
		val bankInfoV2: String? = null,
		@SerialName("cs_chat_url_new")
		val csChatUrlNew: String? = null,
		@SerialName("fraud_order_appeal_submission")
		val fraudOrderAppealSubmissionUrl: String? = null,
	)
	// Decodes the "phone_number_masking_enabled" object into two flags. A missing object makes
	// phoneNumberMasking null, while a missing flag inside it becomes false, so callers can tell
	// absent config apart from disabled masking.
	@Serializable
	data class PhoneNumberMasking(
		@SerialName("immediate_enable")
		val immediateEnabled: Boolean = false,
		@SerialName("scheduled_enable")
		val scheduledEnabled: Boolean = false,
	)

	// scenarios is keyed by the JSON object's own keys. For example,
	// {"wait_time_in_sec":5,"scenarios":{"login":{"type":"a"}}} gives waitTimeInSec 5 and
	// scenarios["login"].type equal to "a". Either field left out stays null.
	@Serializable
	data class FaceRecognitionConfig(
		@SerialName("wait_time_in_sec")
		val waitTimeInSec: Int? = null,
		@SerialName("scenarios")
		val scenarios: Map<String, Scenarios>? = null,
	){
		// Holds one optional type string per scenario entry. It is null when the entry object has
		// no "type" key.
		@Serializable
		data class Scenarios(
			@SerialName("type")
			val type: String? = null,
		)
	}

	// One element of the "odoko_client_ids" array, exposed as otpClientIds. Both fields are
	// nullable, so an element missing name or client_id still decodes.
	@Serializable
	data class OdokoClientId(
		@SerialName("name")
		val name: String? = null,

		@SerialName("client_id")
		val clientId: String? = null,
	)
}
