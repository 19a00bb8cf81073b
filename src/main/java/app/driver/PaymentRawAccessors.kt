package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentCardListRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentDriverTopUpRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentEntryConfigRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentPrepareRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentQueryRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentSignRawResponse

/*
 * ContractApi's calls and the raw payment responses' fields under the names PaymentApiRepository
 * reads them by. Each raw response and its data response list the same fields in the same order;
 * the repository copies field by field, so each name here stands for the field in the same place
 * as the name the data response's companion invoke takes (assetProductCode, in both, keeps its own
 * place).
 */

suspend fun ContractApi.getPaymentCardList(params: String): PaymentCardListRawResponse = getCardList(params)

suspend fun ContractApi.getPaymentEntryConfig(params: String): PaymentEntryConfigRawResponse = getEntryConfig(params)

suspend fun ContractApi.paymentPrepare(params: String): PaymentPrepareRawResponse = prepareContract(params)

suspend fun ContractApi.paymentQuery(params: String): PaymentQueryRawResponse = queryContractOrder(params)

suspend fun ContractApi.paymentSign(params: String): PaymentSignRawResponse = signContract(params)

suspend fun ContractApi.paymentUnsign(params: String): DapiResponse.EmptyData = unsignContract(params)

val PaymentCardListRawResponse.RawData.lastPayment: PaymentCardListRawResponse.RawCard?
    get() = lastPaymentMethod

val PaymentCardListRawResponse.RawCard.enableKycCut: String get() = contractNo
val PaymentCardListRawResponse.RawCard.cardName: String get() = signType
val PaymentCardListRawResponse.RawCard.cardNo: String get() = channelType
val PaymentCardListRawResponse.RawCard.cardNoLastFour: String get() = i18nJson
val PaymentCardListRawResponse.RawCard.contractStatus: String get() = binCode
val PaymentCardListRawResponse.RawCard.defaultFrozenAmountFen: String get() = lastFour
val PaymentCardListRawResponse.RawCard.kycFrozenAmountFen: String get() = bankName
val PaymentCardListRawResponse.RawCard.kycName: String get() = validDate
val PaymentCardListRawResponse.RawCard.kycNo: String get() = cardScheme
val PaymentCardListRawResponse.RawCard.kycType: String get() = schemeIconUrl
val PaymentCardListRawResponse.RawCard.paymentMethod: String get() = icon
val PaymentCardListRawResponse.RawCard.supportChargeback: String get() = channelName
val PaymentCardListRawResponse.RawCard.terminal: String get() = validStatus

val PaymentDriverTopUpRawResponse.RawData.orderNo: String
    get() = hpayCashierUrl
val PaymentDriverTopUpRawResponse.RawData.status: String
    get() = serialNo

val PaymentEntryConfigRawResponse.RawData.actionType: String get() = bizType
val PaymentEntryConfigRawResponse.RawData.paymentType: String get() = entryKey
val PaymentEntryConfigRawResponse.RawData.type: String get() = i18nJson
val PaymentEntryConfigRawResponse.RawData.channelConfigList: List<PaymentEntryConfigRawResponse.ChannelRawConfig>
    get() = channelConfig

val PaymentEntryConfigRawResponse.ChannelRawConfig.chequeTypeName: String get() = assetProductCode
val PaymentEntryConfigRawResponse.ChannelRawConfig.payerAccount: String get() = newBadge
val PaymentEntryConfigRawResponse.ChannelRawConfig.amountFen: String get() = channelType
val PaymentEntryConfigRawResponse.ChannelRawConfig.lastFourDigits: String get() = i18nJson
val PaymentEntryConfigRawResponse.ChannelRawConfig.payerAccountId: String get() = icon
val PaymentEntryConfigRawResponse.ChannelRawConfig.channelProductCode: String get() = signType

val PaymentPrepareRawResponse.RawData.externalSignToken: String get() = authUrl
val PaymentPrepareRawResponse.RawData.envType: String get() = bizNo

val PaymentQueryRawResponse.RawData.signStatus: String get() = bOrderNo
val PaymentQueryRawResponse.RawData.code: Int get() = orderStatus
val PaymentQueryRawResponse.RawData.reason: Int get() = uid

val PaymentSignRawResponse.PaymentSignRawData.businessUrl: String get() = contractNo
val PaymentSignRawResponse.PaymentSignRawData.bOrderNo: String get() = authUrl
