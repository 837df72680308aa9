/*
 * Creates MetricFormatter instances for Dagger from a Context provider. get() reads the provider
 * and constructs a new formatter on every call, and that formatter reads its locale and strings
 * from the context. newMetricFormatter does the same from a Context already in hand.
 */
package com.google.tango.measure.android.measurementdisplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricFormatter_Factory implements Factory<MetricFormatter> {
  private final Provider<Context> contextProvider;

  public MetricFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricFormatter get() {
    return provideInstance(contextProvider);
  }

  public static MetricFormatter provideInstance(Provider<Context> contextProvider) {
    return new MetricFormatter(contextProvider.get());
  }

  public static MetricFormatter_Factory create(Provider<Context> contextProvider) {
    return new MetricFormatter_Factory(contextProvider);
  }

  public static MetricFormatter newMetricFormatter(Context context) {
    return new MetricFormatter(context);
  }
}
