package app.driver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Timeout
 *
 * Request tag for setting a custom timeout on a service method.
 *
 * @param duration - duration in given units
 * @param unit - time unit to use
 */
@kotlin.annotation.Retention
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.FUNCTION})
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Timeout {
    /**
     * Used together with unit; for example, duration 30 with SECONDS means thirty seconds.
     */
    int duration();
    TimeUnit unit();
}
