/*
 * Stores one boolean per onboarding item and suffix in a preference store and reads the same key
 * back.
 */
package app.driver

import com.garterio.global.driver.common.entity.OnboardingItem
import javax.inject.Inject

class OnboardingStatusStore @Inject constructor(
    private val store: BooleanPreferenceStore
): OnboardingItemRepository {
    override suspend fun updateItem(input: OnboardingItemInput, suffix: String) {
        store.putFlag(
            input.item.buildKey(suffix),
            input.required
        )
    }

    override suspend fun isItemPaid(item: OnboardingItem, suffix: String): Result<Boolean> {
        return Result.success(store.getFlag(item.buildKey(suffix)))
    }

    /**
     * The key is the item's string form, a hyphen, then the suffix, so a read only finds a write
     * made with the same suffix.
     */
    private fun OnboardingItem.buildKey(suffix: String): String {
        return "$this-$suffix"
    }
}
