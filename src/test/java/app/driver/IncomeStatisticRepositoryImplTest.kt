package app.driver

import com.garterio.global.driver.remote.dapi.income.IncomeStatisticRawResponse
import com.garterio.global.driver.remote.dapi.income.IncomeStatisticRawResponse.IncomeStatisticRawData
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The income statistics page: stats and info messages copied in order; any failure is an empty page. */
class IncomeStatisticRepositoryImplTest {

    private fun repository(answer: (String) -> IncomeStatisticRawResponse) = IncomeStatisticRepositoryImpl(
        Proxy.newProxyInstance(DriverApiService::class.java.classLoader, arrayOf(DriverApiService::class.java)) { _, method, args ->
            if (method.name == "getIncomeStats") answer(args[0] as String) else throw UnsupportedOperationException(method.name)
        } as DriverApiService,
        JsonHelper(),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    )

    @Test
    fun statsAndMessagesAreCopiedAndThePeriodIsSent() = runBlocking {
        var sent = ""
        val raw = IncomeStatisticRawResponse(
            data = IncomeStatisticRawData(
                listOf(IncomeStatisticRawData.RawItem(1_700_000_000, 10, 8, 80, 12_345, 10_000, 2_345, 500)),
                listOf(
                    IncomeStatisticRawData.RawMessage(
                        "Sticker bonus", "sticker", "https://example.invalid/s",
                        IncomeStatisticRawData.RawMessage.RawAttribute(isSticker = true)
                    )
                )
            )
        )
        val page = repository { sent = it; raw }.fetchPage(7)

        assertEquals("""{"peroid":7}""", sent)
        assertEquals(listOf(SnapshotResponse.CounterSample(1_700_000_000, 10, 8, 80, 12_345, 10_000, 2_345, 500)), page.samples)
        assertEquals(
            listOf(SnapshotResponse.NamedEntry("Sticker bonus", "sticker", "https://example.invalid/s", SnapshotResponse.NamedEntry.EnabledFlag(true))),
            page.labels
        )
    }

    @Test
    fun aFailedRequestGivesAnEmptyPage() = runBlocking {
        assertEquals(SnapshotResponse(emptyList(), emptyList()), repository { throw IOException("offline") }.fetchPage(1))
    }
}
