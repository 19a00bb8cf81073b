package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.CheckEligibilityConditionResult
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.DriverVerificationUseCase
import app.driver.EventDescriptor
import app.driver.EventSink
import app.driver.JobLauncher
import app.driver.Labeled
import app.driver.OffboardingRepository
import app.driver.OtpRepository
import app.driver.PhoneAuthHandler
import app.driver.SignInUseCase
import app.driver.SubmitActionUseCase
import app.driver.Triple3Holder
import app.driver.WithdrawEligibilityChecker
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileDetailsViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.domain.offboarding.WithdrawStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Profile details, its delete-account entry: the eligibility answer picks the dialog, and the PIN request's limit shows its text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DriverProfileDetailsViewModelTest {

    private val events = mutableListOf<String>()

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(status: Result<CheckEligibilityConditionResult>, pinAnswer: Result<Unit> = Result.success(Unit)): DriverProfileDetailsViewModel {
        val repository = object : OffboardingRepository by nothing<OffboardingRepository>() {
            override suspend fun fetchWithdrawStatus() = status
            override suspend fun submitFeedback(hCaptchaToken: String) = pinAnswer
        }
        val sink = object : EventSink by nothing<EventSink>() {
            override fun sendDescribedEvent(desc: EventDescriptor) {
                events += "${desc.eventName} ${desc.eventData.values}"
            }
        }
        val session = object : DeliveryRequest by nothing<DeliveryRequest>() {
            override val contactName = "Jan Doe"
        }
        return DriverProfileDetailsViewModel(
            WithdrawEligibilityChecker(repository),
            DriverVerificationUseCase(repository, PhoneAuthHandler(SignInUseCase(nothing<OtpRepository>()) { nothing<Labeled>() }, nothing<OtpRepository>(), nothing<DriverTripInfo>())),
            SubmitActionUseCase(nothing()),
            session,
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            sink,
            JobLauncher(),
        )
    }

    @Test
    fun aPendingDepositAsksToContinueWhileActiveTripsBlockTheDeletion() {
        val pending = viewModel(Result.success(CheckEligibilityConditionResult(WithdrawStatus.PENDING)))
        pending.onDeactivateClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = pending.offBoardingStatus.value?.peekContent()
        assertEquals(true, dialog?.showDialog)
        assertEquals(true, dialog?.isPending)
        assertEquals(R.string.pending_deposit_popup_title, dialog?.titleRes)
        assertEquals(listOf("delete_tapped [profile, Jan Doe]", "offboard_deposit_refund_delete_account [offboard, pending]"), events)

        val blocked = viewModel(Result.failure(ApiException(400, 41003, "trips", "")))
        blocked.onDeactivateClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val blocker = blocked.offBoardingStatus.value?.peekContent()
        assertEquals(false, blocker?.showDialog)
        assertEquals(R.string.deletion_blockers_7, blocker?.titleRes)
        assertEquals(R.string.deletion_blockers_8, blocker?.messageRes)
    }

    @Test
    fun aPinRequestOverTheLimitShowsTheLimitText() {
        val model = viewModel(Result.success(CheckEligibilityConditionResult(WithdrawStatus.SUCCESSFUL)),
            Result.failure(ApiException(400, 20003, "limit", "")))
        model.sendPinForAccountDeletion("token-1")
        shadowOf(Looper.getMainLooper()).idle()
        val error = model.errorState.value?.peekContent()
        assertEquals(R.string.login_forgetpassword_send_code_limit, error?.messageId)
        assertEquals(true, error?.isDismissOnTap)
        assertEquals(false, error?.isCancellable)
        assertEquals(false, model.accountDeletionLoading.value?.peekContent())
    }
}
