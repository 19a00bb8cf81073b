package app.driver

import com.garterio.global.driver.domain.price.PriceType

/**
 * 价格格式化接口
 * 定义金额格式化的标准行为
 */
interface PriceFormatter {
    /**
     * 格式化价格
     * @param price 价格数据
     * @return 格式化后的价格字符串
     */
    fun formatPrice(price: PriceType): String
    
    /**
     * 获取货币代码
     * @return 货币代码
     */
    fun getCurrencyCode(): String
    
    /**
     * 获取货币符号
     * @return 货币符号
     */
    fun getCurrencySymbol(): String
    
    /**
     * 获取分组分隔符
     * @return 分组分隔符
     */
    fun getGroupSeparator(): String
    
    /**
     * 获取小数分隔符
     * @return Decimal separator
     */
    fun getDecimalSeparator(): String
    
    /**
     * Get the decimal places of the price object
     * @param price Price data
     * @return Decimal places
     */
    fun getDecimalPlaces(price: PriceType): Int
    
    /**
     * Get the maximum number of decimal places that the system can handle
     * @return 最大小数位数
     */
    fun getMaxDecimalDigits(): Int
}
