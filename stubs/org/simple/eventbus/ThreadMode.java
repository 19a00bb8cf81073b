// Stand-in for org.simple.eventbus (an Android event bus that the registry does not serve): the
// thread a @Subscriber method is called on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The main thread: at once when posted there, else through the main Looper. */
    MAIN,
    /** The thread that posts the event. */
    POST,
    /** A background executor thread. */
    ASYNC
}
