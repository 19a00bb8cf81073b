package app.driver

import com.garterio.driver.module_home.entity.CanViewOrderOutput
import com.garterio.global.driver.common.entity.exception.ApiException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Whether the order hall lets the driver open an order, from the view-state lookup. */
class CanViewOrderCheckerTest {

    private fun check(result: Result<ViewState>): CanViewOrderOutput = runBlocking {
        CanViewOrderChecker(object : ViewStateSource {
            override suspend fun fetchViewState(orderUuid: String) = result
        }).checkCanViewOrder("order-1")
    }

    @Test
    fun onlyErrorCode51002BlocksTheOrder() {
        assertSame(
            CanViewOrderOutput.CannotView.CodRestrictionServerError,
            check(Result.failure(ApiException(200, 51002, "cod", "")))
        )
        assertSame(CanViewOrderOutput.CanView, check(Result.failure(ApiException(200, 51003, "other", ""))))
        assertSame(CanViewOrderOutput.CanView, check(Result.failure(IOException("offline"))))
    }

    @Test
    fun topUpRequiredCarriesTheTopUpRules() {
        assertSame(CanViewOrderOutput.CanView, check(Result.success(ViewState.Allowed)))
        val reason = TopUpRequired("Top up", "Balance too low", TopUpRequired.Rules(1_000, 50_000, 500))
        assertEquals(
            CanViewOrderOutput.CannotView.TopUpRequired(
                "Top up",
                "Balance too low",
                CanViewOrderOutput.CannotView.TopUpRequired.Rules(1_000, 50_000, 500)
            ),
            check(Result.success(ViewState.CannotView(reason)))
        )
    }
}
