package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class JsParam {

	@Serializable
	@SerialName("closeWebView")
	data class CloseWebView(
		val toastData: Toast? = null,
		val topSnackBarData: SnackBar? = null
	) : JsParam() {
		/**
		 * Type defaults to DEFAULT, so a snack bar payload may omit it; message is required.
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
		 * Unlike SnackBar, type has no default and no "default" value, so it must be present as
		 * "success" or "fail".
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

	@Serializable
	@SerialName("didConsumeReferralInfo")
	object DidConsumeReferralInfo : JsParam()
}
