/*
 * Dagger members injector for GdxFragment that assigns its three @Inject fields straight from
 * their providers. injectMembers asks each provider once per call and hands the value to a static
 * setter. The setters write package-private fields, so this class must stay in the fragment's
 * package.
 */
package com.google.tango.measure.android.gdx;

import com.badlogic.gdx.ApplicationListener;
import com.google.tango.measure.ar.ArSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdxFragment_MembersInjector implements MembersInjector<GdxFragment> {
  private final Provider<ApplicationListener> gdxAppListenerProvider;
  private final Provider<ArSession> arSessionProvider;
  private final Provider<GdxFragment.ArStatusPresenter> arStatusPresenterProvider;

  public GdxFragment_MembersInjector(
      Provider<ApplicationListener> gdxAppListenerProvider,
      Provider<ArSession> arSessionProvider,
      Provider<GdxFragment.ArStatusPresenter> arStatusPresenterProvider) {
    this.gdxAppListenerProvider = gdxAppListenerProvider;
    this.arSessionProvider = arSessionProvider;
    this.arStatusPresenterProvider = arStatusPresenterProvider;
  }

  public static MembersInjector<GdxFragment> create(
      Provider<ApplicationListener> gdxAppListenerProvider,
      Provider<ArSession> arSessionProvider,
      Provider<GdxFragment.ArStatusPresenter> arStatusPresenterProvider) {
    return new GdxFragment_MembersInjector(
        gdxAppListenerProvider, arSessionProvider, arStatusPresenterProvider);
  }

  @Override
  public void injectMembers(GdxFragment instance) {
    // Each call asks every provider again, so the fragment receives whatever the providers return
    // at injection time.
    injectGdxAppListener(instance, gdxAppListenerProvider.get());
    injectArSession(instance, arSessionProvider.get());
    injectArStatusPresenter(instance, arStatusPresenterProvider.get());
  }

  /**
   * The static setters let a single field be set without building a whole injector.
   */
  public static void injectGdxAppListener(
      GdxFragment instance, ApplicationListener gdxAppListener) {
    instance.gdxAppListener = gdxAppListener;
  }

  public static void injectArSession(GdxFragment instance, ArSession arSession) {
    instance.arSession = arSession;
  }

  public static void injectArStatusPresenter(
      GdxFragment instance, GdxFragment.ArStatusPresenter arStatusPresenter) {
    instance.arStatusPresenter = arStatusPresenter;
  }
}
