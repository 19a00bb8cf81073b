/*
 * Decides whether a promotion dialog should appear for a list of orders. It shows one only when
 * some order uses the SAVER pricing model, the stored show count is 0 or unreadable, and page 1
 * loads from the dialog source. That page becomes the dialog data. In every other case it returns
 * success with NoDialog, never a failed Result.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo
import javax.inject.Inject

class PromotionDialogRetrieveUseCase @Inject constructor(
    private val promotionDialogRepository: ItemPageSource,
    private val showTimeRepository: PromotionShowTimeRepository,
) {

    data class Input(
        val orderList: List<OrderInfo>
    )

    sealed class PromotionDialogOutput {
        data class ShowPromotionDialog(
            val promotionDialogData: PromotionDialogData
        ) : PromotionDialogOutput()

        object NoDialog : PromotionDialogOutput()
    }

    suspend fun retrievePromotionDialog(input: Input): Result<PromotionDialogOutput> {
        // If the scan throws, runCatching turns it into null, and the check below then acts as if
        // there were no SAVER order.
        val hasSaverOrder = runCatching {
            input.orderList.any {
                it.orderPricingModel == OrderInfo.OrderPricingModel.SAVER
            }
        }.getOrNull()

        // An empty order list gives false, so no dialog is shown.
        if (hasSaverOrder != true) {
            return Result.success(value = PromotionDialogOutput.NoDialog)
        }

        // Only a count of exactly 0 passes. For example, a count of 1 after one saved showing
        // blocks the dialog.
        val showTimes = showTimeRepository.getPromotionShowTimes().getOrNull()

        // An unknown show count still lets the dialog through
        if (showTimes != null && showTimes != 0) {
            return Result.success(value = PromotionDialogOutput.NoDialog)
        }

        // If the page fails to load or is null, the elvis branch returns NoDialog.
        promotionDialogRepository.getPage(
            page = 1
        ).getOrNull()?.let { dialogData ->
            return Result.success(
                PromotionDialogOutput.ShowPromotionDialog(
                    promotionDialogData = dialogData
                )
            )
        } ?: return Result.success(value = PromotionDialogOutput.NoDialog)
    }

    companion object
}
