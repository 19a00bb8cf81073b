/*
 * Serves ad data from a remote source and a local store, with each call wrapped in runCatching so
 * errors come back as failed Results.
 */
package app.driver

import com.garterio.global.driver.domain.home.AdResult
import com.garterio.global.driver.domain.home.args.AdDataArgs
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class AdRepositoryImpl @Inject constructor(
    private val remoteApi: AdDataRemoteSource,
    private val localStore: AdCacheSource
) : AdRepository {

    override suspend fun fetchAds(request: AdDataArgs): Result<List<AdResult>> {
        // Any error from the request or from mapping response.data becomes a failure.
        return runCatching {
            // 1️⃣ 请求远程接口
            val response = remoteApi.fetchAd(request.toAdData())

            // 2️⃣ 转换为业务层 AdResult
            AdResultMapper.toAdResults(response.data)
        }
    }

    override suspend fun loadShowData(): Result<Flow<AdShowData?>> {
       // Only building the flow is guarded; errors raised while it is collected later are not
       // caught here, and null entries map to null.
       return runCatching {
            localStore.loadAds().map { it?.toDbEntity() }
        }
    }

    override suspend fun saveShowData(result: AdShowData): Result<Unit> {
        return runCatching {
            localStore.saveAd(result.toCacheEntry())
        }
    }
}
