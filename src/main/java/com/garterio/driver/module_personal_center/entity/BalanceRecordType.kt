/*
 * Lists three kinds of balance record: balance, audit balance and fraud audit balance.
 */
package com.garterio.driver.module_personal_center.entity

enum class BalanceRecordType{
    BALANCE,
    AUDIT_BALANCE,
    FRAUD_AUDIT_BALANCE
}
