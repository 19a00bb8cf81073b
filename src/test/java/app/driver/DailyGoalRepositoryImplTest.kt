package app.driver

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The daily goal as the component wires it (ReportSubmitterProvider over the statement source):
 * the pending statement reaches the goal and its banner, and a failing source gives an error.
 */
class DailyGoalRepositoryImplTest {

    private class Source(var statement: CpfStatementData?) : ReportSubmitter {
        val submitted = mutableListOf<Triple<Int, Long, String>>()
        override suspend fun fetchPending(): CpfStatementData = statement ?: throw IllegalStateException("offline")
        override suspend fun submitReport(i: Int, j: Long, str: String) { submitted += Triple(i, j, str) }
    }

    @Test
    fun getDailyGoal_mapsStatement_andUpdatePassesGoalThrough() = runBlocking {
        val statement = CpfStatementData(
            CpfStatementData.StatementInfo(
                code = 12, timestamp = 15_000L, version = 3, updatedAt = 4_200L, url = "keep going",
                detail = CpfStatementData.StatementInfo.StatementDetail(status = 7, title = "Bonus", subtitle = "https://img.test/7", address = "https://ads.test/7", level = 1),
            )
        )
        val source = Source(statement)
        val repository = ReportSubmitterProvider.create { source }.get() as DailyGoalRepositoryImpl

        val goal = repository.getDailyGoal().getDataOrNull()!!
        assertEquals(listOf(12, 3), listOf(goal.orderGoal, goal.currentOrder))
        assertEquals(listOf(15_000L, 4_200L), listOf(goal.incomeGoal, goal.currentIncome))
        assertEquals("keep going", goal.hints)
        assertEquals(7, goal.banner.adId)
        assertEquals("https://ads.test/7", goal.banner.url)
        assertEquals(1, goal.banner.canShare)

        assertTrue(repository.updateDailyGoal(1, 20L, "orders") is ApiResult.ApiSuccess)
        assertEquals(listOf(Triple(1, 20L, "orders")), source.submitted)

        source.statement = null
        assertTrue(repository.getDailyGoal() is ApiResult.Error)
    }
}
