/*
 * Defines a callback that receives the selected tab out of four tabs.
 */
package com.garterio.global.driver.common.listener

interface DeliveryPlusChangeMainTabListener {
    fun onTabChanged(tab: DeliveryPlusTab)

    enum class DeliveryPlusTab {
        PLUS_HOME,
        PLUS_PICKUP,
        PLUS_DROPOFF,
        PLUS_SETTINGS,
    }
}
