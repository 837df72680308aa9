/*
 * Exercises the main screen's permission, screenshot, settings and ARCore failure paths through a
 * simulated Phone. onboarded presets the onboarding flag before each test so launch lands on the
 * main screen, and closeTheApp closes the Phone after each one. Outside actions are checked
 * through the intents the Phone records, with the newest read last, and app progress through the
 * toolbox-drawn flag or the described screen text. Robolectric shadows grant permissions, set the
 * rationale flag and move the pictures directory, while Phone installs, removes or downgrades
 * ARCore and turns the camera off between launches.
 */
package com.google.tango.measure.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.ar.core.Session;
import device.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The camera permission, a screenshot that can't be shared, the settings sheet's items and
 * ARCore's problems, on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
  private final Phone phone = new Phone();

  @Before
  public void onboarded() {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit()
        .putBoolean("onboarding_landingPageShown", true)
        .commit();
  }

  @After
  public void closeTheApp() {
    phone.close();
  }

  @Test
  public void cameraDeniedForGoodLeadsToTheAppsSettings() {
    // DENY before launch leads to a dialog without a "Maybe later" choice, whose confirm button
    // opens this app's details page in Settings.
    phone.answerPermissionsWith(Phone.Answer.DENY);
    phone.launch();
    phone.waitUntil("the camera's rationale", () -> shows("Camera permission needed"));
    assertFalse(shows("Maybe later"));
    phone.tap(R.id.button_confirm);
    Intent settings = lastOutsideIntent();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(),
        settings.getData().toString());

    // Allowed in the Settings app, the camera lets the AR session run once the user is back.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    phone.switchAwayAndBack();
    assertFalse(shows("Camera permission needed"));
    // A drawn toolbox is the evidence that the AR session is running.
    phone.waitUntil("the AR session finds the floor", this::toolboxDrawn);
  }

  @Test
  public void cameraDeniedWithARationaleIsAskedAgainAndThenTheArSessionRuns() {
    phone.answerPermissionsWith(Phone.Answer.NOT_YET);
    phone.launch();
    // The rationale flag is set after launch, while the first request is still pending under
    // NOT_YET; the DENY answer then brings up the dialog, and its confirm asks again, this time
    // answered with ALLOW.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    phone.answerPermissionsWith(Phone.Answer.DENY);
    phone.runFor(300);
    assertTrue(shows("Camera permission needed"));

    phone.answerPermissionsWith(Phone.Answer.ALLOW);
    phone.tap(R.id.button_confirm);
    assertFalse(shows("Camera permission needed"));
    phone.waitUntil("the AR session finds the floor", this::toolboxDrawn);
  }

  @Test
  public void screenshotTheFileProviderCannotShareShowsTheFailure() {
    // The phone keeps its pictures on a volume apart from its shared storage.
    ShadowEnvironment.setExternalStoragePublicDirectory(
        RuntimeEnvironment.getTempDirectory().create("pictures-volume"));
    phone.launch();
    phone.waitUntil("the toolbox shows", this::toolboxDrawn);
    // Places a measurement before the camera button is tapped twice.
    phone.drag(240, 1144, 360, 700);

    phone.tap(R.id.button_camera);
    phone.tap(R.id.button_camera);
    phone.waitUntil("the failure is shown", () -> shows("Could not save the screenshot"));
  }

  @Test
  public void settingsItemsOpenWhatTheyName() {
    phone.launch();
    phone.tap(R.id.menu);

    // Each item is checked through the intent it sends out of the app.
    phone.tapText("Photo gallery");
    assertEquals(Intent.ACTION_VIEW, lastOutsideIntent().getAction());
    assertEquals("image/*", lastOutsideIntent().getType());
    phone.tapText("Privacy policy");
    assertEquals("https://policies.google.com/privacy", lastOutsideIntent().getDataString());
    phone.tapText("Terms of service");
    assertEquals("https://policies.google.com/terms", lastOutsideIntent().getDataString());

    phone.tapText("Send feedback");
    // The feedback report is logged under the FeedbackClient tag, and its 720x1280 screenshot is
    // the full 360x640 dp screen at xhdpi's factor of 2.
    phone.waitUntil(
        "the feedback report", () -> !ShadowLog.getLogsForTag("FeedbackClient").isEmpty());
    assertTrue(ShadowLog.getLogsForTag("FeedbackClient").get(0).msg.contains("screenshot 720x1280"));

    // The check boxes are settings, not unknown items.
    phone.tapText("Show precision");
    // The tap must produce no log at ASSERT level.
    assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.type == Log.ASSERT));

    phone.tapText("Open source licences");
    assertTrue(phone.current() instanceof LicenseMenuActivity);
    phone.tapText("libGDX");
    assertTrue(shows("Apache License"));
    phone.tapText("OK");
    // Back from the licence list returns to the main screen with its bottom sheet.
    phone.back();

    assertTrue(phone.current() instanceof MainActivity);
    BottomSheetBehavior<?> sheet =
        BottomSheetBehavior.from(phone.current().findViewById(R.id.layout_bottom_sheet));
    phone.tap(R.id.button_settings_close);
    phone.waitUntil(
        "the sheet closes", () -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
  }

  @Test
  public void arCoreProblemsShowTheirDialogAndItsAction() {
    // Each ARCore problem is set up and the app launched again, so each dialog comes from a fresh
    // start.
    phone.uninstallArCore();
    phone.launch();
    phone.waitUntil("the install dialog", () -> shows("which is not installed"));
    phone.tapText("Install ARCore");
    assertEquals("market://details?id=com.google.ar.core", lastOutsideIntent().getDataString());
    // After the install button the activity is gone, so current is null.
    assertNull(phone.current());

    // One below MIN_APK_VERSION_CODE makes the installed ARCore too old.
    phone.installArCore(Session.MIN_APK_VERSION_CODE - 1, Session.SDK_VERSION_CODE);
    phone.launch();
    phone.waitUntil("the update dialog", () -> shows("a newer version of ARCore"));
    phone.tapText("Update ARCore");
    assertEquals("market://details?id=com.google.ar.core", lastOutsideIntent().getDataString());

    // An SDK version above the app's own makes the app too old for the installed ARCore, and its
    // button opens this app's store page.
    phone.installArCore(Session.MIN_APK_VERSION_CODE, Session.SDK_VERSION_CODE + 1);
    phone.launch();
    phone.waitUntil("the SDK dialog", () -> shows("This app is too old for the installed ARCore"));
    phone.tapText("Update");
    assertEquals(
        "market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
        lastOutsideIntent().getDataString());

    phone.installArCore(Session.MIN_APK_VERSION_CODE, Session.SDK_VERSION_CODE);
    // With ARCore in order, no camera makes the session fail to start with
    // CameraNotAvailableException.
    phone.setCamera(false);
    phone.launch();
    phone.waitUntil(
        "the error dialog",
        () -> shows("The AR session could not start (CameraNotAvailableException)."));
    phone.tapText("Close");
    assertNull(phone.current());
  }

  private Intent lastOutsideIntent() {
    return phone.outsideIntents().get(phone.outsideIntents().size() - 1);
  }

  private boolean toolboxDrawn() {
    MainActivity main = (MainActivity) phone.current();
    // blockingMostRecent(false) reads false until the toolbox flag first emits.
    return main.appControl.getToolboxDrawn().blockingMostRecent(false).iterator().next();
  }

  private boolean shows(String text) {
    // current is null once a dialog has closed the activity, so the check returns false rather
    // than describing nothing.
    return phone.current() != null && phone.describe().contains(text);
  }
}
