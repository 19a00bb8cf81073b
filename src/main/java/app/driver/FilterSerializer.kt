/*
 * Converts order-filter settings in both directions between the locally stored LocalOrderFilter
 * and the OrderFilterRepo types. The switch fields dropOffFirst, pickUpFirst and dayLimits map
 * one-to-one, while query settings are held per keyword in the driverData map. toOrderSwitches and
 * applyOrderSwitches mirror each other, as do toFilterQuery and applyFilterQuery for a single
 * keyword entry, so a round trip keeps the same values. Methods that take a LocalOrderFilter
 * return a new one through copy instead of changing it.
 */
package app.driver

import com.garterio.global.driver.data.filter.OrderFilterRepo
import com.garterio.global.driver.local.filter.LocalOrderFilter
import javax.inject.Inject

class FilterSerializer @Inject constructor() {

    fun toOrderSwitches(filter: LocalOrderFilter) = filter.run {
        OrderFilterRepo.OrderSwitches(
            dropOffFirst = dropOffFirst,
            pickUpFirst = pickUpFirst,
            dayLimits = dayLimits,
        )
    }

    fun toFilterQuery(key: String, filter: LocalOrderFilter) =
        filter.driverData[key]?.run {
             OrderFilterRepo.FilterQuery(
                 keyword = key,
                 sortField = sortField,
                 page = page,
                 pageSize = pageSize,
                 includeExpired = includeExpired,
                 startDate = startDate,
                 sortOrder = sortOrder,
                 endDate = endDate,
                 filter = this.filter?.run {
                     OrderFilterRepo.Filter(
                         rhOrderFirst = rhOrderFirst,
                         timeFilterList = timeFilterList,
                         immediatePickUp = immediatePickUp,
                         immediateDropOff = immediateDropOff,
                         schedulePickUp = schedulePickUp,
                         scheduleDropOff = scheduleDropOff
                     )
                 }
             )
        }

    fun removeFilter(keyword: String, filter: LocalOrderFilter) =
        filter.copy(
            query = keyword
        )

    fun applyOrderSwitches(switches: OrderFilterRepo.OrderSwitches, filter: LocalOrderFilter) =
        switches.run {
            filter.copy(
                dropOffFirst = dropOffFirst,
                pickUpFirst = pickUpFirst,
                dayLimits = dayLimits
            )
        }

    fun applyFilterQuery(query: OrderFilterRepo.FilterQuery, filter: LocalOrderFilter) =
        filter.copy(
            driverData = filter.driverData.toMutableMap().also {
                it[query.keyword] = query.run {
                    LocalOrderFilter.DriverData(
                        sortField = sortField,
                        page = page,
                        pageSize = pageSize,
                        includeExpired = includeExpired,
                        startDate = startDate,
                        sortOrder = sortOrder,
                        endDate = endDate,
                        filter = this.filter?.run {
                            LocalOrderFilter.Filter(
                                rhOrderFirst = rhOrderFirst,
                                timeFilterList = timeFilterList,
                                immediatePickUp = immediatePickUp,
                                immediateDropOff = immediateDropOff,
                                schedulePickUp = schedulePickUp,
                                scheduleDropOff = scheduleDropOff
                            )
                        }
                    )
                }
            }
        )
}
