/*
 * Maps each ARCore anchor to a single wrapper that follows its pose and tracking state. update
 * wraps anchors it has not seen, refreshes known ones and drops those that have stopped, while
 * addAnchor wraps one anchor with a chosen Behaviour that turns the platform pose into the
 * wrapper's pose. A wrapper ends when its state becomes STOPPED, either because the platform
 * reports it or because dispose detaches the anchor.
 */
package com.google.tango.measure.arcore;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.core.TrackingState;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.ar.ArAnchor;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.ar.ArTrackable;
import com.google.tango.measure.ar.BaseArTrackable;

import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

/** Models anchor lifetime. */
@ActivityScope
final class AnchorRegistry {

  /**
   * Keyed by the platform anchor object.
   */
  private final HashMap<Anchor, ArCoreAnchor> anchorMap = new HashMap<>();

  @Inject
  AnchorRegistry() {
  }

  /**
   * Updates the registry with the given anchors. Anchors not included in
   * `updatedAnchors` will not be dropped.
   */
  void update(Collection<Anchor> updatedAnchors) {
    for (Anchor anchor : updatedAnchors) {
      ArAnchor wrapper = getAnchor(anchor);
      if (wrapper == null) {
        // A newly seen anchor gets a Behaviour that converts the platform pose through
        // ArPoses.fromPlatformPose.
        addAnchor(anchor, ArPoses::fromPlatformPose);
        continue;
      }
      ArCoreAnchor platformAnchor = (ArCoreAnchor) wrapper;
      // Refreshing before removal lets subscribers receive the STOPPED update before the wrapper
      // leaves the map.
      platformAnchor.update();
      if (anchor.getTrackingState() == TrackingState.STOPPED) {
        anchorMap.remove(anchor);
      }
    }
  }

  Collection<? extends ArAnchor> getAllAnchors() {
    return anchorMap.values();
  }

  final ArAnchor getAnchor(Anchor anchor) {
    return anchorMap.get(anchor);
  }

  final ArAnchor addAnchor(Anchor anchor, Behaviour behaviour) {
    // A duplicate throws, so each platform anchor has at most one wrapper in the map.
    if (getAnchor(anchor) != null) {
      throw new UnsupportedOperationException("Wrapper already exists.");
    }
    ArCoreAnchor newWrapper = new ArCoreAnchor(anchor, behaviour);
    // An already stopped anchor is still wrapped and returned but not stored, so if update sees it
    // again, it builds a new wrapper for it.
    if (anchor.getTrackingState() != TrackingState.STOPPED) {
      anchorMap.put(anchor, newWrapper);
    }
    return newWrapper;
  }

  @VisibleForTesting
  static final class ArCoreAnchor extends BaseArTrackable<ArAnchor> implements ArAnchor {

    private final Behaviour behaviour;

    @VisibleForTesting
    final Anchor proxy;

    @VisibleForTesting
    ArCoreAnchor(Anchor proxy, Behaviour behaviour) {
      // The initial pose and state are read from the platform anchor when the wrapper is built.
      super(
          behaviour.calculatePose(proxy.getPose()),
          ArTrackables.trackingState(proxy.getTrackingState()));
      this.proxy = proxy;
      this.behaviour = behaviour;
    }

    @VisibleForTesting
    void update() {
      update(
          behaviour.calculatePose(proxy.getPose()),
          ArTrackables.trackingState(proxy.getTrackingState()));
    }

    @Override
    public final void dispose() {
      // Detaches the platform anchor, then re-reads its pose and state so subscribers see the
      // result; the wrapper counts as disposed only once that state is STOPPED.
      if (!isDisposed()) {
        proxy.detach();
        update();
      }
    }

    @Override
    public final boolean isDisposed() {
      return getTrackingState() == ArTrackable.State.STOPPED;
    }

  }

  /**
   * Derives the wrapper's pose from each platform pose.
   */
  interface Behaviour {
    ArPose calculatePose(Pose platformPose);
  }

}
