// Stand-in for org.simple.eventbus (an Android event bus that the registry does not serve).
// Registered objects get each posted event in their @Subscriber methods whose tag is the posted tag
// and whose parameter accepts the event, on the thread that the annotation asks for. postSticky
// keeps the last event of each type (under its tag) for objects that registerSticky later.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    static final String DEFAULT_TAG = "";
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    /** Sticky events by tag and then by the event's class, the latest of each kept. */
    private final Map<String, Map<Class<?>, Object>> stickyEvents = new LinkedHashMap<>();
    private final ExecutorService asyncExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
            }
        }
    }

    /** Registers, then hands the subscriber the sticky events that its methods take. */
    public void registerSticky(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        register(subscriber);
        List<Object[]> pending = new ArrayList<>();
        synchronized (stickyEvents) {
            for (Map.Entry<String, Map<Class<?>, Object>> byTag : stickyEvents.entrySet()) {
                for (Object event : byTag.getValue().values()) {
                    pending.add(new Object[]{event, byTag.getKey()});
                }
            }
        }
        for (Object[] sticky : pending) {
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber && subscription.accepts(sticky[0], (String) sticky[1])) {
                    // On the main thread a kept event comes after the registering call has returned: a
                    // screen registers in its onCreate, before it is injected.
                    if (subscription.mode == ThreadMode.MAIN) {
                        mainHandler().post(() -> subscription.invoke(sticky[0]));
                    } else {
                        deliver(subscription, sticky[0]);
                    }
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            if (subscription.accepts(event, tag)) {
                deliver(subscription, event);
            }
        }
    }

    /**
     * Keeps the event for objects that registerSticky later, in place of an earlier one of the same
     * class; objects already registered get it only through post.
     */
    public void postSticky(Object event) {
        postSticky(event, DEFAULT_TAG);
    }

    /** As {@link #postSticky(Object)}, for the subscriber methods of this tag. */
    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        synchronized (stickyEvents) {
            Map<Class<?>, Object> byType = stickyEvents.get(tag);
            if (byType == null) {
                byType = new LinkedHashMap<>();
                stickyEvents.put(tag, byType);
            }
            byType.put(event.getClass(), event);
        }
    }

    public void removeStickyEvent(Class<?> type) {
        removeStickyEvent(type, DEFAULT_TAG);
    }

    /** Drops the kept events of this type, subclasses included, under this tag. */
    public void removeStickyEvent(Class<?> type, String tag) {
        synchronized (stickyEvents) {
            Map<Class<?>, Object> byType = stickyEvents.get(tag);
            if (byType == null) {
                return;
            }
            Iterator<Class<?>> keys = byType.keySet().iterator();
            while (keys.hasNext()) {
                if (type.isAssignableFrom(keys.next())) {
                    keys.remove();
                }
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private void deliver(Subscription subscription, Object event) {
        switch (subscription.mode) {
            case POST:
                subscription.invoke(event);
                break;
            case ASYNC:
                asyncExecutor.execute(() -> subscription.invoke(event));
                break;
            case MAIN:
            default:
                Looper mainLooper = Looper.getMainLooper();
                if (Looper.myLooper() == mainLooper) {
                    subscription.invoke(event);
                } else {
                    mainHandler().post(() -> subscription.invoke(event));
                }
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> eventType;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.eventType = boxed(method.getParameterTypes()[0]);
        }

        boolean accepts(Object event, String postedTag) {
            return tag.equals(postedTag) && eventType.isInstance(event);
        }

        void invoke(Object event) {
            // A subscriber unregistered after the event was queued does not get it.
            if (!subscriptions.contains(this)) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + method + " failed on " + event, e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "subscriber " + method + " not callable", e);
            }
        }
    }
}
