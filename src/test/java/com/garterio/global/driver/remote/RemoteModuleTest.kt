package com.garterio.global.driver.remote

import com.garterio.global.driver.remote.dapi.driver_service.ServiceEvaluationRawResponse
import com.garterio.global.driver.remote.dapi.order.OnGoingOrderUUIDRawResponse
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse.EditOrderRawInfo.DetailRawInfo.ItemRawInfo
import com.garterio.global.driver.remote.dapi.order.OrderPickUpStatusRawResponse
import com.garterio.global.driver.remote.dapi.region.RegionConfigRawResponse
import com.garterio.global.driver.remote.record_service.OrderCancelReasonListRawResponse
import com.garterio.global.driver.common.entity.exception.ApiException
import dagger.Lazy
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Test

/** The network module: the Json every Retrofit response is read with, and the member dispatch the generated factories use. */
class RemoteModuleTest {

    @Test
    fun retrofitJsonReadsEditedOrderItemsByTypeAndSkipsUnknownKeys() {
        val json = RemoteModule.Companion.provideRetrofitJsonConverter()
        val detail = json.decodeFromString(
            DetailRawInfo.serializer(),
            """{"title":"Stop 1","unknown_field":1,"items":[
              {"type":"TEXT","is_removed":false,"key":"note","value":"fragile","extra":"x"},
              {"type":"IMAGES","is_removed":true,"key":"photos"},
              {"type":"EMPTY"}]}"""
        )
        assertEquals(
            listOf(
                ItemRawInfo.TextRawInfo(isRemoved = false, key = "note", value = "fragile"),
                ItemRawInfo.ImageRawInfo(isRemoved = true, key = "photos", values = emptyList()),
                ItemRawInfo.Empty
            ),
            detail.items
        )
    }

    private val json = RemoteModule.Companion.provideRetrofitJsonConverter()
    private val refused = """{"ret":5,"msg":"busy","data":{}}"""

    @Test
    fun serviceEvaluationReplyKeepsItsResultCode() {
        assertEquals(5, json.decodeFromString(ServiceEvaluationRawResponse.serializer(), refused).ret)
    }

    @Test
    fun onGoingOrderReplyKeepsItsResultCode() {
        assertEquals(5, json.decodeFromString(OnGoingOrderUUIDRawResponse.serializer(), refused).ret)
    }

    @Test
    fun pickUpStatusReplyKeepsItsResultCode() {
        assertEquals(5, json.decodeFromString(OrderPickUpStatusRawResponse.serializer(), refused).ret)
    }

    @Test
    fun cancelReasonReplyKeepsItsResultCode() {
        assertEquals(5, json.decodeFromString(OrderCancelReasonListRawResponse.serializer(), """{"ret":5,"msg":"busy"}""").ret)
    }

    @Test
    fun regionConfigReplyReadsItsResultCode() {
        assertEquals(0, json.decodeFromString(RegionConfigRawResponse.serializer(), """{"ret":0,"msg":"","data":[]}""").ret)
    }

    @Test
    fun theResponseInterceptorRaisesTheReplysResultCode() {
        val client = OkHttpClient.Builder()
            .addInterceptor(app.driver.ResponseInterceptor({}, {}))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(refused.toResponseBody()).build()
            }.build()
        val error = assertThrows(ApiException::class.java) {
            client.newCall(Request.Builder().url("http://localhost/").build()).execute()
        }
        assertEquals(5, error.errorCode)
    }

    @Test
    fun callFactoryDispatchHandsTheRequestToTheLazyClient() {
        val client = OkHttpClient()
        val request = Request.Builder().url("http://localhost/").build()
        val call = app.driver.CallFactoryWrapper(Lazy { client }).newCall(request)
        assertSame(request, call.request())
    }
}
