/*
 * Describes a tab menu, parsed from JSON by fromJson after the base-model fields: titles, selected
 * index, spacing, title fonts and colours, and an indicator bar. Size fields keep the raw number
 * from JSON in their backing field and convert it with DisplayUtils.dp2px on every read. So
 * callers always see converted values, while fromJson stores unconverted ones.
 */
package app.driver

import org.json.JSONObject

class TabMenuModel: PldBaseModel() {

    //标题数组
    val titles = mutableListOf<String>()
    //选中的按钮index
    var selectedItemIndex = 0
        private set
    //间隔
    var itemSpace = 0
        get() = DisplayUtils.dp2px(field.toFloat())
        private set
    //菜单距边界的内边距设置
    var tabLeftPadding = 0.0
        get() = DisplayUtils.dp2px(field.toFloat()).toDouble()
        private set
    //单个选项最小宽度
    var itemMinWidth = 0.0
        get() = DisplayUtils.dp2px(field.toFloat()).toDouble()
        private set
    //常态标题字体大小
    var normalFontSize = 14
        private set
    //选择标题字体大小
    var selectedFontSize = 14
        private set
    //常态标题字体颜色
    var normalColor = "#73000000"
        private set
    //选择标题字体颜色
    var selectedColor = "#D9000000"
        private set
    //是否开启选中标题字体加粗
    var selectedFontBoldEnabled = false
        private set

    //指示器宽度
    private var indicatorWidth = 0.0
    //指示器高度
    var indicatorHeight = 0.0
        get() = DisplayUtils.dp2px(field.toFloat()).toDouble()
        private set
    //指示器上边距
    var indicatorTopMargin = 0.0
        get() = DisplayUtils.dp2px(field.toFloat()).toDouble()
        private set

    //指示器颜色
    var indicatorColor = "#FF6600"
        private set
    //指示器圆角
    private var indicatorRadius = 0.0
    // 指示器图片base64
    private var indicatorImage = ""
    // 指示器动画开关
    private var indicatorAnimationEnabled: Boolean = false

    // 指示器动画时间间隔
    private var indicatorTimeInterval = 0.0


    override  fun fromJson(jsonObject: JSONObject) {
        super.fromJson(jsonObject)

        // Titles are replaced only by a non-empty array; a missing or empty menuTitles keeps the
        // current list.
        jsonObject.optJSONArray("menuTitles")?.takeIf { it.length() > 0 }?.let {
            this.titles.clear()
            for (i in 0 until it.length()) {
                this.titles.add(it.optString(i))
            }
        }

        // The JSON key is "selectItemIndex"; the value is not checked against the size of titles.
        selectedItemIndex = jsonObject.optInt("selectItemIndex")
        // Stored as given: a JSON value of 8 is read back later as dp2px(8f).
        itemSpace = jsonObject.optInt("itemSpace")
        tabLeftPadding = jsonObject.optDouble("tabLeftPadding", 0.0)
        itemMinWidth = jsonObject.optDouble("itemMinWidth", 0.0)

        // Both font sizes fall back to 14, the same as their initial values, when the key is
        // absent.
        normalFontSize = jsonObject.optInt("titleNormalFontSize", 14)
        selectedFontSize = jsonObject.optInt("titleSelectedFontSize", 14)
        normalColor = jsonObject.optString("titleNormalColor")
        selectedColor = jsonObject.optString("titleSelectedColor")
        selectedFontBoldEnabled = jsonObject.optBoolean("selectedFontBoldEnabled", false)

        indicatorWidth = jsonObject.optDouble("indicatorWidth", 0.0)
        indicatorHeight = jsonObject.optDouble("indicatorHeight", 0.0)
        indicatorTopMargin = jsonObject.optDouble("indicatorTopMargin", 0.0)
        // The fallback repeats the initial colour, so an absent key leaves it unchanged.
        indicatorColor = jsonObject.optString("indicatorColor", "#FF6600")
        indicatorRadius = jsonObject.optDouble("indicatorRadius", 0.0)
        indicatorImage = jsonObject.optString("indicatorImageBase64")
        indicatorAnimationEnabled = jsonObject.optBoolean("indicatorAnimationEnabled")
        indicatorTimeInterval = jsonObject.optDouble("indicatorTimeInterval", 0.0)
    }

}
