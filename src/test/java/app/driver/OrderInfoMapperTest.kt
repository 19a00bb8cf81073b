package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.BundleOrderRawDataResponse
import com.garterio.global.driver.remote.dapi.order.pooled.response.PooledOrderRawDataResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The raw order, through the data response, into the order entity: the order hall's and records' mapping. */
class OrderInfoMapperTest {

    private fun map(raw: OrderInfoRawResponse): OrderInfo = OrderInfoMapper.toOrderInfo(raw.mapOrderInfo())

    @Test
    fun pooledOrderCarriesItsBundleOrdersAndFlagsReadOnlyOneAsTrue() {
        val order = map(
            OrderInfoRawResponse(
                uuid = "o-1",
                orderFlowType = 2,
                orderPlanType = 1,
                isFavorite = 1,
                isHighPrice = 2,
                pooledOrderRawDataResponse = PooledOrderRawDataResponse(
                    bundleOrderList = listOf(BundleOrderRawDataResponse(orderUuid = "b-1", orderDisplayId = "B1")),
                    preferredCompleteTime = 5L,
                ),
            )
        )

        assertEquals("o-1", order.uuid)
        assertEquals(OrderInfo.OrderFlowType.POOLED_ORDER, order.orderFlowType)
        assertEquals(OrderInfo.OrderPlanType.MEMBERSHIP_ONLY, order.orderPlanType)
        assertTrue(order.isFavorite)
        assertFalse(order.isHighPrice)
        assertEquals(listOf("b-1"), order.pooledOrderInfo.bundleOrderList.map { it.bundleOrderUuid })
        assertEquals(5L, order.pooledOrderInfo.preferredCompleteTime)
    }

    @Test
    fun unknownCodesAndMissingBlocksFallBack() {
        val order = map(OrderInfoRawResponse(orderFlowType = 7, orderPlanType = null, pricingModel = "no-such-model"))

        assertEquals(OrderInfo.OrderFlowType.UNKNOWN, order.orderFlowType)
        assertEquals(OrderInfo.OrderPlanType.UNKNOWN, order.orderPlanType)
        assertEquals(OrderInfo.PricingModel.UNKNOWN, order.pricingModel)
        assertTrue(order.pooledOrderInfo.bundleOrderList.isEmpty())
        assertNull(order.pooledOrderInfo.preferredCompleteTime)
        assertNull(order.editOrderInfo)
        assertEquals("", order.bizLine)
    }
}
