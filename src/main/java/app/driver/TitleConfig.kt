/*
 * Holds the settings of a title and an optional icon, filled from a JSON object by parseJson.
 */
package app.driver

import org.json.JSONObject

class TitleConfig : ViewModelMarker {
    @JvmField
    var title: String? = null
    @JvmField
    var titleSize: Int = 0
    @JvmField
    var titleColor: String? = null

    // 是否使用粗体
    @JvmField
    var boldFont = false
    @JvmField
    var iconName: String? = null
    @JvmField
    var iconUrl: String? = null
    @JvmField
    var iconBase64: String? = null
    @JvmField
    var iconTintColor: String? = null
    @JvmField
    var iconWidth: Int = 0
    @JvmField
    var iconHeight: Int = 0
    @JvmField
    var titleLeft: Boolean = false
    @JvmField
    var spacing: Int = 0

    /**
     * Only title size and color get explicit defaults: 18 and the given color string. Missing
     * integer keys become 0 and missing boolean keys become false. Each call overwrites every
     * field, so nothing from an earlier parse survives.
     */
    fun parseJson(json: JSONObject) {
        title = json.optString("title")
        titleSize = json.optInt("titleSize", 18)
        boldFont = json.optBoolean("boldFont", false)
        titleColor = json.optString("titleColor", "#DE000000")
        iconName = json.optString("iconName")
        iconUrl = json.optString("iconUrl")
        iconBase64 = json.optString("iconBase64")
        iconTintColor = json.optString("iconTintColor")

        iconWidth = json.optInt("iconWidth")
        iconHeight = json.optInt("iconHeight")
        titleLeft = json.optBoolean("titleLeft")
        spacing = json.optInt("spacing")
    }
}
