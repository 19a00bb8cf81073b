package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.ApiResult
import app.driver.CoroutineContextProvider
import app.driver.DriverTripInfo
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.PhoneRequest
import app.driver.PhoneSubmitter
import app.driver.RegionRepository
import app.driver.Triple3Holder
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel.ErrorMessage
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneFragmentViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneVerifyFragmentViewModel
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.domain.launch.CountryData
import com.garterio.global.driver.domain.launch.RegionConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Change phone, its two steps: the region's area code and length limit, and the SMS-code request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePhoneFragmentViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val unconfined = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    private fun phoneStep(toggle: Boolean) = ChangePhoneFragmentViewModel(
        nothing<DriverLogger>(),
        nothing<PhoneSubmitter>(),
        unconfined,
        object : KeyValueStore by nothing<KeyValueStore>() {
            override fun contains(key: String) = toggle
        },
        object : RegionRepository by nothing<RegionRepository>() {
            override suspend fun fetchDefaultRegionConfig(): ApiResult<RegionConfig> = ApiResult.ApiSuccess(
                RegionConfig(listOf(CountryData(countryId = 1, areaCode = "+1", samplePhone = "5550001"),
                    CountryData(countryId = 55, areaCode = "+55", samplePhone = "11987654321")))
            )
        },
        object : DriverTripInfo by nothing<DriverTripInfo>() {
            override val remark = "55"
        },
    )

    @Test
    fun theDriversRegionGivesTheAreaCodeAndOnlyTheToggleTheLengthLimit() {
        val limited = phoneStep(toggle = true)
        limited.updatePhoneNumberLimit()
        assertEquals("+55", limited.countryCode.value)
        assertEquals(11, limited.phoneLength.value)

        val free = phoneStep(toggle = false)
        free.updatePhoneNumberLimit()
        assertEquals("+55", free.countryCode.value)
        assertEquals(0, free.phoneLength.value)
    }

    @Test
    fun theCodeRequestCarriesTheCaptchaTokenAndANetworkFailureShowsTheDialogText() {
        val sent = mutableListOf<PhoneRequest>()
        fun verifyStep(result: Result<Unit>) = ChangePhoneVerifyFragmentViewModel(
            nothing<DriverLogger>(),
            object : PhoneSubmitter {
                override suspend fun submitPhone(phone: PhoneRequest) = result.also { sent += phone }
            },
            unconfined as CoroutineContextProvider,
        )

        val ok = verifyStep(Result.success(Unit))
        ok.requestVerifyCode("", "captcha-token")
        assertEquals(PhoneRequest(PhoneRequest.PhoneBody(""), "captcha-token"), sent.single())
        assertNotNull(ok.navigation.value)
        assertEquals(false, ok.loading.value)

        val offline = verifyStep(Result.failure(NetworkException("offline")))
        offline.requestVerifyCode("", "t")
        assertEquals(
            ErrorMessage(R.string.app_common_network_error_dialog_description, null),
            offline.errorEvent.value?.getContentIfNotHandled()
        )
    }
}
