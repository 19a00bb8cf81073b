package app.driver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class whose name a shrinker is to keep (ConfirmDialog); nothing reads it at run time.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
    /** Whether the name is kept. */
    boolean enabled() default true;
}
