package app.driver

/**
 * The currency settings as fetched and cached: the server's values, when and for which input they
 * were cached, and the session key and expiry that the response cache keeps with them.
 */
data class CurrencyConfig(
    val code: String,
    val symbol: String,
    val standardUnit: String,
    val rate: Int,
    val segLen: Int,
    val segMark: String,
    val decimalMark: String,
    val precisionLen: Int,
    val precisionLenCommission: Int?,
    val priceRate: Int,
    val cacheInfo: CacheInfo? = null,
    val session: Session? = null,
) : ValueHolder<CurrencyFormatConfig> {
    override fun getValue(): CurrencyFormatConfig = toCurrencyConfig2()

    data class CacheInfo(val cacheTime: Long, val cacheInput: CacheInput?) {
        data class CacheInput(val cityId: Int, val apiUrlPrefix2: String)
    }

    data class Session(val expiry: Long?, val key: Key?) {
        data class Key(val id: Int?, val code: String?)
    }
}
