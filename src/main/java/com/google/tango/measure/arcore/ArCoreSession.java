/*
 * Wraps one ARCore session for an activity, publishing its lifecycle as a stream of SessionStatus
 * values and turning each per-frame update into an ArFrame. resume() creates and configures the
 * session on first use, replays any display geometry recorded earlier, then marks it resumed;
 * pause() only flips the resumed state. Each update() pulls a frame, copies the device camera pose
 * and matrices into a shared libGDX camera, feeds updated planes and anchors to the two
 * registries, and remembers the frame so the next call can compute elapsed time. The status
 * subject holds which session exists and whether it runs.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;
import android.util.Log;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.google.ar.core.Anchor;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.NotTrackingException;
import com.google.ar.core.exceptions.SessionPausedException;
import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.logging.MeasureLogger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

/** ARCore-based AR session. */
@ActivityScope
class ArCoreSession implements ArSession {
  private static final String TAG = "Measure-ARCore";

  /**
   * Near and far clip distances, in meters, passed to ARCore when it builds the projection matrix.
   */
  private static final float CAMERA_NEAR = 0.05f;
  private static final float CAMERA_FAR = 30.0f;

  private final Activity activity;
  private final MeasureLogger logger;
  private final PlaneRegistry planes;
  private final AnchorRegistry anchors;

  /**
   * Single camera mutated in place by each update() and passed to every ArCoreFrame that update()
   * builds.
   */
  private final Camera camera = new PerspectiveCamera();
  /**
   * Starts uninitialized; the subject keeps its latest value, so getValue() and new subscribers
   * see the current state at once.
   */
  private final BehaviorSubject<SessionStatus> sessionStatus =
      BehaviorSubject.createDefault(SessionStatus.uninitialized());

  /**
   * Frame from the previous successful update(), used only to compute the time delta; null until
   * the first one.
   */
  private Frame latestFrame = null;

  /** The display's last rotation, width and height; null until the first layout. */
  private int[] displayGeometry = null;

  @Inject
  ArCoreSession(
      Activity activity,
      MeasureLogger logger,
      PlaneRegistry planes,
      AnchorRegistry anchors) {
    this.activity = activity;
    this.logger = logger;
    this.planes = planes;
    this.anchors = anchors;
  }

  @Override
  public Observable<SessionStatus> getStatus() {
    return sessionStatus;
  }

  /** AR camera view and calibration to be used for 3D rendering. */
  Camera getArCamera() {
    return camera;
  }

  /**
   * Returns a plane registry for tracking updates to planes as the AR session progresses.
   */
  public PlaneRegistry getPlanes() {
    return planes;
  }

  /** Returns an anchor registry for tracking and creating anchored locations. */
  public AnchorRegistry getAnchors() {
    return anchors;
  }

  @Override
  public void setDisplayGeometry(
      int rotation,
      int width,
      int height) {
    // A call with a non-positive dimension is dropped. One made before a session exists is kept
    // for the session that resume() creates.
    SessionStatus sessionStatus = this.sessionStatus.getValue();
    Session session = sessionStatus.session().orNull();
    if (width <= 0 || height <= 0) {
      return;
    }
    // Recorded before the session check, so resume() can replay it on a session created later.
    displayGeometry = new int[] {rotation, width, height};
    if (session == null) {
      return;
    }

    // The viewport follows the display, e.g. width 1080 and height 1920 give a 1080 by 1920
    // viewport; rotation goes only to ARCore.
    session.setDisplayGeometry(rotation, width, height);

    com.badlogic.gdx.graphics.Camera camera = getArCamera();
    camera.viewportWidth = width;
    camera.viewportHeight = height;
  }

  @Override
  public void resume() {
    SessionStatus status = sessionStatus.getValue();
    // The first resume creates the session, which starts paused, or yields a failed status without
    // a session if construction threw.
    if (!status.session().isPresent()) {
      status = initializeSession(activity);
      sessionStatus.onNext(status);
      // The replay must follow onNext, because setDisplayGeometry reads the session from the
      // subject and would otherwise only re-record the geometry.
      if (displayGeometry != null) {
        setDisplayGeometry(displayGeometry[0], displayGeometry[1], displayGeometry[2]);
      }
    }

    // Skipped after a failed initialization, so the failed status stays published until a later
    // resume retries creation.
    if (!status.isResumed() && status.session().isPresent()) {
      status = status.resume();
      sessionStatus.onNext(status);
      logger.logArSessionResume();
    }
  }

