/*
 * Defines two deposit or withdrawal states, pending and completed.
 */
package com.garterio.global.driver.common.enums

enum class DepositWithdrawalStatus {
    PENDING,
    COMPLETED
}
