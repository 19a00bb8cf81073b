package app.driver

import javax.inject.Inject

import com.garterio.global.driver.remote.dapi.dailyGoal.DailyGoalRawResponse

class RemoteDailyGoalDataSource @Inject constructor(
    private val api: MainApiService,
    private val dispatcherProvider: CoroutineContextProvider,
    private val serializer: JsonHelper
) : ReportSubmitter {

    /**
     * The body is built inside the launched block, so serialization runs on the provider's context
     * as well.
     */
    override suspend fun submitReport(orderGoal: Int, incomeGoal: Long, hints: String) {
        CoroutineLauncher.launch(dispatcherProvider.getCoroutineContext()) {
            val params = mutableMapOf<String, Any?>()
            params["order_goal"] = orderGoal
            // The income goal is sent in fen, the smallest currency unit, e.g. 150 yuan goes as
            // 15000.
            params["income_goal_fen"] = incomeGoal
            params["hints"] = hints
            // Keys are snake_case because the map is serialized as is; a null hint would be sent
            // as a JSON null.
            val jsonParams = serializer.toJson(params)
            api.setDailyGoal(jsonParams)
        }
    }

    override suspend fun fetchPending(): CpfStatementData =
        CoroutineLauncher.launch(dispatcherProvider.getCoroutineContext()) {
            api.getDailyGoal().toDailyGoal()
        }



    /**
     * Maps the raw goal fields and banner field by field, in declaration order; a missing banner
     * comes through as the raw response's defaults.
     */
    private fun DailyGoalRawResponse.toDailyGoal(): CpfStatementData {
        return CpfStatementData(
            CpfStatementData.StatementInfo(
                data.orderGoal,
                data.incomeGoalFen,
                data.currentOrder,
                data.currentIncomeFen,
                data.hints,
                CpfStatementData.StatementInfo.StatementDetail(
                    data.banner.adId,
                    data.banner.title,
                    data.banner.imgUrl,
                    data.banner.url,
                    data.banner.canShare,
                    data.banner.shareTitle,
                    data.banner.shareContent,
                    data.banner.shareIconUrl,
                    data.banner.shareUrl,
                    data.banner.actionType,
                )
            )
        )
    }
}
