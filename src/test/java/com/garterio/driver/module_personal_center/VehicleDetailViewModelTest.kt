package com.garterio.driver.module_personal_center

import android.app.Application
import app.driver.ApiResult
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.VehicleRepository
import app.driver.EventSink
import app.driver.OrderFilterDataSource
import app.driver.PersonalDetailInteractor
import app.driver.CommonConfigStore
import app.driver.StringStore
import app.driver.Triple3Holder
import app.driver.UrlFilter
import app.driver.VehicleChangeReminder
import app.driver.WebUrlDecorator
import com.garterio.app_common.entity.DriverPersonalInfo.DocumentInfoItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel.ChangeState
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel.VehicleRoute
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo
import com.garterio.global.driver.domain.module_personal_center.PersonalDetailInfo.Status
import com.garterio.global.driver.domain.module_personal_center.SubmitChangeControl
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sun.misc.Unsafe

/** Profile details, the vehicle part: the change request's state decides the banner and the change button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleDetailViewModelTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) true else null
        } as T

    private val driver: DriverAccountInfoResult = Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }
        .let { (it.get(null) as Unsafe).allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult }

    private fun detail(status: Status, requestId: Int) = PersonalDetailInfo(
        requestId, status, "Van", "B 1234 XY", "blurry photo", 7, "0812", "Doe", "Jan", "ID-1", "Ann", "0813",
        "Pickup", "B 9 ZZ", 3, "2026-01-02", true, null,
    )

    private fun viewModel(answer: Result<PersonalDetailInfo>, settings: CommonConfigStore = nothing()): VehicleDetailViewModel {
        val accounts = object : DriverAccountService by nothing<DriverAccountService>() {
            override fun getAccountInfo() = driver
            override suspend fun fetchAccountInfo(forceRefresh: Boolean) = ApiResult.ApiSuccess(driver)
        }
        val profile = object : VehicleRepository by nothing<VehicleRepository>() {
            override suspend fun getPersonalDetail() = answer
            override suspend fun getVehicleChangeReminder(type: Int): Result<VehicleChangeReminder?> = Result.success(null)
            override suspend fun submitVehicleUpdate(driverId: Int, requestId: Int, isReview: Boolean): Result<Unit> {
                calls += "update $requestId $isReview"
                return Result.success(Unit)
            }
            override suspend fun submitRequestAction(requestId: Int, status: Int): Result<Unit> {
                calls += "rejectSeen $status"
                return Result.success(Unit)
            }
        }
        return VehicleDetailViewModel(
            PersonalDetailInteractor(nothing<CommonConfigStore>(), accounts, profile),
            DriverAccountInfoUseCase(nothing<OrderFilterDataSource>(), accounts),
            settings,
            nothing<EventSink>(),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            WebUrlDecorator(accounts, nothing(), nothing(), UrlFilter(object : StringStore by nothing<StringStore>() {
                override fun getAll() = emptyList<String>()
            }), nothing(), nothing()),
        ).apply { updatePersonalDetail() }
    }

    @Test
    fun aRequestInReviewShowsItsVehicleAndHidesTheChangeButtonWhileANewRejectionShowsItsReason() {
        val inReview = viewModel(Result.success(detail(Status.PENDING_REVIEW, 5)))
        assertEquals(ChangeState.InReview("Van", "B 1234 XY", "2026-01-02"), inReview.changeState.value)
        assertEquals(SubmitChangeControl.NOT_DISPLAY, inReview.submitChangeControl.value)
        assertEquals("Pickup", inReview.personalInfo.value?.physicsVehicleName)
        assertEquals(DocumentInfoItem.NotDisplay, inReview.personalInfo.value?.documentInfo)
        assertEquals(listOf("update 5 true"), calls)

        calls.clear()
        val rejected = viewModel(Result.success(detail(Status.REJECTED, 8)))
        assertEquals(ChangeState.Reject("blurry photo"), rejected.changeState.value)
        assertEquals(SubmitChangeControl.DISPLAY_ALLOW, rejected.submitChangeControl.value)
        assertEquals(listOf("update -1 false", "rejectSeen 8"), calls)
    }

    @Test
    fun aFailedFetchRoutesToTheNetworkErrorAndHidesTheChangeButton() {
        val failed = viewModel(Result.failure(ApiException(500, 1, "down", "")))
        assertEquals(VehicleRoute.NetworkError, failed.vehicleRoute.value?.peekContent())
        assertEquals(SubmitChangeControl.NOT_DISPLAY, failed.submitChangeControl.value)
        assertEquals(ChangeState.None, failed.changeState.value)
    }

    @Test
    fun theVehicleChangeLinkCarriesThePlusOfThePhoneNumber() {
        DriverAccountInfoResult::class.java.getDeclaredField("phoneNo").apply { isAccessible = true }.set(driver, "+6281234")
        val vm = viewModel(Result.success(detail(Status.REJECTED, 8)), object : CommonConfigStore by nothing<CommonConfigStore>() {
            override val vehicleChangeUrl = "https://vehicle.test"
        })
        vm.routeToVehicleChange("captcha-1")
        assertEquals("https://vehicle.test/otp/?redirectNextPageto=/vehicleChange&phone=%2B6281234&hcaptchaToken=captcha-1",
            vm.vehicleChangeUrl.value?.peekContent())
    }
}
