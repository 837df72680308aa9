/*
 * Supplies the theme-settings factory from a GcoreFeedbackDaggerModule to Dagger. get() goes
 * through provideInstance to proxyGetGcoreThemeSettingsFactory, which asks the module each time
 * and throws a NullPointerException with the given message if the module returns null.
 */
package com.google.android.libraries.gcoreclient.feedback.impl;

import com.google.android.libraries.gcoreclient.feedback.GcoreThemeSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreFeedbackDaggerModule_GetGcoreThemeSettingsFactoryFactory implements Factory<GcoreThemeSettings.Factory> {
  private final GcoreFeedbackDaggerModule module;

  public GcoreFeedbackDaggerModule_GetGcoreThemeSettingsFactoryFactory(
      GcoreFeedbackDaggerModule module) {
    this.module = module;
  }

  @Override
  public GcoreThemeSettings.Factory get() {
    // Nothing is cached here, so whether callers share one factory depends only on what the
    // module's getter returns.
    return provideInstance(module);
  }

  public static GcoreThemeSettings.Factory provideInstance(GcoreFeedbackDaggerModule module) {
    return proxyGetGcoreThemeSettingsFactory(module);
  }

  /**
   * Static creation hook that binds one module instance to the new provider.
   */
  public static GcoreFeedbackDaggerModule_GetGcoreThemeSettingsFactoryFactory create(
      GcoreFeedbackDaggerModule module) {
    return new GcoreFeedbackDaggerModule_GetGcoreThemeSettingsFactoryFactory(module);
  }

  public static GcoreThemeSettings.Factory proxyGetGcoreThemeSettingsFactory(
      GcoreFeedbackDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.getGcoreThemeSettingsFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
