/*
 * Supplies ArCoreAppListener instances for Dagger; get asks the provider for a component builder
 * each time and passes it to the constructor.
 */
package com.google.tango.measure.arcore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArCoreAppListener_Factory implements Factory<ArCoreAppListener> {
  private final Provider<ArCoreGdxComponent.Builder> componentBuilderProvider;

  public ArCoreAppListener_Factory(Provider<ArCoreGdxComponent.Builder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  @Override
  public ArCoreAppListener get() {
    return provideInstance(componentBuilderProvider);
  }

  public static ArCoreAppListener provideInstance(
      Provider<ArCoreGdxComponent.Builder> componentBuilderProvider) {
    return new ArCoreAppListener(componentBuilderProvider.get());
  }

  public static ArCoreAppListener_Factory create(
      Provider<ArCoreGdxComponent.Builder> componentBuilderProvider) {
    return new ArCoreAppListener_Factory(componentBuilderProvider);
  }

  /**
   * The parameter is typed Object and cast, so an argument of the wrong type fails with
   * ClassCastException at run time rather than at compile time.
   */
  public static ArCoreAppListener newArCoreAppListener(Object componentBuilder) {
    return new ArCoreAppListener((ArCoreGdxComponent.Builder) componentBuilder);
  }
}
