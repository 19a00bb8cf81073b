/*
 * Shows a scrollable list of languages taken from stored country data and saves the locale the
 * user taps. onCreate injects dependencies, binds the layout and calls initData. initData runs
 * loadLanguages, which parses stored JSON into three parallel lists, turns them into
 * LanguageEntity objects and marks the saved locale. It then runs setupLanguageList, whose click
 * handler sends analytics events and stores the chosen locale. The preference keys are built at
 * runtime by decodeString and ItemClickHelper.decodeChunks, which call methods looked up by
 * reflection and cached in ReflectionCache.methods under fixed integer keys.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvp.model.entity.LanguageEntity
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.google.gson.Gson
import java.lang.reflect.Method
import androidx.databinding.DataBindingUtil
import app.driver.SettingsEvent
import app.driver.LanguageProfile
import app.driver.AnalyticsLogger
import app.driver.DensityUtils as ScreenUtils
import app.driver.LanguageListBinding
import app.driver.DaggerSelectLanguageComponent
import app.driver.LanguageAdapter
import app.driver.EventSink
import app.driver.SpacingItemDecoration
import app.driver.BlockCipher
import app.driver.CharCursor
import app.driver.ReflectionCache
import javax.inject.Inject

/**
 * Screen for choosing the app language. The state is filled once in onCreate and is not rebuilt on
 * later lifecycle calls.
 */
