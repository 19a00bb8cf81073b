package com.garterio.global.driver.remote.dapi

import kotlinx.serialization.Serializable

interface DapiResponse {
    val ret: Int
    val msg: String?

    object SuccessCheck {
        // A return code of 0 marks a successful response
        fun isSuccess(response: DapiResponse): Boolean {
            return response.ret == 0
        }
    }

    /**
     * Both fields have defaults, so an empty JSON object decodes as a successful response.
     */
    @Serializable
    data class EmptyData(
        override val ret: Int = 0,
        override val msg: String = "",
    ) : DapiResponse {
        /**
         * Delegates to SuccessCheck so success keeps one rule, ret == 0, shared with every
         * DapiResponse.
         */
        val isSuccess
            get() = SuccessCheck.isSuccess(this)
    }
}
