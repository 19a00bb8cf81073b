package app.driver

import java.lang.reflect.Type
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Converter factory that decodes response bodies with [json] and reports decoding failures
 * together with the response type name, the `@GET`/`@POST` value of the call and the raw body.
 *
 * Request bodies are converted by the delegate factory.
 */
class LoggingConverterFactory(
    private val json: Json,
    private val errorHandler: (apiName: String, methodName: String?, rawJson: String, e: Throwable) -> Unit,
) : Converter.Factory() {

    private val delegate = json.asConverterFactory(
        "application/json".toMediaType()
    )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // The GET value is preferred over POST; runCatching means a failed lookup leaves the name
        // null instead of breaking conversion.
        val methodName = runCatching {
            annotations.filterIsInstance<GET>().firstOrNull()?.value
                ?: annotations.filterIsInstance<POST>().firstOrNull()?.value
        }.getOrNull()
        // Parameterized types are not Class instances, so for those the implementation class name
        // is logged instead of the response type.
        val apiName = when (type) {
            is Class<*> -> type.simpleName
            else -> type.javaClass.simpleName
        }

        // Only types the delegate can convert are handled here
        delegate.responseBodyConverter(type, annotations, retrofit)
            ?: return null

        // The serializer is built from the json instance's module so that contextual serializers
        // registered there are honoured.
        val serializer = json.serializersModule.serializer(type)
        // Each converter captures apiName and methodName, so failure reports identify the call
        // without extra lookups.
        return JsonBodyConverter(json, serializer) { rawJson, e ->
            errorHandler.invoke(apiName, methodName, rawJson, e)
        }
    }

    /**
     * Request encoding adds no logging and is left to the delegate.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
