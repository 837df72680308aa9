package com.google.tango.measure.android;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;

import javax.inject.Inject;

/**
 * Keeps the application-wide state in step with the activity: the measurement's anchors belong to
 * the activity's AR session, so they are released, and the state cleared, when it is destroyed.
 */
@ActivityScope
class ApplicationObserver implements DefaultLifecycleObserver {
  private final ApplicationControl appControl;

  @Inject
  ApplicationObserver(ApplicationControl appControl) {
    this.appControl = appControl;
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    ApplicationState<?> state = appControl.getAppState();
    for (ArAnchor anchor : state.getAnchors()) {
      anchor.dispose();
    }
    appControl.setAppState(state.clear());
  }
}
