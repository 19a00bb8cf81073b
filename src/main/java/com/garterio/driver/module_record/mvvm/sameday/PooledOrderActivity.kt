/*
 * Hosts a pooled-order screen: onCreate builds and injects a Dagger-style component, inflates the
 * binding, wires observers on the injected RefreshStateHolder and hands one string extra of the
 * launching intent to PooledOrderMasterViewModel.initPooledOrder. The name of that extra is not a
 * literal; decodeString produces it at runtime through reflective calls cached in ReflectionCache.
 * onNewIntent repeats the hand-off with the new intent. Injection has to finish before the view
 * model is first read, because the lazy view model reads viewModelFactory.
 */
package com.garterio.driver.module_record.mvvm.sameday

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.viewmodel.PooledOrderMasterViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.IndexHolder
import app.driver.PooledOrderActivityComponent
import app.driver.PooledOrderBinding
import app.driver.PooledOrderComponent
import app.driver.RefreshStateHolder
import app.driver.ReflectionCache
import app.driver.isBlankOrNull
import app.driver.observe
import app.driver.observeLatest
import java.lang.reflect.Method
import javax.inject.Inject

class PooledOrderActivity : BaseMvvmActivity() {

    companion object {
        /**
         * Round keys for decodeString: C and D feed the update of the right half, A and B the
         * update of the left half.
         */
        private var keyCharA: Char = '\uce8e'
        private var keyCharB: Char = '\u0d28'
        private var keyCharC: Char = '\uff21'
        private var keyCharD: Char = '\u800c'
        /**
         * Only the lowest bit is used (15 and 1 = 1), which gives first = 1, second = -1 and
         * currentChar = 0 in the lookups below.
         */
        private val cipherMask: Int = 15
        private val cipherBytes: ByteArray = byteArrayOf()

        // Builds a reflective method name from cipherBytes.
        private fun decryptString(offset: Int, length: Byte, currentChar: Int): String {
            // The output length is 1 - 2 * currentChar, so currentChar 0 gives a one-byte result
            // whose value comes from offset alone (115 - 2 * offset); the loop returns on its
            // first pass, before any byte of cipherBytes is read.
            var index = length + 4
            val bArr2 = cipherBytes
            var i = 115 - offset * 2
            val doubled = currentChar * 2
            val bArr = ByteArray(1 - doubled)
            val i3 = 0 - doubled
            var i2: Int
            if (bArr2 == null) {
                i += index
                i2 = 0
            } else {
                i2 = 0
            }
            while (true) {
                bArr[i2] = i.toByte()
                index++
                if (i2 == i3) {
                    // Each byte is widened with and 0xFF, so bytes map one-to-one to chars 0 to
                    // 255.
                    return String(CharArray(bArr.size) { idx -> (bArr[idx].toInt() and 0xFF).toChar() })
                }
                val t = bArr2[index]
                i2++
                i += t
            }
        }

        private fun maskChar(key: Char): Int {
            val invisibleMask = 0x317C300682D1CEFFL
            val keyValue = key.code.toLong()
            // Narrowing to Char keeps only the low 16 bits, so only the low 16 bits of the long
            // mask affect the result.
            return keyValue.xor(invisibleMask).toInt().toChar().code
        }

        // Decodes encodedData pair by pair with 16 rounds each and stores the first encodedLen chars in outputHolder[0].
        @JvmStatic
        private fun decodeString(encodedLen: Int, encodedData: CharArray, outputHolder: Array<Any?>) {
            // encodedData is consumed two chars at a time, so it needs an even length; an odd
            // length would read past the end at index + 1.
            val indexHolder = IndexHolder()
            val decodedData = CharArray(encodedData.size)
            indexHolder.index = 0

            val temp = CharArray(2)
            while (indexHolder.index < encodedData.size) {
                temp[0] = encodedData[indexHolder.index]
                temp[1] = encodedData[indexHolder.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
                // round mixes in a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val decrypted1 = temp[1]
                    val updatedValue = (temp[0].code + sum) xor ((temp[0].code shl 4) + maskChar(keyCharC))
                    val tempResult = temp[0].code ushr 5
                    val key1 = keyCharD
                    val nextRight = try {
                        val args = arrayOf<Any?>(decrypted1.code, updatedValue, tempResult, key1.code)
                        // Both half-updates share cache key 832784640, so whichever runs first
                        // performs the lookup and later rounds reuse the cached Method.
                        var method: Any? = ReflectionCache.cache[832784640]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // For a zero complex value, complexToFraction returns 0, so the first
                            // argument is 49970; getDeadChar(0, 0) is 0, giving 5; pids fit below
                            // 2^22, so the third argument is 145.
                            val roundClass = ReflectionCache.findClass(
                                (49970 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                5 - KeyEvent.getDeadChar(0, 0),
                                145 - (android.os.Process.myPid() shr 22)
                            ) as Class<*>
                            val first = (cipherMask and 1).toByte()
                            val second = (-first).toByte()
                            method = roundClass.getMethod(
                                decryptString(first.toInt(), second, (second + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache[832784640] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps the callee's exception in
                        // InvocationTargetException; rethrowing its cause propagates the original
                        // error.
                        throw e.cause ?: e
                    }
                    // The new right half is stored before the left update so that the left update
                    // reads the fresh right value.
                    temp[1] = nextRight
                    val decrypted2 = temp[0]
                    val updatedValue2 = (nextRight.code + sum) xor ((nextRight.code shl 4) + maskChar(keyCharA))
                    val tempResult2 = nextRight.code ushr 5
                    val key2 = keyCharB
                    val nextLeft = try {
                        val args = arrayOf<Any?>(decrypted2.code, updatedValue2, tempResult2, key2.code)
                        var method: Any? = ReflectionCache.cache[832784640]
                        if (method == null) {
                            // These arguments match the first lookup: indexOf of empty in empty is
                            // 0, the mirror of '0' is '0' (48 - 43 = 5), and the touch slop
                            // shifted by 8 is 0, so the same class and cache key apply.
                            val roundClass = ReflectionCache.findClass(
                                (TextUtils.indexOf("", "", 0) + 49970).toChar(),
                                AndroidCharacter.getMirror('0').code - 43,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 145
                            ) as Class<*>
                            val first = (cipherMask and 1).toByte()
                            val second = (-first).toByte()
                            method = roundClass.getMethod(
                                decryptString(first.toInt(), second, (second + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache[832784640] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    temp[0] = nextLeft
                    sum -= 40503
                    round++
                }
                // After all 16 rounds the pair is written back in place, keeping decodedData
                // aligned with encodedData.
                decodedData[indexHolder.index] = temp[0]
                decodedData[indexHolder.index + 1] = temp[1]

                // Advances indexHolder to the next pair.
                try {
                    // Without this call the index never moves and the outer loop never ends.
                    val array = arrayOf<Any?>(indexHolder, indexHolder)
                    var method: Any? = ReflectionCache.cache[92351656]
                    if (method == null) {
                        val classChar = KeyEvent.keyCodeFromString("").toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val advanceClass = ReflectionCache.findClass(
                            classChar,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 4,
                            180 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = advanceClass.getMethod(
                            decryptString(first.toInt(), second, (second + 1).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.cache[92351656] = method
                    }
                    (method as Method).invoke(null, *array)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first encodedLen chars are kept; the rest of the decoded buffer is dropped.
            outputHolder[0] = String(decodedData, 0, encodedLen)
        }
    }

    /**
     * Both injected fields are set by activityComponent.injectActivity in onCreate and must not be
     * read earlier.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var pooledOrderEvent: RefreshStateHolder

    lateinit var activityComponent: PooledOrderActivityComponent

    /**
     * ViewModelLazy reads viewModelFactory only on first access to value, so creating it during
     * construction is fine while the lateinit factory is still unset.
     */
    private val viewModelLazy: kotlin.Lazy<PooledOrderMasterViewModel> = kotlin.run {
        ViewModelLazy(PooledOrderMasterViewModel::class, { viewModelStore }, { viewModelFactory }, { defaultViewModelCreationExtras })
    }

    private lateinit var binding: PooledOrderBinding

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the injected fields exist
        // before any later step reads them.
        activityComponent = PooledOrderComponent.builder().bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this)).bindActivityModule(ActivityModule(this)).build()
        activityComponent.injectActivity(this)
        super.onCreate(savedInstanceState)
        binding = PooledOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObservers()
        val viewModel = getViewModel()
        // The code point of the fifth char of the string resource, minus 22, gives the length
        // passed to decodeString; substring(4, 5) requires the resource to have at least five
        // chars.
        val keyLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(R.string.delete_what_next_2).substring(4, 5).codePointAt(0) - 22
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(keyLength, charArrayOf(), decodedKey)
        // getStringExtra returns null when the extra is absent, so initPooledOrder can receive
        // null.
        viewModel.initPooledOrder(intent.getStringExtra((decodedKey[0] as String).intern()))
        showPickUpSuccessMessage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val viewModel = getViewModel()
        // The extra is read from the intent passed in; getIntent is not updated here. A null
        // intent passes null to initPooledOrder.
        viewModel.initPooledOrder(intent?.let {
            val decodedKey = arrayOfNulls<Any>(1)
            // Shifting the fling velocity right by 16 drops any value below 65536, which leaves a
            // length of 10.
            decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10, charArrayOf(), decodedKey)
            it.getStringExtra((decodedKey[0] as String).intern())
        })
    }

    private fun getViewModel(): PooledOrderMasterViewModel {
        return viewModelLazy.value
    }

    private fun initObservers() {
        // The loading dialog follows each isLoading value while the activity is at least CREATED.
        observe(pooledOrderEvent.isLoading, this, Lifecycle.State.CREATED) { isLoading ->
            if (isLoading) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // Any emission on refreshSignal closes the screen, whatever its value.
        observeLatest(pooledOrderEvent.refreshSignal, this, Lifecycle.State.CREATED) {
            finish()
        }
    }

    private fun showPickUpSuccessMessage() {
        // Nothing is shown when the intent or its extras are null, or when the message is missing
        // or blank; the message is only checked from onCreate, so intents delivered to onNewIntent
        // never show it.
        intent?.also { intent ->
            intent.extras?.getString(
                "pick_up_success_message"
            )?.takeUnless { it.isBlankOrNull() }?.also { successMessage ->
                CommonSnackBarDialogFragment.Builder()
                    .setSuccess()
                    .setDescription(successMessage)
                    .build()
                    .show(supportFragmentManager)
            }
        }
    }
}
