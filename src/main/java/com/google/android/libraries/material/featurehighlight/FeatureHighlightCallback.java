package com.google.android.libraries.material.featurehighlight;

import android.support.annotation.Nullable;

/**
 * Callback for {@link FeatureHighlight}. Override only the methods that you need.
 *
 * <p>Callbacks can be obtained by implementing {@link FeatureHighlightCallbackProvider}, then
 * calling {@link FeatureHighlightCallbackProvider#getFeatureHighlightCallback(String)}.
 */
public abstract class FeatureHighlightCallback {

  /** Called when {@link FeatureHighlight} has attached to the window. */
  public void onAttached(@Nullable String callbackId) {}

  /** Called when {@link FeatureHighlight} has detached from the window. */
  public void onDetached(@Nullable String callbackId) {}

  /** Called when {@link FeatureHighlight} has been shown. */
  public void onShow(@Nullable String callbackId) {}

  /** Called when the task of {@link FeatureHighlight} has been completed. */
  public void onTaskComplete(@Nullable String callbackId) {}

  /** Called when {@link FeatureHighlight} has been dismissed. */
  public void onDismiss(@Nullable String callbackId) {}

  /** Called when {@link FeatureHighlight} has been hidden. */
  public void onHide(@Nullable String callbackId) {}

  /** Called when the target view of the {@link FeatureHighlight} could not be found. */
  public void onViewNotFound(@Nullable String callbackId) {}
}
