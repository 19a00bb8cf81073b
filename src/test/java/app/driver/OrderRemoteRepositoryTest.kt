package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.order.OrderDetailRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order repository as the component builds it (OrderRepositoryFactory over the order remote
 * source over DriverOrderApi): the order detail is asked for with the order's uuid and subset and
 * comes back mapped, and a delivery goes to the complete_unloading endpoint with the stop's node.
 */
class OrderRemoteRepositoryTest {

    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a ?: emptyArray()) } as T

    @Test
    fun orderDetailIsFetchedByUuidAndSubset_andDeliveryCompletesUnloading() = runBlocking {
        val calls = mutableListOf<Pair<String, String>>()
        val api = stub<DriverOrderApi> { name, a ->
            calls += name to a[0].toString()
            when (name) {
                "getOrderDetail" -> OrderDetailRawResponse(data = OrderDetailRawResponse.RawData(OrderInfoRawResponse(uuid = "order-7")))
                else -> DapiResponse.EmptyData()
            }
        }
        val remote = RemoteOrderDataSourceImpl.create(
            { api }, { Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined) }, RequestProvider.getInstance()).get()
        val repository = OrderRepositoryFactory.newInstance(
            remote, stub<LocalOrderPhoneNumberRepository> { _, _ -> null }, GlobalScope,
            stub<DriverFollowUpSource> { _, _ -> null }, stub<DriverLogger> { _, _ -> null }, stub<DeliveryCodeRepository> { _, _ -> null })

        val info = repository.fetchOrderInfo("order-7", 2).getOrThrow()
        assertEquals("order-7", info.uuid)
        val detailArgs = JsonParser.parseString(calls.single().second).asJsonObject
        assertEquals("getOrderDetail", calls.single().first)
        assertEquals("order-7", detailArgs["order_uuid"].asString)
        assertEquals(2, detailArgs["order_subset"].asInt)

        calls.clear()
        repository.confirmOrder(OrderStopInfo("order-7", OrderInfo.Subset.TYPE_B, LatLng(1.5, 2.5), index = 3)).getOrThrow()
        val (endpoint, json) = calls.single()
        assertEquals("completeUnloading", endpoint)
        val delivered = JsonParser.parseString(json).asJsonObject
        assertEquals(3, delivered["node"].asInt)
        assertEquals(1.5, delivered["latlng"].asJsonObject["lat"].asDouble, 0.0)
    }
}
