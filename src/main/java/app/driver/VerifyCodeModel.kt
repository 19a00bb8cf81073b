/*
 * Holds the status and colour settings of a verification-code input. fromJson reads them from JSON
 * after the base-model fields, and they are exposed both as public fields and through getter
 * methods.
 */
package app.driver

import org.json.JSONObject

class VerifyCodeModel : PldBaseModel() {

    //验证码状态
    @JvmField var status: Int = 0

    //验证码字符颜色
    @JvmField var textColor: String? = null

    //输入光标颜色
    @JvmField var cursorColor: String? = null

    //字符边框颜色
    @JvmField var textBorderColor: String? = null

    //聚焦状态下的边框颜色
    @JvmField var textInputBorderColor: String? = null

    //报错时的字符边框颜色
    @JvmField var errorBorderColor: String? = null


    //-------------------------------------get/set以及内部调用的方法--------------------------------------------------

    fun getStatus(): Int {
        return status
    }

    fun getTextColor(): String? {
        return textColor
    }

    fun getCursorColor(): String? {
        return cursorColor
    }

    fun getTextBorderColor(): String? {
        return textBorderColor
    }

    /**
     * Returns textInputBorderColor, the border colour used while the input has focus.
     */
    fun getInputBorderColor(): String? {
        return textInputBorderColor
    }

    fun getErrorBorderColor(): String? {
        return errorBorderColor
    }

    override fun fromJson(jsonObject: JSONObject) {

        super.fromJson(jsonObject)
        jsonObject.let {
            // optString gives empty text, not null, for absent keys, so after parsing every colour
            // field is non-null; status becomes 0 when absent.
            status = it.optInt("status")
            textColor = it.optString("textColor")
            cursorColor = it.optString("cursorColor")
            textBorderColor = it.optString("textBorderColor")
            textInputBorderColor = it.optString("textInputBorderColor")
            errorBorderColor = it.optString("errorBorderColor")
        }
    }


    override fun toString(): String {
        return "VerifyCodeModel(status=$status, textColor=$textColor, cursorColor=$cursorColor, textBorderColor=$textBorderColor" +
                " textInputBorderColor=$textInputBorderColor" +
                " errorBorderColor=$errorBorderColor)"
    }
}
