/*
 * Runs the driver onboarding landing screen. It injects its dependencies, binds the layout to an
 * OnboardingViewModel, sends toolbar, button and back presses to that view model, and turns the
 * view model's LiveData into UI changes, navigation and activity results. One-off events are acted
 * on only while unhandled and are then marked handled, so a replayed value does not navigate
 * twice. The view model is built through a factory that exists only after injection, so injection
 * must finish before the viewModel property is first read. A private helper object builds a string
 * key at runtime through cached reflective calls, and the screen reads a stored value under that
 * key to choose the web page opened after skipping.
 */
package com.garterio.global.driver.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LeftButtonType
import com.garterio.app_common.tracking.SensorsDataAction
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.common.entity.OnboardingItem
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.DriverLogger as AppLogger
import app.driver.ClickTracker
import app.driver.DecodeState2
import app.driver.DaggerOnboardingComponent
import androidx.core.content.ContextCompat
import app.driver.FragmentTracking
import app.driver.OnboardingLandingBinding
import app.driver.ReflectionCache
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.WebNavigator
import java.lang.reflect.Method
import javax.inject.Inject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Reports back to its caller through setResult. Both the delivery path and the home path put
 * KEY_DRIVER_DUTY_STATUS = true before finishing.
 */
@FragmentTracking(enabled = false)
class OnboardingActivity : BaseMvvmActivity() {

    /**
     * Assigned in onCreate before any observer is registered, so every observer callback can rely
     * on it.
     */
    private lateinit var binding: OnboardingLandingBinding

    @Inject
    lateinit var appLogger: AppLogger

    /**
     * The viewModels delegate is lazy and reads viewModelFactory only on first access, which first
     * happens when the binding's viewModel is set in onCreate, after injection.
     */
    private val viewModel: OnboardingViewModel by viewModels { viewModelFactory }

