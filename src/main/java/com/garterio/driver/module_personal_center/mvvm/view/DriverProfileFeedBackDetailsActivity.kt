/*
 * Shows a driver's feedback details as a list and handles the actions offered on it. On create it
 * injects dependencies through the generated component, posts a tab-switch event, asks the view
 * model for feedback and wires adapter callbacks that record analytics and open a chat, FAQ or web
 * page. LiveData observers pass pages to the adapter, toggle the loading dialog, show error
 * sheets, route FAQ URLs through ARouter and set the list's bottom padding. Leaving the screen
 * removes a stored value whose key is built at run time by the companion's two-half block routine,
 * then returns to the main activity with clear-top.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.app_common.entity.SBCAccountStatusChangeEvent
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.ClickTracker
import app.driver.DriverFeedbackDetailsBinding
import app.driver.DriverProfileFeedBackComponent
import app.driver.FeedbackDetailsAdapter
import app.driver.IndexHolder2
import app.driver.ReflectionCache
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.WebNavigator
import app.driver.dpToPx
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.lang.reflect.Method

class DriverProfileFeedBackDetailsActivity :
    BaseMvvmBindingActivity<DriverFeedbackDetailsBinding>(DriverFeedbackDetailsBinding::inflate) {

    /**
     * Assigned in initDatas, which onCreate runs before initObservers; the feedBackItems observer
     * calls submitList on it, so that order must hold.
     */
    lateinit var adapter: FeedbackDetailsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so nothing may touch viewModel before injection in onCreate
     * sets viewModelFactory; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: DriverProfileFeedBackDetailsViewModel by viewModels { viewModelFactory}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initDatas, whose first line is the first access to viewModel.
        DriverProfileFeedBackComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(ActivityModule(this))
            .build().inject(this)
        // Posts the value 4 under this tag to every subscriber of the default bus.
        EventBus.getDefault().post(4, "event_switch_home_tab")
        initDatas()
        initObservers()
    }

    private fun initDatas() {
        // The request starts before the adapter exists; its result is delivered through
        // feedBackItems once initObservers attaches the observer.
        viewModel.getDriverProfileFeedBack()
        adapter = FeedbackDetailsAdapter()
        adapter.setOnButtonClickListener {
            viewModel.trackContactButtonTapped()
            WebNavigator.openGenesysChat(this)
        }
        adapter.setOnLinkClickListener {
            viewModel.trackFaqLinkTapped()
            viewModel.onFaqLinkClick()
        }

        adapter.setOnInfractionClickListener { feedback ->
            viewModel.trackPersonalisedMessageTapped(
                infractionCategory = feedback.year,
                infractionName = feedback.vehicleType,
                infractionReason = feedback.vehiclePlate,
                infractionGrade = feedback.status,
                infractionIndicators = feedback.capacity
            )
            // The page address comes from the item's color field, and the page is titled with the
            // driver web title string.
            WebNavigator.openWebView(
                this,
                feedback.color,
                resources.getString(R.string.personal_driver_profile_driver_web_title)
            )
        }
        binding.feedbackRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@DriverProfileFeedBackDetailsActivity)
            // The qualified this is needed because inside apply a plain adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@DriverProfileFeedBackDetailsActivity.adapter
        }
        binding.topAppBar.title.text = resources.getString(R.string.personal_driver_profile_feedback_details_title)

        binding.topAppBar.leftIconButton.setOnClickListener {
            ClickTracker.trackClick(it)
            // finish is overridden to call onBackPressed, so the back icon also removes the stored
            // value and navigates to the main activity.
            finish()
        }
    }

    private fun initObservers() {
        // The tracked count is the page count minus two, floored at zero: 5 pages record 3, while
        // 1 or 2 pages record 0.
        viewModel.feedBackItems.observe(this) { pages ->
            viewModel.trackQualityDetailViewed((pages.size - 2).coerceAtLeast(0))
            adapter.submitList(pages)
        }

        // Only content not yet handled is acted on, choosing between showing and hiding the
        // loading dialog.
        viewModel.loading.observe(this) { event ->
            event.getContentIfNotHandled()?.let { loading ->
                 if (loading) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        }

        // Every emission shows the error-styled network sheet; the event's content is not read.
        viewModel.otherErrorEvent.observe(this) { event ->
            showNetworkErrorDialog()
        }

        // API failures get a warning-styled sheet with the server error text instead.
        viewModel.apiErrorEvent.observe(this) {
            showRetryPrompt()
        }

        // 处理URL事件
        viewModel.faqLinkEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let { url ->
                ARouter.getInstance()
                    .build("/appcommon/WebViewActivity")
                    .withString("url", url)
                    .navigation(this)
            }
        }

        // 在观察者中处理padding
        viewModel.hasVehicleChanges.observe(this) { event ->
            event.getContentIfNotHandled()?.let { shouldAddPadding ->
                if (shouldAddPadding) {
                    // Only the bottom side gets 16 dp, converted to pixels for this context; the
                    // other three sides are set to zero.
                    binding.feedbackRecyclerView.setPadding(
                        0,
                        0,
                        0,
                        16.dpToPx(this)
                    )
                } else {
                    // Resets all four sides, which also removes any padding the layout had given
                    // the list.
                    binding.feedbackRecyclerView.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }
        }
    }



    private fun showNetworkErrorDialog() {
        val bottomSheet = CommonSnackBarDialogFragment.Builder()
            .setError()
            .setDescription(getString(R.string.app_common_network_error_dialog_description))
            .build()
        bottomSheet.show(supportFragmentManager)
    }

    private fun showRetryPrompt() {
        val bottomSheet = CommonSnackBarDialogFragment.Builder()
            .setWarning()
            .setDescription(getString(R.string.app_common_server_error_dialog_description))
            .build()
        bottomSheet.show(supportFragmentManager)
    }

    override fun finish() {
        // super.finish is never called here; the screen is left through the navigation that
        // onBackPressed performs.
        onBackPressed()
    }

    override fun onBackPressed() {
        // Gets the current Application by reflection on ActivityThread and takes the one-character
        // substring at index 3, so the result is 1 + 28 = 29 whenever that string has at least
        // four characters, and substring throws otherwise.
        val length = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources
            .getString(R.string.places_try_again).substring(3, 4).length + 28
        val chars = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // The decoded text is returned through out[0] rather than as a return value.
        decodeString(length, chars, out)
        // The interned result is the key of the value removed.
        DataHelper.removeSF(this, (out[0] as String).intern())
        // Clear-top brings an existing main activity forward and drops the activities above it.
        ARouter.getInstance().build("/main/MainActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(this)
    }

    /**
     * Runs when a post with this tag reaches this instance; it repeats the feedback request, whose
     * result arrives through the feedBackItems observer.
     */
    @Subscriber(tag = "event_sbc_account_status_change")
    fun updateServiceQualityPageAfterStatusChange(event: SBCAccountStatusChangeEvent) {
        viewModel.getDriverProfileFeedBack()
    }

    companion object {
        /**
         * Read in steps of one byte by methodName to build the names of the reflected methods.
         */
        private val methodNameData = byteArrayOf()
        /**
         * Each key character is XORed with the same 64-bit constant and cut to 16 bits before use
         * in a round: the first pair serves the right-half update, the second pair the left-half
         * update.
         */
        private val shiftKeyFirst = '\u5293'
        private val tailKeyFirst = '\u5fb1'
        private val shiftKeySecond = '\ued02'
        private val tailKeySecond = '\u6e05'

        // 按两个字符一组解码混淆后的字符串常量
        private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
            // The position lives in a holder because the loop never advances it directly; progress
            // depends on the reflected call at the end of each block updating the holder.
            val index = IndexHolder2()
            val decoded = CharArray(chars.size)
            index.index = 0
            val block = CharArray(2)
            // Works on two characters per block, so an odd-length input reads past the end at the
            // last block.
            while (index.index < chars.size) {
                block[0] = chars[index.index]
                block[1] = chars[index.index + 1]
                // sum drops by 40503 in each of the 16 rounds, 648048 in total, so every round
                // mixes with a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half plus sum is XORed with the left half shifted up four bits plus
                    // the first derived key character; this, the left half shifted down five bits
                    // and the tail key go with the right half to the reflected method.
                    val mixed = (left.code + sum) xor ((left.code shl 4) +
                        (shiftKeyFirst.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = tailKeyFirst.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The Method is resolved once and cached under a numeric id; the left-half
                        // update reads the same id, so both halves use one method.
                        var method: Any? = ReflectionCache.cache.get(832784640)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ((Process.myTid() shr 22) + 49970).toChar(),
                                Color.rgb(0, 0, 0) + 16777221,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 145
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                methodName(zero, zero.toShort(), zero),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionCache.cache.put(832784640, method)
                        }
                        // Called statically with four Int arguments; the return value is cast to
                        // Char and becomes the new right half.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so callers see the target's own exception instead of
                        // the reflective wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixedSecond = (newRight.code + sum) xor ((newRight.code shl 4) +
                        (shiftKeySecond.code.toLong() xor 0x317c300682d1ceffL).toInt().toChar().code)
                    val shiftedSecond = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = tailKeySecond.code
                        args[2] = shiftedSecond
                        args[1] = mixedSecond
                        args[0] = currentLeft.code
                        var method: Any? = ReflectionCache.cache.get(832784640)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (49970 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                KeyEvent.keyCodeFromString("") + 5,
                                145 - View.MeasureSpec.getMode(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                methodName(zero, zero.toShort(), zero),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionCache.cache.put(832784640, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half is updated from the already-updated right half, so each round
                    // is a pair of dependent steps.
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Both transformed characters go back to the block's own positions in the output.
                decoded[index.index] = block[0]
                decoded[index.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(index, index)
                    // A second cached method takes two Object parameters; it receives the index
                    // holder for both.
                    var method: Any? = ReflectionCache.cache.get(92351656)
                    if (method == null) {
                        val metaChar = KeyEvent.normalizeMetaState(0).toChar()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                            metaChar,
                            6 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 180
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            methodName(zero, zero.toShort(), (zero + 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.cache.put(92351656, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length characters, so decoded must hold at least that many or
            // the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        // 解码反射调用所用的方法名
        private fun methodName(size: Byte, start: Short, seed: Byte): String {
            // Reads 4 × size bytes from methodNameData, starting at 4 − 4 × start; each byte is
            // subtracted from a running value that begins at seed × 2 + 113 (113 for seed 0, 115
            // for seed 1). The result has 4 × size + 1 bytes, read as ISO-8859-1.
            var offset = 4 - start * 4
            val last = size * 4
            val bytes = methodNameData
            var current = seed * 2 + 113
            val result = ByteArray(last + 1)
            var count = 0
            result[count] = current.toByte()
            while (count != last) {
                val delta = bytes[offset]
                count++
                current += -delta
                offset++
                result[count] = current.toByte()
            }
            return String(result, Charsets.ISO_8859_1)
        }
    }

}
