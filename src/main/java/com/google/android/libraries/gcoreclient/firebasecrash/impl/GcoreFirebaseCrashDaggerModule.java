/*
 * Dagger module binding GcoreFirebaseCrash to GcoreFirebaseCrashImpl; with no scope annotation,
 * each provision builds a new instance.
 */
package com.google.android.libraries.gcoreclient.firebasecrash.impl;

import com.google.android.libraries.gcoreclient.firebasecrash.GcoreFirebaseCrash;

import dagger.Module;
import dagger.Provides;

@Module
public class GcoreFirebaseCrashDaggerModule {
  @Provides GcoreFirebaseCrash getGcoreFirebaseCrash() {
    return new GcoreFirebaseCrashImpl();
  }
}
