/*
 * Sets the six injected fields of SettingsFragment from providers. injectMembers pulls one value
 * from each provider and assigns them in a fixed order through static setters, which can also be
 * called alone to fill a single field. The assignments write the fragment's package-visible fields
 * directly, so this class must stay in the same package as SettingsFragment.
 */
package com.google.tango.measure.android.navigation;

import com.google.tango.measure.android.logging.Feedback;
import com.google.tango.measure.android.measurementdisplay.ImperialFormatter;
import com.google.tango.measure.android.measurementdisplay.MetricFormatter;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.Screenshots;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Screenshots> screenshotsProvider;

  private final Provider<ApplicationControl> applicationControlProvider;

  private final Provider<MetricFormatter> metricFormatterProvider;

  private final Provider<ImperialFormatter> imperialFormatterProvider;

  private final Provider<Feedback> feedbackProvider;

  private final Provider<MeasureLogger> loggerProvider;

  /**
   * Stores the providers without calling them. Values are fetched only when injectMembers runs,
   * once per injected fragment.
   */
  public SettingsFragment_MembersInjector(
      Provider<Screenshots> screenshotsProvider,
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MetricFormatter> metricFormatterProvider,
      Provider<ImperialFormatter> imperialFormatterProvider,
      Provider<Feedback> feedbackProvider,
      Provider<MeasureLogger> loggerProvider) {
    this.screenshotsProvider = screenshotsProvider;
    this.applicationControlProvider = applicationControlProvider;
    this.metricFormatterProvider = metricFormatterProvider;
    this.imperialFormatterProvider = imperialFormatterProvider;
    this.feedbackProvider = feedbackProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static entry point that builds an injector over the given providers. It performs no injection
   * itself.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<Screenshots> screenshotsProvider,
      Provider<ApplicationControl> applicationControlProvider,
      Provider<MetricFormatter> metricFormatterProvider,
      Provider<ImperialFormatter> imperialFormatterProvider,
      Provider<Feedback> feedbackProvider,
      Provider<MeasureLogger> loggerProvider) {
    return new SettingsFragment_MembersInjector(
        screenshotsProvider,
        applicationControlProvider,
        metricFormatterProvider,
        imperialFormatterProvider,
        feedbackProvider,
        loggerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each call fetches values from the providers at injection time, so the fragment gets whatever
    // each provider supplies at that moment.
    injectScreenshots(instance, screenshotsProvider.get());
    injectApplicationControl(instance, applicationControlProvider.get());
    injectMetricFormatter(instance, metricFormatterProvider.get());
    injectImperialFormatter(instance, imperialFormatterProvider.get());
    injectFeedback(instance, feedbackProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The fragment reads this field in startFeedbackWithScreenshot to request and receive the
   * screenshot.
   */
  public static void injectScreenshots(SettingsFragment instance, Screenshots screenshots) {
    instance.screenshots = screenshots;
  }

  /**
   * The ApplicationControl set here receives the precision and formatter choices from
   * onCreatePreferences and onSharedPreferenceChanged, so it must be set before the fragment
   * creates its preferences.
   */
  public static void injectApplicationControl(
      SettingsFragment instance, ApplicationControl applicationControl) {
    instance.applicationControl = applicationControl;
  }

  /**
   * This is one of the two formatter objects that the fragment hands to ApplicationControl when
   * the unit choice changes.
   */
  public static void injectMetricFormatter(
      SettingsFragment instance, MetricFormatter metricFormatter) {
    instance.metricFormatter = metricFormatter;
  }

  public static void injectImperialFormatter(
      SettingsFragment instance, ImperialFormatter imperialFormatter) {
    instance.imperialFormatter = imperialFormatter;
  }

  /**
   * The fragment starts this feedback object on the main thread once a screenshot arrives.
   */
  public static void injectFeedback(SettingsFragment instance, Feedback feedback) {
    instance.feedback = feedback;
  }

  /**
   * The fragment uses this logger to record each unit change as a metric flag.
   */
  public static void injectLogger(SettingsFragment instance, MeasureLogger logger) {
    instance.logger = logger;
  }
}
