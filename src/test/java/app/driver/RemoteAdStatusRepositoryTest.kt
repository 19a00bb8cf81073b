package app.driver

import app.driver.CancelReasonRepository.CancelReasonResult
import app.driver.CancelReasonRepository.CancelReasonResult.CancelReasonFailure
import com.garterio.global.driver.common.entity.exception.NetworkException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The cancel reasons fetched by id: a list with groups, none, or a failed call. */
class RemoteAdStatusRepositoryTest {

    private val asked = mutableListOf<String>()

    private fun repository(answer: Result<AdIdsResponse>) = RemoteAdStatusRepository(object : AdRemoteApi {
        override suspend fun submitRecord(token: String, cidType: Int, packageName: String?, ids: List<String>?): Result<MutableCodeLabel> = error("not used")
        override suspend fun uploadAdIds(token: String, packageName: String, ids: List<String>): Result<Unit> = error("not used")
        override suspend fun fetchRecord(token: String, cidType: Int, packageName: String): Result<CodeMessage> = error("not used")
        override suspend fun fetchAdIds(token: String): Result<AdIdsResponse> = answer.also { asked += token }
        override suspend fun fetchStatus(orderId: String): Result<AdStatusData> = error("not used")
    })

    @Test
    fun reasonsWithGroupsAreASuccess() = runBlocking {
        val response = AdIdsResponse(listOf(AdIdsResponse.AdGroup(name = "driver")))

        val result = repository(Result.success(response)).fetchCancelReasons("order-1")

        assertEquals(CancelReasonResult.CancelReasonSuccess(response), result)
        assertEquals(listOf("order-1"), asked)
    }

    @Test
    fun aNetworkFailureIsUnavailableAndAnythingElseEmpty() = runBlocking {
        assertSame(CancelReasonFailure.CancelReasonUnavailable, repository(Result.failure(NetworkException("offline"))).fetchCancelReasons("a"))
        assertSame(CancelReasonFailure.CancelReasonEmpty, repository(Result.failure(IllegalStateException("500"))).fetchCancelReasons("a"))
        assertSame(CancelReasonFailure.CancelReasonEmpty, repository(Result.success(AdIdsResponse(emptyList()))).fetchCancelReasons("a"))
    }
}
