/*
 * Keeps one static EventBusProxy around the delegate given to setEventBusDelegate. Each call
 * replaces the previous proxy.
 */
package app.driver;

import com.ellenia.post.map.common.eventbus.IEventBusDelegate;

/**
 * Class Name:EventBusManager
 **/

public class EventBusManager {
    private static EventBusProxy eventBusDelegate;

    public static void setEventBusDelegate(IEventBusDelegate eventBusDelegate) {
        EventBusManager.eventBusDelegate = new EventBusProxy(eventBusDelegate);
    }
}
