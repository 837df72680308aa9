// Stand-in for ARCore's Session (the real SDK needs a phone's camera and sensors and the ARCore
// app). It checks the device's ARCore app as ARCore does and simulates a small scene: the camera
// held 1.4 m above the floor, pitched as SimulatedScene says (45 degrees down at first); after a
// few frames looking down, tracking finds the floor, an octagon about 2 m wide centered 1.4 m in
// front, and reports it on every frame. While the camera is covered, tracking is lost; once it is
// uncovered, the anchors stay paused for a few frames while tracking finds its place again.
package com.google.ar.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.NotTrackingException;
import com.google.ar.core.exceptions.SessionPausedException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Session {
  /** The package of the device's ARCore app. */
  public static final String ARCORE_PACKAGE = "com.google.ar.core";
  /** The oldest ARCore app version code that this SDK works with. */
  public static final int MIN_APK_VERSION_CODE = 4;
  /** This SDK's version code. */
  public static final int SDK_VERSION_CODE = 4;
  /**
   * Meta-data of the ARCore app: the oldest SDK version code it serves (absent means every one).
   */
  public static final String MIN_SDK_VERSION_META_DATA = "com.google.ar.core.min_sdk_version";

  static final long FRAME_NANOS = 33_333_333L;
  /** Tracking frames until the floor is found. */
  static final int FRAMES_TO_FIND_FLOOR = 10;
  /** Tracking frames after a loss until the anchors track again. */
  static final int FRAMES_TO_RELOCALIZE = 60;
  static final float CAMERA_HEIGHT = 1.4f;

  private final Context context;
  /** The floor under the camera's line of sight, its normal straight up. */
  private final Plane floor =
      new Plane(
          this,
          Plane.Type.HORIZONTAL_UPWARD_FACING,
          new Pose(new float[] {0, 0, -CAMERA_HEIGHT}, new float[] {0, 0, 0, 1}),
          new float[] {1, -0.6f, 1, 0.6f, 0.6f, 1, -0.6f, 1, -1, 0.6f, -1, -0.6f, -0.6f, -1, 0.6f, -1});
  private final float[] featurePoints = featurePoints();
  private final List<Anchor> anchors = new ArrayList<>();
  private final List<Anchor> detachedAnchors = new ArrayList<>();

  private Config config = new Config(this);
  private boolean resumed;
  private long timestamp;
  private int floorFrames;
  private boolean tracking;
  private int relocalizingFrames;
  private int displayWidth = 1080;
  private int displayHeight = 1920;
  private boolean displayGeometryChanged = true;
  private int cameraTextureName;

  public Session(Context context)
      throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException,
          UnavailableSdkTooOldException {
    PackageInfo arcore;
    try {
      arcore =
          context.getPackageManager().getPackageInfo(ARCORE_PACKAGE, PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      throw new UnavailableArcoreNotInstalledException("ARCore is not installed");
    }
    @SuppressWarnings("deprecation")
    int versionCode = arcore.versionCode;
    if (versionCode < MIN_APK_VERSION_CODE) {
      throw new UnavailableApkTooOldException("ARCore " + versionCode + " is too old");
    }
    Bundle metaData = arcore.applicationInfo == null ? null : arcore.applicationInfo.metaData;
    if (metaData != null && metaData.getInt(MIN_SDK_VERSION_META_DATA) > SDK_VERSION_CODE) {
      throw new UnavailableSdkTooOldException("This app's ARCore SDK is too old");
    }
    this.context = context;
  }

  public synchronized void configure(Config config) {
    this.config = config;
  }

  /** Opens the camera, which needs a camera and the permission to use it. */
  public synchronized void resume() throws CameraNotAvailableException {
    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
      throw new CameraNotAvailableException("The device has no camera");
    }
    if (context.checkSelfPermission(Manifest.permission.CAMERA)
        != PackageManager.PERMISSION_GRANTED) {
      throw new SecurityException("Camera permission is not granted");
    }
    resumed = true;
  }

  public synchronized void pause() {
    resumed = false;
  }

  public synchronized Frame update() throws CameraNotAvailableException {
    if (!resumed) {
      throw new SessionPausedException();
    }
    timestamp += FRAME_NANOS;
    boolean wasTracking = tracking;
    tracking = !SimulatedScene.cameraCovered;
    if (!tracking) {
      relocalizingFrames = FRAMES_TO_RELOCALIZE;
    } else if (wasTracking && relocalizingFrames > 0) {
      relocalizingFrames--;
    }
    if (tracking
        && SimulatedScene.cameraPitch < 0
        && config.planeFindingMode != Config.PlaneFindingMode.DISABLED) {
      floorFrames++;
    }
    List<Plane> planes =
        floorFrames >= FRAMES_TO_FIND_FLOOR
            ? Collections.singletonList(floor)
            : Collections.emptyList();
    Pose cameraPose =
        Pose.of(new float[] {0, CAMERA_HEIGHT, 0}, new float[] {1, 0, 0}, SimulatedScene.cameraPitch);
    List<Anchor> updatedAnchors = new ArrayList<>(anchors);
    updatedAnchors.addAll(detachedAnchors);
    detachedAnchors.clear();
    Frame frame =
        new Frame(
            this,
            timestamp,
            new Camera(cameraPose, (float) displayWidth / displayHeight, getTrackingState()),
            planes,
            updatedAnchors,
            displayGeometryChanged,
            displayWidth,
            displayHeight,
            featurePoints);
    displayGeometryChanged = false;
    return frame;
  }

  /** The display's rotation and size in pixels, which set the camera's aspect ratio. */
  public synchronized void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
    displayWidth = widthPx;
    displayHeight = heightPx;
    displayGeometryChanged = true;
  }

  /** The GL texture the camera images go to. */
  public synchronized void setCameraTextureName(int textureId) {
    cameraTextureName = textureId;
  }

  public synchronized Anchor createAnchor(Pose pose) {
    if (getTrackingState() != TrackingState.TRACKING) {
      throw new NotTrackingException();
    }
    return attach(new Anchor(this, pose));
  }

  synchronized boolean isResumed() {
    return resumed;
  }

  synchronized TrackingState getTrackingState() {
    return resumed && tracking ? TrackingState.TRACKING : TrackingState.PAUSED;
  }

  /** Anchors pause with tracking, and stay paused until tracking has found its place again. */
  synchronized TrackingState getAnchorTrackingState() {
    return relocalizingFrames > 0 ? TrackingState.PAUSED : getTrackingState();
  }

  synchronized Anchor attach(Anchor anchor) {
    anchors.add(anchor);
    return anchor;
  }

  /** A detached anchor is reported, stopped, once more in the next frame. */
  synchronized void detached(Anchor anchor) {
    if (anchors.remove(anchor)) {
      detachedAnchors.add(anchor);
    }
  }

  /** Texture on the floor the camera sees: points at random, each with a confidence. */
  private static float[] featurePoints() {
    Random random = new Random(7);
    float[] points = new float[4 * 60];
    for (int i = 0; i < points.length; i += 4) {
      points[i] = 2 * random.nextFloat() - 1;
      points[i + 1] = 0;
      points[i + 2] = -CAMERA_HEIGHT + 2 * random.nextFloat() - 1;
      points[i + 3] = 0.3f + 0.7f * random.nextFloat();
    }
    return points;
  }
}
