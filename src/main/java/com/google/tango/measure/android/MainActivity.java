/*
 * Sets up the main AR screen by letting Dagger inject a set of lifecycle observers, one per part
 * of the screen, and registering each with the activity's lifecycle in onCreate. The nested module
 * fills that set through multibindings and adds the injectors for the two fragments the layout
 * hosts. Back presses go to the navigation UI before the default handling, and the libGDX exit
 * callback finishes the activity.
 */
package com.google.tango.measure.android;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.tango.measure.android.camera.CameraUi;
import com.google.tango.measure.android.gdx.GdxFragment;
import com.google.tango.measure.android.gdx.GdxUi;
import com.google.tango.measure.android.measurementcopy.MeasurementCopyModule;
import com.google.tango.measure.android.navigation.NavigationUi;
import com.google.tango.measure.android.navigation.SettingsFragment;
import com.google.tango.measure.android.onboarding.DragToolPrompt;
import com.google.tango.measure.android.onboarding.FindPlanePrompt;
import com.google.tango.measure.android.onboarding.OnboardingUi;
import com.google.tango.measure.android.onboarding.PromptDisplay;
import com.google.tango.measure.android.snackbar.SnackbarModule;
import com.google.tango.measure.state.ApplicationControl;

import dagger.Binds;
import dagger.android.ContributesAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.multibindings.IntoSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * The main screen: the AR view with the measuring tools, the buttons around it and the settings
 * sheet. Each part is a lifecycle observer that follows this activity.
 */
public class MainActivity extends DaggerAppCompatActivity
    implements AndroidFragmentApplication.Callbacks {

  @Inject Set<LifecycleObserver> lifecycleObservers;
  @Inject NavigationUi navigationUi;
  @Inject ApplicationControl appControl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The UI re-lays itself out on rotation, so the window turns without a cross-fade.
    Utils.setSeamlessRotation(getWindow());
    setContentView(R.layout.activity_main);

    Lifecycle lifecycle = getLifecycle();
    // Adding the observers before onCreate returns lets each one receive ON_CREATE and every later
    // event, down to ON_DESTROY.
    for (LifecycleObserver observer : lifecycleObservers) {
      lifecycle.addObserver(observer);
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes the settings sheet first.
    if (!navigationUi.onBackPressedHandler()) {
      // Reached only when the navigation UI reports that it did not consume the press.
      super.onBackPressed();
    }
  }

  /** Called when the libGDX application exits. */
  @Override
  public void exit() {
    finish();
  }

  /** Dagger module for this activity. */
  @dagger.Module(includes = {SnackbarModule.class, MeasurementCopyModule.class})
  public abstract static class Module extends BaseActivityModule<MainActivity> {

    private Module() {}

    // Creates a subcomponent of this activity's component so the fragment can be injected with the
    // activity-scoped bindings.
    @ContributesAndroidInjector
    abstract GdxFragment gdxFragmentInjector();

    @ContributesAndroidInjector
    abstract SettingsFragment settingsFragmentInjector();

    // A part of the screen that must follow the activity's lifecycle needs a binding like this
    // one, or it is never registered.
    @Binds
    @IntoSet
    abstract LifecycleObserver gdxUi(GdxUi component);

    @Binds
    @IntoSet
    abstract LifecycleObserver navigationUi(NavigationUi component);

    @Binds
    @IntoSet
    abstract LifecycleObserver mainUiOrientation(MainUiOrientation component);

    @Binds
    @IntoSet
    abstract LifecycleObserver cameraUi(CameraUi component);

    @Binds
    @IntoSet
    abstract LifecycleObserver onboardingUi(OnboardingUi component);

    @Binds
    @IntoSet
    abstract LifecycleObserver findPlanePrompt(FindPlanePrompt component);

    @Binds
    @IntoSet
    abstract LifecycleObserver dragToolPrompt(DragToolPrompt component);

    @Binds
    @IntoSet
    abstract LifecycleObserver promptDisplay(PromptDisplay component);

    // This binding is what makes destroying the activity dispose the measurement's anchors and
    // clear the shared state.
    @Binds
    @IntoSet
    abstract LifecycleObserver applicationObserver(ApplicationObserver observer);
  }
}
