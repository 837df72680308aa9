// Stand-in for the phone the app runs on, and its user's hands, under Robolectric: it has the
// ARCore stand-in installed as its ARCore app, starts activities as the system does (following
// the ones the app starts, pausing the ones covered, destroying the finished), answers permission
// requests as the user chooses, and lets time pass while the display draws frames.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.ar.core.Session;
import com.google.ar.core.SimulatedScene;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;

public final class Phone {
  /** How the user answers the system's permission dialog. */
  public enum Answer {
    ALLOW,
    DENY,
    NOT_YET,
    /** The request is interrupted, as by turning the phone, and gives no results. */
    INTERRUPT
  }

  private static final long STEP_MILLIS = 20;
  private static final long SETTLE_MILLIS = 300;

  private final Application application = RuntimeEnvironment.getApplication();
  private final Deque<ActivityController<? extends Activity>> tasks = new ArrayDeque<>();
  private final List<Intent> outsideIntents = new ArrayList<>();
  private Answer permissionAnswer = Answer.ALLOW;
  /** The system's permission dialog that the app started and the user has yet to answer. */
  private Intent permissionDialog;
  private long lastStep = System.currentTimeMillis();

  /** A phone with a camera and the device's ARCore app installed. */
  public Phone() {
    SimulatedScene.reset();
    // Shared storage as on a phone, emptied, at one path for every test as /sdcard is (the file
    // provider keeps the roots that it first finds): the public directories lie in its root.
    Path storage = Paths.get(System.getProperty("java.io.tmpdir"), "phone-external-storage");
    try {
      if (Files.exists(storage)) {
        try (Stream<Path> files = Files.walk(storage)) {
          files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
      }
      Files.createDirectories(storage);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    ShadowEnvironment.setExternalStorageDirectory(storage);
    ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // Screen frames come only as the clock moves on, so animations take their real time.
    ShadowChoreographer.setPaused(true);
    setCamera(true);
    installArCore(Session.MIN_APK_VERSION_CODE, Session.SDK_VERSION_CODE);
  }

  public void setCamera(boolean present) {
    shadowOf(application.getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, present);
  }

  /** Installs this version of the ARCore app, serving SDKs from minSdkVersion on. */
  public void installArCore(int versionCode, int minSdkVersion) {
    PackageInfo arCore = new PackageInfo();
    arCore.packageName = Session.ARCORE_PACKAGE;
    arCore.versionCode = versionCode;
    arCore.applicationInfo = new ApplicationInfo();
    arCore.applicationInfo.packageName = Session.ARCORE_PACKAGE;
    arCore.applicationInfo.metaData = new Bundle();
    arCore.applicationInfo.metaData.putInt(Session.MIN_SDK_VERSION_META_DATA, minSdkVersion);
    shadowOf(application.getPackageManager()).installPackage(arCore);
  }

  public void uninstallArCore() {
    shadowOf(application.getPackageManager()).removePackage(Session.ARCORE_PACKAGE);
  }

  public void answerPermissionsWith(Answer answer) {
    permissionAnswer = answer;
  }

  /** Starts the app from its icon in the launcher, after closing what of it still runs. */
  public void launch() {
    close();
    Intent launcher = application.getPackageManager().getLaunchIntentForPackage(
        application.getPackageName());
    start(launcher);
    settle();
  }

  /** The activity in front; null when none of the app's is open. */
  public Activity current() {
    return tasks.isEmpty() ? null : tasks.peek().get();
  }

  public void tap(int viewId) {
    View view = current().findViewById(viewId);
    if (view == null) {
      view = dialogView(viewId);
    }
    if (view == null || !view.isShown()) {
      throw new IllegalStateException("No view on screen with id " + idName(viewId));
    }
    view.performClick();
    settle();
  }

  /** Taps the view with this resource name, e.g. "button_next_step". */
  public void tap(String idName) {
    int id = application.getResources().getIdentifier(idName, "id", application.getPackageName());
    if (id == 0) {
      id = application.getResources().getIdentifier(idName, "id", "android");
    }
    tap(id);
  }

  /**
   * Drags a finger across the screen, in pixels from its top left corner, letting frames pass at
   * each move.
   */
  public void drag(float fromX, float fromY, float toX, float toY) {
    long down = SystemClock.uptimeMillis();
    touch(down, MotionEvent.ACTION_DOWN, fromX, fromY);
    int moves = 10;
    for (int i = 1; i <= moves; i++) {
      float x = fromX + (toX - fromX) * i / moves;
      float y = fromY + (toY - fromY) * i / moves;
      touch(down, MotionEvent.ACTION_MOVE, x, y);
    }
    touch(down, MotionEvent.ACTION_UP, toX, toY);
    settle();
  }

  /** Where a point of the simulated world shows on the screen, in pixels. */
  public float[] screenPoint(float x, float y, float z) {
    View screen = current().getWindow().getDecorView();
    return SimulatedScene.screenPoint(x, y, z, screen.getWidth(), screen.getHeight());
  }

  private void touch(long downTime, int action, float x, float y) {
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    current().dispatchTouchEvent(event);
    event.recycle();
    runFor(50);
  }

  /** Taps the text on the screen, on its clickable row or button. */
  public void tapText(String text) {
    View view = findText(current().getWindow().getDecorView(), text);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (view == null && dialog != null && dialog.isShowing()) {
      view = findText(dialog.getWindow().getDecorView(), text);
    }
    if (view == null) {
      throw new IllegalStateException("No text on screen to tap: " + text);
    }
    tapOn(view);
    settle();
  }

  /** Taps the view's clickable ancestor, or its row if it lies in a list. */
  private static void tapOn(View view) {
    for (; view != null; view = parentOf(view)) {
      if (view.isClickable()) {
        view.performClick();
        return;
      }
      if (view.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        return;
      }
    }
  }

  private static View parentOf(View view) {
    return view.getParent() instanceof View ? (View) view.getParent() : null;
  }

  /** Turns the phone to a display rotation, Surface.ROTATION_0 to ROTATION_270. */
  public void rotate(int rotation) {
    boolean landscape = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
    shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotation);
    tasks.peek().configurationChange(application.getResources().getConfiguration());
    settle();
  }

  /** Switches to another app, such as the Settings app, and back to this one. */
  public void switchAwayAndBack() {
    tasks.peek().pause().stop();
    tasks.peek().restart().start().resume();
    settle();
  }

  public void back() {
    current().onBackPressed();
    settle();
  }

  /**
   * Lets this much time pass while the display draws frames, and more if an activity starts, so
   * that it shows.
   */
  public void runFor(long millis) {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      if (step()) {
        end = Math.max(end, System.currentTimeMillis() + SETTLE_MILLIS);
      }
    }
  }

