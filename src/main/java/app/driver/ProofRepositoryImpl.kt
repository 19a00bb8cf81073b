/*
 * Builds JSON request bodies for order actions and sends them through the injected remote API,
 * turning each response's data into a domain result with a matching to-converter. Every method
 * fills a mutable map with an order uuid, usually an address id, and a nested location object,
 * adds a proof object where the action needs one, then hands the map to the serializer before the
 * remote call. The top-level and location key names are produced at run time by the companion's
 * decrypt, which runs a sixteen-round Feistel decoding over packed ints using key words fetched
 * through reflected methods cached in ReflectionCache. Instances hold only the two injected
 * collaborators, so the calls share no mutable state and need no particular order.
 */
package app.driver

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign
import app.driver.BlockCipher as CipherBlock

/**
 * Both dependencies are supplied by injection; the class keeps no other fields, so every request
 * is built from scratch on each call.
 */
class ProofRepositoryImpl @Inject constructor(
    private val remoteApi: PooledOrderApi,
    private val serializer: JsonHelper,
) : ProofRepository {

    /**
     * Sends only the order uuid and address id, with no location or proof, and maps the response
     * data through toCallUser.
     */
    override suspend fun callUser(
        orderUuid: String,
        addressId: String
    ) : CallUserDataResponse {
        return remoteApi.callUser(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    // Each key is decoded from an empty data array with a length derived from a
                    // platform call; intern returns the canonical pooled instance of the decoded
                    // string.
                    this[decrypt(10 - (ViewConfiguration.getScrollBarSize() shr 8), intArrayOf()).intern()] = orderUuid
                    this[decrypt(TextUtils.indexOf("", "", 0) + 10, intArrayOf()).intern()] = addressId
                }
            )
        ).data.toCallUser()
    }


    /**
     * Sends order uuid, address id and a location object holding latitude and longitude, then maps
     * the response with toLoadingInfo.
     */
    override suspend fun startLoading(args: StartLoadingRepoArgs): StartLoadingDataResponse {
        return remoteApi.startLoading(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(Color.green(0) + 10, intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(9 - android.os.Process.getGidForName(""), intArrayOf()).intern()] = args.addressId
                    // The location is a Gson JsonObject nested in the map, so the serializer
                    // writes it as an inner object rather than as a flat pair of fields.
                    this[decrypt(ImageFormat.getBitsPerPixel(0) + 8, intArrayOf()).intern()] = JsonObject().apply {
                        // Latitude and longitude keys are decoded from fixed two-int arrays; the
                        // same pair for each is reused by every method in this class, so their key
                        // names match across requests.
                        addProperty(decrypt(TextUtils.lastIndexOf("", '0') + 4, intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(3 - Drawable.resolveOpacity(0, 0), intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                }
            )
        ).data.toLoadingInfo()
    }

    /**
     * Same body shape as startLoading, sent to the unloading endpoint and mapped with
     * toUnloadingInfo.
     */
    override suspend fun startUnloading(args: StartUnloadingRepoArgs): StartUnloadingDataResponse {
        return remoteApi.startUnloading(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(SystemClock.uptimeMillis().sign + 9, intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(ExpandableListView.getPackedPositionChild(0L) + 11, intArrayOf()).intern()] = args.addressId
                    this[decrypt(TextUtils.getCapsMode("", 0, 0) + 7, intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(4 - SystemClock.elapsedRealtimeNanos().sign, intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(ExpandableListView.getPackedPositionForChild(0, 0).sign + 4, intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                }
            )
        ).data.toUnloadingInfo()
    }

    /**
     * Sends the location plus a proof object whose supplement carries only an image URL array,
     * posted to confirmLoaded.
     */
    override suspend fun pickUpProof(args: PickUpProofRepoArgs): PickUpProofDataResponse {
        return remoteApi.confirmLoaded(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10, intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(View.MeasureSpec.getMode(0) + 10, intArrayOf()).intern()] = args.addressId
                    this[decrypt(7 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(2 - ExpandableListView.getPackedPositionChild(0L), intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(3 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    // The proof and its inner keys are plain literals, unlike the decoded
                    // top-level keys, so renaming them changes the wire format directly.
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            val urlsArr = JsonArray()
                            // A null imgUrls list skips the loop, yet img_urls is still added as
                            // an empty array, so the field is always present in this body.
                            args.proof.supplement.imgUrls?.forEach {
                                urlsArr.add(it)
                            }
                            add("img_urls", urlsArr)
                        })
                    }
                }
            )
        ).data.toPickUpProof()
    }

    /**
     * Posts to the same confirmLoaded endpoint as pickUpProof, but its supplement carries a reason
     * key and value instead of image URLs.
     */
    override suspend fun pickUpWithReason(args: PickUpProofRepoArgs): PickUpProofDataResponse {
        return remoteApi.confirmLoaded(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F).toDouble()) + 10, intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(10 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf()).intern()] = args.addressId
                    this[decrypt(7 - (android.os.Process.myTid() shr 22), intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(3 - signOf(PointF.length(0.0F, 0.0F).toDouble()), intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(3 - Color.argb(0, 0, 0, 0), intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            // Gson's addProperty writes a null value as JSON null, so missing
                            // reasons still appear as keys.
                            addProperty("reason_key", args.proof.supplement.reasonKey)
                            addProperty("reason_value", args.proof.supplement.reasonValue)
                        })
                    }
                }
            )
        ).data.toPickUpProof()
    }

    /**
     * Extends pickUpWithReason by adding remarks to the supplement; the option field tells the
     * server which supplement shape to expect.
     */
    override suspend fun pickUpWithReasonRemarks(args: PickUpProofRepoArgs): PickUpProofDataResponse {
        return remoteApi.confirmLoaded(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10, intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(10 - View.getDefaultSize(0, 0), intArrayOf()).intern()] = args.addressId
                    this[decrypt(Color.rgb(0, 0, 0) + 16777223, intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(2 - TextUtils.indexOf("", '0', 0, 0), intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3, intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            addProperty("reason_key", args.proof.supplement.reasonKey)
                            addProperty("reason_value", args.proof.supplement.reasonValue)
                            addProperty("remarks", args.proof.supplement.remarks)
                        })
                    }
                }
            )
        ).data.toPickUpProof()
    }

    /**
     * Sends only the order uuid and location, with no address id, to completePooledOrder and
     * discards the response, so callers get no result to inspect.
     */
    override suspend fun notifyCallUser(args: CompleteOrderRepoArgs) {
        remoteApi.completePooledOrder(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(11 - SystemClock.currentThreadTimeMillis().compareTo(-1L).sign, intArrayOf()).intern()] = args.orderUuid
                    // The location key here uses the same decode inputs pattern as the other
                    // methods, giving the same nested latitude and longitude object.
                    this[decrypt(7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(TextUtils.indexOf("", '0') + 4, intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(3 - View.MeasureSpec.getMode(0), intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                }
            )
        )
    }

    /**
     * Posts to completeUnloading with a supplement holding both image URLs and remarks, mapping
     * the result through toDropOffProof.
     */
    override suspend fun dropOffWithReason(args: DropOffProofRepoArgs): DropOffProofDataResponse {
        return remoteApi.completeUnloading(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(10 - (android.os.Process.myPid() shr 22), intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(KeyEvent.normalizeMetaState(0) + 10, intArrayOf()).intern()] = args.addressId
                    this[decrypt(signOf(TypedValue.complexToFraction(0, 0.0F, 0.0F).toDouble()) + 7, intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(ExpandableListView.getPackedPositionGroup(0L) + 3, intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(3 - View.combineMeasuredStates(0, 0), intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            val urlsArr = JsonArray()
                            // As in pickUpProof, a null image list still yields an empty img_urls
                            // array rather than an absent field.
                            args.proof.dropOffSupplement.imgUrls?.forEach {
                                urlsArr.add(it)
                            }
                            add("img_urls", urlsArr)
                            addProperty("remarks", args.proof.dropOffSupplement.remarks)
                        })
                    }
                }
            )
        ).data.toDropOffProof()
    }

    /**
     * Supplement carries who signed plus the image URL array; signed_by is written before the
     * array but JSON object key order does not change meaning.
     */
    override suspend fun dropOffSigned(args: DropOffProofRepoArgs): DropOffProofDataResponse {
        return remoteApi.completeUnloading(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(9 - MotionEvent.axisFromString(""), intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(KeyEvent.getDeadChar(0, 0) + 10, intArrayOf()).intern()] = args.addressId
                    this[decrypt(7 - TextUtils.indexOf("", "", 0), intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(4 - ViewConfiguration.getGlobalActionKeyTimeout().sign, intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(3 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            addProperty("signed_by", args.proof.dropOffSupplement.signedBy)
                            val urlsArr = JsonArray()
                            args.proof.dropOffSupplement.imgUrls?.forEach {
                                urlsArr.add(it)
                            }
                            add("img_urls", urlsArr)
                        })
                    }
                }
            )
        ).data.toDropOffProof()
    }

    /**
     * Drop-off variant whose supplement has only the reason key and value, with no images or
     * remarks.
     */
    override suspend fun dropOffWithReasonOnly(args: DropOffProofRepoArgs): DropOffProofDataResponse {
        return remoteApi.completeUnloading(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(10 - TextUtils.getOffsetAfter("", 0), intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(TextUtils.getOffsetBefore("", 0) + 10, intArrayOf()).intern()] = args.addressId
                    this[decrypt(7 - TextUtils.indexOf("", "", 0), intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt((KeyEvent.getMaxKeyCode() shr 16) + 3, intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(ViewConfiguration.getZoomControlsTimeout().sign + 2, intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            addProperty("reason_key", args.proof.dropOffSupplement.reasonKey)
                            addProperty("reason_value", args.proof.dropOffSupplement.reasonValue)
                        })
                    }
                }
            )
        ).data.toDropOffProof()
    }

    /**
     * Drop-off variant adding remarks to the reason pair; the four drop-off methods differ only in
     * the supplement fields they write.
     */
    override suspend fun dropOffWithReasonRemarks(args: DropOffProofRepoArgs): DropOffProofDataResponse {
        return remoteApi.completeUnloading(
            serializer.toJson(
                mutableMapOf<String, Any>().apply {
                    this[decrypt(((android.os.Process.getThreadPriority(0) + 20) shr 6) + 10, intArrayOf()).intern()] = args.orderUuid
                    this[decrypt(10 - Color.green(0), intArrayOf()).intern()] = args.addressId
                    this[decrypt(TextUtils.indexOf("", "", 0) + 7, intArrayOf()).intern()] = JsonObject().apply {
                        addProperty(decrypt(3 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(-410253334, 1289362866)).intern(), args.latLng.lat)
                        addProperty(decrypt(KeyEvent.keyCodeFromString("") + 3, intArrayOf(-1127827767, 562726516)).intern(), args.latLng.lng)
                    }
                    this["proof"] = JsonObject().apply {
                        addProperty("option", args.proof.option)
                        add("supplement", JsonObject().apply {
                            addProperty("reason_key", args.proof.dropOffSupplement.reasonKey)
                            addProperty("reason_value", args.proof.dropOffSupplement.reasonValue)
                            addProperty("remarks", args.proof.dropOffSupplement.remarks)
                        })
                    }
                }
            )
        ).data.toDropOffProof()
    }

    companion object {
        /**
         * Source bytes that decodeName adds up, one running sum per character, to build reflected
         * method names.
         */
        private val NAME_BYTES = byteArrayOf()
        /**
         * Input words for the key schedule; each entry is passed through a reflected int-to-int
         * method before use as a round key.
         */
        private val KEY_SCHEDULE = intArrayOf()

        // -1, 0 or 1; NaN counts as -1.
        private fun signOf(value: Double): Int =
            if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes an obfuscated key string of the given length from pairs of packed ints.
        private fun decrypt(length: Int, data: IntArray): String {
            // CipherBlock holds the two 32-bit halves and the current data index for the whole
            // decode of one string.
            val state = CipherBlock()
            val block = CharArray(4)
            // Each int of data yields two 16-bit chars, so a two-int array gives four chars and an
            // empty array gives none.
            val chars = CharArray(data.size * 2)
            val transformed = IntArray(KEY_SCHEDULE.size)
            // The first pass maps every schedule word through a static method looked up by
            // reflection and stored in the method cache under a fixed id.
            for (index in KEY_SCHEDULE.indices) {
                transformed[index] = try {
                    var method = ReflectionCache.methodCache[305196236]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            5 - (KeyEvent.getMaxKeyCode() shr 16),
                            89 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        // The method is found by a name from decodeName and an int parameter, then
                        // reused from the cache on later calls.
                        method = loaded.getMethod(decodeName(0, 1, -1), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[305196236] = method
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[index]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the invoked method; rethrowing the cause
                    // surfaces the real exception, and a throwable without a cause is rethrown as
                    // is.
                    throw e.cause ?: e
                }
            }
            // A second pass through the same cached method fills schedule, whose values are then
            // copied into keys.
            val keys = IntArray(transformed.size)
            val schedule = IntArray(KEY_SCHEDULE.size)
            for (index in KEY_SCHEDULE.indices) {
                schedule[index] = try {
                    var method = ReflectionCache.methodCache[305196236]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 5,
                            90 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        method = loaded.getMethod(decodeName(0, 1, -1), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[305196236] = method
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keys receives schedule's values so the mixing steps below can alter keys without
            // touching schedule.
            System.arraycopy(schedule, 0, keys, 0, keys.size)
            state.index = 0
            // Nothing else in this loop body assigns state.index, so progress through data rests
            // on the reflected calls that receive state.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splitting with shr 16 and toChar and then rejoining gives back the original
                // ints, so left equals data[i] and right equals data[i + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are mixed before the rounds and again after output, so later blocks see
                // different key material.
                CipherBlock.mixKeys(keys)
                // Sixteen Feistel rounds: XOR the left half with that round's key, pass it through
                // the round function, and let a reflected call combine the result into the new
                // right half.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherBlock.round(state.left)
                    // The combining method is cached under its own id and takes the state object
                    // twice along with the round output.
                    val next = try {
                        var method = ReflectionCache.methodCache[317662098]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                TextUtils.indexOf("", "").toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 5,
                                10 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[317662098] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves trade places each round, so the old right half becomes the next
                    // round's left input.
                    state.left = state.right
                    state.right = next
                }
                // The final swap undoes the last round's exchange before keys 16 and 17 are XORed
                // in as output whitening.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high 16 bits free of sign extension, so each half splits cleanly
                // into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlock.mixKeys(keys)
                // Each int yields two chars, so the pair at data index i lands at chars 2i through
                // 2i + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // A further reflected call with the state runs after each block, cached under a
                // third id and named by decodeName with a zero short.
                try {
                    var method = ReflectionCache.methodCache[990770463]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            5 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 96
                        ) as Class<*>
                        method = loaded.getMethod(decodeName(0, 0, -1), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[990770463] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned; for example, a length of 3 from one
            // decoded pair keeps three of its four chars.
            return String(chars, 0, length)
        }

        // Builds a reflected method name from the seed bytes, one byte per character.
        private fun decodeName(b: Byte, s: Short, b1: Byte): String {
            // The first byte is 120 minus four times s; for s = 1 that gives 116, and for s = 0 it
            // gives 120.
            var value = 120 - s * 4
            var offset = b1 + 4
            val count = b * 4
            val source = NAME_BYTES
            // With b = 0, count is 0, the array has one byte and the loop never runs, so the name
            // is that single byte.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            bytes[index] = value.toByte()
            // For a negative b the loop runs -4b times, each time moving offset forward and adding
            // the next source byte to the running value.
            while (index != last) {
                offset++
                value += source[offset]
                index++
                bytes[index] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one char, so the name has as many characters as
            // the array has bytes.
            return String(bytes, Charsets.ISO_8859_1)
        }
    }
}
