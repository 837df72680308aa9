/*
 * Injects only the base-class render-event members into a controller that already exists. App
 * control and render events are fetched from their providers on every injectMembers call, so
 * injecting twice obtains them twice.
 */
package com.google.tango.measure.gdx.gadgets;

import com.google.tango.measure.gdx.MeasurementController_MembersInjector;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.RenderEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LengthGadgetController_MembersInjector
    implements MembersInjector<LengthGadgetController> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  public LengthGadgetController_MembersInjector(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
  }

  /**
   * Wraps the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LengthGadgetController> create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider) {
    return new LengthGadgetController_MembersInjector(
        appControlProvider, renderEventsProvider);
  }

  @Override
  public void injectMembers(LengthGadgetController instance) {
    MeasurementController_MembersInjector.injectSubscribeRenderEvents(
        instance, appControlProvider.get(), renderEventsProvider.get());
  }
}
