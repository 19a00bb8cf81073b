package app.driver

import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs

interface AdRepository {
    suspend fun fetchAds(args: AdDataArgs): Result<List<AdResult>>
    /**
     * Show data is written and read back as a StoredValue by loadShowData.
     */
    suspend fun saveShowData(adShowData: AdShowData): Result<Unit>
    suspend fun loadShowData(): Result<StoredValue<AdShowData>>
}
