package app.driver

/**
 * Goal and progress pairs: orderGoal with currentOrder, incomeGoal with currentIncome.
 */
data class DailyGoalData(
    val orderGoal: Int,
    val currentOrder: Int,
    val incomeGoal: Long,
    val currentIncome: Long,
    val hints: String,
    val banner: Ads,
) {
    /**
     * canShare and actionType are Int codes, not Booleans or enums.
     */
    data class Ads(
        val adId: Int,
        val title: String,
        val imgUrl: String,
        val url: String,
        val canShare: Int,
        val shareTitle: String,
        val shareContent: String,
        val shareIconUrl: String,
        val shareUrl: String,
        val actionType: Int,
    )
}
