/*
 * Abstract install service: a static factory creates and binds the concrete implementation, after
 * which callers check availability or request an install, get progress or errors through the event
 * callback, and unbind when finished.
 */
package com.google.ar.core;

import android.app.Activity;
import android.content.Context;

/**
 * Install service interface.
 */
abstract class InstallService {
  /**
   * Install service client callback.
   */
  interface InstallEventCallback {
    /**
     * Notifies client that install progress updated.
     */
    void onEvent(InstallEvent eventId);

    void onException(Exception e);
  }

  enum InstallEvent {
    ACCEPTED,
    CANCELLED,
    COMPLETED,
  }

  static InstallService createService(Context context) {
    InstallService service = new InstallServiceImpl();
    // Binds with the application context instead of the given context, which may be an Activity.
    service.bind(context.getApplicationContext());
    return service;
  }

  protected abstract void bind(Context context);

  public abstract void unbind();

  public abstract void checkAvailability(Context context,
                                         ArCoreApk.ICheckAvailabilityCallback callback);

  public abstract void requestInstall(Activity userActivity, InstallEventCallback eventCallback);
}
