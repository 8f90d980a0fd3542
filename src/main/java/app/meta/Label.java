/*
 * Runtime-retained annotation holding one string, empty unless given, readable through reflection.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
  String value() default "";
}
