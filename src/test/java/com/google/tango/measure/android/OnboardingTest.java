/*
 * Drives the app through a simulated Phone to check the onboarding flow, on a first start and
 * again from the settings sheet. Each test sets how permission requests will be answered,
 * launches, taps views by id or by their visible text, and asserts on the current activity and on
 * the text from Phone.describe. JUnit makes a new instance for each test, so each test gets its
 * own Phone, which closeTheApp closes afterwards. The second test presets the preference that the
 * first test shows is written when onboarding ends, so the app opens on the main screen.
 */
package com.google.tango.measure.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import com.google.tango.measure.android.onboarding.OnboardingActivity;
import device.Phone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The onboarding screens, on the first start and from the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnboardingTest {
  /**
   * shows matches by substring, so this only has to be part of the snackbar's message.
   */
  private static final String POLICIES = "By continuing you agree to the terms of service";

  private final Phone phone = new Phone();

  @After
  public void closeTheApp() {
    phone.close();
  }

  @Test
  public void firstStartShowsThreeScreensAskingForTheCameraAndThenStorage() {
    // With NOT_YET in force, the camera request made by the first Next tap stays unanswered, which
    // is why the first screen still shows right after that tap.
    phone.answerPermissionsWith(Phone.Answer.NOT_YET);
    phone.launch();
    assertTrue(phone.current() instanceof OnboardingActivity);
    assertTrue(shows("Measure with your camera"));
    assertFalse(visible(R.id.button_previous_step));
    assertFalse(visible(R.id.button_final_step));

    // The policies are a tap away.
    phone.waitUntil("the policies snackbar", () -> shows(POLICIES) && shows("View"));
    phone.tapText("View");
    assertEquals(
        "https://policies.google.com/terms", lastOutsideIntent().getData().toString());

    // Next waits for the camera permission, then moves on.
    phone.tap(R.id.button_next_step);
    assertTrue(shows("Measure with your camera"));
    // Only CAMERA is asked for at this step; the storage permission is checked only after the
    // final step.
    assertArrayEquals(
        new String[] {Manifest.permission.CAMERA},
        shadowOf(phone.current()).getLastRequestedPermission().requestedPermissions);
    // A request that is interrupted, as by turning the phone, grants nothing and is asked again.
    phone.answerPermissionsWith(Phone.Answer.INTERRUPT);
    // Each runFor(300) gives the answer now in force time to reach the pending request; only ALLOW
    // moves on to the second screen.
    phone.runFor(300);
    assertTrue(shows("Measure with your camera"));
    phone.answerPermissionsWith(Phone.Answer.ALLOW);
    phone.runFor(300);
    assertTrue(shows("Drag a tool"));

    phone.tap(R.id.button_previous_step);
    assertTrue(shows("Measure with your camera"));
    // The camera is already granted, so Next on the first screen now moves on at once, and two
    // taps reach the third screen.
    phone.tap(R.id.button_next_step);
    phone.tap(R.id.button_next_step);
    assertTrue(shows("Adjust and share"));
    assertFalse(visible(R.id.button_next_step));

    phone.tap(R.id.button_final_step);
    assertTrue(phone.current() instanceof MainActivity);
    // ALLOW is still in force, so the storage request made by the final step ends granted.
    assertTrue(
        RuntimeEnvironment.getApplication()
                .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == android.content.pm.PackageManager.PERMISSION_GRANTED);
    assertTrue(
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .getBoolean("onboarding_landingPageShown", false));
  }

  @Test
  public void helpAndTutorialShowsTheScreensAgainWithoutAskingAnything() {
    // commit writes the flag synchronously before launch, so the app starts on the main screen
    // rather than in onboarding.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit()
        .putBoolean("onboarding_landingPageShown", true)
        .commit();
    phone.launch();
    phone.tap(R.id.menu);

    phone.tapText("Help and tutorial");
    assertTrue(phone.current() instanceof OnboardingActivity);
    // Running 500 ms first means the missing policies text is not just a snackbar that has yet to
    // appear.
    phone.runFor(500);
    assertFalse(shows(POLICIES));
    // Under NOT_YET, a permission request would hold the screen as in the first test, so getting
    // through all three screens shows that none is made on this path.
    phone.answerPermissionsWith(Phone.Answer.NOT_YET);
    phone.tap(R.id.button_next_step);
    phone.tap(R.id.button_next_step);
    phone.tap(R.id.button_final_step);
    assertTrue(phone.current() instanceof MainActivity);
  }

  private Intent lastOutsideIntent() {
    // Takes the entry at size - 1, so each check sees the intent from the tap just before it.
    return phone.outsideIntents().get(phone.outsideIntents().size() - 1);
  }

  private boolean visible(int id) {
    // Only VISIBLE counts as visible; INVISIBLE and GONE both read as hidden.
    return phone.current().findViewById(id).getVisibility() == View.VISIBLE;
  }

  private boolean shows(String text) {
    // Searches the whole description of the screen, so the text matches wherever it appears.
    return phone.describe().contains(text);
  }
}
