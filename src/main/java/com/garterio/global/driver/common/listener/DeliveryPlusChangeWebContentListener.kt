/*
 * Defines a callback that receives the selected page out of three pages.
 */
package com.garterio.global.driver.common.listener

interface DeliveryPlusChangeWebContentListener {
    fun onPageChanged(page: Page)

    enum class Page {
        HOME,
        PICKUP,
        DROPOFF
    }
}
