/*
 * Supplies ModelRepository objects through the Dagger Factory interface: create always returns one
 * shared factory, while every get, provideInstance or newModelRepository call builds a separate
 * repository with its own ModelBuilder.
 */
package com.google.tango.measure.model;

import dagger.internal.Factory;

public final class ModelRepository_Factory implements Factory<ModelRepository> {
  private static final ModelRepository_Factory INSTANCE = new ModelRepository_Factory();

  @Override
  public ModelRepository get() {
    return provideInstance();
  }

  public static ModelRepository provideInstance() {
    return new ModelRepository();
  }

  public static ModelRepository_Factory create() {
    return INSTANCE;
  }

  public static ModelRepository newModelRepository() {
    return new ModelRepository();
  }
}
