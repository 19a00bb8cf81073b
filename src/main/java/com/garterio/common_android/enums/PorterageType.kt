package com.garterio.common_android.enums

/**
 * 是否搬运类型
 */
enum class PorterageType {

    /**
     * 未搬运
     */
    NOT_PORTERAGE,

    /**
     * 平台价格
     */
    PLATFORM_PRICE,

    /**
     * 商议价格
     */
    DISCUSS_PRICE
}
