package app.driver

import com.garterio.global.driver.domain.launch.CommonConfigData
import com.garterio.global.driver.domain.launch.CommonConfigRequestArgs
import app.driver.mgi

interface CommonConfigApi {

    /**
     * Turns a stream of request args into a stream of config data.
     */
    fun commonConfigFlow(requestArgs: mgi<CommonConfigRequestArgs>): mgi<CommonConfigData>

    suspend fun fetchCommonConfig(requestArgs: CommonConfigRequestArgs): ApiResult<CommonConfigData>

    /**
     * Returns nothing; any refreshed result must be read elsewhere.
     */
    suspend fun refreshCommonConfig()
}
