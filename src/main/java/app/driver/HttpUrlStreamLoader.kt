package app.driver

import android.webkit.URLUtil
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.garterio.lib_common.tracking.sensor.glide.HttpUrlEvents
import com.garterio.lib_common.utils.GlobalUtils
import java.io.InputStream

/**
 * - Loads InputStreams for GlideUrl
 * - Monitors for HTTP protocol and triggers tracking events
 */
class HttpUrlStreamLoader(
    private val delegate: ModelLoader<GlideUrl, InputStream>
) : ModelLoader<GlideUrl, InputStream> {

    /**
     * Claims every model so the HTTP check in buildLoadData runs for all URLs; the delegate still
     * decides how each one loads.
     */
    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream>? {
        val url = model.toStringUrl()

        // Track plain HTTP URLs
        if (URLUtil.isHttpUrl(url)) {
            // The component is looked up on each plain HTTP URL rather than held by the loader, so
            // the loader keeps no reference to it.
            val component = GlobalUtils.obtainAppComponentFromContext(GlobalUtils.getContext())
            val eventSink: EventSink = component.sensorTrackerHandler()

            // Tracking happens before delegating and does not change the result; an HTTPS URL is
            // never reported.
            eventSink.sendDescribedEvent(
                HttpUrlEvents.HttpProtocolUrl("HttpsUrlLoader", url)
            )
        }

        // Delegate to wrapped loader
        return delegate.buildLoadData(model, width, height, options)
    }

    /**
     * Factory for creating HttpUrlStreamLoader instances
     */
    class Factory : ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * The registry returns a loader typed only by class arguments, so the cast to the
         * GlideUrl/InputStream type is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> {
            // Get the loader registered for the same model and data types
            val originalFactory = multiFactory.build(
                GlideUrl::class.java,
                InputStream::class.java
            ) as ModelLoader<GlideUrl, InputStream>

            // Wrap it with our HTTP tracking loader
            return HttpUrlStreamLoader(originalFactory)
        }

        override fun teardown() {}
    }
}
