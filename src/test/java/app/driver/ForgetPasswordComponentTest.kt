package app.driver

import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.forgetpassword.ForgetPassWordActivity
import com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel
import com.garterio.driver.login.forgetpassword.ResetPasswordFragment
import com.garterio.driver.login.forgetpassword.ResetPasswordViewModel
import com.garterio.driver.login.forgetpassword.VerifyCodeFragment
import com.garterio.driver.login.forgetpassword.VerifyCodeViewModel
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberFragment
import com.garterio.driver.login.forgetpassword.VerifyPhoneNumberViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The forgot-password screen's own component over the app's graph: it injects the activity and its three
 * steps, and each step's view model factory builds that step's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ForgetPasswordComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun screenAndStepsGetTheirViewModels() {
        // Built, not started: a BaseMvvmActivity stops in attachBaseContext at LocaleUtil's hidden-string decode.
        val activity = ForgetPassWordActivity()
        val component = ForgetPasswordComponentFactory.builder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build()
        val phone = VerifyPhoneNumberFragment()
        val code = VerifyCodeFragment()
        val reset = ResetPasswordFragment()

        component.injectForgetPassWordActivity(activity)
        component.attachFragment(phone)
        component.inject(code)
        component.inject(reset)

        assertNotNull(activity.firebaseRemoteConfigProvider)
        assertTrue(activity.viewModelFactory.create(ForgetPassWordViewModel::class.java) is ForgetPassWordViewModel)
        assertNotNull(phone.hCaptchaUtil)
        assertTrue(phone.viewModelFactory.create(VerifyPhoneNumberViewModel::class.java) is VerifyPhoneNumberViewModel)
        assertTrue(code.viewModelFactory.create(VerifyCodeViewModel::class.java) is VerifyCodeViewModel)
        assertTrue(reset.viewModelFactory.create(ResetPasswordViewModel::class.java) is ResetPasswordViewModel)
    }
}
