/*
 * Converts daily goal data into a display model. It builds order and income progress, each with
 * current and goal text and a percentage. Income is formatted through the injected
 * PriceTransformer. The day counts as achieved only when both goals are met.
 */
package app.driver

import javax.inject.Inject

class StatsMapper @Inject constructor(
    private val priceFormatter: PriceTransformer
) {
    fun buildStats(data: DailyGoalData): DailyGoalDisplay {
        val orderProgressPercent = calculatePercent(data.currentOrder.toLong(), data.orderGoal.toLong())
        val orderProgress = DailyGoalDisplay.Progress(
            current = data.currentOrder.toString(),
            goal = data.orderGoal.toString(),
            percent = orderProgressPercent
        )

        val incomeDisplay = priceFormatter.formatDisplay(data.currentIncome)
        val incomeGoalDisplay = priceFormatter.formatDisplay(data.incomeGoal)
        val incomePercent = calculatePercent(data.currentIncome, data.incomeGoal)

        val incomeProgress = DailyGoalDisplay.Progress(
            current = incomeDisplay,
            goal = incomeGoalDisplay,
            percent = incomePercent
        )

        // With a goal of 0, that half counts as met, while its percent shows 0.
        val isDailyGoalReached =
            data.currentOrder >= data.orderGoal && data.currentIncome >= data.incomeGoal
        return DailyGoalDisplay(
            orderProgress = orderProgress,
            incomeProgress = incomeProgress,
            achieved = isDailyGoalReached,
            hints = data.hints
        )
    }

    private fun calculatePercent(current: Long, goal: Long): Float {
        // A goal of zero or less gives 0 and avoids division by zero. The result is not capped: 12
        // of 10 orders gives 120.
        return if (goal <= 0) 0f else (current.toFloat() / goal.toFloat()) * 100f
    }
}
