/*
 * Holds the text, styling and timing of a countdown and of the state shown after it ends, filled
 * from JSON by fromJson. Each label is first read from a plain key. A localized-resource object,
 * when present, replaces that label with the result of resolveText: an app string resource found
 * by name, else a default string, else null. setText and setFinishText let callers replace the
 * parsed labels afterwards.
 */
package app.driver

import app.driver.StringUtils as StringUtils3
import org.json.JSONObject

class CountdownModel(): PldBaseModel() {

    /**
     * optString gives an empty, non-null result when the key is absent, which resolveText treats
     * as no value through StringUtils3.isEmpty.
     */
    private fun readKey(model: JSONObject): String? {
        return model.optString("key")
    }

    private fun readDefaultString(model: JSONObject): String? {
        return model.optString("defaultString")
    }

    //倒计时文案
    private var cdText: String? = null
    private var cdTextColor: String? = null
    private var cdTextSize: Int = 0
    private var cdLocalizedResource: JSONObject? = null

    //倒计时结束后文案
    private var cdFinishText: String? = null
    private var cdFinishTextColor: String? = null
    private var cdFinishTextSize: Int = 0
    private var cdFinishLocalizedResource: JSONObject? = null

    //总计时时间
    private var millisInFuture: Int = 0
    //倒计时时间间隔
    private var countDownInterval: Int = 0

    //是否是自动开启的倒计时
    private var isStartTimer: Boolean = false

    //-------------------------------------get/set以及内部调用的方法--------------------------------------------------

    fun getMillisInFuture():Int{
        return millisInFuture
    }

    fun getCountDownInterval():Int {
        return countDownInterval
    }

    fun isStartTimer():Boolean{
        return isStartTimer
    }

    fun getFinishLocalizedResource(): JSONObject? {
        return cdFinishLocalizedResource
    }

    fun getFinishTextColor(): String? {
        return cdFinishTextColor
    }

    fun getFinishTextSize(): Int {
        return cdFinishTextSize
    }

    fun setFinishText(s: String?) {
        cdFinishText = s
    }

    fun getFinishText():String? {
        return cdFinishText
    }

    fun getLocalizedResource(): JSONObject? {
        return cdLocalizedResource
    }

    fun getTextColor(): String? {
        return cdTextColor
    }

    fun getTextSize(): Int {
        return cdTextSize
    }

    fun setText(s: String?) {
        cdText = s
    }

    fun getText():String? {
        return cdText
    }

    override fun fromJson(model: JSONObject) {
        super.fromJson(model)
        // Inside the nested let blocks, it refers to the localized-resource object, while model
        // still names the whole countdown object.
        model.let {

            cdText = it.optString("cdText")
            cdLocalizedResource = it.optJSONObject("cdLocalizedResource")
            cdLocalizedResource?.let {
                // When the resource object exists, its result replaces cdText even if that result
                // is null, so the plain cdText survives only without a localized object.
                cdText = resolveText(it)
            }
            cdTextColor = model.optString("cdTextColor")
            cdTextSize = model.optInt("cdTextSize")

            cdFinishText = it.optString("cdFinishText")
            cdFinishLocalizedResource = it.optJSONObject("cdFinishLocalizedResource")
            cdFinishLocalizedResource?.let {
                cdFinishText = resolveText(it)
            }
            cdFinishTextColor = model.optString("cdFinishTextColor")
            cdFinishTextSize = model.optInt("cdFinishTextSize")

            // Both timing values are read as plain Ints and become 0 when absent.
            millisInFuture = model.optInt("millisInFuture")
            countDownInterval = model.optInt("countDownInterval")

            isStartTimer = model.optBoolean("isStartTimer")
        }
    }

    private fun resolveText(model: JSONObject): String? {
        // Order: a non-empty key wins, then defaultString, then null. For example,
        // {"key":"x","defaultString":"Go"} gives the string whose id ResourceUtils.getResourceId
        // returns for x if getString succeeds, otherwise "Go". {"defaultString":"Go"} gives "Go"
        // directly.
        return if (!StringUtils3.isEmpty(readKey(model))) {
            val resId = ResourceUtils.getResourceId(AppContext.getContext(), readKey(model))
            try {
                AppContext.getContext().getString(resId)
            } catch (t: Exception) {
                if (!StringUtils3.isEmpty(readDefaultString(model))) {
                    readDefaultString(model)
                } else {
                    ErrorReporter.reportThrowable(t)
                    null
                }
            }
        } else if (!StringUtils3.isEmpty(readDefaultString(model))) {
            readDefaultString(model)
        } else {
            null
        }
    }

    override fun toString(): String {
        return "CountdownModel(cdText=$cdText, cdTextColor=$cdTextColor, cdTextSize=$cdTextSize, cdFinishText=$cdFinishText, cdFinishTextColor=$cdFinishTextColor, cdFinishTextSize=$cdFinishTextSize, millisInFuture=$millisInFuture, countDownInterval=$countDownInterval)"
    }




}
