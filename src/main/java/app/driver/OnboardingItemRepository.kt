package app.driver

import com.garterio.global.driver.common.entity.OnboardingItem

/**
 * Reads and updates onboarding items for one driver, identified by fid.
 */
interface OnboardingItemRepository {
    suspend fun updateItem(item: OnboardingItemInput, fid: String)
    suspend fun isItemPaid(item: OnboardingItem, fid: String): Result<Boolean>
}
