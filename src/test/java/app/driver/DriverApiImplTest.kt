package app.driver

import android.content.ContextWrapper
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.IndividualStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.AbstractStop.ProofOfPickup
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pooled order's pick-up (DriverApi): arrival and fail-reason proof at the current stop, through the stop sync. */
class DriverApiImplTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val address = Address("district", "name", "detail", "1")
    private val here = LatLng(1.0, 2.0)
    private val pickUp = IndividualStop(
        "b1", "P1", "city", address, ProofOfPickup(PickUpProofStatus.PENDING, null),
        null, TrackingState.Delivered, "contact", null, 100L, here
    )
    private val order = OrderDetail(
        OrderStatus.InTransit, listOf(pickUp), "order-1",
        mapOf("b1" to BundleOrder("pooled", "b1", "b1", null, null, emptyList(),
            BundleOrder.BundleOrderExtraInformation(null, null), BundleOrderStatus.ACTIVE, null, null, null, null, null)),
        null
    )

    private val arrivals = mutableListOf<StartLoadingArgs>()
    private val failProofs = mutableListOf<PickUpProofArgs>()
    private var proofAnswer: Result<PickUpProofResult> =
        Result.success(PickUpProofResult("P1", PickUpProofResult.Proof(3, null, 800L)))

    private val api = object : OrderBonusApiService by quiet() {
        override suspend fun loadPromotionRules(request: StartLoadingArgs): Result<StartLoadingResult> {
            arrivals += request
            return Result.success(StartLoadingResult("P1", 700L))
        }

        override suspend fun loadRewardList(request: PickUpProofArgs): Result<PickUpProofResult> {
            failProofs += request
            return proofAnswer
        }
    }
    private val location = object : LocationStore by quiet() {
        override fun getLocation() = LatLng(3.0, 4.0)
    }

    private fun driverApi(store: DriverStatusStore): DriverApi {
        val logger = quiet<DriverLogger>()
        val remote = object : OrderRemoteDataSource {
            override suspend fun fetchRemark(orderUuidBase64Encoded: String) = Result.success("P1")
            override suspend fun submitRemark(orderUuidBase64Encoded: String, remark: String) = Result.success(Unit)
        }
        val journey = OrderJourneyUpdater(
            CurrentNextStopFinder(BundleOrderFilter(), logger), store, store,
            BundleOrderFilter(), BundleOrderStatusResolver(), remote, logger
        )
        val sink = object : EventSink by quiet() {
            override fun sendDescribedEvent(desc: EventDescriptor) = Unit
        }
        return DriverApiImpl(
            store,
            ProofStatusResolver(PackageChecker(ContextWrapper(null))),
            PickUpProofFetcher(ProofGateway(api)),
            StopArrivalReporter(ArrivalRequester(api, location)),
            PickUpProofHandler(
                FileImageUploader(quiet(), ImageCompressHelper(sink)), PickUpProofSubmitter(api, location),
                quiet(), ImageUploadMonitor(quiet(), quiet(), quiet())
            ),
            TripPlaceHolder(),
            StopEventHandler(journey, PickUpProofReducer(ProofStatusMapper(), StopProofStatusMapper()), store)
        )
    }

    private fun storeWithCurrentStop() = DriverStatusStore().also { store ->
        runBlocking {
            store.saveStatus(order)
            store.saveStatus(AddressPair(pickUp, null))
        }
    }

    @Test
    fun arrivalAtTheCurrentPickUpIsReportedAndSynced() = runBlocking {
        val store = storeWithCurrentStop()

        val outcome = driverApi(store).cancelOrder("P1")

        assertSame(Validation.Valid, outcome)
        assertEquals(listOf(StartLoadingArgs("order-1", "P1", StartLoadingArgs.LatLng(3.0, 4.0))), arrivals)
        assertEquals(700L, (store.currentState!!.stops.single() as IndividualStop).arrivedAt)
    }

    @Test
    fun aFailReasonProofIsSentAndMergedOrMappedFromTheServerCode() = runBlocking {
        val store = storeWithCurrentStop()

        val outcome = driverApi(store).updateOrder("P1", PhotoUploadReport.FailReason("no_parcel", "No parcel"))

        assertSame(StopActionResult.Loading, outcome)
        val sent = failProofs.single()
        assertEquals(2, sent.proof.type)
        assertEquals("no_parcel", sent.proof.supplement.reasonKey)
        assertEquals("No parcel", sent.proof.supplement.reasonValue)
        val synced = (store.currentState!!.stops.single() as IndividualStop).proof
        assertEquals(ProofOfPickup(PickUpProofStatus.POP_STATUS_FAILED, 800L), synced)

        proofAnswer = Result.failure(ApiException(403, 20036, "forbidden", ""))
        assertSame(StopActionResult.Idle, driverApi(store).updateOrder("P1", PhotoUploadReport.FailReason("k", "v")))
    }

    @Test
    fun anotherStopOrNoCurrentOrderSendsNothing() = runBlocking {
        assertSame(Decision.Skipped, driverApi(storeWithCurrentStop()).cancelOrder("P9"))
        assertSame(Decision.Retried, driverApi(DriverStatusStore()).updateOrder("P1", PhotoUploadReport.FailReason("k", "v")))
        assertTrue(arrivals.isEmpty() && failProofs.isEmpty())
    }
}
