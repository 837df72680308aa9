/*
 * Follows a first start from the launcher under the default configuration: the three onboarding
 * screens, the main AR screen until the floor is found and the toolbox drawn, the analytics events
 * that are logged, continued rendering, the settings sheet opening from the menu and closing with
 * back, and a second launch that skips onboarding. The Phone is local to the single test and
 * closed at its end.
 */
package com.google.tango.measure.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomSheetBehavior;
import com.badlogic.gdx.Gdx;
import com.google.tango.measure.android.onboarding.OnboardingActivity;
import device.Phone;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app started from the launcher, as on a phone. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void firstStartOnboardsThenShowsTheArScreenAndLaterStartsGoStraightToIt() {
    Phone phone = new Phone();
    phone.launch();
    assertTrue(phone.current() instanceof OnboardingActivity);

    // The camera is asked for on the first screen, storage on the last.
    phone.tap(R.id.button_next_step);
    phone.tap(R.id.button_next_step);
    phone.tap(R.id.button_final_step);
    MainActivity main = (MainActivity) phone.current();
    // The same MainActivity is kept for the sheet checks and the identity check after back.
    phone.waitUntil(
        "the floor is found and the toolbox drawn",
        () -> main.appControl.getToolboxDrawn().blockingMostRecent(false).iterator().next());
    // The session's start and the first surface found are reported to analytics.
    String analytics =
        ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
            .map(log -> log.msg)
            .collect(Collectors.joining("\n"));
    assertTrue(analytics, analytics.contains("Event arSessionResume"));
    assertTrue(analytics, analytics.contains("Event firstPlane"));
    // The frame id has to grow within 200 ms, so rendering keeps going after the floor is found.
    long frame = Gdx.graphics.getFrameId();
    phone.runFor(200);
    assertTrue(Gdx.graphics.getFrameId() > frame);

    phone.tap(R.id.menu);
    BottomSheetBehavior<?> sheet =
        BottomSheetBehavior.from(main.findViewById(R.id.layout_bottom_sheet));
    phone.waitUntil(
        "the settings sheet opens",
        () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    // Back collapses the sheet but leaves the same activity in front rather than closing it.
    phone.back();
    phone.waitUntil(
        "back closes the sheet", () -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    assertSame(main, phone.current());

    // The onboarding flag was set by the first pass, so this launch opens MainActivity directly.
    phone.launch();
    assertTrue(phone.current() instanceof MainActivity);
    phone.close();
  }
}
