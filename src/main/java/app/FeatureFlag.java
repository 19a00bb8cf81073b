package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen behind a feature switch; {@link #enabled()} is the switch's state when the screen
 * was built (HomeMainFragment carries it enabled).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FeatureFlag {
    boolean enabled() default true;
}
