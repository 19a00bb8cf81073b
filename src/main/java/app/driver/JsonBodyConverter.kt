package app.driver

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Retrofit [Converter] that decodes response bodies with [json].
 *
 * A decoding failure is passed to [errorHandler] together with the raw body and then rethrown.
 */
class JsonBodyConverter<T : Any>(
    private val json: Json,
    private val deserializer: DeserializationStrategy<T>,
    private val errorHandler: (rawJson: String, e: Throwable) -> Unit,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T = convertBody(value)

    /**
     * The body is read once into a string so the raw JSON is still available for the error report
     * after a parse failure; use closes it either way.
     */
    fun convertBody(body: ResponseBody): T = body.use {
        val jsonString = it.string()
        runCatching {
            json.decodeFromString(deserializer, jsonString)
        }.onFailure { e ->
            errorHandler.invoke(jsonString, e)
        }.getOrThrow()
    }
}
