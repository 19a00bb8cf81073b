/*
 * Runtime-retained annotation holding an array of classes, empty by default, that can be placed on
 * annotation types, methods, fields, parameters and types.
 */
package app.driver;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation carrying a list of classes.
 */
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassList {
    Class<?>[] types() default {};
}
