package com.garterio.global.driver.domain.price

/**
 * Which precision an amount is shown with: ordinary prices, or commission amounts, which may
 * use a different number of decimal places.
 */
enum class PriceType {
    NORMAL,
    COMMISSION,
}
