package app.driver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configures tracking by the instrumentation for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Tracked {

    /**
     * Flag read by the instrumentation.
     *
     * <p>The default is {@code false}.
     */
    boolean enabled() default false;
}
