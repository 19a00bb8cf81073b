package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.CancelOrderDsCheckingArg
import com.garterio.global.driver.remote.record_service.OrderCancelReasonListRawResponse
import com.garterio.global.driver.remote.record_service.RateUserRawResponse
import com.garterio.global.driver.remote.record_service.RejectOrderRawResponse
import com.garterio.global.driver.remote.record_service.WasherStatusRawResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The record-service source as the component builds it (RemoteRecordServiceDataSourceImpl_Factory
 * under RecordServiceRepositoryImpl_Factory's OrderApiClient): the order's evidence goes to the
 * DS-checking endpoint as given, and the washer status comes back as the order's ad status.
 */
class OrderRecordRepositoryImplTest {

    @Test
    fun evidenceIsSubmittedAsGiven_andWasherStatusIsMapped() = runBlocking {
        val submitted = mutableListOf<CancelOrderDsCheckingArg>()
        val washerArgs = mutableListOf<String>()
        val api = object : RecordServiceApi {
            override suspend fun rateUser(args: String): RateUserRawResponse = throw UnsupportedOperationException()
            override suspend fun getWasherStatus(args: String): WasherStatusRawResponse {
                washerArgs += args
                return WasherStatusRawResponse(0, "", WasherStatusRawResponse.WasherStatusRawData(2, "washing"))
            }
            override suspend fun submitCancelOrderDsChecking(cancelOrderDsCheckingArg: CancelOrderDsCheckingArg): DapiResponse.EmptyData {
                submitted += cancelOrderDsCheckingArg
                return DapiResponse.EmptyData()
            }
            override suspend fun rejectOrder(args: String): RejectOrderRawResponse = throw UnsupportedOperationException()
            override suspend fun getCancelOrderReasons(args: String): OrderCancelReasonListRawResponse = throw UnsupportedOperationException()
        }
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val client = RecordServiceRepositoryImpl_Factory.create(
            RemoteRecordServiceDataSourceImpl_Factory.create({ api }, { dispatchers })).get()

        client.uploadAdIds("order-1", "user not present", listOf("https://img.test/1.jpg")).getOrThrow()
        assertEquals(listOf(CancelOrderDsCheckingArg("order-1", "user not present", listOf("https://img.test/1.jpg"))), submitted)

        val status = client.fetchStatus("order-1").getOrThrow()
        assertEquals(listOf("order-1"), washerArgs)
        assertEquals(2, status.code)
        assertEquals("washing", status.message)
    }
}
