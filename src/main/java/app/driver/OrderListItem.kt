/*
 * Models list rows as two kinds, orders and stops. Each kind maps its own fields onto a shared
 * icon, title, content and divider shape, so one adapter can draw either kind without checking
 * which one it has.
 */
package app.driver

/**
 * 列表项数据类
 * 支持订单和停靠点两种条目
 */
sealed class OrderListItem {
    
    /**
     * 获取图标资源
     */
    abstract val icon: IconRes
    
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

    /** The divider flag under the name the contact list adapter reads. */
    val isShowDivider: Boolean get() = showDivider
    
    /**
     * 订单列表项
     */
    data class OrderItem(
        override val icon: IconRes,
        override val title: String,
        val contactName: String,
        val isEnabled: Boolean
    ) : OrderListItem() {
        /**
         * For an order, the row text under the title is the contact name.
         */
        override val content: String get() = contactName
        /**
         * The divider is shown only when the item is enabled; an OrderItem with isEnabled false
         * draws no divider.
         */
        override val showDivider: Boolean get() = isEnabled
    }
    
    /**
     * 停靠点列表项
     */
    data class StopItem(
        val stopId: String,
        override val icon: IconRes,
        val address: String,
        val phoneNumber: String,
        val isEnabled: Boolean
    ) : OrderListItem() {
        /**
         * For a stop, the address becomes the title and the phone number becomes the content.
         * stopId is not used in any derived value.
         */
        override val title: String get() = address
        override val content: String get() = phoneNumber
        /**
         * Same rule as for orders: a disabled stop gets no divider.
         */
        override val showDivider: Boolean get() = isEnabled
    }
    
    /**
     * 图标资源数据类
     * 封装图标的drawable和颜色资源
     */
    data class IconRes(val drawableId: Int, val colorResId: Int)
}
