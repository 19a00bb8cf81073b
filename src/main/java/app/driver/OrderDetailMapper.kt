/*
 * Turns a pooled OrderInfo into an OrderDetail. Each bundle order entry is converted first, and as
 * a side effect every stop address id is recorded against its bundle order's uuid and status. The
 * stop builder then reads that address map, so the stops must be built only after all bundle
 * orders are processed. The filter then picks active orders from the stops and bundle orders, and
 * the status resolver combines them with the raw order status.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.BundleOrderInfo
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.common.entity.PooledOrderInfo
import javax.inject.Inject

class OrderDetailMapper @Inject constructor(
    private val filter: BundleOrderFilter,
    private val stopBuilder: StopBuilder,
    private val statusResolver: BundleOrderStatusResolver
) {
    fun toOrderDetail(info: OrderInfo): OrderDetail {
        return buildOrderDetail(info.status, info.uuid, info.pooledOrderInfo, info.addrInfo)
    }

    private fun buildOrderDetail(
        orderStatus: OrderInfo.Status,
        pooledOrderUuid: String,
        pooledOrderInfo: PooledOrderInfo,
        addrInfoList: List<AddressInfo>
    ): OrderDetail {
        // Keyed by bundle order uuid; if two entries share a uuid, the later one replaces the
        // earlier.
        val bundleOrders = HashMap<String, BundleOrder>()
        // Maps address id to its owning bundle order uuid and status; if two bundle orders list
        // the same address id, the last one processed wins.
        val addresses = HashMap<String, Pair<String, BundleOrder.BundleOrderStatus>>()
        pooledOrderInfo.bundleOrderList
            .forEach { bundleOrderInfo ->
                buildBundleOrder(pooledOrderUuid, bundleOrderInfo, addresses)?.let {
                    bundleOrders[it.bundleOrderUuid] = it
                }
            }
        // Runs after the loop because the addresses map is only complete once every bundle order
        // has been converted.
        val stops = buildStops(addrInfoList, addresses)
        // A read-only copy, so the filter, the resolver and the result all see the same snapshot.
        val readBundleOrders = bundleOrders.toMap()
        val activeOrders = filter.filterActiveOrders(stops, readBundleOrders)
        val status = statusResolver.resolveStatus(activeOrders, orderStatus, readBundleOrders)
        return OrderDetail(
            status = status,
            stops = stops,
            uuid = pooledOrderUuid,
            bundleOrders = readBundleOrders,
            preferredCompleteTime = pooledOrderInfo.preferredCompleteTime
        )
    }

    private fun buildStops(
        addrInfoList: List<AddressInfo>,
        addresses: HashMap<String, Pair<String, BundleOrder.BundleOrderStatus>>
    ): List<OrderStop> {
        return stopBuilder.buildStops(addrInfoList, addresses)
    }

    private fun buildBundleOrder(
        pooledOrderUuid: String,
        bundleOrderInfo: BundleOrderInfo,
        addresses: HashMap<String, Pair<String, BundleOrder.BundleOrderStatus>>
    ): BundleOrder? {
        // Entries without a uuid are dropped, and their stops are never added to the addresses
        // map.
        val bundleOrderUuid = bundleOrderInfo.bundleOrderUuid ?: return null
        val addressIds = mutableListOf<String>()
        // Converted once, so the bundle order and every one of its stop entries carry the same
        // status.
        val status = bundleOrderInfo.status.let {
            BundleOrder.BundleOrderStatus.fromOrderInfoStatus(it)
        }
        // A null stop list leaves stopIdList empty and adds nothing to the addresses map.
        bundleOrderInfo.stops
            ?.forEach {
                addressIds.add(it.addressId)
                addresses[it.addressId] = bundleOrderUuid to status
            }
        // A missing display id becomes an empty string, while missing item info stays null.
        return BundleOrder(
            pooledOrderUuid = pooledOrderUuid,
            bundleOrderUuid = bundleOrderUuid,
            bundleOrderDisplayId = bundleOrderInfo.bundleOrderDisplayId ?: "",
            contactName = bundleOrderInfo.contactName,
            contactPhoneNo = bundleOrderInfo.userPhoneNo,
            stopIdList = addressIds,
            bundleOrderExtraInformation = BundleOrder.BundleOrderExtraInformation(
                remarks = bundleOrderInfo.remarks,
                itemInfo = bundleOrderInfo.itemInfo?.let {
                    BundleOrder.BundleOrderExtraInformation.ItemInfo(
                        size = it.size,
                        weight = it.weight,
                        photo = it.photo
                    )
                }
            ),
            bundleOrderStatus = status,
            preferredPickUpStartAt = bundleOrderInfo.preferredPickUpStartAt,
            preferredPickUpEndAt = bundleOrderInfo.preferredPickUpEndAt,
            preferredDropOffStartAt = bundleOrderInfo.preferredDropOffStartAt,
            preferredDropOffEndAt = bundleOrderInfo.preferredDropOffEndAt,
            completedAt = bundleOrderInfo.completedAt
        )
    }
}
