package app.driver

import okhttp3.Request
import retrofit2.Invocation

/**
 * Utility for extracting Retrofit annotations from OkHttp requests.
 */
object RequestAnnotations {

    /**
     * Retrieves a Retrofit annotation from the request tag.
     *
     * When using Retrofit, method annotations (e.g. [retrofit2.http.Headers]) are attached
     * to the request via [Invocation] tag. This function extracts and returns the specified
     * annotation type, or null if not present.
     *
     * @param request The OkHttp request
     * @param annotationClass The annotation type to extract
     * @return The annotation instance, or null if not found
     */
    fun <T : Annotation> getRequestAnnotation(
        request: Request,
        annotationClass: Class<T>
    ): T? {
        // Only requests built by Retrofit carry an Invocation tag; a hand-built request returns
        // null here.
        val invocation = request.tag(Invocation::class.java)
        // Reads from the interface method, so annotations on implementations or parameters are not
        // seen.
        return invocation?.method()?.getAnnotation(annotationClass)
    }
}

/** [RequestAnnotations.getRequestAnnotation] in the receiver form that CommonParamsInterceptor calls. */
fun <T : Annotation> Request.getRequestAnnotation(annotationClass: Class<T>): T? =
    RequestAnnotations.getRequestAnnotation(this, annotationClass)
