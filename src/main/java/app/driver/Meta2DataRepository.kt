/*
 * Fills in the AbstractResponseCache hooks for the Meta2 response. Remote loads go through
 * TripPlanner, persistence through TripStore, and age checks through the injected TimeoutCheck.
 * Each stored response carries a stamp from withRequest with its request inputs and creation time.
 * loadFromSource reads that stamp back, and isCacheMatching compares it with new inputs.
 */
package app.driver

import javax.inject.Named
import javax.inject.Inject

class Meta2DataRepository @Inject constructor(
    private val remoteSource: TripPlanner,
    private val localCache: TripStore,
    @Named("AppLifeSpan") private val appLifeSpan: TimeoutCheck,
    private val logger: DriverLogger
) : AbstractResponseCache<Meta2RequestArgs, Meta2DataResponse>() {

    override suspend fun fetchResponse(input: Meta2RequestArgs): Meta2DataResponse {
        return fetchRemote(input)
    }

    override fun getTtlMillis(): Long {
        return appLifeSpan.now()
    }

    /**
     * True means the cached request inputs match these arguments, as decided by isCacheMatching.
     */
    override suspend fun isStale(input: Meta2RequestArgs): Boolean {
        return isCacheMatching(input)
    }

    override fun isExpired(): Boolean {
        // Leaves the age decision for cacheTimestamp to appLifeSpan.
        return appLifeSpan.isExpired(cacheTimestamp)
    }

    override suspend fun fetchAndStore(
        input: Meta2RequestArgs,
        response: Meta2DataResponse,
        timestamp: Long?
    ): Meta2DataResponse {
        // Does not fetch or store; it only returns a copy of response stamped with input and
        // timestamp.
        return withRequest(input = input, response = response, timestamp = timestamp)
    }

    override suspend fun onCacheStored(response: Meta2DataResponse) {
        saveData(response)
    }

    override suspend fun onCacheCleared(response: Meta2DataResponse?) {
        clearCache(response)
    }

    /**
     * The second element is the creation timestamp written by withRequest. It is null when nothing
     * is stored or the stamp was cleared.
     */
    override suspend fun loadFromSource(): Pair<Meta2DataResponse?, Long?> {
        val cachedData = localCache.load()
        val expiryMillis = cachedData?.cacheInfo?.creationDate

        return Pair(cachedData, expiryMillis)
    }

    suspend fun isCacheMatching(input: Meta2RequestArgs?): Boolean {
        if (input == null) throw IllegalArgumentException("missing input arguments")

        val cached = loadCache()
        val cachedInput = cached?.cacheInfo?.cacheInput

        // Only env, url, revision and cityId are compared, so currentTime, deviceId and language
        // may differ and still match. No cache or no stored inputs gives false.
        return cachedInput != null &&
                cachedInput.env == input.env &&
                cachedInput.url == input.url &&
                cachedInput.revision == input.revision &&
                cachedInput.cityId == input.cityId
    }

    /**
     * Throws IllegalArgumentException both when the input is null and when the planner returns
     * null.
     */
    private suspend fun fetchRemote(requestInput: Meta2RequestArgs?): Meta2DataResponse {
        return remoteSource.plan(
            requestInput ?: throw IllegalArgumentException("missing input arguments")
        )
            ?: throw IllegalArgumentException("missing input arguments")
    }

    protected suspend fun withRequest(
        input: Meta2RequestArgs?,
        response: Meta2DataResponse,
        timestamp: Long?
    ): Meta2DataResponse {
        // Every input field is read with a safe call, so a null input yields a stamp whose fields
        // are all null.
        val cacheInputDto = Meta2DataResponse.CacheInfo.CacheInputDto(
            revision = input?.revision,
            timeStamp = input?.currentTime,
            deviceId = input?.deviceId,
            url = input?.url,
            env = input?.env,
            language = input?.language,
            cityId = input?.cityId
        )
        val requestedResponse = response.copy(
            cacheInfo = Meta2DataResponse.CacheInfo(
                creationDate = timestamp,
                cacheInput = cacheInputDto
            )
        )

        return requestedResponse
    }

    suspend fun saveData(response: Meta2DataResponse) {
        // Persists first, then logs the response's dataCenter through logDataCenterEmpty.
        localCache.save(response)
        logDataCenterEmpty(logger, "data center from backend is ${response.dataCenter}")
    }

    suspend fun clearCache(response: Meta2DataResponse?) {
        if (response == null) return

        // The payload stays stored without cacheInfo, so loadFromSource then returns a null
        // timestamp and isCacheMatching returns false.
        localCache.save(response.copy(cacheInfo = null))
        logDataCenterEmpty(logger, "Meta2DataResponse cache is cleared")
    }
}
