/*
 * Records which method of which class ran, as a one-entry JSON object such as
 * {"MainActivity":"onResume"}, written at INFO level through the Argus disk or error logger under
 * a tag the subclass supplies. Subclasses call record from their own callbacks and can narrow what
 * is logged by overriding shouldRecord. record also skips classes with an empty simple name. It
 * skips calls too where isCalledFromSuperclass finds a same-named frame of a supertype on the
 * stack.
 */
package app.driver

import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import org.json.JSONException
import org.json.JSONObject

/**
 * The type parameter T bounds which classes record accepts, and shouldRecord sees the same bound.
 */
abstract class RecordingLogger<T> {
        protected fun record(clazz: Class<out T>, methodName: String, useDiskLogger: Boolean = true) {
         // shouldRecord is checked first, so a subclass can veto a record before any reflection or
         // stack walking happens.
         if( shouldRecord(clazz, methodName)) {
             val simpleName = clazz.simpleName
             // Anonymous classes have an empty simpleName, so nothing is recorded for them.
             if(simpleName.isEmpty()) return

             if(isCalledFromSuperclass(clazz, methodName)) return
             // A JSONException raised while building the entry is caught and ignored, which drops
             // that record silently.
             try {
                 val jsonObject = JSONObject().put(clazz.simpleName, methodName).toString()
                 val logTag = tag
                 // useDiskLogger defaults to true. Passing false sends the entry to
                 // Argus.errorLogger instead. If the chosen logger is null, the entry is dropped.
                 if (useDiskLogger) {
                     Argus.diskLogger?.let {
                         it.log(Level.INFO, logTag, jsonObject);
                     }
                 }
                 else {
                     Argus.errorLogger?.let {
                         it.log(Level.INFO, logTag, jsonObject)
                     }
                 }
             } catch (e: JSONException) {

             }
        }
    }

    protected abstract val tag: String

    // True when the class carries an enabled RecordingSwitch and a frame on the current stack with the
    // same method name belongs to one of its supertypes.
    fun <T> isCalledFromSuperclass(clazz: Class<T>, methodName: String): Boolean {
        // singleOrNull yields null when the annotation is absent or appears more than once.
        // getDeclaredAnnotations only sees annotations placed directly on clazz, not inherited
        // ones.
        val recordingSwitch: RecordingSwitch? = clazz.getDeclaredAnnotations().filterIsInstance<RecordingSwitch>().singleOrNull()


        if (recordingSwitch != null && recordingSwitch.enabled) {
            val stackTrace = Thread.currentThread().stackTrace
            if (stackTrace!=null&&stackTrace!!.isNotEmpty() ) {
                for (stackTraceElement in stackTrace) {
                    if (methodName == stackTraceElement.methodName) {
                        try {
                            // Class.forName resolves the frame's class name. A name that cannot be
                            // loaded has its exception printed, and the loop moves on to the next
                            // frame.
                            val classForName = Class.forName(stackTraceElement.className)
                            // For example, take clazz B extending A, called with methodName
                            // onResume, while a frame A.onResume is on the stack. A differs from B
                            // and is assignable from B, so the result is true. Frames of B itself
                            // never match.
                            if (classForName != clazz && classForName.isAssignableFrom(clazz)) {
                                return true
                            }
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
        return false
    }
    /**
     * By default every class and method passes, leaving only the checks inside record to filter
     * calls.
     */
    protected open fun shouldRecord(clazz: Class<out T>, methodName: String): Boolean {
        return true
    }

}
