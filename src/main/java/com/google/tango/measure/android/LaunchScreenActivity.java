package com.google.tango.measure.android;

import android.content.Intent;
import android.os.Bundle;

import com.google.tango.measure.android.onboarding.OnboardingActivity;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * The launcher's entry: shows the onboarding, with its permission steps, on the first run and the
 * main screen afterwards.
 */
public class LaunchScreenActivity extends DaggerAppCompatActivity {

  @Inject OnboardingPreferences onboardingPreferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startActivity(
        onboardingPreferences.getOnboardingScreenShown()
            ? new Intent(this, MainActivity.class)
            : OnboardingActivity.start(this, true));
    finish();
  }

  /** Dagger module for this activity. */
  @dagger.Module
  public abstract static class Module extends BaseActivityModule<LaunchScreenActivity> {

    /**
     * Private because the abstract module is never instantiated.
     */
    private Module() {}
  }
}
