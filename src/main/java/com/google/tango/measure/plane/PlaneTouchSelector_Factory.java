/*
 * Dagger factory that builds a PlaneTouchSelector from providers of its three dependencies. The
 * constructor and create() only store the providers. Each get() calls every provider once and
 * builds a new selector through provideInstance, with no caching. newPlaneTouchSelector instead
 * takes ready instances, with the gestures object typed as Object.
 */
package com.google.tango.measure.plane;

import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaneTouchSelector_Factory implements Factory<PlaneTouchSelector> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  private final Provider<PlaneGestures> planeGesturesProvider;

  public PlaneTouchSelector_Factory(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<PlaneGestures> planeGesturesProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
    this.planeGesturesProvider = planeGesturesProvider;
  }

  @Override
  public PlaneTouchSelector get() {
    // Each call returns a new PlaneTouchSelector. Whether the dependencies are shared depends on
    // the providers.
    return provideInstance(appControlProvider, renderEventsProvider, planeGesturesProvider);
  }

  public static PlaneTouchSelector provideInstance(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<PlaneGestures> planeGesturesProvider) {
    return new PlaneTouchSelector(
        appControlProvider.get(), renderEventsProvider.get(), planeGesturesProvider.get());
  }

  public static PlaneTouchSelector_Factory create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider,
      Provider<PlaneGestures> planeGesturesProvider) {
    return new PlaneTouchSelector_Factory(
        appControlProvider, renderEventsProvider, planeGesturesProvider);
  }

  public static PlaneTouchSelector newPlaneTouchSelector(
      ApplicationControl appControl, RenderEvents renderEvents, Object planeGestures) {
    // An argument that is not a PlaneGestures throws ClassCastException here. A null passes the
    // cast unchanged.
    return new PlaneTouchSelector(appControl, renderEvents, (PlaneGestures) planeGestures);
  }
}
