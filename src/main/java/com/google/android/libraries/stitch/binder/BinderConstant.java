package com.google.android.libraries.stitch.binder;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that supplies a constant value bound under the given key.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BinderConstant {
  /**
   * The key this constant is bound under; class retention keeps it from runtime reflection.
   */
  String key();
}