    /**
     * Filled by the Dagger component built in onCreate; reading it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the binding assignments below, because the first read of
        // viewModel needs viewModelFactory to be set.
        DaggerOnboardingComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.onboarding_activity)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // The toolbar start button and the system back key both go to viewModel.onBackPressed, so
        // the view model alone decides what going back means.
        binding.toolbar.startSection.setButtonOnClickListener {
            viewModel.onBackPressed()
        }
        binding.toolbar.endSection.setButtonOnClickListener {
            viewModel.onContinueClick()
        }
        // The primary button's label comes from viewModel.message and its visibility from
        // showSkipButton; a click is recorded by ClickTracker before the skip is handled.
        binding.primaryButton.setOnClickListener { view ->
            ClickTracker.trackViewClick(view)
            viewModel.onSkipClick()
        }
        binding.secondaryButton.setOnClickListener { view ->
            ClickTracker.trackViewClick(view)
            viewModel.onStartDeliveryClick()
        }
        // The INITIALIZING_SCREEN extra may be null and is passed on unchanged; finish later
        // reports the same value to the view model.
        viewModel.setupOnboarding(intent.getStringExtra("INITIALIZING_SCREEN"))

        observeInitialState()
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Registration here is paired with unregistration in onStop, so deposit-success events arrive
     * only while the screen is started. The fetch request is made on every start.
     */
    public override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        viewModel.fetchOnboardingIfNeeded(true)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun observeInitialState() {
        observeSkipButton()
        // A null status counts as not onboarded, so the secondary button stays hidden until the
        // status reports isOnboarded = true.
        viewModel.onboardingStatus.observe(this) { status ->
            binding.secondaryButton.visibility = if (status?.isOnboarded == true) View.VISIBLE else View.GONE
        }

        // Closes with RESULT_OK and the duty flag. The event is marked handled right after finish,
        // so an observer that runs again will not set the result a second time.
        viewModel.navigateToDelivery.observe(this) { oneOffEvent ->
            if (!oneOffEvent.handled) {
                val intent = Intent()
                intent.putExtra("KEY_DRIVER_DUTY_STATUS", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
                oneOffEvent.markAsHandled()
            }
        }

        // getIfNotHandled gives each loading value only once, so the dialog is shown or hidden
        // once per emission.
        viewModel.loadingOnboarding.observe(this) {
            it.getIfNotHandled()?.let { shouldShow ->
                if (shouldShow) showLoadingDialog() else hideLoadingDialog()
            }
        }

        observeErrors()
        observeLaunchScreen()

        // When true, the FAQ icon goes on the toolbar's end button. Otherwise the same drawable
        // goes on secondaryImageView. If getDrawable returns null, neither view changes.
        viewModel.showFaqInToolbar.observe(this) {
            if(it) {
                ContextCompat.getDrawable(
                    this,
                    R.drawable.content_faq_outline_thick
                )?.let {
                    binding.toolbar.endSection.setIconButton(it)
                }
            } else {
                ContextCompat.getDrawable(
                    this,
                    R.drawable.content_faq_outline_thick,
                )?.let {
                    binding.secondaryImageView.setImageDrawable(it)
                }
            }
        }
    }

    private fun observeLaunchScreen() {
        // Color.alpha(0) is 0, so decode gets an offset of 127. decode writes its result into
        // keyHolder[0], which is cast to String and used as the key for the stored value that
        // WebNavigator opens.
        viewModel.navigateAfterSkip.observe(this) { oneOffEvent ->
            if (!oneOffEvent.handled) {
                val context = applicationContext
                val keyHolder = arrayOfNulls<Any>(1)
                LaunchScreenDecoder.decode(Color.alpha(0) + 127, null, byteArrayOf(), null, keyHolder)
                WebNavigator.openWebView(
                    this,
                    DataHelper.getStringSF(context, (keyHolder[0] as String).intern()),
                    null
                )
                oneOffEvent.markAsHandled()
            }
        }

        // SHOW_SUCCESS_IN is set to "ONBOARDING", the same string that onReceivePayDepositSuccess
        // matches before it shows the success snackbar. The other extras set the deposit screen's
        // title, its back button type and the PAY_DEPOSIT item.
        viewModel.navigateToDeposit.observe(this) { oneOffEvent ->
            if (!oneOffEvent.handled) {
                ARouter.getInstance()
                    .build("/onboarding/OnboardingDepositActivity")
                    .withBoolean("KEY_SHOW_TITLE", true)
                    .withBoolean("KEY_SHOW_SECONDARY_BUTTON", false)
                    .withSerializable("KEY_SHOW_BACK_BUTTON", LeftButtonType.BACK)
                    .withSerializable("KEY_ONBOARDING_ITEM", OnboardingItem.PAY_DEPOSIT)
                    .withString(
                        "KEY_FROM_SOURCE",
                        SensorsDataAction.OnboardingDepositFromSource.HOME_PAGE_BANNER.fromSource
                    )
                    .withString(
                        "SHOW_SUCCESS_IN",
                        "ONBOARDING"
                    )
                    .navigation(this)
                oneOffEvent.markAsHandled()
            }
        }

        // Each sticker URL is opened once; the third argument to openCarSticker is always an empty
        // string here.
        viewModel.stickerUrl.observe(this) {
            it.getIfNotHandled()?.let { url ->
                WebNavigator.openCarSticker(this, url, "")
            }
        }

        // Builds a new ReferralInfo from the event's fields, with the second constructor argument
        // always false.
        viewModel.referralInfo.observe(this) {
            it.getIfNotHandled()?.let { info ->
                WebNavigator.openReferralProgram(
                    this,
                    DriverOnboarding.ReferralInfo(
                        info.code,
                        false,
                        info.referralUrl,
                        info.ic,
                        info.referralCode
                    )
                )
            }
        }
    }

    /**
     * Every finish path, including the delivery and home results, reports the initial screen after
     * the superclass has started closing the activity.
     */
    override fun finish() {
        super.finish()
        viewModel.onScreenShown(intent.getStringExtra("INITIALIZING_SCREEN"))
    }

    /**
     * super is not called, so the back key does not close the screen by itself. The activity ends
     * only when the view model emits an event whose observer calls finish.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun observeSkipButton() {
        viewModel.showSkipButton.observe(this) {
            binding.primaryButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.message.observe(this) {
            binding.primaryButton.text = it
        }

        // canStartDelivery is read when the event is handled, not when the screen opened. The skip
        // and deposit-transferred flags are always true on this path.
        viewModel.navigateHome.observe(this) { oneOffEvent ->
            if (!oneOffEvent.handled) {
                val intent = Intent()
                intent.putExtra("KEY_DRIVER_DUTY_STATUS", true)
                intent.putExtra("KEY_ONBOARDING_SKIP", true)
                intent.putExtra(
                    "KEY_ONBOARDING_DEPOSIT_ITEM",
                    viewModel.canStartDelivery()
                )
                intent.putExtra(
                    "KEY_ONBOARDING_SHOW_DEPOSIT_TRANSFERED",
                    true
                )

                setResult(Activity.RESULT_OK, intent)
                finish()
                oneOffEvent.markAsHandled()
            }
        }
    }

    private fun observeErrors() {
        // Only a true value shows the error snackbar; false values are consumed without any UI
        // change.
        viewModel.networkError.observe(this) {
            it.getIfNotHandled()?.let { isError ->
                if (isError) {
                    SnackBarManager(
                        this,
                        SnackBarData(
                            CommonSnackBarType.ERROR,
                            getString(R.string.app_common_network_error),
                            R.drawable.alerts_caution_outline_thick,
                            null
                        )
                    )
                }
            }
        }
        // Server errors use the WARNING type and icon, which keeps them apart from network errors
        // shown as ERROR.
        viewModel.apiError.observe(this) {
            it.getIfNotHandled()?.let { isError ->
                if (isError) {
                    SnackBarManager(
                        this,
                        SnackBarData(
                            CommonSnackBarType.WARNING,
                            getString(R.string.app_common_server_error),
                            R.drawable.alerts_warning_outline_thick,
                            null
                        )
                    )
                }
            }
        }
    }

    /**
     * Delivered only between onStart and onStop. Events that arrive while the activity is
     * finishing are ignored, and any payload other than "ONBOARDING" does nothing.
     */
    @Subscriber(tag = "event_deposit_pay_success")
    fun onReceivePayDepositSuccess(event: String) {
        if (!isFinishing) {
            when (event) {
                "ONBOARDING" -> {
                    SnackBarManager(
                        this,
                        SnackBarData(
                            CommonSnackBarType.SUCCESS,
                            getString(R.string.wallet_pay_deposit_and_membership_success),
                            R.drawable.status_tick_outline_thick,
                            null
                        )
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Holds the tables and mode flags that decode reads. branchState is a mutable field written during
 * decoding, and nothing in this object synchronizes access to it.
 */
private object LaunchScreenDecoder {
    private val nameTable = byteArrayOf()
    private var branchSeed = 0
    private var branchState = 1
    /**
     * When non-null, every character is first mapped through a reflective call, and decode indexes
     * into the mapped copy.
     */
    private var charTable: CharArray? = charArrayOf()
    /**
     * Passed through a reflective call to produce the seed that each branch of decode subtracts,
     * divides by or shifts by.
     */
    private var seedKey = 1762102692
    /**
     * With byteMode false, charMode picks the chars input when true and the indexes input when
     * false.
     */
    private var charMode = true
    /**
     * When true, decode reads only the bytes input, so the indexes and chars arguments are never
     * dereferenced.
     */
    private var byteMode = true

    // Decodes an obfuscated string and stores it in out[0].
    @JvmStatic
    fun decode(
        offset: Int,
        indexes: IntArray?,
        bytes: ByteArray?,
        chars: CharArray?,
        out: Array<Any?>
    ) {
        // DecodeState2 carries the size and position of the loop. The byte loop never increments
        // state.counter itself; on each pass it hands state to the reflective call.
        val state = DecodeState2()
        var source = charTable
        if (source != null) {
            val length = source.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                // The per-character method is looked up once, cached under key 303706686 and then
                // reused for every character and every later call.
                mapped[i] = reflectCall(303706686, source[i].code) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = ReflectionCache.resolveClass(
                        (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4,
                        90 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    owner.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                } as Char
            }
            source = mapped
        }
        // The seed is computed on every call, whichever branch is taken, from seedKey and the
        // method cached under key -297445903.
        val seed = reflectCall(-297445903, seedKey) {
            val first = (8379 - ImageFormat.getBitsPerPixel(0)).toChar()
            val second = 5 - Color.blue(0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val owner = ReflectionCache.resolveClass(
                first,
                second,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 15
            ) as Class<*>
            owner.getMethod("", Int::class.javaPrimitiveType)
        } as Int
        // Branch order: bytes when byteMode is set, otherwise chars when charMode is set,
        // otherwise indexes.
        if (!byteMode) {
            if (charMode) {
                state.size = chars!!.size
                val result = CharArray(state.size)
                state.counter = 0
                while (state.counter < state.size) {
                    val step = branchSeed + 1
                    branchState = step % 128
                    // The parity of step picks which formula fills the current slot, and
                    // branchState keeps step modulo 128.
                    if (step % 2 == 0) {
                        result[state.counter] =
                            (source!![chars[state.size shr state.counter].code - offset].code / seed).toChar()
                        reflectCall(-637941636, state, state) {
                            val owner = ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                5 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 180
                            ) as Class<*>
                            owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        }
                        continue
                    }
                    result[state.counter] =
                        (source!![chars[state.size - 1 - state.counter].code - offset].code - seed).toChar()
                    reflectCall(-637941636, state, state) {
                        val owner = ReflectionCache.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            4 - ExpandableListView.getPackedPositionChild(0L),
                            TextUtils.getTrimmedLength("") + 180
                        ) as Class<*>
                        owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    }
                }
                out[0] = String(result)
                return
            }
            // In this branch, next advances only on the odd-step path; the even path keeps next at
            // the current position.
            var next = 0
            state.size = indexes!!.size
            val result = CharArray(state.size)
            while (true) {
                state.counter = next
                if (state.counter >= state.size) {
                    break
                }
                val step = branchSeed + 55
                branchState = step % 128
                if (step % 2 == 0) {
                    result[state.counter] =
                        (source!![indexes[state.size * state.counter] - offset].code shl seed).toChar()
                    next = state.counter
                    continue
                }
                result[state.counter] =
                    (source!![indexes[state.size - 1 - state.counter] - offset].code - seed).toChar()
                next = state.counter + 1
            }
            out[0] = String(result)
            return
        }
        // Bytes are read from last to first, and each signed byte plus offset gives the position
        // in source. For example, with offset 127 a byte of -127 picks source[0] and a byte of 0
        // picks source[127].
        state.size = bytes!!.size
        val result = CharArray(state.size)
        state.counter = 0
        while (state.counter < state.size) {
            result[state.counter] =
                (source!![bytes[state.size - 1 - state.counter] + offset].code - seed).toChar()
            reflectCall(-637941636, state, state) {
                val first = KeyEvent.getDeadChar(0, 0).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val owner = ReflectionCache.resolveClass(
                    first,
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 180
                ) as Class<*>
                owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
            }
        }
        // Callers read the result from out[0] rather than from a return value.
        out[0] = String(result)
    }

    // Invokes the static method cached under key, resolving and caching it first if needed.
    @JvmStatic
    private fun reflectCall(key: Int, vararg args: Any?, lookup: () -> Method): Any? {
        try {
            var cachedMethod = ReflectionCache.cache[key]
            if (cachedMethod == null) {
                cachedMethod = lookup()
                ReflectionCache.cache[key] = cachedMethod
            }
            return (cachedMethod as Method).invoke(null, *args)
        } catch (err: Throwable) {
            throw err.cause ?: err
        }
    }

    @JvmStatic
    private fun decodeName(count: Short, offset: Int, start: Byte): String {
        val table = nameTable
        var index = 4 - start * 4
        var value = 71 - offset * 5
        val last = count * 2
        val result = ByteArray(last + 1)
        var pos = 0
        while (true) {
            result[pos] = value.toByte()
            if (pos == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            pos++
            value += -table[index]
            index++
        }
    }

}
