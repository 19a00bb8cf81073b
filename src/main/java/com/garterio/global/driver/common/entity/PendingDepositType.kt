/*
 * Lists pending deposit kinds, one of them covering deposit and activation together.
 */
package com.garterio.global.driver.common.entity

enum class PendingDepositType {
    DEPOSIT,
    ACTIVATION,
    DEPOSIT_AND_ACTIVATION
}
