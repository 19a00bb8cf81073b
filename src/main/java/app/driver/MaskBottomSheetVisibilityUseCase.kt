/*
 * Shows the mask bottom sheet only when isOpen is true and the count reads successfully and is
 * below 3.
 */
package app.driver

import javax.inject.Inject

class MaskBottomSheetVisibilityUseCase @Inject constructor(
    private val repository: MaskBottomSheetShowTimesRepository
) {

    suspend fun shouldShowMaskBottomSheet(isOpen: Boolean) = repository.getShowTimes().run {
        isSuccess && (getOrThrow() < 3) && isOpen
    }

    companion object
}
