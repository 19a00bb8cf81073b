/*
 * Declares the messages a webview page can send to the app as one sealed hierarchy that
 * kotlinx.serialization decodes polymorphically. The @SerialName on each subclass is the name that
 * selects it, and the subclass's own properties and defaults decide which JSON fields are
 * required. Many variants hold only a callback string that the handling code uses to reply to the
 * page. UploadImageFromFile reuses UploadImageFromCamera.Params, so a change to that class changes
 * both messages.
 */
package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// Webview parameter types; each subclass is selected by its serial name.
@Serializable
sealed class JsParam {
    @Serializable
    @SerialName("clickHelpListener")
    data class ClickHelpListener(
        val callback: String
    ) : JsParam()

    @Serializable
    @SerialName("addNavBackCallback")
    data class AddNavBackCallback(
        val callback: String
    ) : JsParam()

    @Serializable
    @SerialName("branchTracking")
    data class BranchEventListener(
        val data: JsonObject
    ) : JsParam()

    /**
     * The JSON field is "value" rather than the property name, so {"value":true} decodes to
     * autoShow = true, and a payload with "autoShow" and no "value" fails to decode.
     */
    @Serializable
    @SerialName("shouldAutoShowRegistration")
    data class AutoRedirectToRegistration(
        @SerialName("value")
        val autoShow: Boolean
    ) : JsParam()

	/**
	 * Both fields are optional, so a payload with neither decodes to CloseWebView(null, null), and
	 * the handler must cope with having nothing to show.
	 */
	@Serializable
	@SerialName("closeWebView")
	data class CloseWebView(
		val toastData: Toast? = null,
		val topSnackBarData: SnackBar? = null
	) : JsParam() {
		/**
		 * If type is missing it becomes DEFAULT. The message field is required, so a snackbar
		 * object without it fails the whole CloseWebView decode.
		 */
		@Serializable
		data class SnackBar(
			val type: Type = Type.DEFAULT,
			val message: String
		) {
			@Serializable
			enum class Type {
				@SerialName("default")
				DEFAULT,

				@SerialName("success")
				SUCCESS,

				@SerialName("fail")
				FAIL
			}
		}

		/**
		 * Unlike SnackBar, type has no default and Type has no "default" entry. A toast must
		 * therefore state "success" or "fail", or decoding fails.
		 */
		@Serializable
		data class Toast(
			val type: Type,
			val message: String
		) {
			@Serializable
			enum class Type {
				@SerialName("success")
				SUCCESS,

				@SerialName("fail")
				FAIL
			}
		}
	}

	/**
	 * An object variant has no fields, so every such message decodes to the same single instance.
	 */
	@Serializable
	@SerialName("didConsumeReferralInfo")
	object DidConsumeReferralInfo : JsParam()

    @Serializable
    @SerialName("getFcmTokenConfig")
    data class GetFcmTokenConfig(
        val callback: String
    ) : JsParam()


    @Serializable
    @SerialName("driverReferralShare")
    data class DriverReferralShare(
        val title: String? = null,
        val link: String? = null,
        val source: String? = null,
    ) : JsParam()

    /**
     * All three fields default to null, so a bare message with no fields still decodes and the
     * handler must allow for missing credentials.
     */
    @Serializable
    @SerialName("openLogin")
    data class LoginCredentials(
        val password: String? = null,
        val phone: String? = null,
        val countryId: Int? = null,
    ) : JsParam()

    @Serializable
    @SerialName("jumpToHomepage")
    object JumpToHomePage : JsParam()

    @Serializable
    @SerialName("inboxNotification")
    object JumpToInboxNotification : JsParam()

    @Serializable
    @SerialName("removeNavBackCallback")
    object RemoveNavBackCallback : JsParam()

    /**
     * Parameters for the `picture` type, carrying the name of the JS callback.
     *
     * @sample {"callback":"JSCallback"}
     */
    @Serializable
    @SerialName("picture")
    data class SelectImage(val callback: String) : JsParam()

    /**
     * Parameters for the `galleryOrPdf` type, carrying the name of the JS callback.
     *
     * @sample {"callback":"JSCallback"}
     */
    @Serializable
    @SerialName("galleryOrPdf")
    data class SelectImageOrPdf(
        val callback: String
    ) : JsParam()

    @Serializable
    @SerialName("trackEventH5")
    data class SensorTrack(
        @SerialName("event_id") val eventId: String,
        val options: Map<String, JsonElement> = emptyMap()
    ) : JsParam() {
        /**
         * Recomputed on each access. Each JsonElement is turned into its JSON text, so a JSON
         * string keeps its quotes ("abc" becomes "\"abc\""), the number 5 becomes "5", and a
         * nested object becomes its serialized text.
         */
        val optionsAsStrings: Map<String, String> get() {
            return options.mapValues { (_, value) ->
                value.toString()
            }
        }
    }

