package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentCardListRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentDriverTopUpRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentEntryConfigRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentPrepareRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentQueryRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentSignRawResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The payment page as the component joins it (PaymentRepositoryImpl over PaymentApiRepository over
 * ContractApi): the query goes out as the args JSON of the card-list call, and each raw card, the
 * last payment method included, reaches the page item with its own fields.
 */
class PaymentApiRepositoryTest {

    private class CardListApi(private val response: PaymentCardListRawResponse) : ContractApi {
        val sentArgs = mutableListOf<String>()

        override suspend fun getCardList(params: String): PaymentCardListRawResponse {
            sentArgs += params
            return response
        }

        override suspend fun signContract(params: String): PaymentSignRawResponse = throw UnsupportedOperationException()
        override suspend fun prepareContract(params: String): PaymentPrepareRawResponse = throw UnsupportedOperationException()
        override suspend fun getEntryConfig(params: String): PaymentEntryConfigRawResponse = throw UnsupportedOperationException()
        override suspend fun unsignContract(params: String): DapiResponse.EmptyData = throw UnsupportedOperationException()
        override suspend fun queryContractOrder(params: String): PaymentQueryRawResponse = throw UnsupportedOperationException()
        override suspend fun driverTopUp(params: String): PaymentDriverTopUpRawResponse = throw UnsupportedOperationException()
    }

    private fun card(contractNo: String, lastFour: String) = PaymentCardListRawResponse.RawCard(
        contractNo = contractNo, signType = "AUTO", assetProductCode = "CARD", channelType = "BANK",
        i18nJson = """{"text":"Visa $lastFour","tips":"default"}""", binCode = "411111", lastFour = lastFour,
        bankName = "Test Bank", validDate = "12/30", cardScheme = "VISA", schemeIconUrl = "https://icon.test/visa",
        icon = "https://icon.test/card", channelName = "card channel", validStatus = "VALID",
    )

    @Test
    fun fetchPage_sendsTheQueryAndMapsEveryCardField() = runBlocking {
        val api = CardListApi(
            PaymentCardListRawResponse(
                data = PaymentCardListRawResponse.RawData(
                    cardList = listOf(card("C-1", "1111"), card("C-2", "2222")),
                    lastPaymentMethod = card("C-2", "2222"),
                )
            )
        )
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val repository = PaymentRepositoryImpl(PaymentApiRepository(dispatchers, JsonHelper(), api), Gson())

        val page = repository.fetchPage(PageQuery(id = 2, cardId = "WALLET", duration = 1)).getOrThrow()

        assertEquals(listOf("""{"terminal":2,"business_type":"WALLET","need_last_payment":1}"""), api.sentArgs)
        assertEquals(listOf("C-1", "C-2"), page.items.map { it.title })
        val first = page.items[0]
        assertEquals(
            PolicyGroup.PolicyItem(
                title = "C-1", subtitle = "AUTO", description = "CARD", summary = "BANK",
                notice = PolicyGroup.PolicyText(text = "Visa 1111", tips = "default"), linkText = "411111",
                linkUrl = "1111", checkedText = "Test Bank", agreeText = "12/30", disagreeText = "VISA",
                hint = "https://icon.test/visa", footer = "https://icon.test/card", buttonText = "card channel",
                extraInfo = "VALID",
            ),
            first,
        )
        assertEquals("C-2", page.item?.title)
        assertEquals("2222", page.item?.linkUrl)
    }
}
