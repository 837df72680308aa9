/*
 * Re-declares the public feedback options interface and its nested builder, builder factory and
 * crash builder types as package-local interfaces that add no members of their own.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;

/**
 * (See GcoreFeedbackOptions).
 */
interface BaseGcoreFeedbackOptionsImpl extends GcoreFeedbackOptions {

  public interface Builder extends GcoreFeedbackOptions.Builder {
  }

  public interface BuilderFactory extends GcoreFeedbackOptions.BuilderFactory {
  }

  public interface CrashBuilder extends Builder, GcoreFeedbackOptions.CrashBuilder {
  }
}
