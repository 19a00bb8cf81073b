/*
 * Log entry contract: a message plus a map of named fields.
 */
package app.driver;

import java.util.Map;

public interface LogPayload {
    Map<String, Object> getFields();

    String getMessage();
}
