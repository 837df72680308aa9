/*
 * Tests the app's ARCore session wrapper against the simulated ARCore on Robolectric: finding the
 * floor, hit tests, wrapper identity across frames, anchor tilt on a moving plane, and startup
 * failures. PlaneRegistry's plane factory reads the same AnchorRegistry the tests read, so anchors
 * created on a plane can be seen there. setUp must run first: it loads the libGDX natives for the
 * math types, declares a camera and builds an Activity. resumedSession installs ARCore, grants the
 * camera, resumes and sets a 1080x1920 display before any update or hit test.
 */
package com.google.tango.measure.arcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.ar.core.MovingPlane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPlaneHitResult;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArTrackable;
import com.google.tango.measure.logging.MeasureLogger;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's ARCore session, planes and anchors on the simulated device. */
@RunWith(RobolectricTestRunner.class)
public class ArCoreSessionTest {
  /**
   * Shared between the plane factory and ArCoreSession, so both write to and read from one anchor
   * registry.
   */
  private final AnchorRegistry anchors = new AnchorRegistry();
  private final PlaneRegistry planes = new PlaneRegistry(new ArCorePlaneFactory(() -> anchors));
  private Activity activity;

  @Before
  public void setUp() {
    GdxNativesLoader.load();
    // The package manager has to report a camera feature before a Session is created.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @Test
  public void hitTestOnTheFoundFloorGivesThatPlaneAndThePointUnderTheScreen() {
    ArCoreSession session = resumedSession(Session.MIN_APK_VERSION_CODE);
    ArFrame frame = session.update();
    assertTrue(planes.getAllPlanes().isEmpty());
    // Before any plane is found, the center of the screen hits nothing.
    assertTrue(frame.planeHitTest(540, 960).isEmpty());

    frame = updateUntilTheFloorIsFound(session);
    ArPlane floor = planes.getAllPlanes().iterator().next();
    // (540, 960) is the center of the 1080 by 1920 display set in resumedSession.
    List<ArPlaneHitResult> hits = frame.planeHitTest(540, 960);
    assertEquals(1, hits.size());
    assertSame(floor, hits.get(0).getPlane());
    // The camera looks 45 degrees down from 1.4 m, so the screen's center is 1.4 m ahead.
    ArPose hitPose = hits.get(0).getHitPose();
    assertEquals(0, hitPose.getTx(), 1e-3f);
    assertEquals(0, hitPose.getTy(), 1e-3f);
    // Ahead is -Z here, so the point 1.4 m ahead has tz -1.4, with x and y at zero.
    assertEquals(-1.4f, hitPose.getTz(), 1e-3f);
    assertEquals(ArPlane.Type.HORIZONTAL, floor.getType());
    // The top of the screen looks past the floor's end.
    assertTrue(frame.planeHitTest(540, 0).isEmpty());
  }

  @Test
  public void registriesKeepOneWrapperPerPlaneAndAnchorAcrossFrames() {
    ArCoreSession session = resumedSession(Session.MIN_APK_VERSION_CODE);
    updateUntilTheFloorIsFound(session);
    ArPlane floor = planes.getAllPlanes().iterator().next();
    // The anchor is created 0.2 m to the side and 1.2 m ahead on the floor.
    ArAnchor anchor = floor.createAnchor(ArPose.at(0.2f, 0, -1.2f));

    session.update();
    session.update();
    assertEquals(1, planes.getAllPlanes().size());
    // assertSame proves the registry hands back the same wrapper after later frames rather than a
    // new one.
    assertSame(floor, planes.getAllPlanes().iterator().next());
    assertEquals(1, anchors.getAllAnchors().size());
    assertSame(anchor, anchors.getAllAnchors().iterator().next());
    assertEquals(ArTrackable.State.TRACKING, anchor.getTrackingState());
    assertEquals(new Vector3(0.2f, 0, -1.2f), anchor.getPose().getTranslation(new Vector3()));

    // dispose stops the anchor at once, but the registry drops it only at the next update.
    anchor.dispose();
    assertEquals(ArTrackable.State.STOPPED, anchor.getTrackingState());
    session.update();
    assertTrue(anchors.getAllAnchors().isEmpty());
  }

  @Test
  public void tiltedAnchorKeepsItsTiltAgainstThePlaneWhenThePlaneTilts() throws Exception {
    installArCore(Session.MIN_APK_VERSION_CODE);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Session arCore = new Session(activity);
    arCore.resume();
    arCore.update();
    // The plane starts level, with an identity rotation.
    MovingPlane platformPlane = new MovingPlane(arCore, pose(new Quaternion()));
    ArCorePlane plane = new ArCorePlaneFactory(() -> anchors).create(platformPlane, p -> null);
    // libGDX's Quaternion(axis, angle) takes degrees: 30 degrees about Z.
    Quaternion tilt = new Quaternion(Vector3.Z, 30);
    ArAnchor anchor = plane.createAnchor(ArPose.from(new Vector3(), tilt));

    Quaternion planeTilt = new Quaternion(Vector3.X, 10);
    platformPlane.moveTo(pose(planeTilt));
    // The plane is updated before the anchor, so the anchor is refreshed against the plane's new
    // pose.
    plane.update();
    ((AnchorRegistry.ArCoreAnchor) anchor).update();

    // The expected Y axis is world Y passed through both rotations as computed here, compared
    // within 1e-4.
    Vector3 expected = new Vector3(Vector3.Y).mul(planeTilt).mul(tilt);
    Vector3 yAxis = new Vector3(Vector3.Y).mul(anchor.getPose().getRotation(new Quaternion()));
    assertTrue(yAxis + " != " + expected, yAxis.epsilonEquals(expected, 1e-4f));
  }

  private static Pose pose(Quaternion rotation) {
    // Zero translation, with the quaternion in x, y, z, w order.
    return new Pose(new float[3], new float[] {rotation.x, rotation.y, rotation.z, rotation.w});
  }

  @Test
  public void sessionFailsWithoutARecentEnoughArCoreOrTheCameraPermission() {
    // Each case starts a new session; resume reports its failure through the status stream rather
    // than by throwing.
    ArCoreSession missing = session();
    missing.resume();
    assertTrue(
        missing.getStatus().blockingFirst().error().get()
            instanceof UnavailableArcoreNotInstalledException);

    // Installing again with a higher version code moves the package from too old to just new
    // enough for the next case.
    installArCore(Session.MIN_APK_VERSION_CODE - 1);
    ArCoreSession old = session();
    old.resume();
    assertTrue(
        old.getStatus().blockingFirst().error().get() instanceof UnavailableApkTooOldException);

    installArCore(Session.MIN_APK_VERSION_CODE);
    ArCoreSession noCamera = session();
    noCamera.resume();
    // ARCore is now new enough, but the camera was never granted in this test, so resume fails
    // with SecurityException and the session is not resumed.
    assertTrue(noCamera.getStatus().blockingFirst().error().get() instanceof SecurityException);
    assertFalse(noCamera.getStatus().blockingFirst().isResumed());
  }

  private ArCoreSession resumedSession(int arCoreVersion) {
    installArCore(arCoreVersion);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ArCoreSession session = session();
    session.resume();
    assertTrue(session.getStatus().blockingFirst().isResumed());
    session.setDisplayGeometry(0, 1080, 1920);
    return session;
  }

  private ArCoreSession session() {
    // A dynamic proxy implements MeasureLogger and answers every call with null, so the session's
    // logging does nothing.
    MeasureLogger logger =
        (MeasureLogger)
            Proxy.newProxyInstance(
                MeasureLogger.class.getClassLoader(),
                new Class<?>[] {MeasureLogger.class},
                (proxy, method, args) -> null);
    return new ArCoreSession(activity, logger, planes, anchors);
  }

  private ArFrame updateUntilTheFloorIsFound(ArCoreSession session) {
    ArFrame frame = session.update();
    // At most 21 updates in all; the floor has to appear within them, and as exactly one plane.
    for (int i = 0; i < 20 && planes.getAllPlanes().isEmpty(); i++) {
      frame = session.update();
    }
    assertEquals(1, planes.getAllPlanes().size());
    return frame;
  }

  private static void installArCore(int versionCode) {
    // Registers a package with ARCore's name and the given version code in the shadow package
    // manager, which is how the Session sees an ARCore install and its version.
    PackageInfo arCore = new PackageInfo();
    arCore.packageName = Session.ARCORE_PACKAGE;
    arCore.versionCode = versionCode;
    arCore.applicationInfo = new ApplicationInfo();
    arCore.applicationInfo.packageName = Session.ARCORE_PACKAGE;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(arCore);
  }
}
