package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.cssettings.CsSettingsRawResponse
import com.garterio.global.driver.remote.dapi.dailyGoal.DailyGoalRawResponse
import com.garterio.global.driver.remote.dapi.driverversion.DriverAndVersionMappingApiRawResponse
import com.garterio.global.driver.remote.dapi.mission.MissionStatusRawResponse
import com.garterio.global.driver.remote.dapi.sig.GetSigRawResponse
import com.garterio.global.driver.remote.dapi.weblink.WebLinkRawResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Driver setting calls. Writes such as the push token and the daily goal are also GETs with a JSON
 * args value.
 */
interface MainApiService {

    @GET("?_m=get_cs_settings")
    suspend fun getCsSettings(): CsSettingsRawResponse

    @GET("?_m=push_token")
    suspend fun pushToken(
        @Query("args") args: String,
    ): DapiResponse.EmptyData

    @GET("?_m=get_web_view_links")
    suspend fun getWebViewLinks(): WebLinkRawResponse

    @GET("?_m=get_task_undo_info")
    suspend fun getTaskUndoInfo(): MissionStatusRawResponse

    @GET("?_m=set_daily_goal")
    suspend fun setDailyGoal(@Query("args") args: String): DapiResponse.EmptyData

    @GET("?_m=get_daily_goal")
    suspend fun getDailyGoal(): DailyGoalRawResponse

    /**
     * Returns the signature data used by other requests.
     */
    @GET("?_m=get_sig")
    suspend fun getSig(): GetSigRawResponse

    @GET("?_m=update_version")
    suspend fun updateVersion(): DriverAndVersionMappingApiRawResponse;
}
