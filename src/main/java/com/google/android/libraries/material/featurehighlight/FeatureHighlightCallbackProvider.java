package com.google.android.libraries.material.featurehighlight;

import android.support.annotation.Nullable;

/**
 * FeatureHighlightCallbackProvider provides a FeatureHighlightCallback for a given callback id.
 *
 * <p>Activity implements this callback provider to intercept callbacks of {@link
 * FeatureHighlight}.
 */
public interface FeatureHighlightCallbackProvider {
  /** Get the feature highlight callback for customId. */
  @Nullable
  FeatureHighlightCallback getFeatureHighlightCallback(@Nullable String customId);
}
