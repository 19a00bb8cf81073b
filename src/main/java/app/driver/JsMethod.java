/*
 * Retained at runtime so it can be read by reflection on methods. methodName defaults to empty and
 * threadMode to ThreadMode.JS when a use does not set them.
 */
package app.driver;

import com.lantatra.sdk.utils.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 提供给js调用native模块方法的注解，用于表示方法是提供给js调用的
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface JsMethod {

    String methodName() default "";

    ThreadMode threadMode() default ThreadMode.JS;
}
