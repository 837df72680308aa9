package com.google.tango.measure.shader;

import com.google.tango.measure.state.UiConfig;

import io.reactivex.Observable;

@SuppressWarnings("all")
@javax.annotation.Generated("com.google.auto.factory.processor.AutoFactoryProcessor")
public final class AnimatableBlendingAttributeFactory {
  private final javax.inject.Provider<UiConfig> uiConfigProvider;

  @javax.inject.Inject
  public AnimatableBlendingAttributeFactory(javax.inject.Provider<UiConfig> uiConfigProvider) {
    this.uiConfigProvider = checkNotNull(uiConfigProvider, 1);
  }

  public AnimatableBlendingAttribute create(Observable<Float> deltaSeconds) {
    return new AnimatableBlendingAttribute(
        checkNotNull(deltaSeconds, 1), checkNotNull(uiConfigProvider.get(), 2));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
