/*
 * Creates ImperialFormatter instances for Dagger from a Context provider. get() reads the provider
 * and constructs a new formatter on every call, and that formatter reads its locale and strings
 * from the context. newImperialFormatter does the same from a Context already in hand.
 */
package com.google.tango.measure.android.measurementdisplay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImperialFormatter_Factory implements Factory<ImperialFormatter> {
  private final Provider<Context> contextProvider;

  public ImperialFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImperialFormatter get() {
    return provideInstance(contextProvider);
  }

  public static ImperialFormatter provideInstance(Provider<Context> contextProvider) {
    return new ImperialFormatter(contextProvider.get());
  }

  public static ImperialFormatter_Factory create(Provider<Context> contextProvider) {
    return new ImperialFormatter_Factory(contextProvider);
  }

  public static ImperialFormatter newImperialFormatter(Context context) {
    return new ImperialFormatter(context);
  }
}
