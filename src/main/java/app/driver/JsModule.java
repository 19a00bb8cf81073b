/*
 * Retained at runtime so it can be read by reflection on types. moduleName has no default, so each
 * use must set it.
 */
package app.driver;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * js模块注解，用于表示类为js模块并给出模块名称
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface JsModule {

    String moduleName();
}
