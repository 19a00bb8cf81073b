package app.driver

/**
 * 本地js运行页面信息
 */
data class PanelInfo(
    var title: String? = null,
    @JvmField var url: String? = null,
    var jsName: String? = null,
    var jsVersion: String? = null,
)
