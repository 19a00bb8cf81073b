package com.garterio.driver.module_personal_center

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.BooleanCallback
import app.driver.DriverProfileComponents
import app.driver.FragmentRouter
import app.driver.ARouterInitializer
import app.driver.DeviceAppConfig
import app.driver.ProfileDetailDataResponse
import app.driver.ProfileDetailDataResponse.OnboardingBannerResponse
import app.driver.ProfileDetailDataResponse.ProgramListEntityResponse
import app.driver.ProfileDetailDataResponse.RideHailingBannerResponse
import app.driver.ProfileDetailDataResponse.RideHailingBannerResponse.RideHailingDocumentResponse
import app.driver.ProfileDetailDataResponse.ProgramListEntityResponse.ProgramDetailItemResponse
import app.driver.ProfileDetailRemoteSource
import app.driver.ProfileDetailRepositoryImpl
import app.driver.CommonConfigStore
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.routes.`ARouter$$Group$$person`
import com.garterio.app_common.web.WebviewCarStickerActivity
import com.garterio.app_common.web.ridehailing.WebviewRideHailingOnboardingActivity
import com.garterio.driver.module_personal_center.mvp.ui.view.MyChievementActivity
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile tab: the main screen reaches it by its route, its component (the one the fragment
 * builds in onAttach) injects it from the app's graph, and the fetched profile shows in the tab; selected
 * again (the main screen's BooleanCallback), the tab loads the profile again; its server-given menu shows, and a
 * tap on the achievements entry opens that page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriverProfileComponentTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * The real graph, with [replace]d members; a service it can only build over Retrofit (hidden base
     * URL) is an empty stand-in (its flows empty).
     */
    private fun appComponent(replace: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replace[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                    if (m.returnType == Flow::class.java) emptyFlow<Any>() else null
                }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @Test
    fun theRouteAndTheComponentGiveTheProfileTabItsViewModel() {
        val routes = HashMap<String, RouteMeta>()
        `ARouter$$Group$$person`().loadInto(routes)
        assertEquals(DriverProfileFragment::class.java, routes.getValue("/person/DriverProfileFragment").destination)

        val fragment = DriverProfileFragment()
        DriverProfileComponents.builder().setAppComponent(appComponent()).build().inject(fragment)
        assertTrue(fragment.viewModelFactory.create(DriverProfileViewModel::class.java) is DriverProfileViewModel)
    }

    private var fetched = 0

    /**
     * The profile tab as the main screen creates it, over the graph, its profile source answering from a fixed
     * response, once it shows the fetched profile.
     */
    private fun showProfileTab(program: List<ProgramListEntityResponse> = emptyList(), rideHailing: RideHailingBannerResponse? = null): DriverProfileFragment {
        val remote = object : ProfileDetailRemoteSource {
            override suspend fun fetchProfileDetail() = ProfileDetailDataResponse(
                null, 4.5f, "Campinas", null, "Ana", "", 12, null,
                OnboardingBannerResponse("Finish", "Two steps left", "Your onboarding"), program, rideHailing, null, null
            ).also { fetched++ }
        }
        // The graph's profile source answers from [remote]; the rating block is switched on.
        val graph = appComponent(mapOf(
            "profileDetailRepository" to ProfileDetailRepositoryImpl(remote),
            "commonConfigProvider" to stub<CommonConfigStore> { if (it == "isUserRatingEnabled") true else null },
        ))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // Right after the fragment's own onAttach, its component injects it again over [graph].
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                if (f is DriverProfileFragment) DriverProfileComponents.builder().setAppComponent(graph).build().inject(f)
            }
        }, false)
        ARouterInitializer(DeviceAppConfig(activity.application)).init(activity.application)
        val fragment = FragmentRouter.driverProfileFragment() as DriverProfileFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.requireView().findViewById<TextView>(R.id.tv_driver_profile_name).text.toString() == "Ana" }
        return fragment
    }

    private fun waitFor(done: () -> Boolean) = repeat(50) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }

    @Test
    fun theFetchedProfileShowsInTheTab() {
        val fragment = showProfileTab()

        val view = fragment.requireView()
        fun text(id: Int) = view.findViewById<TextView>(id)?.text?.toString()
        assertEquals("Ana", text(R.id.tv_driver_profile_name))
        assertEquals("Campinas", text(R.id.tv_driver_profile_location))
        assertEquals("Your onboarding", text(R.id.tv_driver_profile_onboarding_title))
        assertEquals("Finish", text(R.id.btn_driver_profile_onboarding_finish))
        assertEquals(View.GONE, view.findViewById<View>(R.id.personal_driver_profile_ban_notice).visibility)
        // The rated block (layout_profile_quality_rating_on) is inflated into the stub.
        assertEquals("12", text(R.id.fans))
        assertEquals("4.5", text(R.id.tv_driver_profile_rating_value))
    }

    @Test
    fun selectingTheProfileTabAgainReloadsIt() {
        val fragment = showProfileTab()
        val loaded = fetched

        // As the main screen tells the tab it selects (notifyFragmentSelected).
        (fragment as BooleanCallback).onResult(true)
        waitFor { fetched > loaded }
        assertEquals(loaded + 1, fetched)
    }

    @Test
    fun aTabWhoseViewWasRebuiltStillReloadsOnAStatusChange() {
        val fragment = showProfileTab()
        val shown = fetched
        // Detached and attached again, as on the back stack: the view is rebuilt without a new onAttach.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitFor { fetched > shown }
        val loaded = fetched

        org.simple.eventbus.EventBus.getDefault().post("", "event_ride_hailing_onboarding_change")
        waitFor { fetched > loaded }
        assertEquals(loaded + 1, fetched)
    }

    @Test
    fun aTapOnTheRideHailingDocumentOpensItsOnboardingPageAndClearsItsNewRibbon() {
        val document = RideHailingBannerResponse(RideHailingDocumentResponse("NOT_APPLIED", "Drive with us", "Send your documents", "https://rh.test/docs"), null)
        fun ribbon(fragment: DriverProfileFragment) = fragment.requireView().findViewById<View>(R.id.tv_ride_hailing_document_new_badge)
        val fragment = showProfileTab(rideHailing = document)
        assertEquals(View.VISIBLE, ribbon(fragment).visibility)

        fragment.requireView().findViewById<View>(R.id.cl_ride_hailing_document_banner).performClick()
        waitFor { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        val page = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WebviewRideHailingOnboardingActivity::class.java.name, page.component?.className)
        assertEquals("https://rh.test/docs", page.getStringExtra("url"))
        // The profile, shown again, has no ribbon.
        assertEquals(View.GONE, ribbon(showProfileTab(rideHailing = document)).visibility)
    }

    @Test
    fun theMenuShowsItsEntriesAndATapOpensTheAchievementsPage() {
        val achievements = ProgramDetailItemResponse("", "Achievements", 0, "", 1, "/person/MyChievementActivity", 0)
        val fragment = showProfileTab(listOf(ProgramListEntityResponse(listOf(achievements))))
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rl_driver_profile_menu_item)
        waitFor { menu.childCount > 0 }
        assertEquals("Achievements", menu.getChildAt(0).findViewById<TextView>(R.id.img_driver_profile_menu_item_title).text.toString())

        tapAtMiddle(menu.getChildAt(0))
        waitFor { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        assertEquals(MyChievementActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity?.component?.className)
    }

    @Test
    fun aTapOnTheCarStickerRowOpensTheCarStickerPage() {
        val sticker = ProgramDetailItemResponse("", "Car sticker", 1, "https://sticker.test", 1, "CAR_STICKER", 0)
        val fragment = showProfileTab(listOf(ProgramListEntityResponse(listOf(sticker))))
        val menu = fragment.requireView().findViewById<RecyclerView>(R.id.rl_driver_profile_menu_item)
        waitFor { menu.childCount > 0 }

        tapAtMiddle(menu.getChildAt(0))
        waitFor { shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null }
        val page = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(WebviewCarStickerActivity::class.java.name, page.component?.className)
        assertEquals("https://sticker.test", page.getStringExtra("url"))
    }
}
