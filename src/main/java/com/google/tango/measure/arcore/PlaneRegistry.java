package com.google.tango.measure.arcore;

import android.support.annotation.NonNull;

import com.badlogic.gdx.utils.Array;
import com.google.ar.core.Plane;
import com.google.ar.core.TrackingState;
import com.google.auto.value.AutoValue;
import com.google.tango.measure.android.ActivityScope;

import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Registry mapping framework created plane objects into platform independent plane objects.
 */
@ActivityScope
class PlaneRegistry {
  /**
   * Holds only planes that were not stopped when registered; a plane is removed once an update
   * finds it stopped.
   */
  private final HashMap<Plane, ArCorePlane> planeMap = new HashMap<>();

  private final ArCorePlaneFactory arCorePlaneFactory;

  /** Reused queue of update tasks for tracked planes. */
  private final Array<UpdateTask> updateQueue = new Array<>();

  @Inject
  PlaneRegistry(ArCorePlaneFactory arCorePlaneFactory) {
    this.arCorePlaneFactory = arCorePlaneFactory;
  }

  /**
   * Looks up the {@link Plane} instance in the registry. If the plane was not previously tracked
   * then a new wrapper is created, tracked unless the plane is stopped, and returned.
   */
  ArCorePlane getPlane(Plane plane) {
    ArCorePlane result = planeMap.get(plane);
    if (result != null) {
      return result;
    }

    result = wrapPlane(plane);
    // Don't track planes that are immediately stopped.
    if (plane.getTrackingState() != TrackingState.STOPPED) {
      planeMap.put(plane, result);
    }

    return result;
  }

  /**
   * Returns all managed planes in this registry.
   */
  Collection<ArCorePlane> getAllPlanes() {
    // Live view of the map, not a copy: it changes as update() adds and removes planes.
    return planeMap.values();
  }

  /** Returns true if the plane is managed by this registry. */
  boolean contains(Plane plane) {
    return planeMap.containsKey(plane);
  }

  /**
   * Updates planes that are already being tracked and adds newly observed planes.
   *
   * @param updated list from the ARCore update
   */
  void update(Collection<Plane> updated) {
    // Reused rather than reallocated; tasks from the previous call are discarded here.
    updateQueue.clear();
    for (Plane plane : updated) {
      ArCorePlane wrapper = planeMap.get(plane);
      if (wrapper != null) {
        // Only planes already registered get a task; a newly seen plane is wrapped now but first
        // updated on a later call that reports it again.
        updateQueue.add(updateTask(plane, wrapper));
      } else {
        // Don't track planes that are immediately stopped.
        if (plane.getTrackingState() != TrackingState.STOPPED) {
          planeMap.put(plane, wrapPlane(plane));
        }
      }
    }

    // Planes subsumed by fewer other planes are updated first.
    updateQueue.sort();
    for (UpdateTask update : updateQueue) {
      Plane plane = update.getPlane();
      // A stopped plane leaves the map, but its wrapper still receives this last update() call.
      if (plane.getTrackingState() == TrackingState.STOPPED) {
        planeMap.remove(plane);
      }
      update.getWrapper().update();
    }
  }

  private ArCorePlane wrapPlane(Plane plane) {
    // Passes getPlane as the lookup, so planes the wrapper resolves go through this registry and
    // may be registered by it.
    return arCorePlaneFactory.create(plane, this::getPlane);
  }

  private static UpdateTask updateTask(Plane plane, ArCorePlane wrapper) {
    return new AutoValue_PlaneRegistry_UpdateTask(
        plane, wrapper, calculateUpdatePriority(plane));
  }

  /**
   * Depth of the subsumedBy chain: an unsubsumed plane gives 0, a plane whose parent is itself
   * subsumed gives 2.
   */
  private static int calculateUpdatePriority(Plane plane) {
    int priority = 0;
    Plane parent = plane.getSubsumedBy();
    while (parent != null) {
      priority++;
      parent = parent.getSubsumedBy();
    }
    return priority;
  }

  @AutoValue
  abstract static class UpdateTask implements Comparable<UpdateTask> {
    abstract Plane getPlane();
    abstract ArCorePlane getWrapper();
    abstract int getPriority();

    @Override
    public int compareTo(@NonNull UpdateTask o) {
      // Ascending depth, so a subsuming plane is updated before the planes it subsumes.
      return Integer.compare(getPriority(), o.getPriority());
    }
  }
}