  /** Lets time pass until the condition holds; fails after ten seconds. */
  public void waitUntil(String what, BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("Timed out waiting until " + what);
      }
      step();
    }
  }

  /** Intents the app sent outside itself, such as web pages and the store. */
  public List<Intent> outsideIntents() {
    return outsideIntents;
  }

  /** The activity in front and the texts the user sees on it, dialogs included. */
  public String describe() {
    List<String> texts = new ArrayList<>();
    collectTexts(current().getWindow().getDecorView(), texts);
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      collectTexts(dialog.getWindow().getDecorView(), texts);
    }
    return current().getClass().getName() + "\n  " + String.join("\n  ", texts);
  }

  /** Saves what the screen shows as a PNG (under Robolectric's native graphics). */
  public void screenshot(File png) throws IOException {
    View decor = current().getWindow().getDecorView();
    Bitmap bitmap =
        Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** Finishes every activity, as swiping the app away does. */
  public void close() {
    while (!tasks.isEmpty()) {
      tasks.peek().get().finish();
      finishTop();
    }
    runFor(100);
  }

  /** Returns whether activities started or finished. */
  private boolean step() {
    Throwable failure = Display.failure();
    if (failure != null) {
      throw new AssertionError("A frame failed", failure);
    }
    // The main looper's clock keeps pace with real time, as animations and timeouts do on a phone.
    long now = System.currentTimeMillis();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - lastStep));
    lastStep = now;
    answerPermissionRequest();
    boolean changed = followStartedActivities();
    try {
      Thread.sleep(STEP_MILLIS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return changed;
  }

  private void settle() {
    runFor(SETTLE_MILLIS);
  }

  private boolean followStartedActivities() {
    int before = tasks.size();
    ActivityController<? extends Activity> front = tasks.peek();
    Intent next;
    while ((next = shadowOf(application).getNextStartedActivity()) != null) {
      start(next);
    }
    while (!tasks.isEmpty() && tasks.peek().get().isFinishing()) {
      finishTop();
    }
    // Finished activities under the one in front are already stopped.
    for (Iterator<ActivityController<? extends Activity>> below = tasks.iterator();
        below.hasNext(); ) {
      ActivityController<? extends Activity> controller = below.next();
      if (controller.get().isFinishing()) {
        controller.destroy();
        below.remove();
      }
    }
    return tasks.size() != before || tasks.peek() != front;
  }

  private void start(Intent intent) {
    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
      permissionDialog = intent;
      return;
    }
    ComponentName component = intent.getComponent();
    if (component == null || !component.getPackageName().equals(application.getPackageName())) {
      outsideIntents.add(intent);
      return;
    }
    ActivityController<? extends Activity> covered = tasks.peek();
    if (covered != null) {
      covered.pause();
    }
    try {
      Class<? extends Activity> type =
          Class.forName(component.getClassName()).asSubclass(Activity.class);
      tasks.push(Robolectric.buildActivity(type, intent).setup());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    if (covered != null) {
      covered.stop();
    }
  }

  private void finishTop() {
    ActivityController<? extends Activity> top = tasks.pop();
    top.pause().stop().destroy();
    ActivityController<? extends Activity> uncovered = tasks.peek();
    if (uncovered != null && !uncovered.get().isFinishing()) {
      uncovered.restart().start().resume();
    }
  }

  private void answerPermissionRequest() {
    if (tasks.isEmpty() || permissionAnswer == Answer.NOT_YET || permissionDialog == null) {
      return;
    }
    ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
    String[] permissions =
        permissionAnswer == Answer.INTERRUPT ? new String[0] : request.requestedPermissions;
    int[] results = new int[permissions.length];
    Arrays.fill(
        results,
        permissionAnswer == Answer.ALLOW
            ? PackageManager.PERMISSION_GRANTED
            : PackageManager.PERMISSION_DENIED);
    if (permissionAnswer == Answer.ALLOW) {
      shadowOf(application).grantPermissions(permissions);
    }
    // The dialog covers the activity while the user answers, and gives its answer back as the
    // system does, as the result of the dialog's activity.
    Intent answer =
        new Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
    Intent dialog = permissionDialog;
    permissionDialog = null;
    tasks.peek().pause();
    shadowOf(current()).receiveResult(dialog, Activity.RESULT_OK, answer);
    tasks.peek().resume();
  }

  private View dialogView(int viewId) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog.findViewById(viewId) : null;
  }

  private String idName(int viewId) {
    try {
      return application.getResources().getResourceEntryName(viewId);
    } catch (RuntimeException e) {
      return String.valueOf(viewId);
    }
  }

  private static View findText(View view, String text) {
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return null;
    }
    if (view instanceof TextView
        && text.contentEquals(((TextView) view).getText())
        && tappable(view)) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static boolean tappable(View view) {
    for (; view != null; view = parentOf(view)) {
      if (view.isClickable() || view.getParent() instanceof AdapterView) {
        return true;
      }
    }
    return false;
  }

  private static void collectTexts(View view, List<String> texts) {
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        texts.add(text.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }
}
