/*
 * Supplies FloorShadow objects through the Dagger Factory interface and fetches a ModelRepository
 * from the held provider on each request. Every get, provideInstance or newFloorShadow call builds
 * a separate FloorShadow with its own plane model and shader config, so each one must be disposed
 * on its own.
 */
package com.google.tango.measure.renderable;

import com.google.tango.measure.model.ModelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FloorShadow_Factory implements Factory<FloorShadow> {
  private final Provider<ModelRepository> modelRepositoryProvider;

  public FloorShadow_Factory(Provider<ModelRepository> modelRepositoryProvider) {
    this.modelRepositoryProvider = modelRepositoryProvider;
  }

  @Override
  public FloorShadow get() {
    return provideInstance(modelRepositoryProvider);
  }

  public static FloorShadow provideInstance(Provider<ModelRepository> modelRepositoryProvider) {
    return new FloorShadow(modelRepositoryProvider.get());
  }

  public static FloorShadow_Factory create(Provider<ModelRepository> modelRepositoryProvider) {
    return new FloorShadow_Factory(modelRepositoryProvider);
  }

  public static FloorShadow newFloorShadow(ModelRepository modelRepository) {
    return new FloorShadow(modelRepository);
  }
}
