/*
 * Keeps one response and its timestamp in memory, while subclasses supply the fetching, storing,
 * time-to-live and optional source loading. Writes go through saveResponse: the subclass's
 * fetchAndStore produces the value, onCacheStored sees it, and only then are the memory fields
 * replaced. loadCache returns the value in memory first, and otherwise asks loadFromSource and
 * keeps whatever it returns. clearCache hands the old value to onCacheCleared before both fields
 * are reset to null.
 */
package app.driver

/**
 * 通用响应缓存模板。
 *
 * <p><b>核心能力</b></p>
 * - 管理缓存的读取、更新与失效
 * - 提供有效期的读取入口
 * - 封装从获取数据到存储的流程
 *
 * @param RESPONSE_CACHE 缓存的数据类型
 * @param INPUT 请求的输入类型
 */
abstract class AbstractResponseCache<INPUT, RESPONSE_CACHE> : CacheResponseStore<INPUT, RESPONSE_CACHE> {

    /** 缓存的数据对象，默认 null 表示未加载 */
    private var cachedResponse: RESPONSE_CACHE? = null

    /** 缓存时间戳 */
    protected var cacheTimestamp: Long? = null
        /**
         * Subclasses can read the timestamp but not write it, so it changes only together with
         * cachedResponse.
         */
        private set

    /** 获取缓存的数据 */
    override fun getCache(): RESPONSE_CACHE? = cachedResponse

    /** 是否过期（委托给 isCacheValid） */
    override fun isExpired(): Boolean = isCacheValid()

    /** 透传 TTL（子类可覆写） */
    override fun getExpiryMillis(): Long = getTtlMillis()

    // ===== 抽象方法区域 =====

    /** 获取数据，子类实现 */
    abstract override suspend fun fetchResponse(input: INPUT): RESPONSE_CACHE

    /** saveResponse 中 fetchAndStore 之后调用 */
    protected open suspend fun onCacheStored(response: RESPONSE_CACHE) = Unit

    /** 清除缓存时调用 */
    protected open suspend fun onCacheCleared(response: RESPONSE_CACHE?) = Unit

    /** 返回缓存有效期 */
    protected abstract fun getTtlMillis(): Long

    // ===== 可选优化钩子 =====

    /** 检查缓存是否有效（可覆写，用于特殊逻辑判断） */
    protected open fun isCacheValid(): Boolean = true

    /**
     * 尝试从本地或其他来源加载缓存（默认不加载）
     *
     * 子类可覆写此方法，实现读取逻辑。
     *
     * 若成功加载，应返回 Pair(数据, 时间戳)。
     */
    protected open suspend fun loadFromSource(): Pair<RESPONSE_CACHE?, Long?>? = null

    /**
     * 保存时调用，返回要缓存的数据
     */
    protected abstract suspend fun fetchAndStore(
        input: INPUT,
        response: RESPONSE_CACHE,
        timestamp: Long?
    ): RESPONSE_CACHE

    /** 判断输入对应的缓存是否过时，默认返回 true */
    protected open suspend fun checkStale(input: INPUT): Boolean = true

    // 保存后更新 cachedResponse 和 timestamp
    override suspend fun saveResponse(input: INPUT, response: RESPONSE_CACHE, timestamp: Long?) {
        val result = fetchAndStore(input, response, timestamp)
        onCacheStored(result)
        // Memory is updated only after both hooks return, so if either throws, the previous value
        // and timestamp stay in place.
        cachedResponse = result
        cacheTimestamp = timestamp
    }

    override suspend fun isStale(input: INPUT): Boolean = checkStale(input)

    override suspend fun clearCache() {
        // The hook gets the value before it is dropped, or null if nothing was cached.
        onCacheCleared(cachedResponse)
        cachedResponse = null
        cacheTimestamp = null
    }

    /** 加载缓存数据（内存优先，其次源加载） */
    override suspend fun loadCache(): RESPONSE_CACHE? {
        // A value already in memory wins, so the source is read only while memory is empty.
        cachedResponse?.let { return it }

        // A null pair leaves memory untouched. A pair with null data keeps cachedResponse null, so
        // the next call tries the source again.
        loadFromSource()?.let { (data, timestamp) ->
            cachedResponse = data
            cacheTimestamp = timestamp
        }

        return cachedResponse
    }
}
