package com.google.android.libraries.stitch.binder;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A key that uses a {@link String} as its value.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface StringKey {
  /**
   * The string used as the key; class retention keeps it from runtime reflection.
   */
  String value();
}
