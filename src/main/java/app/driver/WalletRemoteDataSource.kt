/*
 * Wraps the wallet endpoints of WalletApi for the data layer. Each suspend method switches to the
 * IO dispatcher from the injected holder. Where the endpoint takes a request body, the method
 * serializes its arguments into one with the injected JsonHelper. It then calls the API and maps
 * the response's data field into the type it returns. All four paged methods send the same two
 * keys, page_no and page_size. The companion object builds some request keys at runtime from a
 * character table, using helper methods it looks up by reflection and caches by integer id.
 */
package app.driver

import javax.inject.Inject

import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.garterio.global.driver.data.wallet.WalletFraudAuditTransactionRecordDataResponse

import java.lang.reflect.Method

import kotlinx.coroutines.withContext

class WalletRemoteDataSource @Inject constructor(
    private val api: WalletApi,
    private val serializer: JsonHelper,
    private val dispatchers: Triple3Holder
) : WalletRemoteApi {

    /**
     * Sends the amount under amount_fen to the withdraw endpoint. Nothing is returned, so a caller
     * learns of failure only if the call throws.
     */
    override suspend fun markRead( amount:Long, accountType:Int) {
        withContext (dispatchers.getIo()) {
            api.withdraw(
                serializer.toJson(
                    mapOf(
                        "amount_fen" to amount,
                        "account_type" to accountType
                    )
                )
            )
        }
    }

    /**
     * Page and pageSize are forwarded unchanged with no range check. The nested data is converted
     * by WalletAuditTransactionRecordMapper.
     */
    override suspend fun fetchTransactions( page:Int, pageSize:Int ): WalletAuditTransactionRecordDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getAuditBalance(
                serializer.toJson(
                    mapOf(
                        "page_no" to page,
                        "page_size" to pageSize
                        )
                    )
            ).data.let(WalletAuditTransactionRecordMapper::toDomain)
        }
    }

    /**
     * Same body shape as fetchTransactions but against getBalance, converted through the
     * toWalletTransactionRecords extension.
     */
    override suspend fun fetchPayouts(page: Int, pageSize: Int): WalletTransactionRecordDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getBalance(
                serializer.toJson(
                    mapOf(
                        "page_no" to page,
                        "page_size" to pageSize
                        )
                    )
            ).data.toWalletTransactionRecords()
        }
    }

    /**
     * Takes no request body; only the response data is mapped.
     */
    override suspend fun fetchWalletInfo(): CashOutInfoDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getCashOutInfo().data.let(CashOutInfoMapper::toDomain)
        }
    }

    /**
     * Uses a mutable map so that optional entries can be left out. For example, a null currency
     * produces a body with no contract_no key at all.
     */
    override suspend fun submitRequest( args:TopUpRequest ): PaymentDriverTopUpDataResponse {
        return withContext (dispatchers.getIo()) {
            api.settleWalletBalance(
                serializer.toJson(
                    mutableMapOf<String, Any>().apply {
                        put("amount_fen", args.amountFen)
                        put("payment_method", args.accountType)
                        args.currency?.let { put("contract_no", it) }
                        // This key and the next one are built by decodeString at call time rather
                        // than written as literals. Calling intern() returns the canonical String
                        // instance.
                        put(decodeString(intArrayOf(), byteArrayOf(0, 1, 1), true).intern(), args.minAmount)
                        put(decodeString(intArrayOf(), byteArrayOf(0, 1, 1), true).intern(), args.maxAmount)
                    }
                )
            ).data.let(PaymentTopUpMapper::toTopUpInfo)
        }
    }

    /**
     * Paged withdraw history, converted by the toWithdrawHistory extension on the response data.
     */
    override suspend fun fetchWalletPage( page:Int, pageSize:Int ): WithdrawHistoryDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getWithdrawHistory(
                serializer.toJson(
                    mapOf(
                        "page_no" to page,
                        "page_size" to pageSize
                        )
                    )
            ).data.toWithdrawHistory()
        }
    }

    override suspend fun fetchBalance(): CanViewWalletDataResponse {
        return withContext (dispatchers.getIo()) {
            api.canViewWallet().data.let(WalletRawDataMapper::toWalletRaw)
        }
    }

    override suspend fun fetchProfile(): WalletBalanceDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getWalletBalance().data.let(WalletBalanceMapper::toDomain)
        }
    }

    override suspend fun fetchSettings(): InvoicePageDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getInvoicePage().data.let(InvoicePageUrlMapper::toDomain)
        }
    }

    /**
     * Same paging body as fetchTransactions, sent to the fraud-order audit endpoint.
     */
    override suspend fun fetchFraudAudit( page:Int, pageSize:Int ): WalletFraudAuditTransactionRecordDataResponse {
        return withContext (dispatchers.getIo()) {
            api.getFraudOrderAuditBalance(
                serializer.toJson(
                    mapOf(
                        "page_no" to page,
                        "page_size" to pageSize
                    )
                )
            ).data.let(WalletFraudAuditTransactionRecordMapper::toDomain)
    }
    }

    private companion object {
        /**
         * Source characters for decodeString. Each one is passed through a reflected helper before
         * any slicing happens. A null table skips that step.
         */
        private var charTable: CharArray? = charArrayOf()
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Rebuilds an encoded string from the character table, using helper methods looked up by reflection
        private fun decodeString(key: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // CipherState carries the shared loop index. The reflected advance call in the flags
            // loop moves it, so it must be an object rather than a local Int.
            val cursor = CipherState()
            // Key must hold at least four values: offset, length, shift and rotation.
            val offset = key[0]
            val length = key[1]
            val shift = key[2]
            val rotation = key[3]
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    // Cached under id 476464695. The lookup lambda runs only on the first call for
                    // that id.
                    mapped[index] = invokeCached(476464695, arrayOf<Any?>(table[index].code)) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 39965).toChar(),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 4,
                            125 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        owner.getMethod(decodeMethodName(5, 0, -1), Int::class.javaPrimitiveType)
                    } as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Requires offset + length to be no more than the table size, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (flags[cursor.index] == 1.toByte()) {
                        decoded[position] = invokeCached(178618949, arrayOf<Any?>(current.code, previous.code)) {
                            val owner = ReflectionCache.loadClass(
                                (AndroidCharacter.getMirror('0').code + 37395).toChar(),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5,
                                110 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            owner.getMethod(
                                decodeMethodName(6, 0, -1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    } else {
                        decoded[position] = invokeCached(-133339430, arrayOf<Any?>(current.code, previous.code)) {
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                (TextUtils.indexOf("", '0', 0) + 7863).toChar(),
                                53 - AndroidCharacter.getMirror('0').code,
                                165 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            owner.getMethod(
                                decodeMethodName(0, 0, -1),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // Stores the character just produced so that it feeds the next position.
                    previous = decoded[cursor.index]
                    // Advances the cursor
                    invokeCached(-1808832943, arrayOf<Any?>(cursor, cursor)) {
                        val owner = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            TextUtils.getTrimmedLength("") + 5,
                            130 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        owner.getMethod(decodeMethodName(1, 0, -1), Any::class.java, Any::class.java)
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, split is
            // 3, so "abcde" becomes "cdeab": copy[0..1] goes to positions 3 and 4, and copy[2..4]
            // goes to positions 0 to 2.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the buffer in place of the original, so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts key[2] from every character code. For example, 'd' with a shift of 3
            // becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - key[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Looks up (and caches) a helper method, then invokes it; failures surface as their cause
        private fun invokeCached(id: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            try {
                var method = ReflectionCache.cache.get(id)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.cache.put(id, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause when there is one. This unwraps the reflection wrapper, so
                // the helper's own exception reaches the caller.
                throw e.cause ?: e
            }
        }

        /**
         * Builds second * 3 + 1 bytes. The first byte is 104 - first, and each later byte adds the
         * next entry of methodNameBytes, starting after start + 4. When second is 0 the loop
         * returns after writing one byte, and the table is never read.
         */
        private fun decodeMethodName(first: Byte, second: Byte, start: Int): String {
            var position = start + 4
            var value = 104 - first
            val bytes = methodNameBytes
            val size = second * 3 + 1
            val result = ByteArray(size)
            // With no byte table, the starting value becomes size + position instead of 104 -
            // first.
            if (bytes == null) {
                value = size + position
            }
            var index = 0
            while (true) {
                result[index] = value.toByte()
                index++
                if (index == size) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes!![position]
            }
        }
    }
}
