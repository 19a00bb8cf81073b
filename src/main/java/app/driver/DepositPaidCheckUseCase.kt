/*
 * Reports whether the current driver has paid the deposit item, looking it up by the fid from
 * their account.
 */
package app.driver

import com.garterio.global.driver.common.entity.OnboardingItem
import javax.inject.Inject

class DepositPaidCheckUseCase @Inject constructor(
    private val itemRepository: OnboardingItemRepository,
    private val driverAccountRepository: DriverAccountService,
) {
    suspend fun isDepositPaid(): Result<Boolean> {
        // A failed account fetch ends the call early with that failure.
        val driverFid = driverAccountRepository.fetchAccountInfo(false).getDataOrDefault {
            return Result.failure(it)
        }.driverFid
        return itemRepository.isItemPaid(OnboardingItem.PAY_DEPOSIT, driverFid)
    }
}
