package com.garterio.global.driver.data.canvieworder

import app.driver.CanViewOrderDataResponse
import app.driver.CanViewOrderDataSource
import app.driver.SettleBalanceRequired
import app.driver.TopUpRequired
import app.driver.ViewState
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Whether an order may be opened, read from the server's blocking payload. */
class CanViewOrderRepositoryImplTest {

    private fun viewState(payload: String?): Result<ViewState> {
        val response = CanViewOrderDataResponse(payload?.let { Json.parseToJsonElement(it).jsonObject as JsonObject })
        val source = object : CanViewOrderDataSource {
            override suspend fun fetchCanViewOrder(str: String): CanViewOrderDataResponse = response
        }
        return runBlocking { CanViewOrderRepositoryImpl(source).fetchViewState("order-1") }
    }

    @Test
    fun payloadPicksTheReason() {
        assertEquals(ViewState.Allowed, viewState(null).getOrThrow())

        val topUp = viewState(
            """{"reason_type":"topup_required","min_top_up_fen":1000,"title":"Top up","content":"c",
               "top_up_rules":{"max_top_up_amount_fen":50000,"top_up_increment_amount_fen":500}}"""
        ).getOrThrow()
        assertEquals(
            ViewState.CannotView(TopUpRequired("Top up", "c", TopUpRequired.Rules(1000, 50000, 500))),
            topUp
        )

        val settle = viewState(
            """{"reason_type":"settle_balance_required","wallet_balance_fen":-300,"title":"t","content":"c","button_label":"b"}"""
        ).getOrThrow()
        assertEquals(ViewState.CannotView(SettleBalanceRequired(-300, "t", "c", "b")), settle)
    }

    @Test
    fun unknownReasonIsAFailureNotAnAllowedOrder() {
        assertTrue(viewState("""{"reason_type":"something_new","title":"t"}""").isFailure)
    }
}