    /**
     * Parameters for the `showDialog` type.
     *
     *  @sample { "title": "error title message", "message": "error message", "buttons": {positive: positiveButton, negative: negativeButton}  }
     */
    @Serializable
    @SerialName("showDialog")
    data class ShowDialog(
        val title: String,
        val message: String,
        val buttons: DialogButtons
    ): JsParam() {
        /**
         * The buttons object itself is required by ShowDialog, but either button may be left out,
         * so a dialog can decode with no buttons at all.
         */
        @Serializable
        data class DialogButtons(
            val positive: Positive? = null,
            val negative: Negative? = null
        ) {
            /**
             * The label is required. The callback may be omitted, in which case it is null.
             */
            @Serializable
            data class Negative(
                val label: String,
                val callback: String? = null
            )

            @Serializable
            data class Positive(
                val label: String,
                val callback: String? = null
            )
        }

    }

    /**
     * The text is read from the "msg" key, and type has no default, so both fields are required.
     */
    @SerialName("showSnackbar")
    @Serializable
    data class ShowSnackBar constructor(
        val type: Type,
        @SerialName("msg") val message: String,
    ) : JsParam() {
        // Serialized by the numeric names "0".."3", matching each entry's key.
        @Serializable
        enum class Type(val key: Int) {
            @SerialName("0")
            INFO(0),

            @SerialName("1")
            WARNING(1),

            @SerialName("2")
            ERROR(2),

            @SerialName("3")
            SUCCESS(3),
        }
    }

    @SerialName("startMonitorSms")
    @Serializable
    data class StartMonitorSms(
        val callback: String
    ) : JsParam()

    @SerialName("camera")
    @Serializable
    data class TakePhoto(
        val callback: String
    ) : JsParam()

    /**
     * An empty payload decodes to NONE on both sides with no right text.
     */
    @Serializable
    @SerialName("updateNavigationBar")
    data class UpdateAppBar(
        val leftItemType: LeftItemType = LeftItemType.NONE,
        val rightItemType: RightItemType = RightItemType.NONE,
        val rightItemText: String? = null
    ) : JsParam() {
        /**
         * The generated toString is replaced, so log output shows these fixed labels instead of
         * the property names.
         */
        override fun toString(): String =
            "UpdateAppBar(OOOO=$leftItemType, OOOo=$rightItemType, OOoo=$rightItemText)"

        @Serializable
        enum class LeftItemType {
            @SerialName("none")
            NONE,
            @SerialName("back")
            BACK,
            @SerialName("backFromTraining")
            BACK_FROM_TRAINING,
            @SerialName("close")
            CLOSE,
        }

        @Serializable
        enum class RightItemType {
            @SerialName("none")
            NONE,
            @SerialName("help")
            HELP,
        }
    }

    @Serializable
    @SerialName("updateHelpLink")
    data class UpdateHelpLink(
        val url: String,
    ) : JsParam() {
        /**
         * As with UpdateAppBar, the generated toString is replaced with a fixed label.
         */
        override fun toString(): String = "UpdateHelpLink(OOOO=$url)"
    }

    /**
     * The gallery form of [UploadImageFromCamera]: the page asks for a picked image to be checked and
     * uploaded, with the same parameters.
     */
    @Serializable
    @SerialName("uploadImageFromFile")
    data class UploadImageFromFile(
        val callback: String,
        val params: UploadImageFromCamera.Params
    ) : JsParam()

    @Serializable
    @SerialName("uploadImageFromCamera")
    data class UploadImageFromCamera(
        val callback: String,
        val params: Params
    ) : JsParam() {
        /**
         * The first five fields are required and decoding fails if any is missing. regexPattern
         * falls back to an empty list and cameraFrameConfig to null.
         */
        @Serializable
        data class Params(
            val isAiCheck: Boolean,
            val registrationId: String,
            val field: String,
            val vehicleTypeId: String,
            val lunaToken: String,
            val regexPattern: List<String> = emptyList(),
            val cameraFrameConfig: CameraFrameConfig? = null
        ) {
            /**
             * Only present when the page wants a frame overlay. width, height and position are
             * required once the object is given, while frameText may be omitted.
             */
            @Serializable
            data class CameraFrameConfig(
                @SerialName("width") val width: Int,
                @SerialName("height") val height: Int,
                @SerialName("position") val position: String,
                @SerialName("frameText") val frameText: String = "",
            )
        }
    }
}
