/*
 * Checks GadgetControllerCommon's shared streams against a real ApplicationControl. On a reset,
 * the latest state's anchors should be disposed and the measurement restored. A reset should be
 * emitted once an anchor of the current measurement has stayed stopped for a second. Pans should
 * turn into points on the state's plane only while the measurement has an anchor. Time runs on a
 * TestScheduler installed as the computation scheduler. Planes and loggers are proxies, and
 * anchors are the small TestAnchor class, whose tracking state the test sets by hand.
 */
package com.google.tango.measure.gdx.gadgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.LengthState;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.BehaviorSubject;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

/** The gadget controllers' shared streams, built on the Observables operators. */
public class GadgetControllerCommonTest {
  private final ApplicationControl appControl = new ApplicationControl();
  /**
   * A virtual clock: timed work runs only when advanceTimeBy moves it, so the one-second limit can
   * be stepped through to the millisecond.
   */
  private final TestScheduler scheduler = new TestScheduler();

  @After
  public void resetSchedulers() {
    // Undoes the computation-scheduler override set in the tracking test, so other tests get the
    // real schedulers back.
    RxJavaPlugins.reset();
  }

  @Test
  public void resetDisposesTheLatestStatesAnchorsAndClearsIt() {
    TestAnchor anchor = new TestAnchor();
    // One anchor on a floor plane plus a non-default measurement, so the reset has something to
    // dispose and something to restore.
    appControl.setAppState(LengthState.create().updatePlane(floorPlane()).addAnchor(anchor));
    appControl.setMeasurement(1.2f);
    // The gadget's own methods do nothing; the test looks only at the anchor and the application
    // state.
    Gadget gadget =
        new Gadget(appControl) {
          @Override
          void resetGadget() {}

          @Override
          public void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool) {}
        };
    GadgetControllerCommon.handleResets(gadget, appControl, noOpLogger());

    // The asserts follow at once, so the reset's effects must happen synchronously on this thread.
    appControl.reset();

