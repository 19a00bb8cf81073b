/*
 * Gson model for a nullable configs list, where each ChildConfig pairs an android_version number
 * with an sp_anr_fix_enabled flag.
 */
package app.driver

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("configs") val configs: List<ChildConfig>? = null
) {
    override fun toString(): String = "ihk(OOOO=$configs)"

    data class ChildConfig(
        @SerializedName("android_version") val androidVersion: Int,
        @SerializedName("sp_anr_fix_enabled") val spAnrFixEnabled: Boolean
    )
}
