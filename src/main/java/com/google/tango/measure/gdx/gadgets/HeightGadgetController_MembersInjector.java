/*
 * Performs only the member-injection step for an already constructed HeightGadgetController. It
 * keeps the application-control and render-event providers. On injectMembers it fetches one value
 * from each and passes them, with the instance, to
 * MeasurementController_MembersInjector.injectSubscribeRenderEvents, the same call the factory
 * makes after construction.
 */
package com.google.tango.measure.gdx.gadgets;

import com.google.tango.measure.gdx.MeasurementController_MembersInjector;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeightGadgetController_MembersInjector
    implements MembersInjector<HeightGadgetController> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  public HeightGadgetController_MembersInjector(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
  }

  public static MembersInjector<HeightGadgetController> create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider) {
    return new HeightGadgetController_MembersInjector(appControlProvider, renderEventsProvider);
  }

  @Override
  public void injectMembers(HeightGadgetController instance) {
    // Fetches values from both providers on every call, so injecting the same instance twice runs
    // the subscription injection twice.
    MeasurementController_MembersInjector.injectSubscribeRenderEvents(instance, appControlProvider.get(), renderEventsProvider.get());
  }
}
