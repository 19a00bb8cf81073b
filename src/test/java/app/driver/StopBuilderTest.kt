package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.GroupStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.GroupStop.GroupedStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.global.driver.common.entity.AddressInfo
import com.garterio.global.driver.common.entity.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test

/** The pooled order's stop list: pick-ups sharing a mapping id fold into one group stop, a cancelled bundle's stops stay pending. */
class StopBuilderTest {

    private fun address(id: String, type: AddressInfo.AddressType, mappingId: String?, calledUserAt: Long? = null) = AddressInfo(
        "name $id", "street $id", 7, "district", "d1", LatLng(1.0, 2.0), "contact $id", "555-$id", "12", "place",
        AddressInfo.ProofOfDelivery("", 0L, AddressInfo.ProofOfDelivery.Status.PENDING), null, 0, "", false,
        id, type, calledUserAt, null, null, mappingId
    )

    @Test
    fun groupedPickUpsFoldIntoOneStopWhoseMainIsTheFirstThatLeftPending() {
        val statuses = mapOf(
            "P1" to ("b1" to BundleOrderStatus.CANCELLED),
            "P2" to ("b2" to BundleOrderStatus.ACTIVE),
            "D1" to ("b1" to BundleOrderStatus.CANCELLED),
            "P3" to ("b2" to BundleOrderStatus.ACTIVE)
        )
        val stops = StopBuilder(StopProofStatusMapper(), ProofStatusMapper()).buildStops(
            listOf(
                address("P1", AddressInfo.AddressType.PICK_UP, "m1"),
                address("P2", AddressInfo.AddressType.PICK_UP, "m1", calledUserAt = 50L),
                address("D1", AddressInfo.AddressType.DROP_OFF, null),
                address("P3", AddressInfo.AddressType.PICK_UP, null),
                address("X9", AddressInfo.AddressType.PICK_UP, "m1")
            ),
            statuses
        )

        assertEquals(listOf("P2", "D1", "P3"), stops.map { it.stopId })
        // P1's bundle is cancelled, so it stays Pending and the active P2 becomes the group's main stop.
        val group = stops[0] as GroupStop
        assertEquals("b2", group.parentBundleOrderUuid)
        assertEquals(TrackingState.Delivered, group.stopStatus)
        assertEquals(listOf(GroupedStop("P1", "b1")), group.groupedStopList)
        assertEquals(Address("district", "name D1", "street D1", "12"), stops[1].address)
        assertEquals(OrderListState.Idle, (stops[1] as DropOffStop).stopStatus)
        assertEquals(TrackingState.Assigned, (stops[2] as IndividualStop).stopStatus)
    }
}
