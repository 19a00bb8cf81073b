/*
 * Adapts PaymentRemoteApi responses into domain results for PaymentDriverService. Each public
 * suspend method makes one api call inside runCatching and passes the response through a private
 * mapper. Any exception thrown by the network call or by Gson parsing comes back as a failed
 * Result instead of propagating. The mappers only copy fields across, and the card and
 * entry-config mappers also decode embedded i18nJson strings with the injected Gson, using an
 * empty default object when the string is blank. The class holds no mutable state between calls.
 */
package app.driver

import com.garterio.global.driver.domain.payment.PaymentEntryConfigResult
import com.garterio.global.driver.domain.wallet.PaymentDriverTopUpArgs
import app.driver.PolicyGroup.PolicyItem
import app.driver.PolicyGroup.PolicyText
import com.google.gson.Gson
import javax.inject.Inject

class PaymentRepositoryImpl @Inject constructor(
    private val api: PaymentRemoteApi,
    private val gson: Gson
) : PaymentDriverService {
    /**
     * The query's id, cardId and duration are passed positionally, and a malformed i18nJson on any
     * single card turns the whole page into a failure.
     */
    override suspend fun fetchPage(query: PageQuery): Result<PolicyGroup> {
        return runCatching {
            mapPaymentInfo(api.fetchCardList(query.id, query.cardId, query.duration))
        }
    }

    /**
     * The pair carries the response's hpayCashierUrl as first and serialNo as second, so callers
     * depend on that positional order set in mapTopUpResult.
     */
    override suspend fun topUpWallet(args: PaymentDriverTopUpArgs): Result<StringPair> {
        return runCatching {
            mapTopUpResult(
                api.topUp(
                    args.amountFen,
                    args.paymentMethod,
                    args.contractNo,
                    args.longitude,
                    args.latitude
                )
            )
        }
    }

    override suspend fun getPaymentEntryConfig(
        type: Int,
        bizType: String?
    ): Result<PaymentEntryConfigResult> {
        return runCatching {
            // Only the response's data list is mapped, so an empty list yields a result with no
            // entries.
            mapEntryConfig(api.fetchEntryConfig(type, bizType).data)
        }
    }

    override suspend fun queryPaymentResult(
        uid: String?,
        bOrderNo: String,
        bizNo: String
    ): Result<KeyValuePair> {
        return runCatching {
            // The returned pair's key is the prepareSign response's authUrl and its value is its
            // bizNo.
            mapPayoutDetail(api.prepareSign(uid, bOrderNo, bizNo))
        }
    }

    override suspend fun fetchPaymentStatus(
        uid: String,
        bOrderNo: String
    ): Result<PaymentQueryResult> {
        return runCatching {
            mapTopUpLimit(api.querySign(uid, bOrderNo))
        }
    }

    override suspend fun createPayment(
        uid: String?,
        bizNo: String,
        bOrderNo: String,
        amount: String,
        currency: String
    ): Result<PaymentSignResult> {
        return runCatching {
            mapPayoutStatus(api.signContract(uid, bizNo, bOrderNo, amount, currency))
        }
    }

    override suspend fun confirmPayment(
        uid: String?,
        bizNo: String,
        bOrderNo: String
    ): Result<Unit> {
        return runCatching {
            // The unsignContract response is discarded, so success only means the call returned
            // without throwing.
            api.unsignContract(uid, bizNo, bOrderNo)
            Unit
        }
    }

    /**
     * lastPaymentMethod is optional: when it is null, item stays null while items still holds
     * every card in cardList order.
     */
    private fun mapPaymentInfo(data: PaymentCardListDataResponse): PolicyGroup {
        return PolicyGroup(
            items = data.cardList.map(::mapWalletItem),
            item = data.lastPaymentMethod?.let(::mapWalletItem)
        )
    }

    /**
     * Card fields are copied one-to-one into PolicyItem slots whose names differ from the source
     * names. For example, lastFour lands in linkUrl and bankName in checkedText, so readers must
     * follow this mapping rather than the slot names.
     */
    private fun mapWalletItem(source: PaymentCardListDataResponse.Card): PolicyItem {
        return PolicyItem(
            title = source.contractNo,
            subtitle = source.signType,
            description = source.assetProductCode,
            summary = source.channelType,
            notice = if (source.i18nJson.isNotBlank()) gson.fromJson(source.i18nJson, PolicyText::class.java) else PolicyText(),
            linkText = source.binCode,
            linkUrl = source.lastFour,
            checkedText = source.bankName,
            agreeText = source.validDate,
            disagreeText = source.cardScheme,
            hint = source.schemeIconUrl,
            footer = source.icon,
            buttonText = source.channelName,
            extraInfo = source.validStatus
        )
    }

    private fun mapTopUpResult(data: PaymentDriverTopUpDataResponse): StringPair {
        return StringPair(
            first = data.hpayCashierUrl,
            second = data.serialNo
        )
    }

    /**
     * Each entry and each of its channelConfig items decode their own i18nJson independently. A
     * blank string gives an empty I18NData, while invalid JSON throws and fails the whole
     * getPaymentEntryConfig call.
     */
    private fun mapEntryConfig(dataList: List<PaymentEntryConfigDataResponse.PaymentEntryConfigData>): PaymentEntryConfigResult {
        return PaymentEntryConfigResult(
            entries = dataList.map { item ->
                PaymentEntryConfigResult.EntryConfig(
                    entryCode = item.bizType,
                    entryKey = item.entryKey,
                    i18nData = if (item.i18nJson.isNotBlank()) gson.fromJson(
                        item.i18nJson,
                        PaymentEntryConfigResult.I18NData::class.java
                    ) else PaymentEntryConfigResult.I18NData(),
                    channelConfigs = item.channelConfig.map { channelConfig ->
                        PaymentEntryConfigResult.ChannelConfig(
                            assetProductCode = channelConfig.assetProductCode,
                            newBadge = channelConfig.newBadge,
                            channelType = channelConfig.channelType,
                            i18nData = if (channelConfig.i18nJson.isNotBlank()) gson.fromJson(
                                channelConfig.i18nJson,
                                PaymentEntryConfigResult.I18NData::class.java
                            ) else PaymentEntryConfigResult.I18NData(),
                            icon = channelConfig.icon,
                            signType = channelConfig.signType
                        )
                    }
                )
            }
        )
    }

    private fun mapPayoutDetail(data: PaymentPrepareDataResponse): KeyValuePair {
        return KeyValuePair(
            key = data.authUrl,
            value = data.bizNo
        )
    }

    /**
     * Copies bOrderNo, orderStatus and uid unchanged from the querySign response.
     */
    private fun mapTopUpLimit(data: PaymentQueryDataResponse): PaymentQueryResult {
        return PaymentQueryResult(
            bOrderNo = data.bOrderNo,
            orderStatus = data.orderStatus,
            uid = data.uid
        )
    }

    /**
     * Keeps only contractNo and authUrl from the signContract response.
     */
    private fun mapPayoutStatus(data: PaymentSignDataResponse): PaymentSignResult {
        return PaymentSignResult(
            contractNo = data.contractNo,
            authUrl = data.authUrl
        )
    }
}
