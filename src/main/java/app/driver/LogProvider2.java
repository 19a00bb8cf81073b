/*
 * Marker type whose shared default instance is a DefaultMarker.
 */
package app.driver;

public interface LogProvider2 {

    LogProvider2 defaultInstance = new DefaultMarker();
}
