/*
 * Registers this package's implementations with a Stitch Binder. Each static bind method makes
 * sure one shared StitchModule exists, then binds one gcore interface to a fresh object from the
 * matching provider method. The string constants hold those interfaces' class names. The module is
 * created lazily by whichever bind method runs first and is shared by all later calls, so the
 * methods can run in any order.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import android.content.Context;

import com.google.android.libraries.gcoreclient.feedback.GcoreFeedback;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackApi;
import com.google.android.libraries.gcoreclient.feedback.GcoreFeedbackOptions;
import com.google.android.libraries.gcoreclient.feedback.GcoreFileTeleporter;
import com.google.android.libraries.gcoreclient.feedback.GcoreLogOptions;
import com.google.android.libraries.stitch.binder.Binder;

public final class StitchModule$Adapter {

  /**
   * Each key is the fully qualified name of the interface class that the matching bind method
   * registers.
   */
  public static final String GCOREFEEDBACKOPTIONS_BUILDERFACTORY = GcoreFeedbackOptions.BuilderFactory.class.getName();
  public static final String GCORELOGOPTIONS_BUILDER = GcoreLogOptions.Builder.class.getName();
  public static final String GCOREFEEDBACKOPTIONS_BUILDER = GcoreFeedbackOptions.Builder.class.getName();
  public static final String GCOREFEEDBACK_BUILDER = GcoreFeedback.Builder.class.getName();
  public static final String GCOREFEEDBACKOPTIONS_CRASHBUILDER = GcoreFeedbackOptions.CrashBuilder.class.getName();
  public static final String GCOREFILETELEPORTER_FACTORY = GcoreFileTeleporter.Factory.class.getName();
  public static final String GCOREFEEDBACKAPI_BUILDER = GcoreFeedbackApi.Builder.class.getName();

  /**
   * Shared by all bind methods and never reset once set.
   */
  private static StitchModule module;

  public static void bindGcoreFeedbackOptions_BuilderFactory(Context context, Binder binder) {
    // Locking on the class object means concurrent first calls create only one module; the null
    // check alone could let two threads each make one.
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    // The bind runs outside the lock. This is possible because module is never set back to null
    // after the lock creates it.
    binder.bind(GcoreFeedbackOptions.BuilderFactory.class,module.gcoreFeedbackOptionsBuilderFactory());
  }

  public static void bindGcoreLogOptions_Builder(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    // getGcoreLogOptionsBuilder is package-private in StitchModule, which works because this
    // adapter is in the same package.
    binder.bind(GcoreLogOptions.Builder.class,module.getGcoreLogOptionsBuilder());
  }

  public static void bindGcoreFeedbackOptions_Builder(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    binder.bind(GcoreFeedbackOptions.Builder.class,module.gcoreFeedbackOptionsBuilder());
  }

  public static void bindGcoreFeedback_Builder(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    // Each bind call gets a new builder from the module; instances are not shared between separate
    // bind calls.
    binder.bind(GcoreFeedback.Builder.class,module.gcoreFeedbackBuilder());
  }

  public static void bindGcoreFeedbackOptions_CrashBuilder(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    // The bound object is a CrashBuilder, so the interface methods write general and crash fields
    // into one crash options object.
    binder.bind(GcoreFeedbackOptions.CrashBuilder.class,module.gcoreFeedbackOptionsCrashBuilder());
  }

  public static void bindGcoreFileTeleporter_Factory(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    binder.bind(GcoreFileTeleporter.Factory.class,module.getGcoreFileTeleporterFactory());
  }

  public static void bindGcoreFeedbackApi_Builder(Context context, Binder binder) {
    synchronized (StitchModule$Adapter.class) {
      if (module == null) {
        module = new StitchModule();
      }
    }
    binder.bind(GcoreFeedbackApi.Builder.class,module.gcoreFeedbackApiBuilder());
  }
}
