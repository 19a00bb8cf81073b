package app.driver

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.BundleOrderStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop
import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder.DropOffStop.ProofOfDropOff
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The pooled order's drop-off (DriverTripApi): arrival check-in and fail-reason proof, through the stop sync. */
class DropOffUseCaseTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val address = Address("district", "name", "detail", "1")
    private val here = LatLng(1.0, 2.0)
    private val dropOff = DropOffStop(
        "b1", "D1", "city", address, ProofOfDropOff(null, DropOffProofStatus.PENDING, null),
        null, "contact", null, OrderListState.Success, here
    )
    private val order = OrderDetail(
        OrderStatus.InTransit, listOf(dropOff), "order-1",
        mapOf("b1" to BundleOrder("pooled", "b1", "b1", null, null, emptyList(),
            BundleOrder.BundleOrderExtraInformation(null, null), BundleOrderStatus.ACTIVE, null, null, null, null, null)),
        null
    )

    private val checkIns = mutableListOf<StartUnloadingArgs>()
    private val failProofs = mutableListOf<DropOffProofArgs>()
    private var checkInAnswer: Result<StartUnloadingResult> = Result.success(StartUnloadingResult("D1", 500L))

    private val api = object : OrderBonusApiService by quiet() {
        override suspend fun loadIncentiveList(request: StartUnloadingArgs): Result<StartUnloadingResult> {
            checkIns += request
            return checkInAnswer
        }

        override suspend fun loadBonusHistory(args: DropOffProofArgs): Result<DropOffProofResult> {
            failProofs += args
            return Result.success(DropOffProofResult("D1", DropOffProofResult.Proof(3, null, 600L)))
        }
    }
    private val location = object : LocationStore by quiet() {
        override fun getLocation() = LatLng(3.0, 4.0)
    }

    private fun useCase(store: DriverStatusStore): DriverTripApi {
        val logger = quiet<DriverLogger>()
        val remote = object : OrderRemoteDataSource {
            override suspend fun fetchRemark(orderUuidBase64Encoded: String) = Result.success("D1")
            override suspend fun submitRemark(orderUuidBase64Encoded: String, remark: String) = Result.success(Unit)
        }
        val journey = OrderJourneyUpdater(
            CurrentNextStopFinder(BundleOrderFilter(), logger), store, store,
            BundleOrderFilter(), BundleOrderStatusResolver(), remote, logger
        )
        val sink = object : EventSink by quiet() {
            override fun sendDescribedEvent(desc: EventDescriptor) = Unit
        }
        val monitor = ImageUploadMonitor(quiet(), quiet(), quiet())
        val proofUseCase = DropOffProofUseCase(
            FileImageUploader(quiet(), ImageCompressHelper(sink)),
            PodSignImageUploader(quiet(), quiet(), monitor, ImageCompressHelper(sink)),
            ArrivalSubmitter(api, location), quiet(), monitor
        )
        return DropOffUseCase(
            store, ArriveAtStopUseCase(CheckInRequester(api, location)), proofUseCase, TripRouter(),
            RequestProcessor(journey, DropOffProofReducer(StopProofStatusMapper(), ProofStatusMapper()), store)
        )
    }

    private fun storeWithCurrentStop() = DriverStatusStore().also { store ->
        runBlocking {
            store.saveStatus(order)
            store.saveStatus(AddressPair(dropOff, null))
        }
    }

    @Test
    fun arrivalAtTheCurrentStopChecksInAndSyncsTheArrivalTime() = runBlocking {
        val store = storeWithCurrentStop()

        val phase = useCase(store).fetchTripDetail("D1")

        assertSame(ProcessResult.ProcessIdle, phase)
        assertEquals(listOf(StartUnloadingArgs("order-1", "D1", StartUnloadingArgs.LatLng(3.0, 4.0))), checkIns)
        val synced = store.currentState!!.stops.single() as DropOffStop
        assertEquals(500L, synced.arrivedAt)
        assertEquals(OrderListState.Loading, synced.stopStatus)
    }

    @Test
    fun checkInServerCodesAndAWrongCodeMapToPhases() = runBlocking {
        val store = storeWithCurrentStop()

        // A code that is not the current stop's sends nothing.
        assertSame(UploadFault.Uploading, useCase(store).fetchTripDetail("D9"))
        assertTrue(checkIns.isEmpty())

        checkInAnswer = Result.failure(ApiException(409, 10007, "stop changed", ""))
        assertSame(UploadFault.Paused, useCase(store).fetchTripDetail("D1"))
        checkInAnswer = Result.success(StartUnloadingResult("D2", 500L))
        assertTrue(useCase(store).fetchTripDetail("D1") is ProcessResult.ProcessFailure)
    }

    @Test
    fun aFailReasonProofIsSubmittedWithoutUploadAndMergedIntoTheStop() = runBlocking {
        val store = storeWithCurrentStop()

        val phase = useCase(store).submitTrip("D1", PhotoUpload.FailReason("not_home", "Nobody home"))

        assertSame(UploadError.Aborted, phase)
        val sent = failProofs.single()
        assertEquals(3, sent.proof.type)
        assertEquals("not_home", sent.proof.supplement.customerFailureReason)
        assertEquals("Nobody home", sent.proof.supplement.customerFailureReasonNote)
        val synced = store.currentState!!.stops.single() as DropOffStop
        assertEquals(DropOffProofStatus.POD_STATUS_FAILED, synced.proof.proofStatus)
        assertEquals(600L, synced.proof.submittedAt)
    }
}
