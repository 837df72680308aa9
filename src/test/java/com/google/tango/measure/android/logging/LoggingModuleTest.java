/*
 * Builds the crash reporter and feedback objects from the gcoreclient Dagger modules' factory
 * methods, the same way the app's component provides them, and checks their effects through
 * Robolectric's log. crashReporter picks the reporter class from a build type string, and the
 * Firebase reporter's init registers a FirebaseApp and records breadcrumbs only while crash
 * collection stays on. Feedback takes a builder and an options builder from the feedback module,
 * and its report reaches the client under the FeedbackClient log tag.
 */
package com.google.tango.measure.android.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import com.google.android.libraries.firebase.crash1p.FirebaseCrash1p;
import com.google.android.libraries.gcoreclient.common.impl.GcoreCommonDaggerModule_GetGcoreVersionFactory;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory;
import com.google.android.libraries.gcoreclient.firebase.impl.GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory;
import com.google.android.libraries.gcoreclient.firebase.impl.GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory;
import com.google.android.libraries.gcoreclient.firebasecrash.impl.GcoreFirebaseCrashDaggerModule;
import com.google.android.libraries.gcoreclient.firebasecrash.impl.GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory;
import com.google.firebase.FirebaseApp;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Crash reporting and feedback, built as the app's Dagger component builds them. */
@RunWith(RobolectricTestRunner.class)
public class LoggingModuleTest {
  /**
   * The Robolectric application shared by init and the FirebaseApp check.
   */
  private final Application application = RuntimeEnvironment.getApplication();

  @Test
  public void crashReportsGoToFirebaseOnlyForDogfoodAndProdBuilds() {
    assertTrue(crashReporter("dev") instanceof NoOpCrashReporter);
    assertTrue(crashReporter("dogfood") instanceof FirebaseCrashReporter);
    // A build type that matches no known type gets the no-op reporter, as dev does.
    assertTrue(crashReporter("unknown") instanceof NoOpCrashReporter);
  }

  @Test
  public void breadcrumbsAreRecordedWhileCrashCollectionIsOn() {
    CrashReporter reporter = crashReporter("prod");
    // init must run before logging; it registers exactly one FirebaseApp.
    reporter.init(application);
    assertEquals(1, FirebaseApp.getApps(application).size());

    reporter.log("tool dropped");
    FirebaseCrash1p.setCrashCollectionEnabled(false);
    reporter.log("measurement cleared");

    assertFalse(FirebaseCrash1p.isCrashCollectionEnabled());
    // Only the breadcrumb logged before collection was turned off is recorded, with a "Breadcrumb:
    // " prefix.
    assertEquals(List.of("Breadcrumb: tool dropped"), messages("FirebaseCrash"));
  }

  @Test
  public void feedbackReachesTheClientWithTheScreenshot() {
    GcoreFeedbackDaggerModule module = new GcoreFeedbackDaggerModule();
    Feedback feedback =
        new Feedback(
            GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory.proxyGetGcoreFeedbackBuilder(
                module),
            GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory.create(module));

    feedback.startFeedbackWithScreenshot(
        Robolectric.buildActivity(Activity.class).setup().get(),
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));

    List<String> reports = messages("FeedbackClient");
    assertEquals(1, reports.size());
    assertTrue(reports.get(0), reports.get(0).contains("screenshot 40x30"));
  }

  private static CrashReporter crashReporter(String buildType) {
    // Only the build type differs between calls; the other four arguments come from the
    // gcoreclient modules' factory methods.
    return LoggingModule.crashReporter(
        GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory.proxyGetGcoreFirebaseCrash(
            new GcoreFirebaseCrashDaggerModule()),
        GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory.proxyGetGcoreFirebaseApp(),
        GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory.proxyGetGcoreFirebaseOptions(),
        GcoreCommonDaggerModule_GetGcoreVersionFactory.proxyGetGcoreVersion(),
        buildType);
  }

  private static List<String> messages(String tag) {
    // Messages for one tag in the order they were logged.
    return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
  }
}
