/*
 * Runs the forgot-password flow as one activity that swaps fragments in a single container. In
 * onCreate it builds its dependency component and injects itself before calling super.onCreate,
 * fills the view model from intent extras, and on a fresh start shows either the phone-number step
 * or the reset step. The code-verification step is either a native fragment or a script-driven box
 * fragment, chosen by a remote boolean. Success events from the view model are posted on the event
 * bus and lead back to the login screen, while a bus subscription moves the flow from code
 * verification to password reset. Back presses walk the fragment back stack and finish the
 * activity at its root.
 */
package com.garterio.driver.login.forgetpassword

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityRouter
import app.driver.DecodeState6
import app.driver.KeyValueStore as FirebaseRemoteConfigProvider
import app.driver.ForgetPasswordComponent
import app.driver.ForgetPasswordComponentFactory
import app.driver.LoginKeyboardUtils
import app.driver.PaladinBoxFragment
import app.driver.ReflectionCache
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.R
import com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel.UiEvent
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.lantatra.sdk.core.context.PLDJSBundle
import javax.inject.Inject
import kotlin.math.sign
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.lang.reflect.Method
import java.util.HashMap

class ForgetPassWordActivity : BaseMvvmActivity() {
    /**
     * Created lazily on first access through the injected factory, so it must not be read before
     * injection in onCreate.
     */
    private val viewModel: ForgetPassWordViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityComponent: ForgetPasswordComponent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider

