/*
 * Checks the main screen's prompts as the simulated camera view changes. SimulatedScene points or
 * covers the camera, Phone runs the app and polls the description of its screen, and the
 * assertions read on-screen texts, the prompt card, a view's translation and the app state.
 * onboarded runs before each test, so launch opens the main screen, and closeTheApp closes the
 * Phone after each test. After the toolbox is drawn, a drag up from near the bottom of the screen
 * places a measurement, which the later tests turn away from, cover or clear.
 */
package com.google.tango.measure.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.preference.PreferenceManager;
import android.view.View;
import com.google.ar.core.SimulatedScene;
import device.Phone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The prompts and snackbars that follow what the camera sees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromptsTest {
  /**
   * Prompt texts, matched by substring through shows.
   */
  private static final String FIND_SURFACE = "Move your phone slowly to find a surface";
  private static final String MORE_HELP = "Having trouble finding a surface?";
  private static final String DRAG_A_TOOL = "Drag a tool onto a surface";
  private static final String NOT_TRACKING =
      "Move your phone slowly to find your surroundings again";
  private static final String RESTORING = "Restoring your measurement…";

  private final Phone phone = new Phone();

  /**
   * Marks onboarding as done before every test, so launch goes straight to the main screen.
   */
  @Before
  public void onboarded() {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit()
        .putBoolean("onboarding_landingPageShown", true)
        .commit();
  }

  @Test
  public void findSurfacePromptOffersHelpUntilTheFloorIsFoundThenTheDragPromptShows() {
    // Any direction other than LOOKING_AT_THE_FLOOR leaves no surface to find, so the find-surface
    // prompt stays up.
    SimulatedScene.pointCamera(30);
    phone.launch();
    phone.waitUntil("the find-surface prompt", () -> shows(FIND_SURFACE));
    assertTrue(promptCardShown());

    // Waited for on its own, as the help offer need not appear together with the prompt.
    phone.waitUntil("help is offered", () -> shows(MORE_HELP));
    phone.tapText("Open");
    assertTrue(shows("Learn more"));
    phone.tapText("Dismiss");
    assertFalse(shows("Learn more"));

    // Once the floor is seen, the drag prompt replaces both the help offer and the prompt card.
    SimulatedScene.pointCamera(SimulatedScene.LOOKING_AT_THE_FLOOR);
    phone.waitUntil("the drag-tool prompt", () -> shows(DRAG_A_TOOL));
    assertFalse(shows(MORE_HELP));
    assertFalse(promptCardShown());

    // Every second tap on the screen plays the prompt again, the dot starting from the toolbox.
    View dot = phone.current().findViewById(R.id.drag_tool_prompt_length);
    phone.waitUntil("the prompt ends", () -> !shows(DRAG_A_TOOL));
    float end = dot.getTranslationY();
    assertTrue(end < 0);
    // Two zero-length drags at the screen's middle count as two taps.
    phone.drag(360, 400, 360, 400);
    phone.drag(360, 400, 360, 400);
    // The wait passes once the dot is back below half its end offset: with end at -200, it must
    // rise above -100, nearer its start.
    phone.waitUntil("the dot starts again", () -> dot.getTranslationY() > end / 2);
  }

  @Test
  public void lostTrackingAndRestoringTheMeasurementAreAnnounced() {
    phone.launch();
    MainActivity main = (MainActivity) phone.current();
    // blockingMostRecent(false) yields false until the toolbox flag first emits, so the poll holds
    // until the toolbox is drawn.
    phone.waitUntil(
        "the toolbox shows",
        () -> main.appControl.getToolboxDrawn().blockingMostRecent(false).iterator().next());
    // At xhdpi the 360x640 dp screen is 720x1280 pixels, so this drag runs from near the bottom
    // edge to above the middle, placing a measurement; 3 s then let it settle before the camera is
    // covered.
    phone.drag(240, 1144, 360, 700);
    phone.runFor(3000);

    SimulatedScene.coverCamera(true);
    phone.waitUntil("tracking is lost", () -> shows(NOT_TRACKING));
    SimulatedScene.coverCamera(false);
    // The restoring text replaces the lost-tracking text rather than showing with it.
    phone.waitUntil("the measurement is being restored", () -> shows(RESTORING));
    assertFalse(shows(NOT_TRACKING));
    phone.waitUntil("the measurement is back", () -> !shows(RESTORING));
  }

  @Test
  public void measurementOutOfViewForTwentySecondsOffersANewOne() {
    phone.launch();
    MainActivity main = (MainActivity) phone.current();
    phone.waitUntil(
        "the toolbox shows",
        () -> main.appControl.getToolboxDrawn().blockingMostRecent(false).iterator().next());
    phone.drag(240, 1144, 360, 700);

    SimulatedScene.pointCamera(30);
    // After 18 s the question must still be absent, so it is not asked early; the wait then
    // catches it, about twenty seconds in by the test's name.
    phone.runFor(18_000);
    assertFalse(shows("Start a new measurement?"));
    phone.waitUntil("the new-measurement question", () -> shows("Start a new measurement?"));
    phone.tapText("Yes");

    // Answering Yes clears every anchor from the app state.
    assertTrue(main.appControl.getAppState().getAnchors().isEmpty());
    assertFalse(shows("Start a new measurement?"));
  }

  @After
  public void closeTheApp() {
    phone.close();
  }

  private boolean promptCardShown() {
    // findViewById gives null when the current layout has no card, and isShown also needs every
    // ancestor to be visible.
    View card = phone.current().findViewById(R.id.prompt_animation);
    return card != null && card.isShown();
  }

  private boolean shows(String text) {
    return phone.describe().contains(text);
  }
}
