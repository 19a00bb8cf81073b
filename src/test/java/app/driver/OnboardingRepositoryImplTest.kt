package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The driver's onboarding record is kept per phone number; the flags only touch a saved record. */
class OnboardingRepositoryImplTest {

    private class MemoryStore : DataStore<LocalDriverOnboardingInfo> {
        private val state = MutableStateFlow(LocalDriverOnboardingInfo())
        override val data = state
        override suspend fun updateData(
            transform: suspend (t: LocalDriverOnboardingInfo) -> LocalDriverOnboardingInfo
        ): LocalDriverOnboardingInfo = transform(state.value).also { state.value = it }
    }

    private val remote = Proxy.newProxyInstance(
        OnboardingDataSource::class.java.classLoader, arrayOf(OnboardingDataSource::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as OnboardingDataSource

    private val onboarding = DriverOnboarding(
        phoneNumber = "85212345678",
        isOnboarded = false,
        hasOnboardingDepositItem = true,
        gracePeriodEndAt = 1_700_000_000_000L,
        didSkipOnboarding = false,
        didCompleteOnboarded = false,
        items = listOf(DriverOnboarding.DriverItem("DEPOSIT", "PENDING")),
        referralInfo = DriverOnboarding.ReferralInfo("C1", false, "https://r", "IC", "R1"),
    )

    @Test
    fun savedRecordReadsBackAndFlagsOnlyChangeSavedRecords() = runBlocking {
        val repository = OnboardingRepositoryImpl(LocalDriverOnboardingRepository(MemoryStore()), remote)

        repository.saveOnboarding(onboarding.phoneNumber, onboarding).getOrThrow()
        assertEquals(onboarding, repository.getOnboarding(onboarding.phoneNumber).getOrThrow())

        repository.setVerificationFlag(onboarding.phoneNumber, true).getOrThrow()
        repository.setCompletionFlag(onboarding.phoneNumber, true).getOrThrow()
        val updated = repository.getOnboarding(onboarding.phoneNumber).getOrThrow()!!
        assertTrue(updated.didSkipOnboarding)
        assertTrue(updated.didCompleteOnboarded)

        // A number never saved stays unknown, even after its flags are set.
        repository.setCompletionFlag("000", true).getOrThrow()
        assertNull(repository.getOnboarding("000").getOrThrow())
    }
}
