/*
 * Holds a driver-facing earnings breakdown: amounts grouped into categories of itemized lines,
 * plus driver and order totals, each paired with preformatted text. Every nested level implements
 * Serializable with serialVersionUID fixed at 1, so whole instances go through Java serialization.
 * Categories are tagged by Key, which fromValue resolves from a raw string.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

data class PbDetails(
    val categories: List<Category>,
    val driverEarningText: String,
    val driverEarning: Long,
    val orderEarningText: String,
    val orderEarning: Long,
    val orderEarningLabel: String
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * The numeric subTotal and the displaySubtotal text are separate fields, and nothing here
     * keeps them consistent.
     */
    data class Category(
        val key: Key,
        val title: String,
        val remark: String,
        val subTotal: Long,
        val displaySubtotal: String,
        val items: List<Item>
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 1L
        }

        data class Item(
            val name: String,
            val remark: String,
            val displayValue: String
        ) : Serializable {

            companion object {
                private const val serialVersionUID = 1L
            }
        }

        enum class Key(val value: String) {
            RECEIVED_BY_CREDIT("RECEIVED_BY_CREDIT"),
            PAID_BY_CASH("PAID_BY_CASH"),
            SETTLE_WITH_CUSTOMER("SETTLE_WITH_CUSTOMER"),
            DEDUCTIONS("DEDUCTIONS"),
            UNKNOWN("UNKNOWN");

            companion object {
                /**
                 * Scans the constants in declared order and returns UNKNOWN for any string with no
                 * exact, case-sensitive match. For example, "paid_by_cash" yields UNKNOWN instead
                 * of throwing as valueOf would.
                 */
                fun fromValue(value: String): Key =
                    values().firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
