/*
 * Sends log messages to a logger named "GNet", using java.util.logging on most VMs or Android's
 * Log on Dalvik. The shared instance is chosen once, when the class loads, from the java.vm.name
 * property. Only two levels survive: a WARN priority stays a warning, and every other priority is
 * lowered.
 */
package app.driver;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

@SuppressWarnings({"WeakerAccess", "unused"})
public class GNetLogger2 {

  private static final GNetLogger2 instance = createInstance();
  private static final Logger logger = Logger.getLogger("GNet");

  public static GNetLogger2 getInstance() {
    return instance;
  }

  public void log(int priority, String message, Throwable t) {
    // Any priority other than WARN, including ERROR, is logged at INFO.
    final Level level = priority == Log.WARN ? Level.WARNING : Level.INFO;

    logger.log(level, message, t);
  }

  private static GNetLogger2 createInstance() {
    if (isDalvik()) {
      return new AndroidLogger();
    } else {
      return new GNetLogger2();
    }
  }

  public static boolean isDalvik() {
    return "Dalvik".equals(System.getProperty("java.vm.name"));
  }


  static final class AndroidLogger extends GNetLogger2 {

    @Override public void log(int priority, String message, Throwable t) {
      // Split by line, then ensure each line can fit into Log's maximum length.
      if (t != null) {
        message += "\n" + Log.getStackTraceString(t);
      }
      // Anything not WARN, ERROR included, is printed at DEBUG.
      priority = priority == Log.WARN ? Log.WARN : Log.DEBUG;
      // Each pass prints one line in chunks of at most 4000 chars; the loop's increment then skips
      // the newline. A 9000-char line prints as 0–4000, 4000–8000 and 8000–9000, while an empty
      // line prints once as an empty string.
      for (int offset = 0, length = message.length(); offset < length; ++offset) {
        int newline = message.indexOf('\n', offset);
        newline = newline != -1 ? newline : length;
        do {
          int end = Math.min(newline, offset + 4000);
          Log.println(priority, "GNet", message.substring(offset, end));
          offset = end;
        } while (offset < newline);
      }
    }
  }
}