    assertTrue(anchor.isDisposed());
    assertTrue(appControl.getAppState().getAnchors().isEmpty());
    // A delta of zero: the measurement must be the constant itself, not merely near it.
    assertEquals(ApplicationControl.DEFAULT_MEASUREMENT, appControl.getMeasurement(), 0f);
  }

  @Test
  public void anchorStoppedForASecondResetsOnlyWhileItIsMeasured() {
    // Installed before the streams are built, so a timer taken from the computation scheduler runs
    // on the virtual clock.
    RxJavaPlugins.setComputationSchedulerHandler(ignored -> scheduler);
    // Subscribed before the helper, so every reset it emits is recorded.
    TestObserver<Object> resets = appControl.getResets().cast(Object.class).test();
    GadgetControllerCommon.resetWhenGadgetStopsTracking(appControl);

    ArPlane floor = floorPlane();
    TestAnchor lost = new TestAnchor();
    appControl.setAppState(LengthState.create().updatePlane(floor).addAnchor(lost));
    // The anchor's BehaviorSubject pushes the stopped state out, which starts the one-second
    // count.
    lost.setState(ArAnchor.State.STOPPED);
    // At 999 ms the anchor has not yet been stopped for a full second, so no reset has been
    // emitted.
    scheduler.advanceTimeBy(999, TimeUnit.MILLISECONDS);
    resets.assertNoValues();
    // One more millisecond makes exactly 1000 ms, and exactly one reset follows.
    scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
    resets.assertValueCount(1);

    // An anchor that stops after the measurement was cleared no longer counts.
    TestAnchor cleared = new TestAnchor();
    appControl.setAppState(LengthState.create().updatePlane(floor).addAnchor(cleared));
    // A state with no anchors ends the measurement before the anchor stops.
    appControl.setAppState(LengthState.create());
    cleared.setState(ArAnchor.State.STOPPED);
    // This is well past a second, yet the count stays at one, because the stopped anchor is no
    // longer in the state.
    scheduler.advanceTimeBy(2, TimeUnit.SECONDS);
    resets.assertValueCount(1);
  }

  @Test
  public void planarPansFollowThePlaneWhileMeasuringAndSkipRaysThatMissIt() {
    ObservableSphereGesturable gesturable =
        new ObservableSphereGesturable(HitResult.createPool());
    List<Vector3> positions = new ArrayList<>();
    // Each pan arrives as an inner Observable, and flatMap merges them. Each position is copied,
    // so the list keeps its value even if the emitted vector changes later.
    GadgetControllerCommon.planarPans(gesturable, appControl)
        .flatMap(pan -> pan)
        .subscribe(position -> positions.add(new Vector3(position)));
    ArPlane floor = floorPlane();
    // Both rays start at (1, 2, 3). The downward one meets the floor at (1, 0, 3); the upward one
    // counts as a miss.
    Ray down = new Ray(new Vector3(1, 2, 3), new Vector3(0, -1, 0));
    Ray up = new Ray(new Vector3(1, 2, 3), new Vector3(0, 1, 0));

    // Not measuring yet: the pan is ignored.
    appControl.setAppState(LengthState.create().updatePlane(floor));
    // The plane is set but there is no anchor, so this pan must yield nothing.
    gesturable.pan(down);
    gesturable.panStop();
    assertTrue(positions.isEmpty());

    // One anchor means the measurement is under way, so pans now produce points.
    appControl.setAppState(LengthState.create().updatePlane(floor).addAnchor(new TestAnchor()));
    gesturable.pan(down);
    gesturable.pan(up);
    gesturable.pan(down);
    gesturable.panStop();
    // The two downward rays hit. The upward ray is skipped without ending the pan, so there are
    // two positions, the second at (1, 0, 3).
    assertEquals(2, positions.size());
    assertEquals(new Vector3(1, 0, 3), positions.get(1));
  }

  /** A horizontal plane at y = 0 that only the plane-intersection member answers for. */
  private static ArPlane floorPlane() {
    return (ArPlane)
        Proxy.newProxyInstance(
            ArPlane.class.getClassLoader(),
            new Class<?>[] {ArPlane.class},
            (proxy, method, args) -> {
              switch (method.getName()) {
                case "intersectRay":
                  Ray ray = (Ray) args[0];
                  // Level or upward rays are reported as misses.
                  if (ray.direction.y >= 0) {
                    return false;
                  }
                  ((Vector3) args[1])
                      .set(ray.direction)
                      .scl(-ray.origin.y / ray.direction.y)
                      .add(ray.origin);
                  return true;
                // Equality and hash go by identity; these are the only Object methods the proxy
                // answers.
                case "equals":
                  return proxy == args[0];
                case "hashCode":
                  return System.identityHashCode(proxy);
                default:
                  // Any other call throws, so the test fails if the code asks the plane for more
                  // than intersection, equals or hashCode.
                  throw new UnsupportedOperationException(method.getName());
              }
            });
  }

  private static MeasureLogger noOpLogger() {
    return (MeasureLogger)
        Proxy.newProxyInstance(
            MeasureLogger.class.getClassLoader(),
            new Class<?>[] {MeasureLogger.class},
            (proxy, method, args) -> null);
  }

  /** An anchor whose tracking state the test sets; disposing it stops it. */
  private static final class TestAnchor implements ArAnchor {
    /**
     * A BehaviorSubject replays the latest anchor to late subscribers once the state has changed
     * at least once.
     */
    private final BehaviorSubject<ArAnchor> updates = BehaviorSubject.create();
    private State state = State.TRACKING;

    void setState(State state) {
      this.state = state;
      updates.onNext(this);
    }

    @Override
    public Observable<ArAnchor> getUpdates() {
      return updates;
    }

    @Override
    public ArPose getPose() {
      return ArPose.IDENTITY;
    }

    @Override
    public State getTrackingState() {
      return state;
    }

    @Override
    public void dispose() {
      // Disposing reports STOPPED through the updates, which is exactly what isDisposed checks in
      // the reset test.
      setState(State.STOPPED);
    }

    @Override
    public boolean isDisposed() {
      return state == State.STOPPED;
    }
  }
}