    override fun onCreate(savedInstanceState: Bundle?) {

        val activityModule: ActivityModule = ActivityModule(this)
        activityComponent = ForgetPasswordComponentFactory.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(activityModule)
            .build()

        // Fields are set before super.onCreate, which can re-create saved fragments that may
        // already reach this activity and its view model.
        activityComponent.injectForgetPassWordActivity(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_forgetpassword_activity)
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // Each extra is optional: a missing key leaves the view model value unchanged, and a
            // key whose value is null yields the empty-string default.
            if (bundle.containsKey("input_phone_number")) {
                val phoneNumber: String = bundle.getString("input_phone_number", "")
                this.viewModel.changePhoneNumber(phoneNumber)
            }
            if (bundle.containsKey("input_phone_country_code")) {
                val phoneCountryCode: String = bundle.getString("input_phone_country_code", "")
                this.viewModel.password = phoneCountryCode
            }
            if (bundle.containsKey("reset_password_token")) {
                val resetToken: String = bundle.getString("reset_password_token", "")
                this.viewModel.verificationCode = resetToken
            }
        }
        // Only on a fresh start; after recreation the fragment manager restores the existing back
        // stack, and showing a fragment again would act on that restored stack.
        if (savedInstanceState == null) {
            if (!this.viewModel.isFromFirstTimePasswordResetPage) {
                showVerifyPhoneNumberFragment()
            } else {
                showResetPasswordFragment()
            }
        }
        observeViewModel()
        viewModel.dataReport()
    }

    fun observeViewModel() {
        // Each of the three success events posts a Message with its own tag and what code, then
        // routes to the login screen; any other event is ignored here.
        viewModel.uiEvent.observe(this) { event: UiEvent? ->
            if (event is UiEvent.UpdateEmailSuccess) {
                val message: Message = Message()
                message.what = UPDATE_EMAIL_SUCCESS
                message.obj = event.data
                EventBus.getDefault().post(message, "login_message")
                ActivityRouter.navigate(this@ForgetPassWordActivity, "/login/LoginActivity")
            } else if (event is UiEvent.UpdatePasswordSuccess) {
                val message: Message = Message()
                message.what = UPDATE_PASSWORD_SUCCESS
                message.obj = event.data
                EventBus.getDefault().post(message, "first_time_reset_password_success")
                ActivityRouter.navigate(this@ForgetPassWordActivity, "/login/LoginActivity")
            } else if (event == UiEvent.PasswordResetCompleted) {
                // PasswordResetCompleted carries no data, so this message's obj stays null.
                val message: Message = Message()
                message.what = UPDATE_PASSWORD_SUCCESS
                EventBus.getDefault().post(message, "first_time_reset_password_success")
                ActivityRouter.navigate(this@ForgetPassWordActivity, "/login/LoginActivity")
            }
        }
    }

    fun showVerifyPhoneNumberFragment() {
        val verifyPhoneNumberFragment: VerifyPhoneNumberFragment = VerifyPhoneNumberFragment()
        replaceFragment(verifyPhoneNumberFragment)
    }

    fun showVerifyCodeScreen() {
        // A null or false remote value counts as false, so the script-driven flow is the default.
        val isDisableNewOtpFlow =
            firebaseRemoteConfigProvider.getBooleanLegacy("GLOBAL_DRIVER_DISABLE_NEW_OTP_FLOW") == true
        if (isDisableNewOtpFlow) {
            replaceFragment(VerifyCodeFragment())
        } else {
            // Phone details go to the script bundle; call-code visibility falls back to true while
            // the LiveData holds no value.
            val payload: MutableMap<String, Any> = HashMap()
            payload.put("clientName", "CLIENT_FORGET_PWD")
            payload.put("phoneNumber", viewModel.phoneNumber)
            payload.put("countryCallingCode", viewModel.countryCallingCode)
            payload.put(
                "callCodeVisibility",
                viewModel.isCallCodeVisibility.value ?: true
            )

            val paladinJSBundle = PLDJSBundle(
                "",
                null,
                "assets:///OTP-bundle.js",
                payload
            )

            // The callback runs this activity's own back handling, so leaving the script screen
            // follows the onBackPressed rules below.
            val fragment: Fragment = PaladinBoxFragment.newInstance(
                getString(R.string.login_title_forget_pass),
                paladinJSBundle
            ) {
                onBackPressed()
            }
            replaceFragment(fragment)
        }
    }

    fun showResetPasswordFragment() {
        replaceFragment(ResetPasswordFragment())
    }

    /**
     * Bus receiver for a successful code check; the pair's order matters, with first stored as
     * email and second as session token before the reset step is shown.
     */
    @Subscriber(tag = "event_code_verify_success")
    fun onCodeVerifySuccess(pair: Pair<String, String>) {
        viewModel.email = pair.first
        viewModel.sessionToken = pair.second
        showResetPasswordFragment()
    }

    /**
     * Uses the class simple name as both tag and back-stack name. If a fragment with that tag
     * already exists, the new instance is dropped: the top entry is popped unless exactly one
     * entry remains, onResume is called on the found fragment directly, and nothing is added.
     * Example: with stack entries for the phone step and the code step, asking for the phone step
     * again pops one entry and leaves the phone step on top.
     */
    private fun replaceFragment(fragment: Fragment) {
        val name: String = fragment.javaClass.simpleName
        val currentFragment: Fragment? = supportFragmentManager.findFragmentByTag(name)
        if (currentFragment != null) {
            if (supportFragmentManager.backStackEntryCount != 1) {
                supportFragmentManager.popBackStack()
                currentFragment.onResume()
            }
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_left_in,
            R.anim.slide_left_out,
            R.anim.slide_right_in,
            R.anim.slide_right_out
        )
        // The back-stack name equals the tag, which lets onBackPressed pop back to an entry by
        // class name.
        fragmentTransaction.addToBackStack(name)
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.replace(R.id.fragment_container_view, fragment, name)
        fragmentTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard after the base teardown so it does not stay open over the next
        // screen.
        LoginKeyboardUtils.hideKeyboard(this)
    }

    override fun onStop() {
        super.onStop()
        // The preference key is kept encoded and only decoded here at runtime.
        val keyLength = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.length - 24
        // Single-slot holder that decodeString fills with the result.
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(keyLength, charArrayOf(), decodedKey)
        // Writes -1 under the decoded key every time the activity stops; the cast expects
        // decodeString to have put a String in slot 0.
        DataHelper.setIntergerSF(this, (decodedKey[0] as String).intern(), -1)
    }

    override fun onBackPressed() {
        val supportFragmentManager = supportFragmentManager
        val backStackEntryCount: Int = supportFragmentManager.backStackEntryCount
        // The fragment now in the container; its type decides which back behavior applies.
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        // Tells the view model the phone step is being left, then still falls through to the stack
        // handling below.
        if (currentFragment != null && currentFragment is VerifyPhoneNumberFragment) {
            viewModel.onVerifyPhoneNumberBackPressed()
        }
        if (backStackEntryCount > 1) {
            if (currentFragment != null && currentFragment is ResetPasswordFragment) {
                // Flag 0 keeps the named phone-step entry and removes everything above it, so
                // going back from reset skips the code step.
                supportFragmentManager.popBackStack("VerifyPhoneNumberFragment", 0)
                viewModel.navigateToVerifyPage()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else {
            // At the root entry, a first-time reset flow still posts the reset-success message
            // before the activity finishes.
            if (this.viewModel.isFromFirstTimePasswordResetPage) {
                val message = Message()
                message.what = UPDATE_PASSWORD_SUCCESS
                EventBus.getDefault().post(message, "first_time_reset_password_success")
            }
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key code is forwarded with postValue, which delivers on the main thread later and
        // keeps only the latest value if several arrive before delivery; the key still goes to
        // default handling.
        viewModel.keyDownEvent.postValue(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * What codes on bus messages; receivers tell the two outcomes apart by these values.
         */
        const val UPDATE_EMAIL_SUCCESS: Int = 100001
        const val UPDATE_PASSWORD_SUCCESS: Int = 100002

        private val NAME_BYTES = byteArrayOf()
        private const val STRING_KEY = 7971098463208514454L

        // Decodes an encoded string; the result is written to out[0].
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val state = DecodeState6()
            // The working key is the XOR of the two constants; the first four chars of the
            // prepared array form a prefix that is skipped in the output.
            val chars: CharArray = DecodeState6.prepare(STRING_KEY xor 0xada3a16bafd073beUL.toLong(), encoded, length)
            state.position = 4
            while (state.position < chars.size) {
                // Offset counts from the first char after the prefix, so position 4 gives offset
                // 0.
                state.offset = state.position - 4
                val index = state.position
                // Each char past the prefix is XORed with the prefix char at position % 4; for
                // example, position 9 uses prefix index 1.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = STRING_KEY
                val decoded: Char = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The resolved method is cached under a fixed id, so class loading and lookup
                    // run only on the first miss.
                    var method = ReflectionCache.methodCache.get(-719134495)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            android.os.Process.getElapsedCpuTime().sign + 4,
                            View.resolveSizeAndState(0, 0, 0) + 65
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(0, 0, 1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-719134495, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException, so rethrowing
                    // the cause surfaces the real exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The decoded char replaces the encoded one in place.
                chars[index] = decoded
                try {
                    // The state is passed twice to a second method; the loop ends only if this
                    // call moves state.position forward, since nothing else in the loop changes
                    // it.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(965720546)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (35622 - TextUtils.indexOf("", "")).toChar(),
                            Drawable.resolveOpacity(0, 0) + 5,
                            Color.rgb(0, 0, 0) + 16777351
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(965720546, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Drops the four-char prefix, so the result has chars.size - 4 chars.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name; each byte maps to one char (high byte 0).
        private fun methodName(b: Byte, s: Short, s1: Short): String {
            // Length is 1 - 3s and reading starts at index 3b + 4; with s = 0 the loop returns
            // after the first char and never reads NAME_BYTES.
            val length = 1 - s * 3
            var index = b * 3 + 4
            val bytes = NAME_BYTES
            // The first char code is 122 - 57 * s1; each later char adds the next NAME_BYTES byte
            // to the previous value.
            var value = 122 - s1 * 57
            val result = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = bytes[index]
                index++
                pos = next
                value = current + value
            }
        }
    }
}
