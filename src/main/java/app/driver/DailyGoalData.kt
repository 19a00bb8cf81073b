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

    /**
     * Builds the goal under the names that DailyGoalRepositoryImpl copies from CpfStatementData:
     * the two lists agree by position and type (code, version, timestamp, updatedAt, url, ads go to
     * orderGoal, currentOrder, incomeGoal, currentIncome, hints, banner; the detail's fields go to
     * Ads in the same way).
     */
    companion object {
        operator fun invoke(code: Int, version: Int, timestamp: Long, updatedAt: Long, url: String, ads: Ads): DailyGoalData =
            DailyGoalData(
                orderGoal = code, currentOrder = version, incomeGoal = timestamp,
                currentIncome = updatedAt, hints = url, banner = ads,
            )

        fun Ads(
            status: Int, title: String, subtitle: String, address: String, level: Int,
            city: String, district: String, street: String, zipCode: String, count: Int,
        ): Ads = Ads(
            adId = status, title = title, imgUrl = subtitle, url = address, canShare = level,
            shareTitle = city, shareContent = district, shareIconUrl = street, shareUrl = zipCode, actionType = count,
        )
    }
}
