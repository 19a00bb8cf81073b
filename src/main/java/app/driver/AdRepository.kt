package app.driver

import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs
import kotlinx.coroutines.flow.Flow

interface AdRepository {
    suspend fun fetchAds(args: AdDataArgs): Result<List<AdResult>>
    /**
     * Show data is written and read back as a Flow by loadShowData.
     */
    suspend fun saveShowData(adShowData: AdShowData): Result<Unit>
    suspend fun loadShowData(): Result<Flow<AdShowData?>>
}