class SelectLanguageActivity : BaseMvvmActivity() {
    private lateinit var binding: LanguageListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs before initData so that sensorTrackHandler is set before any list click
        // can use it.
        DaggerSelectLanguageComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        // The cast assumes the generated binding for personal_select_language is a
        // LanguageListBinding; any other type fails here with a ClassCastException.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.personal_select_language
        ) as LanguageListBinding

        // The saved state is passed on, but initData ignores it, so the list is rebuilt from
        // stored preferences after recreation too.
        initData(savedInstanceState)
    }

    /**
     * languageNames, sourceLanguageNames and localeCodes are parallel: index i in all three
     * describes one language. They must grow together, or createLanguageEntities reads past the
     * end of a shorter list.
     */
    private val languageNames: ArrayList<String> = ArrayList()
    private val sourceLanguageNames: ArrayList<String> = ArrayList()
    private val localeCodes: ArrayList<String> = ArrayList()

    /**
     * Stays null until loadLanguages assigns it. setupLanguageList does nothing while it is null.
     */
    private var languageEntities: List<LanguageEntity>? = null
    private lateinit var languageAdapter: LanguageAdapter

    /**
     * Filled by the Dagger component in onCreate and used only inside the adapter's click
     * callback.
     */
    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * loadLanguages must run before setupLanguageList, because the adapter is built from
     * languageEntities.
     */
    fun initData(savedInstanceState: Bundle?) {
        loadLanguages()
        setupLanguageList()
        // The back button in the top bar only closes the screen. Selection is saved on click, not
        // on exit.
        binding.topAppBar.startSection.setButtonOnClickListener {
            finish()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // The safe call skips the update when the top bar has no divider view.
                binding.topAppBar.findViewById<View>(R.id.divider)?.let { divider ->
                    if (!recyclerView.canScrollVertically(-1)) {
                        divider.visibility = View.GONE
                    } else {
                        divider.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Reads two stored strings: a JSON country record that supplies the language list, and the
     * saved locale that decides which entry starts selected.
     */
    private fun loadLanguages() {
        val context: Context = this
        // base, rotation and length come from the running application's package name and target
        // SDK. The decoded preference key therefore depends on those values at runtime.
        val base = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(2) + 68
        val rotation = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 14
        val encoded = charArrayOf()
        val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 1
        val result = arrayOfNulls<Any>(1)
        // decodeString writes its output into result[0] instead of returning it. The String cast
        // below needs that slot to have been filled.
        decodeString(base, rotation, encoded, false, length, result)
        val json = DataHelper.getStringSF(context, (result[0] as String).intern())
        // Gson maps the stored JSON onto CountryData. The loop then reads id and value from each
        // entry in countryData.languages.
        val countryData = Gson().fromJson(json, CountryData::class.java)
        for (lang in countryData.languages) {
            val id = lang.id
            val languageName = lang.value
            localeCodes.add(id)
            languageNames.add(languageName)
            // The same display value goes into both languageNames and sourceLanguageNames, so each
            // entity starts with language equal to sourceLanguage.
            sourceLanguageNames.add(languageName)
        }

        // substring(21, 22) has length 1 when the resource string has at least 22 characters,
        // which gives 174. A shorter string makes substring throw.
        val localeBase = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(R.string.same_day_delivery_required_banner_text)
            .substring(21, 22).length + 173
        // For a fling velocity below 65536 the shift gives 0, so localeRotation is 2.
        val localeRotation = 2 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val localeEncoded = charArrayOf()
        val localeLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 12
        val localeResult = arrayOfNulls<Any>(1)
        // Unlike the first call, this one passes reverse = true, so the decoded characters are
        // also reversed after the rotation.
        decodeString(localeBase, localeRotation, localeEncoded, true, localeLength, localeResult)
        val localeCode = DataHelper.getStringSF(context, (localeResult[0] as String).intern())
        languageEntities = mutableListOf<LanguageEntity>().apply {
            addAll(createLanguageEntities())
        }

        // When no locale is stored, no entity is marked and the list starts with nothing selected.
        if (!TextUtils.isEmpty(localeCode)) {
            languageEntities?.let {
                for (entity in it) {
                    // Only the first entity whose locale equals the stored code is marked; break
                    // stops the search, so duplicate locales still give one selection.
                    if (entity.locale == localeCode) {
                        entity.isSelected = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Builds one entity per index of the parallel lists, each starting unselected. For example,
     * two stored languages give two entities in JSON order.
     */
    private fun createLanguageEntities(): List<LanguageEntity> {
        val entities = mutableListOf<LanguageEntity>()
        for (i in languageNames.indices) {
            val entity = LanguageEntity().apply {
                language = languageNames[i]
                isSelected = false
                locale = localeCodes[i]
                sourceLanguage = sourceLanguageNames[i]
            }
            entities.add(entity)
        }
        return entities
    }

    /**
     * The lambda given to LanguageAdapter runs for each tapped row. It gets the row position and
     * its entity, and only entity.locale is used.
     */
    private fun setupLanguageList() {
        languageEntities?.let {
            languageAdapter = LanguageAdapter(it) { position, entity ->
                sensorTrackHandler.sendEvent(LanguageProfile(entity.locale))
                sensorTrackHandler.sendDescribedEvent(
                    SettingsEvent.LanguageOptionsSelected(
                        entity.locale,
                        "language_selection_screen"
                    )
                )
                val keyLength = 12 - KeyEvent.getDeadChar(0, 0)
                val keyData = intArrayOf()
                val keyResult = arrayOfNulls<Any>(1)
                // decodeChunks fills keyResult[0] with the preference key under which the chosen
                // locale is stored. The String cast depends on that.
                ItemClickHelper.decodeChunks(keyLength, keyData, keyResult)
                DataHelper.setStringSF(
                    this@SelectLanguageActivity,
                    (keyResult[0] as String).intern(),
                    entity.locale
                )
                // The screen log runs one second later on the Looper of the thread that built this
                // Handler, here the main thread during a click.
                Handler().postDelayed({
                    ItemClickHelper.logSelectLanguage()
                }, 1000L)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            // Draws a 1 dp line in nobel_200 as the fourth spacing value of each item decoration.
            // dpToPx converts it for the current screen density.
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    0, 0, 0, ScreenUtils.dpToPx(
                        1, this
                    ),
                    resources.getColor(R.color.nobel_200)
                )
            )
            binding.recyclerView.adapter = languageAdapter
        }
    }

    companion object {
        /**
         * Byte table read by buildMethodName when it needs more than one character.
         */
        private val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * Passed as the second int argument to the per-character method in decodeString.
         */
        private const val DECODE_KEY = -1797315753

        // Decodes an obfuscated preference key and stores it in out[0].
        private fun decodeString(
            base: Int,
            rotation: Int,
            encoded: CharArray,
            reverse: Boolean,
            length: Int,
            out: Array<Any?>
        ) {
            // The outer loop has no increment of its own. It relies on the reflected call that
            // receives cursor to move cursor.index forward, so it ends only when that index
            // reaches length.
            val cursor = CharCursor()
            var decoded = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index]
                // Each source character is first shifted by base, then passed through the
                // reflected method together with DECODE_KEY. The method's Char result replaces it.
                decoded[cursor.index] = (base + cursor.current.code).toChar()
                val position = cursor.index
                val current = decoded[position]
                val key = DECODE_KEY
                val transformed: Char
                try {
                    // The Method is looked up once and cached in ReflectionCache.methods, so later
                    // characters and later calls skip loadClass and getMethod.
                    var method = ReflectionCache.methods[1221436444]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            5 - (ViewConfiguration.getTapTimeout() shr 16),
                            95 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = owner.getMethod(
                            buildMethodName(b.toShort(), b1.toShort(), b1.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[1221436444] = method
                    }
                    transformed = (method as Method).invoke(null, current.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target. Rethrowing the cause
                    // passes on the target's own exception, and falls back to the wrapper when
                    // there is no cause.
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                try {
                    var method = ReflectionCache.methods[-1817233185]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ImageFormat.getBitsPerPixel(0) + 35623).toChar(),
                            4 - TextUtils.lastIndexOf("", '0', 0, 0),
                            135 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = owner.getMethod(
                            buildMethodName(b.toShort(), b1.toShort(), b1.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-1817233185] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. For length 5 and shift 2, "abcde" becomes "cdeab":
            // copy[0..1] goes to the tail and copy[2..4] to the front. The shift must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, decoded, 0, length - cursor.shift)
            }
            // Writes the characters in reverse order, so "cdeab" becomes "baedc". As in the first
            // loop, cursor.index advances only through the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1]
                    try {
                        var method = ReflectionCache.methods[-1817233185]
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // The class arguments come from signs of clock readings, and the
                            // method is cached under the same key as the earlier lookup. Whichever
                            // lookup runs first fills the cache entry used by both.
                            val owner = ReflectionCache.loadClass(
                                ((if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1) + 35621).toChar(),
                                (if (elapsedRealtimeNanos < 0L) -1
                                else if (elapsedRealtimeNanos == 0L) 0 else 1) + 4,
                                135 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = owner.getMethod(
                                buildMethodName(b.toShort(), b1.toShort(), b1.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-1817233185] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            // The final string goes into out[0], the only way callers get the result.
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun buildMethodName(s: Short, s1: Short, s2: Short): String {
            // With s2 = 0, size is 1, so the loop writes value once and returns a one-character
            // name without reading the byte table.
            val bytes = METHOD_NAME_BYTES
            var value = s * 2 + 117
            var index = 3 - s1 * 2
            val size = 1 - s2 * 3
            val name = ByteArray(size)
            var position = 0
            // Resets the starting value only when the table is null. A non-null table keeps the
            // value derived from s.
            if (bytes == null) {
                value = size + -index
            }
            while (true) {
                name[position] = value.toByte()
                // The exit check comes before the next table read, so a name of size n reads only
                // n - 1 table bytes.
                if (++position == size) {
                    return String(CharArray(size) { (name[it].toInt() and 0xff).toChar() })
                }
                index++
                value += -bytes[index]
            }
        }
    }

    /**
     * Holds the click-path helpers: the delayed screen log and a block decoder that produces the
     * preference key for the chosen locale.
     */
    private object ItemClickHelper {
        private val METHOD_NAME_BYTES = byteArrayOf()
        /**
         * Each element is passed through a reflected int-to-int method before use. The table
         * itself is left unchanged.
         */
        private var keyTable: IntArray? = intArrayOf()

        fun logSelectLanguage() {
            AnalyticsLogger.logScreen("select_language")
        }

        // Decrypts the block-encoded preference key and stores it in out[0].
        fun decodeChunks(length: Int, data: IntArray, out: Array<Any?>) {
            val cipher = BlockCipher()
            val block = CharArray(4)
            val decoded = CharArray(data.size * 2)
            var keys = keyTable
            // This transformed copy is used only for its size, which sets how many entries the
            // schedule has.
            if (keys != null) {
                val expanded = IntArray(keys.size)
                for (i in keys.indices) {
                    val key = keys[i]
                    val transformed: Int
                    try {
                        var method = ReflectionCache.methods[305196236]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 5,
                                90 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = owner.getMethod(
                                buildMethodName(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[305196236] = method
                        }
                        transformed = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expanded[i] = transformed
                }
                keys = expanded
            }
            // The schedule must have at least 18 entries: rounds read indices 0 to 15, and the
            // final step reads 16 and 17.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            // The table goes through the same transformation a second time, and that result is
            // what is copied into schedule.
            var source = keyTable
            if (source != null) {
                val expanded = IntArray(source.size)
                var i = 0
                while (i < source.size) {
                    val key = source[i]
                    val transformed: Int
                    try {
                        var method = ReflectionCache.methods[305196236]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                Color.argb(0, 0, 0, 0) + 5,
                                90 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = owner.getMethod(
                                buildMethodName(b, b1.toInt(), (b1 + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[305196236] = method
                        }
                        transformed = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    expanded[i] = transformed
                    i++
                }
                source = expanded
            }
            System.arraycopy(source!!, 0, schedule, 0, keyCount)
            cipher.index = 0
            // Each pass reads data[index] and data[index + 1] and writes decoded[index * 2] to
            // decoded[index * 2 + 3]. For blocks to fill decoded without overlap, the reflected
            // call at the end must advance cipher.index by 2, and data must hold an even number of
            // ints.
            while (cipher.index < data.size) {
                // Each int is split into its upper and lower 16 bits. The two are rejoined below
                // as (high shl 16) + low to rebuild the 32-bit halves.
                block[0] = (data[cipher.index] shr 16).toChar()
                block[1] = data[cipher.index].toChar()
                block[2] = (data[cipher.index + 1] shr 16).toChar()
                block[3] = data[cipher.index + 1].toChar()
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                // The key order is reversed before the rounds and reversed again after them, so
                // each block starts from the same schedule order.
                BlockCipher.reverseKeys(schedule)
                // Sixteen Feistel-style rounds. left is mixed with a round key, the reflected call
                // combines it with the block state, and the halves are rotated so the result
                // becomes the new right.
                for (round in 0 until 16) {
                    cipher.left = cipher.left xor schedule[round]
                    val mixed = BlockCipher.mix(cipher.left)
                    val next: Int
                    try {
                        var method = ReflectionCache.methods[317662098]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (MotionEvent.axisFromString("") + 1).toChar(),
                                5 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[317662098] = method
                        }
                        next = (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                }
                // The swap cancels the half exchange from the last round, before schedule[16] and
                // schedule[17] are applied to the two halves.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor schedule[16]
                cipher.left = cipher.left xor schedule[17]
                // ushr here, unlike shr on input, takes the upper 16 bits without sign extension.
                // toChar keeps only the low 16 bits.
                block[0] = (cipher.left ushr 16).toChar()
                block[1] = cipher.left.toChar()
                block[2] = (cipher.right ushr 16).toChar()
                block[3] = cipher.right.toChar()
                BlockCipher.reverseKeys(schedule)
                decoded[cipher.index * 2] = block[0]
                decoded[cipher.index * 2 + 1] = block[1]
                decoded[cipher.index * 2 + 2] = block[2]
                decoded[cipher.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods[990770463]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.blue(0).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 5,
                            94 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = owner.getMethod(
                            buildMethodName(b, b1.toInt(), (-b1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[990770463] = method
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars. length must not exceed data.size * 2, or the
            // String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective method name from the encoded byte table.
        private fun buildMethodName(b: Byte, i: Int, i1: Int): String {
            // Called with b = 0, which makes the name size 1 and last 0. The first pass returns a
            // one-character name from value, and the byte table is never indexed.
            var index = i + 4
            val bytes = METHOD_NAME_BYTES
            var value = i1 * 4 + 116
            val scaled = b * 4
            val name = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (bytes == null) {
                value = last + value
            }
            while (true) {
                index++
                name[position] = value.toByte()
                // The check comes before the table read, so the last character needs no extra byte
                // and index never passes the final entry used.
                if (position == last) {
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                val next = bytes[index]
                position++
                value += next
            }
        }
    }

    /**
     * These overrides only delegate to BaseMvvmActivity, so lifecycle behaviour here is the base
     * class's.
     */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(newBase)

    override fun onPause() = super.onPause()

    override fun onResume() = super.onResume()

    override fun onStart() = super.onStart()

}
