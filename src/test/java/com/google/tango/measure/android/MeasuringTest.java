/*
 * Robolectric tests that drive the whole app on a simulated Phone. Each test starts on the main
 * screen, performs touches in screen pixels, and checks the result through the activity's
 * ApplicationControl, the views, the clipboard, saved files and outgoing intents. Anchor positions
 * are checked by projecting their poses back onto the screen with screenPoint.
 */
package com.google.tango.measure.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.preference.PreferenceManager;
import android.view.Surface;
import android.view.View;
import com.badlogic.gdx.math.Vector3;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.gdx.gadgets.HeightGadgetController;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.UiOrientation;
import device.Phone;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Measuring on the main screen, from the user's touches to what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeasuringTest {
  /** The toolbox's icons, a third and two thirds across the bottom bar. */
  private static final float LENGTH_ICON_X = 240;
  /**
   * At xhdpi's 2 px per dp, the 360 dp screen is 720 px wide, so 240 and 480 fall at its thirds.
   */
  private static final float HEIGHT_ICON_X = 480;
  private static final float ICON_Y = 1144;

  private final Phone phone = new Phone();
  /**
   * Set in the setup from the launched activity.
   */
  private ApplicationControl appControl;

  @Before
  public void startOnTheMainScreen() {
    // The flag is written with commit(), which stores it synchronously, before launch so the app
    // reads it at startup.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit()
        .putBoolean("onboarding_landingPageShown", true)
        .commit();
    phone.launch();
    appControl = ((MainActivity) phone.current()).appControl;
    // Every test begins only once the toolbox has been drawn.
    phone.waitUntil("the toolbox shows", this::toolboxDrawn);
  }

  @Test
  public void lengthToolDroppedOnTheFloorMeasuresAndItsHandleStretchesIt() {
    // 360 is the horizontal centre of the 720 px wide portrait screen.
    phone.drag(LENGTH_ICON_X, ICON_Y, 360, 700);

    // Dropped on the floor where the finger points, 80 px above the touch.
    List<ArAnchor> anchors = appControl.getAppState().getAnchors();
    assertEquals(1, anchors.size());
    Vector3 dropped = anchors.get(0).getPose().getTranslation(new Vector3());
    float[] onScreen = phone.screenPoint(dropped.x, dropped.y, dropped.z);
    // 620 is the 700 px touch minus the 80 px offset, checked within 2 px on each axis.
    assertEquals(360, onScreen[0], 2);
    assertEquals(620, onScreen[1], 2);
    // A freshly dropped length tool reads DEFAULT_MEASUREMENT until a handle is dragged.
    assertEquals(ApplicationControl.DEFAULT_MEASUREMENT, appControl.getMeasurement(), 1e-6f);
    assertTrue(visible(R.id.button_copy) && visible(R.id.button_trash));
    assertFalse(toolboxDrawn());

    // The handle at the right end, half the length along the tool, follows the finger.
    float[] handle = phone.screenPoint(dropped.x + 0.15f, dropped.y, dropped.z);
    // The tool spans X from -0.15 to +0.15 around the drop point; moving the right handle to +0.45
    // makes it span -0.15 to +0.45, which is 0.6.
    float[] stretched = phone.screenPoint(dropped.x + 0.45f, dropped.y, dropped.z);
    phone.drag(handle[0], handle[1], stretched[0], stretched[1]);
    assertEquals(0.6f, appControl.getMeasurement(), 0.01f);
  }

  @Test
  public void heightToolStandsOnTheFloorAndItsTopHandleRaisesIt() {
    phone.drag(HEIGHT_ICON_X, ICON_Y, 360, 700);

    // The base of the height tool is the first anchor of the height gadget's state.
    assertTrue(appControl.getAppState() instanceof HeightGadgetController.State);
    Vector3 base =
        appControl.getAppState().getAnchors().get(0).getPose().getTranslation(new Vector3());
    // The top handle starts 0.3 above the base and is dragged to 0.5 above it, so the height
    // becomes 0.5 within 0.02.
    float[] top = phone.screenPoint(base.x, base.y + 0.3f, base.z);
    float[] raised = phone.screenPoint(base.x, base.y + 0.5f, base.z);
    phone.drag(top[0], top[1], raised[0], raised[1]);
    assertEquals(0.5f, appControl.getMeasurement(), 0.02f);
  }

  @Test
  public void copyPutsTheMeasurementAsShownOnTheClipboard() {
    phone.drag(LENGTH_ICON_X, ICON_Y, 360, 700);

    phone.tap(R.id.button_copy);

    // The phone's locale is American, so lengths show in feet and inches at first.
    assertEquals("≈ 1 ft", clipboardText());
    // describe() is searched for the confirmation text that should follow a copy.
    assertTrue(phone.describe().contains("Measurement copied"));
  }

  @Test
  public void unitsAndPrecisionChosenInTheSettingsChangeTheMeasurementsText() {
    phone.drag(LENGTH_ICON_X, ICON_Y, 360, 700);

    // Each check copies again, because the clipboard keeps the text of the previous copy.
    phone.tap(R.id.menu);
    phone.tapText("Metric (cm, m)");
    phone.tapText("Show precision");
    phone.tap(R.id.button_settings_close);
    phone.tap(R.id.button_copy);
    assertEquals("≈ 30 cm ± 1 cm", clipboardText());

    // Show precision is not tapped again, yet the imperial text keeps its ± part, so the precision
    // setting outlasts the unit change.
    phone.tap(R.id.menu);
    phone.tapText("Imperial (in, ft)");
    phone.tap(R.id.button_settings_close);
    phone.tap(R.id.button_copy);
    assertEquals("≈ 1 ft ± ½ in", clipboardText());
  }

  @Test
  public void screenshotIsSavedAndOpensFromTheSnackbar() {
    phone.drag(LENGTH_ICON_X, ICON_Y, 360, 700);

    // The first tap asks for the storage permission, which the user allows; the second shoots,
    // and the screen flashes.
    phone.tap(R.id.button_camera);
    // The flash view is fetched before the second click so that its alpha can be polled while the
    // capture runs.
    View flash = phone.current().findViewById(R.id.image_view_screen_flash);
    phone.current().findViewById(R.id.button_camera).performClick();
    phone.waitUntil("the screen flashes", () -> flash.getAlpha() > 0.5f);
    phone.waitUntil("the screenshot is saved", () -> phone.describe().contains("Screenshot saved"));

    // The screenshot must be the only file in a Measure folder under the public Pictures
    // directory, and it must be a non-empty JPEG.
    File directory =
        new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Measure");
    File[] screenshots = directory.listFiles();
    assertEquals(1, screenshots.length);
    assertTrue(screenshots[0].getName().endsWith(".jpg"));
    assertTrue(screenshots[0].length() > 0);

    phone.tapText("View");
    Intent view = phone.outsideIntents().get(phone.outsideIntents().size() - 1);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(
        "content://com.google.tango.measure.android.fileprovider/screenshots/"
            + screenshots[0].getName(),
        view.getData().toString());
    assertEquals("image/*", view.getType());
  }

  @Test
  public void trashClearsTheMeasurementAndTheToolboxReturns() {
    phone.drag(LENGTH_ICON_X, ICON_Y, 360, 700);
    // The anchor is kept so the test can check that it was disposed and not just removed from the
    // state.
    ArAnchor anchor = appControl.getAppState().getAnchors().get(0);

    phone.tap(R.id.button_trash);

    assertTrue(appControl.getAppState().getAnchors().isEmpty());
    assertTrue(anchor.isDisposed());
    assertEquals(ApplicationControl.DEFAULT_MEASUREMENT, appControl.getMeasurement(), 1e-6f);
    assertFalse(visible(R.id.button_trash));
    // The toolbox's return is awaited, unlike the button checks, which hold right after the tap.
    phone.waitUntil("the toolbox shows again", this::toolboxDrawn);
  }

  @Test
  public void turningThePhoneLaysTheScreenOutForLandscape() {
    View toolbar = phone.current().findViewById(R.id.toolbar_top);
    // The portrait background is kept so the test can check, by identity, that rotation swaps in
    // another drawable.
    Drawable portraitBar = toolbar.getBackground();

    phone.rotate(Surface.ROTATION_90);

    assertEquals(UiOrientation.LANDSCAPE, appControl.getUiOrientation());
    assertNotSame(portraitBar, toolbar.getBackground());
    // The bar runs down the screen's side, where the toolbox goes too.
    View toolbox = phone.current().findViewById(R.id.toolbox_bounds);
    // In landscape the bar and the toolbox are taller than they are wide, so both run along the
    // screen's side.
    assertTrue(toolbar.getHeight() > toolbar.getWidth());
    assertTrue(toolbox.getHeight() > toolbox.getWidth());
    // Tools still drop where the finger points.
    phone.drag(1136, 480, 640, 400);
    // Rotated, the screen is 1280 px wide, so 640 is its centre, and the anchor lands 80 px above
    // the touch, at y 320.
    Vector3 dropped =
        appControl.getAppState().getAnchors().get(0).getPose().getTranslation(new Vector3());
    float[] onScreen = phone.screenPoint(dropped.x, dropped.y, dropped.z);
    assertEquals(640, onScreen[0], 2);
    assertEquals(320, onScreen[1], 2);
  }

  private String clipboardText() {
    ClipboardManager clipboard =
        (ClipboardManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    // Reads the first item of the primary clip; calling this before any copy fails with an
    // exception.
    return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
  }

  @After
  public void closeTheApp() {
    phone.close();
  }

  private boolean toolboxDrawn() {
    // blockingMostRecent(false) yields false until the stream emits and otherwise its latest
    // value, so this reads the toolbox state without blocking.
    return appControl.getToolboxDrawn().blockingMostRecent(false).iterator().next();
  }

  private boolean visible(int id) {
    return phone.current().findViewById(id).getVisibility() == View.VISIBLE;
  }
}
