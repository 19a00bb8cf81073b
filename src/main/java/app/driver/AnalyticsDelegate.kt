/*
 * Forwards map SDK analytics events to the injected EventSink, wrapping the name and properties in
 * a MapSdkEvents descriptor. An event is sent only when EmptyCheckUtils.isNotEmpty accepts both
 * the name and the property map.
 */
package app.driver

import android.content.Context
import com.ellenia.post.map.common.IAnalyDelegate
import javax.inject.Inject

class AnalyticsDelegate  @Inject constructor(
    private val tracker: EventSink,
) : IAnalyDelegate {

    override fun reportSensorsData(
        event: String,
        properties: Map<String, Any>
    ) {
        // If either check fails, the event is dropped without any error.
        if (EmptyCheckUtils.isNotEmpty(event) && EmptyCheckUtils.isNotEmpty(properties)) {
            tracker.sendDescribedEvent(
                MapSdkEvents(
                    event,
                    properties,
                )
            )
        }
    }

    override fun onMobEventObject(event: String, map: Map<String, Any>) {

    }

    override fun onMobClickEvent(context: Context, event: String) {

    }

    data class MapSdkEvents(
        val mapSdkEventName: String,
        val data: Map<String, Any>,
    ) : EventDescriptor {
        // 构造时拷贝一份数据
        private val dataCopy: Map<String, Any> = data.toMap()

        override val eventName: String
            get() = mapSdkEventName

        /**
         * Returns the snapshot taken at construction, so later changes to a mutable map passed in
         * are not seen here; the data property still holds the caller's map and is used by equals
         * and hashCode.
         */
        override val eventData: Map<String, Any>
            get() = dataCopy
    }

}
