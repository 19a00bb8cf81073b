/*
 * Models a price breakdown as a list of categories, each with a Key, a title, a remark, a subTotal
 * and its items. Item is declared at the top level rather than inside Category, and each item is
 * classified by an Int-backed Type. Every class pins serialVersionUID to 1 for Java serialization.
 */
package com.garterio.global.driver.common.entity

import java.io.Serializable

data class PriceBreakdown(
    val categories: List<Category>
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    data class Category(
        val key: Key,
        val title: String,
        val remark: String,
        val subTotal: Long,
        val items: List<Item>
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 1L
        }

        /**
         * Each value string equals its constant's name, and no string-to-Key lookup is defined
         * here, unlike PbDetails.Category.Key.
         */
        enum class Key(val value: String) {
            ORDER_VALUE("ORDER_VALUE"),
            ORDER_INCENTIVE("ORDER_INCENTIVE"),
            COLLECT_CASH("COLLECT_CASH"),
            RECEIVE_BY_CREDIT("RECEIVE_BY_CREDIT"),
            SETTLE_WITH_CUSTOMER("SETTLE_WITH_CUSTOMER"),
            PAID_BY_CREDIT("PAID_BY_CREDIT"),
            PAID_BY_CASH("PAID_BY_CASH"),
            DRIVER_TAX_WHT("DRIVER_TAX_WHT"),
            DRIVER_TAXES("DRIVER_TAXES"),
            TAKE_BACK("TAKE_BACK"),
            COMMISSION("COMMISSION"),
            EARNINGS("EARNINGS"),
            UNKNOWN("UNKNOWN")
        }
    }

    /**
     * Besides the Type enum, each item carries a free-form String key.
     */
    data class Item(
        val name: String,
        val key: String,
        val type: Type,
        val valueFen: Long,
        val remark: String
    ) : Serializable {

        companion object {
            private const val serialVersionUID = 1L
        }

        /**
         * Each Type holds an Int code, with -1 used for UNKNOWN.
         */
        enum class Type(val value: Int) {
            BASIC_FARE(1),
            UNKNOWN(-1)
        }
    }
}
