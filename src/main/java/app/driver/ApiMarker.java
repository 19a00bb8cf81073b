/*
 * Declares a marker annotation whose presence stays readable through reflection at runtime.
 */
package app.driver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiMarker {
}
