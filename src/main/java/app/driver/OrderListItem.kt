package app.driver

/**
 * 列表项数据类
 * 支持订单和停靠点两种条目
 */
sealed class OrderListItem {
    
    /**
     * 获取图标资源
     */
    abstract val icon: Icon
    
    /**
     * 获取标题
     */
    abstract val title: String
    
    /**
     * 获取内容
     */
    abstract val content: String
    
    /**
     * 是否显示分割线
     */
    abstract val showDivider: Boolean
    
    /**
     * 订单列表项
     */
    data class Order(
        override val icon: Icon,
        override val title: String,
        override val content: String,
        override val showDivider: Boolean
    ) : OrderListItem()
    
    /**
     * 停靠点列表项
     */
    data class Stop(
        val stopId: String,
        override val icon: Icon,
        override val title: String,
        override val content: String,
        override val showDivider: Boolean
    ) : OrderListItem()
    
    /**
     * 图标资源数据类
     * 封装图标的drawable和颜色资源
     */
    data class Icon(val drawableId: Int, val colorId: Int)
}
