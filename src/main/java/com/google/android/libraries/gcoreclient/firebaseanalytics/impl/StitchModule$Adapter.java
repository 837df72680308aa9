/*
 * Binds the three analytics interfaces into a Stitch Binder. Each bind method creates the
 * StitchModule on first use under a class-level lock, then passes a newly built object from the
 * module's static provider to binder.bind under that interface's class. The string constants hold
 * the fully qualified names of those interfaces.
 */
package com.google.android.libraries.gcoreclient.firebaseanalytics.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.firebaseanalytics.GcoreFirebaseAnalytics;
import com.google.android.libraries.stitch.binder.Binder;

/**
 * Adapter class for {@link StitchModule}.
 *
 */
public final class StitchModule$Adapter {
  public static final String GCOREFIREBASEANALYTICS = GcoreFirebaseAnalytics.class.getName();

  public static final String GCOREFIREBASEANALYTICS_EVENT = GcoreFirebaseAnalytics.Event.class.getName();

  public static final String GCOREFIREBASEANALYTICS_PARAM = GcoreFirebaseAnalytics.Param.class.getName();

  private static StitchModule module;

  public static void bindGcoreFirebaseAnalytics(Context context, Binder binder) {
    // The lock ensures that concurrent first calls create the module at most once.
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    // The context goes straight to the provider, which builds a new wrapper on each call.
    binder.bind(GcoreFirebaseAnalytics.class, StitchModule.providesFirebaseAnalytics(context));
  }

  public static void bindGcoreFirebaseAnalytics_Event(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    binder.bind(GcoreFirebaseAnalytics.Event.class, StitchModule.providesFirebaseAnalyticsEvent());
  }

  public static void bindGcoreFirebaseAnalytics_Param(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    binder.bind(GcoreFirebaseAnalytics.Param.class, StitchModule.providesFirebaseAnalyticsParam());
  }
}
