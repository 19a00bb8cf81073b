package app.driver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation carrying a name and a human-readable description for types.
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedDescription
{
    /**
     * Human-readable description of the class at hand.
     */
    String description() default "";

    // Required: unlike description there is no default, so every use must supply a name.
    String name();
}
