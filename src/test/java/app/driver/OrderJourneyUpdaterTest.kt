package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.global.driver.common.entity.LatLng
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** A pooled order's journey sync: active stops, current/next stop into the store, remark to the server. */
class OrderJourneyUpdaterTest {

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private val submitted = mutableListOf<Pair<String, String>>()
    private val remote = object : OrderRemoteDataSource {
        override suspend fun fetchRemark(orderUuidBase64Encoded: String) = Result.success("D1")
        override suspend fun submitRemark(orderUuidBase64Encoded: String, remark: String): Result<Unit> {
            submitted += orderUuidBase64Encoded to remark
            return Result.success(Unit)
        }
    }

    private val address = Address("district", "name", "detail", "1")
    private val here = LatLng(1.0, 2.0)

    private fun pickUp(bundle: String, id: String, status: PickUpProofStatus, state: TrackingState) =
        IndividualStop(bundle, id, "city", address, ProofOfPickup(status, null), null, state, "contact", null, null, here)

    private fun bundle(uuid: String, status: BundleOrderStatus) = BundleOrder(
        "pooled", uuid, uuid, null, null, emptyList(),
        BundleOrder.BundleOrderExtraInformation(null, null), status, null, null, null, null, null
    )

    private val pickedUp = pickUp("b1", "P1", PickUpProofStatus.POP_STATUS_PICKED_UP, TrackingState.PickedUp)
    private val dropOff = DropOffStop(
        "b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null),
        null, "contact", null, OrderListState.Loading, here
    )
    private val cancelledPickUp = pickUp("b2", "P2", PickUpProofStatus.PENDING, TrackingState.Assigned)
    private val order = OrderDetail(
        OrderStatus.InTransit, listOf(pickedUp, dropOff, cancelledPickUp), "order-1",
        mapOf("b1" to bundle("b1", BundleOrderStatus.ACTIVE), "b2" to bundle("b2", BundleOrderStatus.CANCELLED)),
        null
    )

    private fun updater(store: DriverStatusStore) = OrderJourneyUpdater(
        CurrentNextStopFinder(BundleOrderFilter(), logger), store, store,
        BundleOrderFilter(), BundleOrderStatusResolver(), remote, logger
    )

    @Test
    fun syncStopByNameStoresTheNamedStopAsCurrentAndSubmitsItsRemark() = runBlocking {
        val store = DriverStatusStore()
        store.saveStatus(order)

        updater(store).syncStopByName("D1")

        // Only the drop-off is still active: the pick-up is done and the other bundle is cancelled.
        assertSame(dropOff, store.currentOrder.first)
        assertNull(store.currentOrder.second)
        assertEquals(listOf("order-1" to "D1"), submitted)
    }

    @Test
    fun aStopThatIsNotActiveIsDroppedWithoutSavingOrSubmitting() = runBlocking {
        val store = DriverStatusStore()
        store.saveStatus(order)

        updater(store).syncStopByName("P2")

        assertNull(store.currentOrder)
        assertEquals(emptyList<Pair<String, String>>(), submitted)
    }

    @Test
    fun aFailedPickUpStaysListedButHidesItsDropOff() {
        val failed = pickUp("b1", "P1", PickUpProofStatus.POP_STATUS_FAILED, TrackingState.Cancelled)
        val active = BundleOrderFilter().filterActiveOrders(listOf(failed, dropOff), order.bundleOrders)
        assertEquals(listOf<OrderStop>(failed), active)
    }
}
