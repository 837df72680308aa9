/*
 * Backs the settings menu. It loads the preference layout, applies the saved precision and unit
 * choices to ApplicationControl, and keeps them in sync as the check boxes change. Injection and
 * the preference keys are set up in onAttach, which runs before onCreatePreferences reads them.
 * The shared-preference listener is registered only between onResume and onPause. Clicks on action
 * items launch other screens or the feedback flow, which waits on a screenshot subscription that
 * onDestroy disposes.
 */
package com.google.tango.measure.android.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.util.Log;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.Utils;
import com.google.tango.measure.android.logging.Feedback;
import com.google.tango.measure.android.measurementdisplay.ImperialFormatter;
import com.google.tango.measure.android.measurementdisplay.MetricFormatter;
import com.google.tango.measure.android.onboarding.OnboardingActivity;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.Screenshots;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.SerialDisposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

/** Fragment that backs the settings menu. */
public final class SettingsFragment extends PreferenceFragmentCompat
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  @Inject Screenshots screenshots;
  @Inject ApplicationControl applicationControl;
  @Inject MetricFormatter metricFormatter;
  @Inject ImperialFormatter imperialFormatter;
  @Inject Feedback feedback;
  @Inject MeasureLogger logger;

  private String keyPrecisionDisplay;
  private String keyMetricSystem;
  private String keyImperialSystem;
  /**
   * Holds at most one pending screenshot subscription, and setting a new one disposes the previous
   * one, so repeated feedback taps keep only the latest request.
   */
  private final SerialDisposable screenshotRequest = new SerialDisposable();

  /**
   * Resolved in onCreatePreferences and used with checkBoxImperial to force the metric and
   * imperial boxes into opposite states.
   */
  private CheckBoxPreference checkBoxMetric;

  private CheckBoxPreference checkBoxImperial;

  @Override
  public void onAttach(Context context) {
    // Fills the injected fields before anything below runs, because onCreatePreferences calls into
    // applicationControl and the formatters.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);

    keyPrecisionDisplay = getString(R.string.setting_precision_display);
    keyMetricSystem = getString(R.string.setting_metric_system);
    keyImperialSystem = getString(R.string.setting_imperial_system);
  }

  @Override
  public void onPause() {
    super.onPause();

    getPreferenceScreen()
        .getSharedPreferences()
        .unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Paired with the unregister in onPause, so preference edits made while the fragment is not
    // resumed are not forwarded to ApplicationControl.
    getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels a screenshot subscription that is still waiting, so the feedback flow is not started
    // after the fragment is destroyed.
    screenshotRequest.dispose();
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(R.xml.preferences);

    checkBoxMetric = (CheckBoxPreference) findPreference(keyMetricSystem);
    checkBoxImperial = (CheckBoxPreference) findPreference(keyImperialSystem);
    SharedPreferences preferences = getPreferenceScreen().getSharedPreferences();
    // The check box updates made inside this call happen before onResume registers the listener,
    // so they do not trigger onSharedPreferenceChanged.
    initialiseApplicationControl(preferences);
  }

  private void initialiseApplicationControl(SharedPreferences preferences) {

    applicationControl.setDisplayPrecision(preferences.getBoolean(keyPrecisionDisplay, false));

    setMeasurementFormatter(preferences);
  }

  private void setMeasurementFormatter(SharedPreferences preferences) {
    boolean useMetric = preferences.getBoolean(keyMetricSystem, false);
    boolean useImperial = preferences.getBoolean(keyImperialSystem, false);

    // True when both boxes are unchecked or both are checked, and that state is resolved from the
    // device locale. For example, with neither stored and a default country of "US", useImperial
    // becomes true, the imperial box is checked and the metric box is cleared. With "FR", the
    // metric formatter is chosen instead.
    if (useMetric == useImperial) {
      //   If neither Metric or Imperial units set, use country code to define default units.
      Set<String> imperialCountries =
          Collections.unmodifiableSet(
              new HashSet<>(Arrays.asList("GB" /*United Kingdom*/, "US" /*United States*/)));
      String countryCode = Locale.getDefault().getCountry();

      useImperial = imperialCountries.contains(countryCode);
      checkBoxImperial.setChecked(useImperial);
      checkBoxMetric.setChecked(!useImperial);
    }

    // When exactly one box was stored as checked, that stored choice is used unchanged.
    applicationControl.setMeasurementFormatter(useImperial ? imperialFormatter : metricFormatter);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (key.equals(keyPrecisionDisplay)) {
      boolean isDisplayed = sharedPreferences.getBoolean(keyPrecisionDisplay, false);
      applicationControl.setDisplayPrecision(isDisplayed);
    } else if (key.equals(keyMetricSystem)) {
      // Unchecking metric checks imperial and the other way round, so one of the two boxes always
      // stays checked. When that write changes the other box, it comes back through this listener
      // under the other key.
      boolean useMetric = sharedPreferences.getBoolean(key, false);

      // Force check boxes to be in opposing states as metric and imperial settings are mutually
      // exclusive.
      checkBoxImperial.setChecked(!useMetric);

      applicationControl.setMeasurementFormatter(useMetric ? metricFormatter : imperialFormatter);
      // Logs true whenever the metric formatter is chosen.
      logger.logFtMChange(useMetric);
    } else if (key.equals(keyImperialSystem)) {
      boolean useImperial = sharedPreferences.getBoolean(key, false);
      checkBoxMetric.setChecked(!useImperial);

      applicationControl.setMeasurementFormatter((useImperial ? imperialFormatter : metricFormatter));
      // Passes the metric flag, taken as the inverse of the imperial one, so the logged value
      // matches the formatter selected above.
      logger.logFtMChange(!useImperial);
    }
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // Custom action items are handled and consumed here. Anything else, including the unit and
    // precision check boxes, falls through to the default handling.
    return onNonPreferenceItemClick(preference) || super.onPreferenceTreeClick(preference);
  }

  private boolean onNonPreferenceItemClick(Preference preference) {
    FragmentActivity activity = getActivity();

    String key = preference.getKey();
    // An item without a key cannot match any action below, so it gets the default handling.
    if (key == null) {
      return false;
    }

    if (key.equals(getString(R.string.setting_photo_gallery))) {
      // Asks for any activity that views images, without passing a specific file.
      activity.startActivity(new Intent(Intent.ACTION_VIEW).setType("image/*"));
      return true;
    }

    if (key.equals(getString(R.string.setting_help_and_tutorial))) {
      activity.startActivity(OnboardingActivity.start(activity, false));
      return true;
    }

    if (key.equals(getString(R.string.setting_privacy_policy))) {
      String url = activity.getString(R.string.privacy_policy_url);
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      return true;
    }

    if (key.equals(getString(R.string.setting_tos))) {
      String url = activity.getString(R.string.tos_url);
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      return true;
    }

    if (key.equals(getString(R.string.setting_licenses))) {
      activity.startActivity(new Intent(activity, LicenseMenuActivity.class));
      return true;
    }

    if (key.equals(getString(R.string.setting_send_feedback))) {
      startFeedbackWithScreenshot();
      return true;
    }

    // The unit and precision check boxes are known items, which the default handling toggles.
    if (key.equals(keyPrecisionDisplay)
        || key.equals(keyMetricSystem)
        || key.equals(keyImperialSystem)) {
      // Returning false makes the caller fall back to the default handling, and the preference
      // write that follows is what reaches onSharedPreferenceChanged.
      return false;
    }

    // Any other key is a menu item with no handler here. Log.wtf reports it, and the click still
    // gets the default handling.
    Log.wtf("MeasureNavigation", "Unknown menu item:" + key);

    return false;
  }

  /**
   * The subscription is set before the request is issued, so a screenshot emitted in response
   * already has a subscriber. The pixel conversion runs on whichever thread emits, and only the
   * feedback launch is moved to the main thread.
   */
  private void startFeedbackWithScreenshot() {
    // Start a request for a screenshot and pass it to the feedback flow once it's available.
    screenshotRequest.set(
        screenshots
            .getLatestScreenshot()
            .map(
                screenshot ->
                    Utils.bufferToBitmap(
                        screenshot.getPixels(), screenshot.getWidth(), screenshot.getHeight()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                bitmap -> feedback.startFeedbackWithScreenshot(getActivity(), bitmap)));

    // Request a screenshot.
    screenshots.requestScreenshot();
  }
}
