package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.dailyGoal.DailyGoalRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The daily goal: what is sent when the driver sets one, and how the server's answer is read. */
class RemoteDailyGoalDataSourceTest {

    private val sent = mutableListOf<String>()
    private val answer = DailyGoalRawResponse(
        data = DailyGoalRawResponse.Data(
            orderGoal = 12, incomeGoalFen = 15_000, currentOrder = 3, currentIncomeFen = 4_200, hints = "keep going",
            banner = DailyGoalRawResponse.Data.Ads(adId = 7, title = "Bonus", url = "https://ads.example/7", canShare = 1),
        )
    )
    private val api = Proxy.newProxyInstance(MainApiService::class.java.classLoader, arrayOf(MainApiService::class.java)) { _, method, args ->
        when (method.name) {
            "setDailyGoal" -> DapiResponse.EmptyData().also { sent += args[0] as String }
            "getDailyGoal" -> answer
            else -> error("not used: ${method.name}")
        }
    } as MainApiService

    private val inline = Dispatchers.Unconfined
    private val repository = RemoteDailyGoalDataSource(api, Triple3Holder(inline, inline, inline), JsonHelper())

    @Test
    fun aNewGoalIsSentAsOneJsonArgument() = runBlocking {
        repository.submitReport(orderGoal = 12, incomeGoal = 15_000, hints = "")
        assertEquals(listOf("""{"order_goal":12,"income_goal_fen":15000,"hints":""}"""), sent)
    }

    @Test
    fun theServerGoalAndBannerAreReadFieldByField() = runBlocking {
        val goal = repository.fetchPending().info
        assertEquals(listOf(12, 15_000L, 3, 4_200L, "keep going"), listOf(goal.code, goal.timestamp, goal.version, goal.updatedAt, goal.url))
        val banner = goal.detail
        assertEquals(listOf(7, "Bonus", "https://ads.example/7", 1, 0), listOf(banner.status, banner.title, banner.address, banner.level, banner.count))
    }
}
