/*
 * Looks up item data for stops in the current state of orderCache, whose bundleOrders map is keyed
 * by a uuid string. It also formats that data for display. getStopOrders gathers ItemInfo for a
 * stop. groupByLabel buckets items under a size and weight label, and collectItemNames flattens
 * their photo lists. Each lookup reads orderCache.getCurrentState() again, so results reflect the
 * cache's state at the moment of the call.
 */
package app.driver

import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderExtraInformation
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderExtraInformation.ItemInfo
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import javax.inject.Inject

class BundleStopResolver @Inject constructor(
    private val orderCache: DriverDataSource,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Returns null when the uuid has no order in the current state or the order has no remarks.
     */
    fun getItemDetail(uuid: String): String? {
        return findOrderDetail(uuid)?.remarks?.trim()
    }

    /**
     * For a GroupStop, the stop's own item is added whatever its bundle status is. Each grouped
     * entry is added only when its bundle order is ACTIVE. Missing items are skipped, so the list
     * can hold fewer entries than there are stops.
     */
    fun getStopOrders(stop: OrderStop): List<ItemInfo> = mutableListOf<ItemInfo>().apply {
        when (stop) {
            is BundleOrder.DropOffStop,
            is BundleOrder.AbstractStop.IndividualStop,
                -> {
                // The stop's parentBundleOrderUuid serves as the key into bundleOrders.
                val orderItem = findOrderDetail(stop.parentBundleOrderUuid)?.itemInfo
                if (orderItem != null) add(orderItem)
            }

            is BundleOrder.AbstractStop.GroupStop -> {
                val orderItem1 = findOrderDetail(stop.parentBundleOrderUuid)?.itemInfo
                if (orderItem1 != null) add(orderItem1)

                stop.groupedStopList.forEach { groupStop ->
                    val orderItem = findOrderItem(groupStop.parentBundleOrderUuid)
                    if (orderItem != null) add(orderItem)
                }
            }
        }
    }.toList()

    /**
     * Example: size "S" and weight "2kg" give "S・2kg". Size null with weight "2kg" gives "2kg".
     * Both null or empty fall back to the same_day_order_detail_no_item_detail string.
     */
    private fun buildItemLabel(size: String?, weight: String?): String? {
        val hasSize = !size.isNullOrEmpty()
        val hasWeight = !weight.isNullOrEmpty()

        return when {
            hasSize && hasWeight -> "$size・$weight"
            hasSize -> size
            hasWeight -> weight
            else -> resourceProvider.getFormattedString(R.string.same_day_order_detail_no_item_detail)
        }
    }
    /**
     * LinkedHashMap keeps labels in the order they are first seen and items in input order within
     * each label. Items whose label comes back null are dropped.
     */
    fun groupByLabel(list: List<ItemInfo>): Map<String, List<ItemInfo>> {
        val map: MutableMap<String, MutableList<ItemInfo>> = LinkedHashMap<String, MutableList<ItemInfo>>()
        for (item in list) {
            val label: String? = buildItemLabel(item.size, item.weight)
            label?.let {
                map.getOrPut(it) { mutableListOf<ItemInfo>() }.add(item)
            }
        }
        return map.toMap()
    }

    /**
     * Joins each item's photo list in input order, treats a null list as empty, and then removes
     * empty strings.
     */
    fun collectItemNames(list: List<ItemInfo>): List<String> {
        return buildList {
            list.forEach {
                addAll(it.photo.orEmpty())
            }
        }.filter { it.isNotEmpty() }
    }

    /**
     * Returns null both when the order is absent and when its status is anything other than
     * ACTIVE.
     */
    private fun findOrderItem(uuid: String): ItemInfo? {
        val bundleOrder = findBundleOrder(uuid)
        return if (bundleOrder?.bundleOrderStatus == BundleOrderStatus.ACTIVE) {
            bundleOrder.bundleOrderExtraInformation.itemInfo
        } else {
            null
        }
    }

    private fun findOrderDetail(uuid: String): BundleOrderExtraInformation? {
        val bundleOrderExtraInformation = findBundleOrder(uuid)?.bundleOrderExtraInformation
        return bundleOrderExtraInformation
    }

    /**
     * Null when there is no current state, no bundleOrders, or no entry for the uuid.
     */
    private fun findBundleOrder(uuid: String): BundleOrder? {
        return orderCache.getCurrentState()?.bundleOrders?.get(uuid)
    }
}
