/*
 * Stores two one-way onboarding flags, whether the landing page was shown and whether a tool was
 * dragged, as booleans in a PreferencesStore under fixed keys.
 */
package com.google.tango.measure.android;

import com.google.tango.measure.state.PreferencesStore;

import javax.inject.Inject;

/**
 * Class for retrieving and setting onboarding preferences using the PreferencesStore.
 */
public final class OnboardingPreferences {
  /**
   * Key strings for the stored values; changing one loses the flag users already saved under the
   * old key.
   */
  private static final String LANDING_PAGE_SHOWN = "onboarding_landingPageShown";
  private static final String TOOL_DRAGGED = "onboarding_toolDragged";

  private final PreferencesStore preferencesStore;

  @Inject
  public OnboardingPreferences(PreferencesStore preferencesStore) {
    this.preferencesStore = preferencesStore;
  }

  /**
   * Returns false until the setter has run. No method here resets either flag to false.
   */
  public boolean getOnboardingScreenShown() {
    return preferencesStore.getBoolean(LANDING_PAGE_SHOWN, false);
  }

  public void setOnboardingScreenShown() {
    preferencesStore.setBoolean(LANDING_PAGE_SHOWN, true);
  }

  public boolean getToolDragged() {
    return preferencesStore.getBoolean(TOOL_DRAGGED, false);
  }

  public void setToolDragged() {
    preferencesStore.setBoolean(TOOL_DRAGGED, true);
  }
}
