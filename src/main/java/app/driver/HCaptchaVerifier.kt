/*
 * Gates and runs an invisible hCaptcha challenge for several account flows, turning the SDK's
 * callbacks into suspendable results. verify decides whether to run from local flags per entry
 * page, while verifyRequest first asks OtpCodeRequester for a remote config and carries that
 * config into its OtpResult. Both paths then read a second key from an encrypted asset, build an
 * HCaptchaConfig, and surround executeChallenge with monitor start and finish calls timed by
 * TimeProvider. The loading callbacks are called before any work and again on each exit, including
 * exits through a caught exception.
 */
package app.driver

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.view.View
import com.garterio.common_android.monitor.impl.HCaptchaMonitor
import com.garterio.common_android.monitor.impl.HCaptchaMonitor.Companion.toDesc
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.lib_common.utils.LocaleUtil
import com.hcaptcha.sdk.FailureListener
import com.hcaptcha.sdk.HCaptchaClient
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaError
import com.hcaptcha.sdk.HCaptchaException
import com.hcaptcha.sdk.HCaptchaResponse
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.SuccessListener
import app.driver.DecryptInputStream as DecryptingInputStream
import java.io.BufferedInputStream
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Unified hCaptcha verification utility.
 */
class HCaptchaVerifier @Inject constructor(
    private val logger: DriverLogger,
    private val featureFlags: FlagStore,
    private val settings: CommonConfigStore,
    private val captchaRepository: OtpCodeRequester,
    private val monitor: HCaptchaMonitor,
    private val timeProvider: TimeProvider,
    private val dispatchers: Triple3Holder
) {
    /**
     * Runs the hCaptcha challenge for the given entry page.
     */
    suspend fun verify(
        context: Context?,
        onShowLoading: () -> Unit,
        onCancelLoading: () -> Unit,
        entryPage: HCaptchaEntryPage,
    ): CaptchaResult {
        // Any exception, including one from the callbacks, becomes Failed(ERROR) after the loading
        // UI is dismissed. Every exit calls onCancelLoading at least once.
        return try {
            onShowLoading()
            if (context == null) {
                logger.debug("HCaptchaUtil context = null")
                onCancelLoading()
                return CaptchaResult.Failed(HCaptchaError.ERROR)
            }
            // The enable switch depends on the page. FORGET_PASSWORD, ACCOUNT_DELETION,
            // VEHICLE_CHANGE and PHONE_CHANGE follow the feature flag, and LOGIN follows its own
            // setting. The when is exhaustive, so any new HCaptchaEntryPage value must be added
            // here.
            val captchaEnable = when (entryPage) {
                HCaptchaEntryPage.FORGET_PASSWORD,
                HCaptchaEntryPage.ACCOUNT_DELETION,
                HCaptchaEntryPage.VEHICLE_CHANGE,
                HCaptchaEntryPage.PHONE_CHANGE,
                    -> featureFlags.isCaptchaEnabled()

                HCaptchaEntryPage.LOGIN,
                    -> settings.isLoginCaptchaEnabled()
            }

            // The challenge needs both a true enable switch and a non-empty site key from
            // settings. The asset key loaded next is not checked, and the flow still proceeds when
            // it is empty.
            if (!captchaEnable || settings.siteKey().isEmpty()) {
                logger.debug("HCaptchaUtil enable = $captchaEnable, siteKey = ${settings.siteKey()}")
                onCancelLoading()
                return CaptchaResult.Failed(HCaptchaError.ERROR)
            }
            val siteKeyToUse = loadSiteKeyFromAssets(context)
            val config = buildHCaptchaConfig(context, siteKeyToUse)
            reportPage(entryPage)
            // Monitoring starts before the clock is read. reportTimedPage uses the same page
            // mapping, so each start is paired with a finish. For example, a start at 1000 ms and
            // an end at 4200 ms report a duration of 3200.
            val startTime = timeProvider.currentTimeMillis
            val result = executeChallenge(context, config)
            reportTimedPage(timeProvider.currentTimeMillis - startTime, entryPage, result)
            onCancelLoading()
            result
        } catch (e: Exception) {
            logger.warn(e, "HCaptchaUtil verify exception")
            onCancelLoading()
            CaptchaResult.Failed(HCaptchaError.ERROR)
        }
    }

    /**
     * Fetches the captcha config for the request, then runs the hCaptcha challenge.
     */
    suspend fun verifyRequest(
        context: Context?,
        onShowLoading: () -> Unit,
        onFinish: () -> Unit,
        hCaptchaRequest: LabeledFlag,
    ): OtpResult {
        // Mirrors verify, but the enable decision comes from a remote request. Everything after
        // the null check runs on the IO dispatcher, which hops to main only to call onFinish.
        return try {
            onShowLoading()
            if (context == null) {
                logger.debug("HCaptchaUtil context = null")
                onFinish()
                return OtpResult.Failed(null)
            }
            withContext(dispatchers.ioContext()) {
                val phone = hCaptchaRequest.text
                val flag = hCaptchaRequest.flag
                // dataOrNull yields null when the request fails. Any result other than an
                // Outcome.Success leaves both the config and the enable switch unset, so the
                // request is treated as disabled and Failed carries a null config.
                val enableConfigResult = captchaRepository.requestCode(OtpCodeRequester.PhoneRequest(phone, flag)).dataOrNull
                // The remote config is kept separately so that every OtpResult built below, Failed
                // and Cancel included, hands it back to the caller.
                val enableConfigResult2 = (enableConfigResult as? OtpCodeRequester.Outcome.Success)?.configResult
                val captchaEnable = (enableConfigResult as? OtpCodeRequester.Outcome.Success)?.configResult?.isEnabled ?: false
                if (!captchaEnable || settings.siteKey().isEmpty()) {
                    logger.debug("HCaptchaUtil enable = $captchaEnable, siteKey = ${settings.siteKey()}")
                    withContext(dispatchers.mainContext()) {
                        onFinish()
                    }
                    // return@withContext supplies the value of the IO block, and that value
                    // becomes the function's result.
                    return@withContext OtpResult.Failed(enableConfigResult2)
                }
                val siteKeyToUse = loadSiteKeyFromAssets(context)
                val config = buildHCaptchaConfig(context, siteKeyToUse)
                // Only two text values start monitoring, as decided in reportUseCase.
                reportUseCase(phone)
                val startTime = timeProvider.currentTimeMillis
                val result = executeChallenge(context, config)
                reportTimed(timeProvider.currentTimeMillis - startTime, phone, result)
                withContext(dispatchers.mainContext()) {
                    onFinish()
                }
                // CaptchaResult maps one to one onto OtpResult, and only Success carries the
                // token.
                when (result) {
                    is CaptchaResult.Success ->
                        OtpResult.Success(result.token, enableConfigResult2)
                    is CaptchaResult.Failed ->
                        OtpResult.Failed(enableConfigResult2)
                    is CaptchaResult.Cancel ->
                        OtpResult.Cancel(enableConfigResult2)
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from the remote request, drops the remote config and
            // yields Failed(null).
            logger.warn(e, "HCaptchaUtil verify exception")
            onFinish()
            OtpResult.Failed(null)
        }
    }

    /**
     * The request text is matched as a label. CLIENT_FORGET_PWD and CLIENT_OFFBOARDING map to use
     * cases, and any other value yields null and no monitor start. reportTimed uses the identical
     * mapping, so a finish is reported only when a start was.
     */
    private fun reportUseCase(phone: String) {
        when (phone) {
            "CLIENT_FORGET_PWD" -> HCaptchaMonitor.UseCase.FORGET_PASSWORD
            "CLIENT_OFFBOARDING" -> HCaptchaMonitor.UseCase.ACCOUNT_DELETION
            else -> null
        }?.also {
            monitor.start(it)
        }
    }

    /**
     * Each entry page maps to the use case of the same name. This mapping must stay in step with
     * reportTimedPage.
     */
    private fun reportPage(entryPage: HCaptchaEntryPage) {
        val useCase = when (entryPage) {
            HCaptchaEntryPage.FORGET_PASSWORD -> HCaptchaMonitor.UseCase.FORGET_PASSWORD
            HCaptchaEntryPage.ACCOUNT_DELETION -> HCaptchaMonitor.UseCase.ACCOUNT_DELETION
            HCaptchaEntryPage.VEHICLE_CHANGE -> HCaptchaMonitor.UseCase.VEHICLE_CHANGE
            HCaptchaEntryPage.PHONE_CHANGE -> HCaptchaMonitor.UseCase.PHONE_CHANGE
            HCaptchaEntryPage.LOGIN -> HCaptchaMonitor.UseCase.LOGIN
        }
        monitor.start(useCase)
    }

    private fun reportTimed(duration: Long, phone: String, result: CaptchaResult) {
        val useCase = when (phone) {
            "CLIENT_FORGET_PWD" -> HCaptchaMonitor.UseCase.FORGET_PASSWORD
            "CLIENT_OFFBOARDING" -> HCaptchaMonitor.UseCase.ACCOUNT_DELETION
            else -> null
        }
        useCase?.also {
            // Cancel and Failed both describe the SDK error through toDesc, while Success uses the
            // fixed SUCCESS description.
            monitor.finish(
                duration = duration,
                useCase = it,
                desc = when (result) {
                    is CaptchaResult.Cancel -> result.errorType.toDesc()
                    is CaptchaResult.Failed -> result.errorType.toDesc()
                    is CaptchaResult.Success -> HCaptchaMonitor.Desc.SUCCESS
                }
            )
        }
    }

    private fun reportTimedPage(duration: Long, entryPage: HCaptchaEntryPage, result: CaptchaResult) {
        val useCase = when (entryPage) {
            HCaptchaEntryPage.FORGET_PASSWORD -> HCaptchaMonitor.UseCase.FORGET_PASSWORD
            HCaptchaEntryPage.ACCOUNT_DELETION -> HCaptchaMonitor.UseCase.ACCOUNT_DELETION
            HCaptchaEntryPage.VEHICLE_CHANGE -> HCaptchaMonitor.UseCase.VEHICLE_CHANGE
            HCaptchaEntryPage.PHONE_CHANGE -> HCaptchaMonitor.UseCase.PHONE_CHANGE
            HCaptchaEntryPage.LOGIN -> HCaptchaMonitor.UseCase.LOGIN
        }
        monitor.finish(
            duration = duration,
            useCase = useCase,
            desc = when (result) {
                is CaptchaResult.Cancel -> result.errorType.toDesc()
                is CaptchaResult.Failed -> result.errorType.toDesc()
                is CaptchaResult.Success -> HCaptchaMonitor.Desc.SUCCESS
            }
        )
    }

    /**
     * Runs on the IO dispatcher and returns the text of an encrypted asset, or an empty string on
     * any failure. The result is passed to the config builder.
     */
    private suspend fun loadSiteKeyFromAssets(context: Context): String {
        return withContext(dispatchers.ioContext()) {
            try {
                val assets = context.assets
                // The asset name and the reflected class and method names are rebuilt at runtime
                // by decodeString from STRING_DATA.
                val name = decodeString(STRING_DATA[43].toInt(), STRING_DATA[38].toInt(), STRING_DATA[21].toInt())
                val stream = try {
                    // The asset stream is opened by reflection. A method taking a single String
                    // parameter is looked up by name and invoked on context.assets.
                    Class.forName(
                        decodeString(
                            (STRING_DATA[8] + 1).toByte().toInt(),
                            STRING_DATA[43].toInt(),
                            STRING_DATA[5].toInt()
                        )
                    )
                        .getMethod(decodeString(49, 28, STRING_DATA[43].toInt()), String::class.java)
                        .invoke(assets, name) as InputStream
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in an InvocationTargetException,
                    // so the cause is rethrown to keep the real error. The outer catch then
                    // swallows it.
                    throw e.cause ?: e
                }
                // The decrypted bytes are read fully as text with the UTF-8 default of
                // bufferedReader. use closes the reader even if reading throws.
                stream
                    .decryptStream(
                        null,
                        652672439 - View.resolveSizeAndState(0, 0, 0),
                        -16777208 - Color.rgb(0, 0, 0),
                        1 + (Process.myPid() shr 22)
                    )
                    .bufferedReader()
                    .use { it.readText() }
            } catch (e: Throwable) {
                ""
            }
        }
    }

    /**
     * Switches to the main dispatcher and suspends until one of the SDK listeners fires. Each
     * listener releases the client before resuming, and the coroutine stays suspended if neither
     * listener is called.
     */
    private suspend fun executeChallenge(context: Context, hCaptchaConfig: HCaptchaConfig): CaptchaResult {
        return withContext(dispatchers.mainContext()) {
            suspendCoroutine { continuation ->
                val client = HCaptchaClient.create(context)
                client.setConfig(hCaptchaConfig).addSuccessListener(object : SuccessListener<HCaptchaResponse?> {
                    override fun onSuccess(response: HCaptchaResponse?) {
                        client.release()
                        continuation.resume(CaptchaResult.Success(response!!.token))
                    }
                }).addFailureListener(object : FailureListener {
                    override fun onFailure(e: HCaptchaException) {
                        client.release()
                        // Closing the challenge and the two timeouts count as user cancellation,
                        // and every other HCaptchaError is a failure.
                        if (HCaptchaError.CHALLENGE_CLOSED === e.hCaptchaError ||
                            HCaptchaError.SESSION_TIMEOUT === e.hCaptchaError ||
                            HCaptchaError.TOKEN_TIMEOUT === e.hCaptchaError
                        ) {
                            continuation.resume(CaptchaResult.Cancel(e.hCaptchaError))
                        } else {
                            continuation.resume(CaptchaResult.Failed(e.hCaptchaError))
                        }
                    }
                })
            }
        }
    }

    /**
     * The locale comes from the preferred locale through localeToLanguage, the script is the
     * public hCaptcha API script, and the challenge size is invisible. The settings key and the
     * asset key go to separate builder calls.
     */
    private fun buildHCaptchaConfig(context: Context, siteKeyToUse: String): HCaptchaConfig {
        // Build the config using the site key from settings
        val config = HCaptchaConfig.builder().locale(
            localeToLanguage(
                LocaleUtil.getPreferredLocale(
                    context
                )
            )
        ).OooO(settings.siteKey()).jsSrc(scriptUrl).size(HCaptchaSize.INVISIBLE).OOOO(true).OOoo(false).OOOo(siteKeyToUse)
            .build()
        return config
    }

    /**
     * Returns the language code, falling back to English when there is none, and appends -TW for
     * Taiwan or Hong Kong regions. For example, zh with country HK gives zh-TW, zh with TW gives
     * zh-TW, and fr with FR gives fr.
     */
    fun localeToLanguage(locale: Locale?): String {
        if (locale == null || locale.language == null || locale.language.isEmpty()) {
            return Locale.ENGLISH.language
        }
        var language = locale.language
        when (locale.country) {
            Locale.TAIWAN.country, countryCode -> {
                language = (locale.language + "-" + Locale.TAIWAN.country)
            }
        }
        return language
    }

    companion object {
        /**
         * A region that, like Taiwan, gets the -TW suffix in localeToLanguage.
         */
        private const val countryCode = "HK"
        private const val scriptUrl = "https://js.hcaptcha.com/1/api.js"

        /**
         * A 64-bit seed that decryptStream splits into two 32-bit halves.
         */
        private const val STREAM_KEY = 3816627664995289138L

        /**
         * A difference table read by decodeString. Callers supply the indexes, and some entries
         * also serve directly as decodeString arguments.
         */
        private val STRING_DATA = byteArrayOf(
            108, 93, 53, -12, 5, 2, -15, -4, 17, -5, 7, 52, -71, 12, 3, -8, 8, 55, -60, -9,
            4, 1, -13, 10, -14, 3, 6, 5, 54, -53, -12, 1, -6, 15, -9, -6, 70, -68, 13, -14, 69, -19, -50, 0, 14, -15,
            39, -20, -13, 13, -6, 2, -13, -1, 11, -9
        )

        // Wraps the stream in a decrypting reader keyed by STREAM_KEY
        private fun InputStream.decryptStream(keyBytes: ByteArray?, keyMask: Int, mode: Int, variant: Int): InputStream {
            // key[0] is the high half of STREAM_KEY xor keyMask, and key[1] is the low half xor
            // keyMask, so changing keyMask changes both words. The DecryptingInputStream is
            // wrapped in a BufferedInputStream and receives mode <= 6 as a flag.
            val key = IntArray(2)
            key[0] = (STREAM_KEY ushr 32).toInt() xor keyMask
            key[1] = keyMask xor STREAM_KEY.toInt()
            return BufferedInputStream(DecryptingInputStream(this, key, keyBytes, mode, mode <= 6, variant))
        }

        // Rebuilds an encoded string from STRING_DATA as successive differences
        private fun decodeString(start: Int, lengthOffset: Int, seed: Int): String {
            // The first value is 111 - 7 * seed, and each further byte subtracts the next
            // STRING_DATA entry, starting at start + 4. For example, lengthOffset 30 gives length
            // 2: the first value, then that value minus STRING_DATA[start + 4]. lengthOffset must
            // be below 32, and start + 4 + length - 2 must stay inside STRING_DATA, or an
            // exception is thrown.
            var index = start + 4
            var value = 111 - seed * 7
            val length = 32 - lengthOffset
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                pos++
                if (pos == length) {
                    // Each byte maps to the char with the same code
                    return String(out, Charsets.ISO_8859_1)
                }
                // The subtraction is done in Int, and toByte keeps only the low 8 bits, so values
                // wrap instead of overflowing.
                value -= STRING_DATA[index]
                index++
            }
        }
    }
}
