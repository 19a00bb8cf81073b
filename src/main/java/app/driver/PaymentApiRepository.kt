/*
 * Implements PaymentRemoteApi by turning each call's arguments into a JSON request body, sending
 * it through paymentApi and mapping the data part of the raw response into the matching data-layer
 * response type. Every public method switches to the dispatcher from dispatchers and builds a
 * LinkedHashMap, so keys are serialized in insertion order. Optional nullable fields are left out
 * of the map, and the map passes through requestSigner.toJson before the API call. Private map
 * functions copy fields one to one from the raw types to the data types. The companion object
 * produces two of topUp's key strings at run time by running char arrays through reflectively
 * resolved methods cached by numeric id.
 */
package app.driver

import javax.inject.Inject

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.garterio.global.driver.remote.dapi.payment.PaymentCardListRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentDriverTopUpRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentEntryConfigRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentPrepareRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentQueryRawResponse
import com.garterio.global.driver.remote.dapi.payment.PaymentSignRawResponse
import java.lang.reflect.Method
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own; every call works only on its arguments and the three injected
 * collaborators.
 */
class PaymentApiRepository @Inject constructor(
    private val dispatchers: Triple3Holder,
    private val requestSigner: JsonHelper,
    private val paymentApi: ContractApi
) : PaymentRemoteApi {

    /**
     * Requests the driver's card list. For example, terminal 1, a null businessType and
     * needLastPayment 0 give a body holding only terminal and need_last_payment, in that order.
     */
    override suspend fun fetchCardList(
        terminal: Int,
        businessType: String?,
        needLastPayment: Int
    ): PaymentCardListDataResponse =
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                put("terminal", terminal)
                if (businessType != null) put("business_type", businessType)
                put("need_last_payment", needLastPayment)
            }
            // mapCardList maps the card list and also the optional last-payment card.
            mapCardList(paymentApi.getPaymentCardList(requestSigner.toJson(body)).data)
        }

    /**
     * Starts a driver top-up of amountFen. contract_no is included only when it is given, and the
     * longitude and latitude are stored under keys produced by decryptString rather than written
     * as literals.
     */
    override suspend fun topUp(
        amountFen: Long,
        paymentMethod: Int,
        contractNo: String?,
        lon: Double,
        lat: Double
    ): PaymentDriverTopUpDataResponse =
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                put("amount_fen", amountFen)
                put("payment_method", paymentMethod)
                if (contractNo != null) put("contract_no", contractNo)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // Reduces the scroll friction to its sign, 1, 0 or -1, which becomes the seed for
                // the first key.
                val firstSeed = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                val firstKey = arrayOfNulls<Any>(1)
                decryptString(firstSeed, charArrayOf(), firstKey)
                // decryptString leaves its result in slot 0 of the one-element array. The cast
                // requires that result to be a String, and intern returns the canonical instance
                // of that key.
                put((firstKey[0] as String).intern(), lon)
                val secondSeed = -TextUtils.lastIndexOf("", '0')
                val secondKey = arrayOfNulls<Any>(1)
                decryptString(secondSeed, charArrayOf(), secondKey)
                // Latitude is put after longitude, so it follows longitude in the serialized body.
                put((secondKey[0] as String).intern(), lat)
            }
            mapTopUp(paymentApi.driverTopUp(requestSigner.toJson(body)).data)
        }

    /**
     * Fetches the entry configuration for a terminal and omits business_type when it is null. The
     * response data is a list, which mapEntryConfig wraps.
     */
    override suspend fun fetchEntryConfig(terminal: Int, businessType: String?): PaymentEntryConfigDataResponse =
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                put("terminal", terminal)
                if (businessType != null) put("business_type", businessType)
            }
            mapEntryConfig(paymentApi.getPaymentEntryConfig(requestSigner.toJson(body)).data)
        }

    /**
     * Prepares a signing flow. The mapped result carries an external sign token and an environment
     * type.
     */
    override suspend fun prepareSign(
        businessType: String?,
        signType: String,
        assetProductCode: String
    ): PaymentPrepareDataResponse =
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                if (businessType != null) put("business_type", businessType)
                put("sign_type", signType)
                put("asset_product_code", assetProductCode)
            }
            mapPrepare(paymentApi.paymentPrepare(requestSigner.toJson(body)).data)
        }

    /**
     * Queries a signing order's status. Here both fields are non-null and always sent, unlike the
     * optional businessType in the other methods.
     */
    override suspend fun querySign(borderNo: String, businessType: String): PaymentQueryDataResponse =
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                put("b_order_no", borderNo)
                put("business_type", businessType)
            }
            mapQuery(paymentApi.paymentQuery(requestSigner.toJson(body)).data)
        }

    /**
     * Sends a contract signing request with a callback URL and drops business_type when it is
     * null. The mapped result gives a business URL and a b order number.
     */
    override suspend fun signContract(
        businessType: String?,
        signType: String,
        callbackUrl: String,
        origBizNo: String,
        assetProductCode: String
    ): PaymentSignDataResponse =
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                if (businessType != null) put("business_type", businessType)
                put("sign_type", signType)
                put("callback_url", callbackUrl)
                put("", origBizNo)
                put("asset_product_code", assetProductCode)
            }
            mapSign(paymentApi.paymentSign(requestSigner.toJson(body)).data)
        }

    /**
     * Cancels a contract. The value returned by paymentUnsign is not read, so the function only
     * waits for the call to complete.
     */
    override suspend fun unsignContract(businessType: String?, signType: String, contractNo: String) {
        withContext(dispatchers.dispatcher()) {
            val body = LinkedHashMap<String, Any?>().apply {
                if (businessType != null) put("business_type", businessType)
                put("sign_type", signType)
                put("contract_no", contractNo)
            }
            paymentApi.paymentUnsign(requestSigner.toJson(body))
        }
    }

    /**
     * Maps every raw card with mapCard and keeps their order; a null lastPayment stays null
     * instead of being mapped.
     */
    private fun mapCardList(accept: PaymentCardListRawResponse.RawData): PaymentCardListDataResponse =
        PaymentCardListDataResponse(
            cardList = accept.cardList.map { card ->
                mapCard(card)
            },
            lastPayment = accept.lastPayment?.let(::mapCard)
        )

    /**
     * A field-by-field copy with no conversion. A field added to either Card type has to be added
     * here by hand.
     */
    private fun mapCard(source: PaymentCardListRawResponse.RawCard): PaymentCardListDataResponse.Card =
        PaymentCardListDataResponse.Card(
            enableKycCut = source.enableKycCut,
            assetProductCode = source.assetProductCode,
            cardName = source.cardName,
            cardNo = source.cardNo,
            cardNoLastFour = source.cardNoLastFour,
            contractStatus = source.contractStatus,
            defaultFrozenAmountFen = source.defaultFrozenAmountFen,
            kycFrozenAmountFen = source.kycFrozenAmountFen,
            kycName = source.kycName,
            kycNo = source.kycNo,
            kycType = source.kycType,
            paymentMethod = source.paymentMethod,
            supportChargeback = source.supportChargeback,
            terminal = source.terminal
        )

    private fun mapTopUp(accept: PaymentDriverTopUpRawResponse.RawData): PaymentDriverTopUpDataResponse =
        PaymentDriverTopUpDataResponse(
            orderNo = accept.orderNo,
            status = accept.status
        )

    /**
     * Maps the raw list into nested data objects and keeps the order of both lists. An empty raw
     * list yields an empty paymentConfigList.
     */
    private fun mapEntryConfig(accept: List<PaymentEntryConfigRawResponse.RawData>): PaymentEntryConfigDataResponse =
        PaymentEntryConfigDataResponse(
            paymentConfigList = accept.map { source ->
                PaymentEntryConfigDataResponse.PaymentEntryConfigData(
                    actionType = source.actionType,
                    paymentType = source.paymentType,
                    type = source.type,
                    channelConfigList = source.channelConfigList.map { channel ->
                        PaymentEntryConfigDataResponse.PaymentEntryConfigData.ChannelConfig(
                            chequeTypeName = channel.chequeTypeName,
                            payerAccount = channel.payerAccount,
                            amountFen = channel.amountFen,
                            lastFourDigits = channel.lastFourDigits,
                            payerAccountId = channel.payerAccountId,
                            channelProductCode = channel.channelProductCode
                        )
                    }
                )
            }
        )

    private fun mapPrepare(accept: PaymentPrepareRawResponse.RawData): PaymentPrepareDataResponse =
        PaymentPrepareDataResponse(
            externalSignToken = accept.externalSignToken,
            envType = accept.envType
        )

    private fun mapQuery(accept: PaymentQueryRawResponse.RawData): PaymentQueryDataResponse =
        PaymentQueryDataResponse(
            signStatus = accept.signStatus,
            code = accept.code,
            reason = accept.reason
        )

    private fun mapSign(accept: PaymentSignRawResponse.PaymentSignRawData): PaymentSignDataResponse =
        PaymentSignDataResponse(
            businessUrl = accept.businessUrl,
            bOrderNo = accept.bOrderNo
        )

    companion object {
        // The byte table read by lookupName; each byte it reads is subtracted from a running
        // value.
        private val nameTable: ByteArray? = byteArrayOf()

        // Passed as the third argument of the first per-character method. XORed with another
        // constant, it also feeds CipherState.expand.
        private const val cipherKey: Long = -2311276962920486911L

        // Decodes an obfuscated string into out[0]; the per-character steps are
        // looked up reflectively and cached by id.
        private fun decryptString(seed: Int, encrypted: CharArray, out: Array<Any?>) {
            val state = CipherState()
            // expand builds the working char array from the combined key, the input and the seed.
            // Its first four chars serve as a repeating XOR key and are not part of the result.
            val chars = CipherState.expand(cipherKey xor -0x525c5e94502f8c42L, encrypted, seed)
            // Processing starts after the four key chars, and state.offset tracks the position
            // within the output.
            state.position = 4
            while (state.position < chars.size) {
                state.offset = state.position - 4
                val index = state.position
                // XORs the current char with the key char chosen by index modulo 4; for example,
                // index 6 uses chars[2].
                val mixed = (chars[index].code xor chars[index % 4].code).toLong()
                val decoded: Char
                try {
                    // The method is resolved once and cached by id in ReflectionCache.methodCache,
                    // so later chars and later calls reuse it.
                    var method = ReflectionCache.methodCache[-719134495]
                    if (method == null) {
                        val target = ReflectionCache.resolveClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (Process.myTid() shr 22) + 5,
                            64 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        // The method name comes from lookupName, and the three primitive long
                        // parameters match the invoke arguments below.
                        method = target.getMethod(
                            lookupName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[-719134495] = method
                    }
                    // A static call with the mixed value, the output offset and cipherKey; its
                    // result is cast to Char and replaces the current char.
                    decoded = (method as Method).invoke(null, mixed, state.offset.toLong(), cipherKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to keep the original
                    // exception. Any failure aborts the whole call.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    // The second cached method takes two Object parameters and receives state
                    // twice. state.position changes nowhere else in this loop, so the loop ends
                    // only if this call advances it.
                    var method = ReflectionCache.methodCache[965720546]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val target = ReflectionCache.resolveClass(
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 35621).toChar(),
                            TextUtils.lastIndexOf("", '0') + 6,
                            135 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        method = target.getMethod(lookupName(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[965720546] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four key chars and builds the string from the rest.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a string of count*4+1 bytes. The first byte is seed*57+65, and each later byte is
        // the previous value minus the next table byte, read from position offset*3+4 onward. With
        // count 1, five bytes are written and table positions offset*3+4 through offset*3+7 are
        // read. Each byte keeps only the low eight bits of value and is read back as ISO-8859-1,
        // one char per byte.
        private fun lookupName(offset: Short, count: Int, seed: Byte): String {
            val last = count * 4
            var position = offset * 3 + 4
            val table = nameTable
            var value = seed * 57 + 65
            val out = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = -value + last
                position++
            }
            while (true) {
                out[index] = value.toByte()
                val next = index + 1
                // The check comes after the write, so the last byte is stored before returning,
                // and the table is read exactly count*4 times.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -table!![position] + value
                position++
                index = next
            }
        }
    }
}
