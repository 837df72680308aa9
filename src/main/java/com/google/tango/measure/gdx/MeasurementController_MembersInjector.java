/*
 * Finishes MeasurementController subclasses after construction by calling their @Inject method
 * subscribeRenderEvents with resolved ApplicationControl and RenderEvents. That call subscribes
 * the controller to frame data, model batches and sprite batches and adds each subscription to its
 * disposables. Injecting the same instance twice leaves two sets of live subscriptions until
 * dispose().
 */
package com.google.tango.measure.gdx;

import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.RenderEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementController_MembersInjector<T extends ApplicationState<T>> implements MembersInjector<MeasurementController<T>> {
  private final Provider<ApplicationControl> appControlProvider;

  private final Provider<RenderEvents> renderEventsProvider;

  public MeasurementController_MembersInjector(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider) {
    this.appControlProvider = appControlProvider;
    this.renderEventsProvider = renderEventsProvider;
  }

  public static <T extends ApplicationState<T>> MembersInjector<MeasurementController<T>> create(
      Provider<ApplicationControl> appControlProvider,
      Provider<RenderEvents> renderEventsProvider) {
    return new MeasurementController_MembersInjector<T>(appControlProvider, renderEventsProvider);
  }

  /**
   * Both providers are resolved on every injection, so each controller gets whatever instances
   * they return at that moment.
   */
  @Override
  public void injectMembers(MeasurementController<T> instance) {
    injectSubscribeRenderEvents(instance, appControlProvider.get(), renderEventsProvider.get());
  }

  /**
   * Lets a caller inject already-resolved values; this is the only path here that invokes
   * subscribeRenderEvents.
   */
  public static <T extends ApplicationState<T>> void injectSubscribeRenderEvents(
      MeasurementController<T> instance,
      ApplicationControl appControl,
      RenderEvents renderEvents) {
    instance.subscribeRenderEvents(appControl, renderEvents);
  }
}
