/*
 * Dagger factory for PlaneSelector that keeps providers for the debug preferences and both plane
 * selectors. Each get resolves all three and lets GdxAppModule.planeSelector return the auto or
 * touch selector according to the preference. Because the factory holds state, create builds a new
 * instance every call.
 */
package com.google.tango.measure.gdx;

import com.google.tango.measure.plane.PlaneAutoSelector;
import com.google.tango.measure.plane.PlaneSelector;
import com.google.tango.measure.plane.PlaneTouchSelector;
import com.google.tango.measure.state.DebugPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GdxAppModule_PlaneSelectorFactory implements Factory<PlaneSelector> {
  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<PlaneAutoSelector> planeAutoSelectorProvider;

  private final Provider<PlaneTouchSelector> planeTouchSelectorProvider;

  public GdxAppModule_PlaneSelectorFactory(
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<PlaneAutoSelector> planeAutoSelectorProvider,
      Provider<PlaneTouchSelector> planeTouchSelectorProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.planeAutoSelectorProvider = planeAutoSelectorProvider;
    this.planeTouchSelectorProvider = planeTouchSelectorProvider;
  }

  @Override
  public PlaneSelector get() {
    return provideInstance(
        debugPreferencesProvider, planeAutoSelectorProvider, planeTouchSelectorProvider);
  }

  public static PlaneSelector provideInstance(
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<PlaneAutoSelector> planeAutoSelectorProvider,
      Provider<PlaneTouchSelector> planeTouchSelectorProvider) {
    // All three providers are invoked before the module picks one, so both selectors are resolved
    // on each call even though only the one matching DebugPreferences is returned.
    return proxyPlaneSelector(
        debugPreferencesProvider.get(),
        planeAutoSelectorProvider.get(),
        planeTouchSelectorProvider.get());
  }

  public static GdxAppModule_PlaneSelectorFactory create(
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<PlaneAutoSelector> planeAutoSelectorProvider,
      Provider<PlaneTouchSelector> planeTouchSelectorProvider) {
    return new GdxAppModule_PlaneSelectorFactory(
        debugPreferencesProvider, planeAutoSelectorProvider, planeTouchSelectorProvider);
  }

  /**
   * Delegates straight to the module, then throws a NullPointerException with the message below if
   * the chosen selector is null.
   */
  public static PlaneSelector proxyPlaneSelector(
      DebugPreferences debugPreferences,
      PlaneAutoSelector autoSelector,
      PlaneTouchSelector touchSelector) {
    return Preconditions.checkNotNull(
        GdxAppModule.planeSelector(debugPreferences, autoSelector, touchSelector),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
