/*
 * Factory for the activity's Glide RequestManager. get takes the FragmentActivity from its
 * provider and passes it through proxyGlideRequestManager to
 * BaseActivityModule.glideRequestManager, which calls Glide.with. A null result becomes a
 * NullPointerException with the message below.
 */
package com.google.tango.measure.android;

import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_GlideRequestManagerFactory implements Factory<RequestManager> {
  private final Provider<FragmentActivity> activityProvider;

  /**
   * Holds only the provider; no RequestManager is made until get is called, and each call asks the
   * module again.
   */
  public BaseActivityModule_GlideRequestManagerFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RequestManager get() {
    return provideInstance(activityProvider);
  }

  public static RequestManager provideInstance(Provider<FragmentActivity> activityProvider) {
    return proxyGlideRequestManager(activityProvider.get());
  }

  public static BaseActivityModule_GlideRequestManagerFactory create(Provider<FragmentActivity> activityProvider) {
    return new BaseActivityModule_GlideRequestManagerFactory(activityProvider);
  }

  public static RequestManager proxyGlideRequestManager(FragmentActivity activity) {
    return Preconditions.checkNotNull(
        BaseActivityModule.glideRequestManager(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