  @Override
  public void pause() {
    SessionStatus status = sessionStatus.getValue();
    // A no-op unless resumed, so repeated pauses publish and log only once.
    if (status.isResumed()) {
      status = status.pause();
      sessionStatus.onNext(status);
      logger.logArSessionPause();
    }
  }

  @Override
  public ArFrame update() {
    SessionStatus status = sessionStatus.getValue();
    if (!status.session().isPresent()) {
      Log.w(TAG, "Session not available");
      return ArFrame.INVALID;
    }

    try {
      // Captures the previous frame before it is replaced, so the delta spans the two most recent
      // successful updates.
      Frame latestFrame = this.latestFrame;
      Frame frame = status.session().get().update();
      // Camera, planes and anchors are all refreshed from this frame before the ArFrame is built
      // around them.
      updateCamera(frame);
      planes.update(frame.getUpdatedTrackables(Plane.class));
      anchors.update(frame.getUpdatedAnchors());

      this.latestFrame = frame;
      return arFrame(this, frame, latestFrame);
    } catch (SessionPausedException e) {
      Log.w(TAG, "Session cannot update while paused");
      return ArFrame.INVALID;
    } catch (CameraNotAvailableException e) {
      Log.e(TAG, "Camera became unavailable at runtime");
      return ArFrame.INVALID;
    }
  }

  /**
   * Registers the new ARCore anchor with the registry, which wraps it using
   * ArPoses::fromPlatformPose for pose conversion.
   */
  private ArAnchor createSessionAnchor(Session session, Pose platformPose) {
    Anchor anchor = session.createAnchor(platformPose);
    return anchors.addAnchor(anchor, ArPoses::fromPlatformPose);
  }

  @Override
  public ArAnchor addAnchor(ArPose pose) {
    Pose platformPose = ArPoses.toPlatformPose(pose);

    // With no session the chain yields null; if ARCore is not tracking, createAnchor throws
    // NotTrackingException; both fall through to a disposed anchor at the requested pose.
    try {
      ArAnchor anchor =
          sessionStatus
              .getValue()
              .session()
              .transform(session -> createSessionAnchor(session, platformPose))
              .orNull();
      if (anchor != null) {
        return anchor;
      }
    } catch (NotTrackingException e) {
      // Ignore.
    }

    return ArAnchors.disposed(pose);
  }

  private void updateCamera(Frame frame) {
    try {
      com.google.ar.core.Camera arcoreCamera = frame.getCamera();

      Pose pose = arcoreCamera.getPose();
      camera.position.set(pose.tx(), pose.ty(), pose.tz());
      // ARCore writes the 4x4 matrices straight into the libGDX matrix arrays at offset 0.
      arcoreCamera.getProjectionMatrix(camera.projection.val, 0, CAMERA_NEAR, CAMERA_FAR);
      arcoreCamera.getViewMatrix(camera.view.val, 0);
    } catch (SessionPausedException e) {
      // Expected while the session is paused.
    }

    // Runs even when the session is paused, recomputing combined, inverse and frustum from the
    // matrices left by the last successful frame.
    camera.combined.set(camera.projection).mul(camera.view);
    camera.invProjectionView.set(camera.combined).inv();
    camera.frustum.update(camera.invProjectionView);
  }

  private static SessionStatus initializeSession(Activity activity) {
    try {
      // Any exception from construction or configuration becomes a failed status instead of
      // propagating to resume().
      Session session = new Session(activity);
      configureSession(session);
      return SessionStatus.paused(session);
    } catch (Exception error) {
      return SessionStatus.failed(error);
    }
  }

  private static void configureSession(Session session) {
    Config config = new Config(session);
    // Both plane orientations are detected, and these planes are what update() passes on to
    // PlaneRegistry.
    config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL);
    config.setFocusMode(Config.FocusMode.AUTO);
    session.configure(config);
  }

  private static ArCoreFrame arFrame(ArCoreSession session, Frame frame, Frame latestFrame) {
    return new ArCoreFrame(
        frame,
        session.getArCamera(),
        session.getPlanes(),
        session.getAnchors(),
        calculateDeltaSeconds(frame, latestFrame));
  }

  private static float calculateDeltaSeconds(Frame frame, Frame latestFrame) {
    // Frame timestamps are in nanoseconds.
    if (latestFrame == null) {
      return 0.0f;
    }
    // Example: timestamps 2_000_000_000 and 1_983_333_333 ns give 16_666_667 ns, about 0.0167 s,
    // one frame at 60 Hz.
    return (frame.getTimestamp() - latestFrame.getTimestamp()) / 1_000_000_000f;
  }
}
