/*
 * Turns a list of address records into an ordered list of stops, pairing each address with its
 * order through a map keyed by address id. Drop-off addresses become one stop each, and pick-up
 * addresses without a mapping id become individual stops. Pick-up addresses that share a mapping
 * id are folded into one group stop, whose grouped list names the rest. buildStops owns the stop
 * list and a mapping-id-to-stop-id map; resolveChange reads both and returns a change, which
 * buildStops applies to both so they stay in step.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff as DropOffProof
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.GroupStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.GroupStop.GroupedStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.global.driver.common.entity.AddressInfo
import javax.inject.Inject

/**
 * statusMapper turns call, arrival and proof data into a stop status, and proofMapper turns a raw
 * proof status into a pick-up or drop-off proof status.
 */
class StopBuilder @Inject constructor(
    private val statusMapper: StopProofStatusMapper,
    private val proofMapper: ProofStatusMapper
) {

    /**
     * Describes the outcome for one pick-up address, computed without touching the list so that
     * buildStops alone applies it.
     */
    private sealed class StopChange {

        /**
         * Carries mappingId so the caller can point the map at whichever stop ends up as the main
         * stop, which a merge may change.
         */
        sealed class MappedChange : StopChange() {
            data class Add(
                val stop: GroupStop,
                val mappingId: String
            ) : MappedChange()

            /**
             * existingStopIndex is the list position of the group stop that the merged result
             * replaces.
             */
            data class Update(
                val stop: GroupStop,
                val existingStopIndex: Int,
                val mappingId: String
            ) : MappedChange()
        }

        /**
         * Used for pick-ups with no mapping id; such stops are never recorded in the mapping map.
         */
        sealed class PlainChange : StopChange() {
            data class Add(
                val stop: IndividualStop
            ) : PlainChange()
        }
    }

    /**
     * Output keeps the input order: each stop sits where its address first appears, and a merged
     * group stays at the position of the first address with that mapping id. Each orderStatusMap
     * value is (orderId, order status).
     */
    fun buildStops(
        addressInfoList: List<AddressInfo>,
        orderStatusMap: Map<String, Pair<String, BundleOrderStatus>>
    ): List<OrderStop> {

        // mapping id -> stop id of the grouped pick-up stop already in the list
        val mappingIdMap = hashMapOf<String, String>()
        val stops = mutableListOf<OrderStop>()

        addressInfoList.forEach { addressInfo ->
            val (orderId, orderStatus) = orderStatusMap[addressInfo.addressId] ?: return@forEach

            // Address types other than pick-up and drop-off are ignored.
            when (addressInfo.addressType) {

                AddressInfo.AddressType.PICK_UP -> {
                    val change = resolveChange(
                        stops = stops,
                        mappingIdMap = mappingIdMap,
                        orderId = orderId,
                        orderStatus = orderStatus,
                        addressInfo = addressInfo,
                    )

                    when (change) {
                        is StopChange.MappedChange.Add -> {
                            stops.add(change.stop)
                            mappingIdMap[change.mappingId] = change.stop.stopId
                        }

                        is StopChange.MappedChange.Update -> {
                            stops[change.existingStopIndex] = change.stop
                            // The map must be rewritten because a merge can promote the new stop
                            // to main, changing the stop id; e.g. pending A then assigned B under
                            // mapping m yields main B, so m must now map to B or the next lookup
                            // would not find it.
                            mappingIdMap[change.mappingId] = change.stop.stopId
                        }

                        is StopChange.PlainChange.Add -> {
                            stops.add(change.stop)
                        }
                    }
                }

                AddressInfo.AddressType.DROP_OFF -> {
                    stops.add(
                        buildDropOffStop(
                            orderId = orderId,
                            orderStatus = orderStatus,
                            addressInfo = addressInfo,
                        )
                    )
                }

                else -> Unit
            }
        }

        // Returns a new read-only list, so callers cannot change the builder's working list.
        return stops.toList()
    }


    /**
     * Reads stops and mappingIdMap but never modifies them; buildStops applies the returned
     * change.
     */
    private fun resolveChange(
        stops: List<OrderStop>,
        mappingIdMap: Map<String, String>,
        orderId: String,
        orderStatus: BundleOrderStatus,
        addressInfo: AddressInfo,
    ): StopChange {
        // Without a mapping id the pick-up cannot be grouped and becomes a standalone stop.
        val mappingId = addressInfo.mappingId
            ?: return StopChange.PlainChange.Add(
                stop = buildPickUpStop(orderId, orderStatus, addressInfo),
            )

        // Built even when merging, because the merge rules compare its status with the existing
        // stop's.
        val newStop = buildPickUpStopWithOrders(orderId, orderStatus, addressInfo)
        val existingStopId = mappingIdMap[mappingId]

        return if (existingStopId != null) {
            // buildStops only ever maps an id to a GroupStop it has stored in the list, so this
            // search finds the stop recorded for the mapping id.
            val existingStopIndex = stops
                .indexOfFirst { it.stopId == existingStopId && it is GroupStop }
            val existingStop = stops[existingStopIndex]

            // The cast holds because the search above matched only GroupStop entries.
            val updatedStop = mergeStops(newStop, existingStop as GroupStop)
            StopChange.MappedChange.Update(
                stop = updatedStop,
                mappingId = mappingId,
                existingStopIndex = existingStopIndex
            )
        } else {
            StopChange.MappedChange.Add(
                stop = newStop,
                mappingId = mappingId,
            )
        }
    }

    /**
     * Builds a standalone pick-up stop whose id is the address id and whose proof comes from the
     * address proof, if present.
     */
    private fun buildPickUpStop(
        orderId: String,
        orderStatus: BundleOrderStatus,
        addressInfo: AddressInfo
    ) =
        IndividualStop(
            stopId = addressInfo.addressId,
            parentBundleOrderUuid = orderId,
            cityId = addressInfo.cityId.toString(),
            address = addressInfo.run {
                PostalAddress(
                    districtName = districtName,
                    addressName = name,
                    addressDetail = address,
                    houseNumber = houseNumber
                )
            },
            label = addressInfo.contactName,
            contactPhoneNo = addressInfo.contactPhoneNo,
            proof = ProofOfPickup(
                proofStatus = proofMapper.toPickUpProofStatus(addressInfo.proof?.status),
                submittedAt = addressInfo.proof?.submittedAt
            ),
            arrivedAt = addressInfo.arrivedAt,
            calledUserAt = addressInfo.calledUserAt,
            stopStatus = if (orderStatus != BundleOrderStatus.ACTIVE) {
                // Orders that are not active show Pending whatever their timestamps or proof say.
                TrackingState.Pending
            } else {
                statusMapper.resolvePickUpStatus(
                    addressInfo.calledUserAt,
                    addressInfo.arrivedAt,
                    addressInfo.proof?.status
                )
            },
            latLng = addressInfo.latLng
        )

    /**
     * Builds one drop-off stop per address; drop-offs are never grouped or merged.
     */
    private fun buildDropOffStop(
        orderId: String,
        orderStatus: BundleOrderStatus,
        addressInfo: AddressInfo
    ) =
        DropOffStop(
            stopId = addressInfo.addressId,
            parentBundleOrderUuid = orderId,
            cityId = addressInfo.cityId.toString(),
            address = addressInfo.run {
                PostalAddress(
                    districtName = districtName,
                    addressName = name,
                    addressDetail = address,
                    houseNumber = houseNumber
                )
            },
            label = addressInfo.contactName,
            contactPhoneNo = addressInfo.contactPhoneNo,
            proof = DropOffProof(
                signedBy = addressInfo.proof?.supplement?.signedBy,
                proofStatus = proofMapper.toDropOffProofStatus(addressInfo.proof?.status),
                submittedAt = addressInfo.proof?.submittedAt,
            ),
            arrivedAt = addressInfo.arrivedAt,
            stopStatus = if (orderStatus != BundleOrderStatus.ACTIVE) {
                // Drop-offs of orders that are not active stay Idle.
                OrderListState.Idle
            } else {
                // A missing proof status is passed as 0.
                statusMapper.resolveDropOffStatus(
                    arrivedAt = addressInfo.arrivedAt,
                    status = addressInfo.proof?.status ?: 0
                )
            },
            latLng = addressInfo.latLng
        )

    /**
     * Same fields and status rules as buildPickUpStop, but as a GroupStop with an empty grouped
     * list that mergeStops fills later.
     */
    private fun buildPickUpStopWithOrders(
        orderId: String,
        orderStatus: BundleOrderStatus,
        addressInfo: AddressInfo
    ) =
        GroupStop(
            stopId = addressInfo.addressId,
            parentBundleOrderUuid = orderId,
            cityId = addressInfo.cityId.toString(),
            address = addressInfo.run {
                PostalAddress(
                    districtName = districtName,
                    addressName = name,
                    addressDetail = address,
                    houseNumber = houseNumber
                )
            },
            label = addressInfo.contactName,
            contactPhoneNo = addressInfo.contactPhoneNo,
            proof = ProofOfPickup(
                proofStatus = proofMapper.toPickUpProofStatus(addressInfo.proof?.status),
                submittedAt = addressInfo.proof?.submittedAt
            ),
            arrivedAt = addressInfo.arrivedAt,
            calledUserAt = addressInfo.calledUserAt,
            stopStatus = if (orderStatus != BundleOrderStatus.ACTIVE) {
                TrackingState.Pending
            } else {
                statusMapper.resolvePickUpStatus(
                    addressInfo.calledUserAt,
                    addressInfo.arrivedAt,
                    addressInfo.proof?.status
                )
            },
            latLng = addressInfo.latLng,
            groupedStopList = emptyList(),
        )

    // A stop that is no longer pending stays the main stop; the other one is appended to its grouped list.
    private fun mergeStops(
        newStop: GroupStop,
        existingStop: GroupStop
    ): GroupStop =
        when (existingStop.stopStatus) {

            // If the main stop has already left Pending, it keeps its place; the new stop adds
            // only its id and order id, and its own address, proof and status are dropped.
            TrackingState.Cancelled,
            TrackingState.Delivered,
            TrackingState.PickedUp,
            TrackingState.Assigned -> {
                existingStop.copy(
                    groupedStopList = existingStop.groupedStopList +
                            GroupedStop(
                                stopId = newStop.stopId,
                                parentBundleOrderUuid = newStop.parentBundleOrderUuid,
                            )
                )
            }

            // With a pending main stop, the outcome depends on the new stop's status.
            TrackingState.Pending -> mergeWithPendingStop(newStop, existingStop)
        }

    /**
     * Called only when the existing main stop is Pending.
     */
    private fun mergeWithPendingStop(
        newStop: GroupStop,
        existingStop: GroupStop
    ): GroupStop =
        when (newStop.stopStatus) {

            // When both are pending, the first stop seen for the mapping id stays main.
            TrackingState.Pending -> {
                existingStop.copy(
                    groupedStopList = existingStop.groupedStopList +
                            GroupedStop(
                                stopId = newStop.stopId,
                                parentBundleOrderUuid = newStop.parentBundleOrderUuid,
                            )
                )
            }

            TrackingState.Cancelled,
            TrackingState.Delivered,
            TrackingState.PickedUp,
            TrackingState.Assigned -> {
                // The new stop becomes main and inherits every grouped entry plus the old main;
                // e.g. pending A with [C] merged with picked-up B gives B with [C, A].
                newStop.copy(
                    groupedStopList = existingStop.groupedStopList +
                            GroupedStop(
                                stopId = existingStop.stopId,
                                parentBundleOrderUuid = existingStop.parentBundleOrderUuid,
                            )
                )
            }
        }


}
