/*
 * Gson-mapped, Serializable model of a price breakdown: a list of categories, each with a subtotal
 * and its line items. Every constructor parameter has a default, so Kotlin also generates a no-arg
 * constructor. When a JSON key is absent, the field keeps its empty string, empty list or zero.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceBreakdown(
    @SerializedName("categories")
    val categories: List<Category> = emptyList()
) : Serializable {
    /**
     * The key can be compared against the CATEGORY_KEY_* constants in PriceBreakdownKt; the
     * subtotal is a Long, like each item's amount.
     */
    data class Category(
        @SerializedName("key")
        val key: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("remark")
        val remark: String = "",
        @SerializedName("subtotal")
        val subtotal: Long = 0L,
        @SerializedName("items")
        val items: List<Item> = emptyList()
    ) : Serializable

    /**
     * rearPay defaults to REAR_PAY_OFFLINE (0), one of the rear-pay codes declared in PriceKt.
     */
    data class Item(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("key")
        val key: String = "",
        @SerializedName("type")
        val type: Int = 0,
        @SerializedName("value_fen")
        val valueFen: Long = 0L,
        @SerializedName("pay_status")
        val payStatus: Int = 0,
        @SerializedName("rear_pay")
        val rearPay: Int = REAR_PAY_OFFLINE
    ) : Serializable
}
