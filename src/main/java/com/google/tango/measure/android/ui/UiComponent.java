package com.google.tango.measure.android.ui;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Stores a reference to the main Activity so Views can be accessed.
 *
 * <p>Implements DefaultLifecycleObserver so subclasses can override the lifecycle callbacks they
 * need.
 */
public abstract class UiComponent implements DefaultLifecycleObserver {
  /**
   * Held for the component's lifetime; every view lookup goes through this activity.
   */
  private final AppCompatActivity activity;

  protected UiComponent(AppCompatActivity activity) {
    this.activity = activity;
  }

  protected AppCompatActivity getActivity() {
    return activity;
  }

  @SuppressWarnings("TypeParameterUnusedInFormals")
  @Nullable
  protected <T extends View> T findViewById(@IdRes int id) {
    return activity.findViewById(id);
  }

  @SuppressWarnings("TypeParameterUnusedInFormals")
  @NonNull
  protected <T extends View> T requireViewById(@IdRes int id) {
    T view = findViewById(id);
    if (view == null) {
      throw new IllegalArgumentException("ID does not reference a View inside this Activity");
    }
    return view;
  }
}
