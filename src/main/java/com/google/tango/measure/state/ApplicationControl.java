package com.google.tango.measure.state;

import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared application data, such as the current application state and the latest measurement,
 * exposed as observable streams.
 */
@Singleton
public final class ApplicationControl {

    /** The default measurement. */
    public static final float DEFAULT_MEASUREMENT = 0.3f;

    /** Whether measurement precision is displayed by default. */
    public static final boolean DEFAULT_DISPLAY_PRECISION = true;

    /**
     * Starts in length mode with no plane and no anchors, so getAppState() has a value before any
     * setAppState call.
     */
    private final BehaviorSubject<ApplicationState<?>> appStates
            = BehaviorSubject.createDefault(LengthState.create());

    /**
     * Seeded so getMeasurement() can unbox without a prior setMeasurement call; the value is in
     * meters.
     */
    private final BehaviorSubject<Float> measurements
            = BehaviorSubject.createDefault(DEFAULT_MEASUREMENT);

    /**
     * No initial value: subscribers receive nothing, and getMeasurementFormatter() blocks, until
     * the first setMeasurementFormatter call.
     */
    private final BehaviorSubject<MeasurementFormatter> measurementFormatters
            = BehaviorSubject.create();

    /**
     * Publish subjects replay nothing; a subscriber only sees events sent after it subscribed.
     */
    private final PublishSubject<String> screenshotPaths = PublishSubject.create();
    private final PublishSubject<Unit> undos = PublishSubject.create();
    private final PublishSubject<Unit> resets = PublishSubject.create();
    private final PublishSubject<Unit> screenTaps = PublishSubject.create();
    private final PublishSubject<Unit> toolSelections = PublishSubject.create();
    /**
     * No default: new subscribers get nothing until the first set, then always the latest value.
     */
    private final BehaviorSubject<Boolean> toolboxDrawn = BehaviorSubject.create();
    private final PublishSubject<Unit> failedDrops = PublishSubject.create();
    /**
     * Volatile so a write on one thread is seen by reads on others; unlike the fields around it,
     * changes are not observable.
     */
    private volatile UiOrientation uiOrientation = UiOrientation.PORTRAIT;
    private final BehaviorSubject<Boolean> gadgetInViews = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> displayPrecision =
            BehaviorSubject.createDefault(DEFAULT_DISPLAY_PRECISION);

    @Inject
    @VisibleForTesting
    public ApplicationControl() {
    }

    /**
     * Observes whether a gadget is currently in view.
     */
    public Observable<Boolean> getGadgetInViews() {
        return gadgetInViews;
    }

    public void setGadgetInView(boolean isInView) {
        gadgetInViews.onNext(isInView);
    }

    public UiOrientation getUiOrientation() {
        return uiOrientation;
    }

    public void setUiOrientation(UiOrientation uiOrientation) {
        this.uiOrientation = uiOrientation;
    }

    public void setToolboxDrawn(boolean isDrawn) {
        toolboxDrawn.onNext(isDrawn);
    }

    public Observable<Boolean> getToolboxDrawn() {
        return toolboxDrawn;
    }

    /**
     * Signals that a drop failed.
     */
    public void failedDrop() {
        failedDrops.onNext(Unit.instance());
    }

    /**
     * Signals that the user tapped the screen.
     */
    public void screenTap() {
        screenTaps.onNext(Unit.instance());
    }

    public Observable<Unit> getScreenTaps() {
        return screenTaps;
    }

    /**
     * Signals that the user has selected a tool.
     */
    public void setToolSelected() {
        toolSelections.onNext(Unit.instance());
    }

    /**
     * Observes tool selections by the user.
     */
    public Observable<Unit> getToolSelections() {
        return toolSelections;
    }

    /**
     * Observes the current application state, skipping consecutive equal states.
     */
    public Observable<ApplicationState<?>> getAppStates() {
        // States compare by concrete type, plane and anchors, so switching modes with equal data
        // still emits, but setting an equal state again does not.
        return this.appStates.distinctUntilChanged();
    }

    /**
     * Indicates if the user is actively measuring. Specifically, this is true when at least one
     * anchor has been placed.
     */
    public Observable<Boolean> isMeasuring() {
        // Emits only when the anchor list switches between empty and non-empty.
        return this.getAppStates()
                .map((ApplicationState<?> state) -> !state.getAnchors().isEmpty())
                .distinctUntilChanged();
    }

    /**
     * Observes the application state filtered by the provided class.
     */
    public <T extends ApplicationState<T>> Observable<T> getAppStates(Class<T> type) {
        // ofType drops states of other modes, so subscribers here stay silent while another mode
        // is active.
        return this.getAppStates().ofType(type);
    }

    /**
     * Returns the current application state.
     */
    public ApplicationState<?> getAppState() {
        return appStates.getValue();
    }

    /**
     * Sets the application state.
     */
    public void setAppState(ApplicationState<?> state) {
        // RxJava 2 subjects reject null, so the state must be non-null.
        appStates.onNext(state);
    }

    /**
     * Listens to distance measurements, in meters.
     */
    public Observable<Float> getMeasurements() {
        // Not deduplicated: setting the same value twice emits twice.
        return measurements;
    }

    /**
     * Returns the most recent distance measurement, in meters.
     */
    public float getMeasurement() {
        return measurements.getValue();
    }

    /**
     * Sets a distance measurement, in meters. Units are converted for display by the
     * {@link #getMeasurementFormatter() formatter}.
     */
    public void setMeasurement(float measurement) {
        measurements.onNext(measurement);
    }

    /**
     * Returns the most recent {@code MeasurementFormatter}, blocking until one is set.
     */
    public MeasurementFormatter getMeasurementFormatter() {
        // Returns at once if any formatter was set; called on the thread that must set the first
        // formatter, it would never return.
        return measurementFormatters.blockingFirst();
    }

    /**
     * Observes {@code MeasurementFormatter}s, skipping consecutive equal formatters.
     */
    public Observable<MeasurementFormatter> getMeasurementFormatters() {
        return measurementFormatters.distinctUntilChanged();
    }

    /**
     * Sets the {@code MeasurementFormatter}.
     */
    public void setMeasurementFormatter(MeasurementFormatter measurementFormatter) {
        measurementFormatters.onNext(measurementFormatter);
    }

    /** Observes user "undo" actions. */
    public Observable<Unit> getUndos() {
        return undos;
    }

    /** Signals a user "undo" action. */
    public void undo() {
        undos.onNext(Unit.instance());
    }

    /** Observes user "reset" actions */
    public Observable<Unit> getResets() {
        return resets;
    }

    /** Signals a user "reset" action. */
    public void reset() {
        resets.onNext(Unit.instance());
    }

    /** Observes recorded screenshot paths. */
    public Observable<String> getScreenshots() {
        return screenshotPaths;
    }

    /**
     * Signal that a new screenshot has been recorded.
     */
    public void addScreenshot(String path) {
        screenshotPaths.onNext(path);
    }

    public void setDisplayPrecision(boolean isDisplayed) {
        displayPrecision.onNext(isDisplayed);
    }

    /** Returns whether to display measurement precision. */
    public boolean getDisplayPrecision() {
        // Unboxing cannot fail because the subject is seeded with DEFAULT_DISPLAY_PRECISION.
        return displayPrecision.getValue();
    }

    /** Observes whether to display measurement precision. */
    public Observable<Boolean> getDisplayPrecisions() {
        return displayPrecision.distinctUntilChanged();
    }
}
