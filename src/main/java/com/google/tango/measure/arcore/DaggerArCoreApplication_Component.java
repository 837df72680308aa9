/*
 * Builds the app's object graph from chained providers. The graph has an application-level
 * component, three activity subcomponents looked up by activity class name, and a fragment pair
 * plus a rendering component nested inside the main activity's subcomponent. Providers wrapped in
 * DoubleCheck hand out one instance for the life of the object that holds the field, so
 * application-level ones are shared by every activity and activity-level ones are rebuilt with
 * each activity subcomponent. Control runs from builder().application(...).build() to
 * inject(ArCoreApplication), which installs dispatching injectors that later seed a fresh
 * subcomponent with each activity or fragment and fill its fields. Each initialize method must
 * create a provider before any provider that takes it as an argument.
 */
package com.google.tango.measure.arcore;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.arch.lifecycle.LifecycleObserver;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;
import com.google.android.libraries.gcoreclient.common.impl.GcoreCommonDaggerModule_GetGcoreVersionFactory;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory;
import com.google.android.libraries.gcoreclient.feedback.impl.GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory;
import com.google.android.libraries.gcoreclient.firebase.impl.GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory;
import com.google.android.libraries.gcoreclient.firebase.impl.GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory;
import com.google.android.libraries.gcoreclient.firebaseanalytics.impl.GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory;
import com.google.android.libraries.gcoreclient.firebasecrash.impl.GcoreFirebaseCrashDaggerModule;
import com.google.android.libraries.gcoreclient.firebasecrash.impl.GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.tango.measure.android.AndroidAppModule_ApplicationContextFactory;
import com.google.tango.measure.android.AndroidAppModule_IoFactory;
import com.google.tango.measure.android.AndroidAppModule_ScreenshotsDirectoryFactory;
import com.google.tango.measure.android.AndroidAppModule_UriProviderFactory;
import com.google.tango.measure.android.ApplicationObserver_Factory;
import com.google.tango.measure.android.BaseActivityModule_GlideRequestManagerFactory;
import com.google.tango.measure.android.BaseActivityModule_PreferencesStoreFactory;
import com.google.tango.measure.android.ExternalOesTexture_Factory;
import com.google.tango.measure.android.LaunchScreenActivity;
import com.google.tango.measure.android.LaunchScreenActivity_MembersInjector;
import com.google.tango.measure.android.MainActivity;
import com.google.tango.measure.android.MainActivity_MembersInjector;
import com.google.tango.measure.android.MainActivity_Module_GdxFragmentInjector;
import com.google.tango.measure.android.MainActivity_Module_SettingsFragmentInjector;
import com.google.tango.measure.android.MainUiOrientation_Factory;
import com.google.tango.measure.android.OnboardingPreferences;
import com.google.tango.measure.android.OnboardingPreferences_Factory;
import com.google.tango.measure.android.UiConfigImpl_Factory;
import com.google.tango.measure.android.UriProvider;
import com.google.tango.measure.android.camera.CameraUi;
import com.google.tango.measure.android.camera.CameraUi_Factory;
import com.google.tango.measure.android.camera.ScreenshotHandler_Factory;
import com.google.tango.measure.android.gdx.GdxFragment;
import com.google.tango.measure.android.gdx.GdxFragment_MembersInjector;
import com.google.tango.measure.android.gdx.GdxUi;
import com.google.tango.measure.android.gdx.GdxUi_Factory;
import com.google.tango.measure.android.logging.CrashReporter;
import com.google.tango.measure.android.logging.Feedback;
import com.google.tango.measure.android.logging.LoggingModule_BuildTypeFactory;
import com.google.tango.measure.android.logging.LoggingModule_CrashReporterFactory;
import com.google.tango.measure.android.logging.LoggingModule_MeasureLoggerFactory;
import com.google.tango.measure.android.measurementcopy.MeasurementCopyUiComponent_Factory;
import com.google.tango.measure.android.measurementdisplay.ImperialFormatter;
import com.google.tango.measure.android.measurementdisplay.MetricFormatter;
import com.google.tango.measure.android.navigation.NavigationUi;
import com.google.tango.measure.android.navigation.NavigationUi_Factory;
import com.google.tango.measure.android.navigation.SettingsFragment;
import com.google.tango.measure.android.navigation.SettingsFragment_MembersInjector;
import com.google.tango.measure.android.onboarding.DragToolPrompt;
import com.google.tango.measure.android.onboarding.DragToolPrompt_Factory;
import com.google.tango.measure.android.onboarding.FindPlanePrompt;
import com.google.tango.measure.android.onboarding.FindPlanePrompt_Factory;
import com.google.tango.measure.android.onboarding.OnboardingActivity;
import com.google.tango.measure.android.onboarding.OnboardingActivity_MembersInjector;
import com.google.tango.measure.android.onboarding.OnboardingUi;
import com.google.tango.measure.android.onboarding.OnboardingUi_Factory;
import com.google.tango.measure.android.onboarding.PromptDisplay;
import com.google.tango.measure.android.onboarding.PromptDisplay_Factory;
import com.google.tango.measure.android.snackbar.SnackbarController;
import com.google.tango.measure.android.snackbar.SnackbarMaterialV1_Factory;
import com.google.tango.measure.ar.ArPassthrough;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.arcore.presenter.ArCoreStatusPresenter_Factory;
import com.google.tango.measure.asset.MeasureAssetManagerImpl_Factory;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.cursor.CursorController_Factory;
import com.google.tango.measure.gdx.BaseMeasureAppListener;
import com.google.tango.measure.gdx.GdxAppModule_AssetManagerFactory;
import com.google.tango.measure.gdx.GdxAppModule_GlyphLayoutFactory;
import com.google.tango.measure.gdx.GdxAppModule_HitResultPoolFactory;
import com.google.tango.measure.gdx.GdxAppModule_InputMultiplexerFactory;
import com.google.tango.measure.gdx.GdxAppModule_MeshFactoryFactory;
import com.google.tango.measure.gdx.GdxAppModule_ModelBatchFactory;
import com.google.tango.measure.gdx.GdxAppModule_ShapeRendererFactory;
import com.google.tango.measure.gdx.GdxAppModule_SpriteBatchFactory;
import com.google.tango.measure.gdx.GdxAppModule_SubtitleFontFactory;
import com.google.tango.measure.gdx.GdxAppModule_TitleFontFactory;
import com.google.tango.measure.gdx.GdxAppModule_ToolLabelFontFactory;
import com.google.tango.measure.gdx.GdxAppModule_VertexDataTypeFactory;
import com.google.tango.measure.gdx.GdxAppSession;
import com.google.tango.measure.gdx.GdxAppSessionImpl_Factory;
import com.google.tango.measure.gdx.GdxAppSessionImpl_MeasurementControllerFactory_Factory;
import com.google.tango.measure.gdx.GdxScheduler_Factory;
import com.google.tango.measure.gdx.GdxScheduler_GlThreadWorker_Factory;
import com.google.tango.measure.gdx.GdxScheduler_NanoClock_Factory;
import com.google.tango.measure.gdx.GdxScreenshotHandler_Factory;
import com.google.tango.measure.gdx.drawable.SegmentLabel_Factory;
import com.google.tango.measure.gdx.gadgets.HeightGadgetController_Factory;
import com.google.tango.measure.gdx.gadgets.HeightGadget_Factory;
import com.google.tango.measure.gdx.gadgets.HitResult;
import com.google.tango.measure.gdx.gadgets.LengthGadgetController_Factory;
import com.google.tango.measure.gdx.gadgets.LengthGadget_Factory;
import com.google.tango.measure.gdx.gadgets.ToolboxController_Factory;
import com.google.tango.measure.gdx.gadgets.Toolbox_Factory;
import com.google.tango.measure.logging.MeasureLogger;
import com.google.tango.measure.plane.PlaneController_Factory;
import com.google.tango.measure.plane.SurfaceVisualizerFactory_Factory;
import com.google.tango.measure.renderable.PlanarPolygon_Factory;
import com.google.tango.measure.shader.AnimatableAttributeFactory;
import com.google.tango.measure.shader.AnimatableAttributeFactory_Factory;
import com.google.tango.measure.shader.AnimatableBlendingAttributeFactory_Factory;
import com.google.tango.measure.shader.AnimatableColorAttributeFactory_Factory;
import com.google.tango.measure.shader.AnimatableFloatAttributeFactory_Factory;
import com.google.tango.measure.shader.ArCameraTextureAttribute;
import com.google.tango.measure.shader.ArCameraTextureAttribute_Factory;
import com.google.tango.measure.shader.ArUberShader_Factory_Factory;
import com.google.tango.measure.shader.MeasureShaderProvider_Factory;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationControl_Factory;
import com.google.tango.measure.state.PreferencesStore;
import com.google.tango.measure.state.RenderEventSubscriber;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.state.RenderEvents_Factory;
import com.google.tango.measure.state.Screenshots;
import com.google.tango.measure.state.Screenshots_Factory;
import com.google.tango.measure.state.StateLogging;
import com.google.tango.measure.state.StateLogging_Factory;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.Meshes;
import com.google.tango.measure.util.PolygonTriangulator_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.internal.AndroidInjectionKeys;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Application-level container. Its memoizing providers are created once in initialize and read by
 * every nested subcomponent through the enclosing-instance reference, so objects such as
 * ApplicationControl, RenderEvents and MeasureLogger are the same across all activities, fragments
 * and rendering components.
 */
public final class DaggerArCoreApplication_Component implements ArCoreApplication.Component {
  /**
   * Each of the three builder providers returns a new, unseeded builder on every get. Each
   * activity injection therefore builds its own subcomponent and its own set of activity-level
   * singletons.
   */
  private Provider<ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent.Builder>
      launchScreenActivitySubcomponentBuilderProvider;
  private Provider<ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder>
      onboardingActivitySubcomponentBuilderProvider;
  private Provider<ArCoreSingletonModule_MainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;
  /**
   * Unscoped factory over the crash module. It is read only when the memoizing crash reporter
   * provider builds its single instance.
   */
  private GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory getGcoreFirebaseCrashProvider;
  /**
   * Returns exactly the Application passed to Builder.application. The context, build type and URI
   * providers are all derived from it.
   */
  private Provider<Application> applicationProvider;
  /**
   * Unscoped, so the build type is computed on each get. Its two consumers, the crash reporter and
   * the logger, are memoized, so each reads it only once, when it is first built.
   */
  private LoggingModule_BuildTypeFactory buildTypeProvider;
  private Provider<CrashReporter> crashReporterProvider;
  /**
   * Kept as a plain module object, not only as a factory, because Feedback construction in the
   * settings fragment asks this module directly for a fresh feedback builder on every injection.
   */
  private GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule;
  /**
   * Unscoped factory handed to Feedback as a provider, not as a value, so Feedback decides when
   * and how often options builders are made.
   */
  private GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory
      getGcoreFeedbackOptionsBuilderProvider;
  private Provider<Scheduler> ioProvider;
  /**
   * One RenderEvents for the whole app. It is shared by StateLogging, the onboarding UI, the plane
   * prompt, the asset manager, the gadgets, the controllers, the animatable attributes and the
   * rendering session, so events published by one reach all of them.
   */
  private Provider<RenderEvents> renderEventsProvider;
  private Provider<Context> applicationContextProvider;
  /**
   * Unscoped; in the code shown it is used only by the memoizing logger provider, so analytics is
   * fetched once, when the logger is first built.
   */
  private GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory
      providesFirebaseAnalyticsProvider;
  private Provider<MeasureLogger> measureLoggerProvider;
  /**
   * One ApplicationControl for the whole app. Activity UI pieces, the settings fragment and every
   * rendering controller read the same instance, so state changed on the UI side is seen by the
   * rendering side.
   */
  private Provider<ApplicationControl> applicationControlProvider;
  /**
   * One Screenshots instance shared by the activity's screenshot handler, the rendering screenshot
   * handler and the settings fragment.
   */
  private Provider<Screenshots> screenshotsProvider;
  private Provider<File> screenshotsDirectoryProvider;
  private Provider<UriProvider> uriProvider;
  /**
   * Unscoped factory that exists only to seed the memoizing uiConfigProvider below. Consumers
   * should use uiConfigProvider so that they share one UiConfig.
   */
  private UiConfigImpl_Factory uiConfigImplProvider;
  private Provider<UiConfig> uiConfigProvider;
  /**
   * Raw provider of a single clock for the app. Every rendering component's GL-thread worker
   * factory takes this same clock.
   */
  private Provider nanoClockProvider;

  /**
   * Only initialize runs here. Memoizing providers create nothing until their first get, so
   * building the component does not construct the logger, the crash reporter or any UI object.
   */
  private DaggerArCoreApplication_Component(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers must pass a non-null Application to the returned builder before build.
   */
  public static ArCoreApplication.Component.Builder builder() {
    return new Builder();
  }

  /**
   * Maps fully qualified class-name keys to the three activity builder providers. For example,
   * injecting a MainActivity looks up "com.google.tango.measure.android.MainActivity", calls
   * mainActivitySubcomponentBuilderProvider.get() to get a new MainActivitySubcomponentBuilder,
   * then seeds it with the activity, builds it and calls inject. The raw casts let builder
   * providers stand in for AndroidInjector.Factory providers.
   */
  private Map<String, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfStringAndProviderOfFactoryOf() {
    return ImmutableMap
        .<String, Provider<AndroidInjector.Factory<? extends Activity>>>of(
            AndroidInjectionKeys.of("com.google.tango.measure.android.MainActivity"),
            (Provider) mainActivitySubcomponentBuilderProvider,
            AndroidInjectionKeys.of("com.google.tango.measure.android.LaunchScreenActivity"),
            (Provider) launchScreenActivitySubcomponentBuilderProvider,
            AndroidInjectionKeys.of("com.google.tango.measure.android.onboarding.OnboardingActivity"),
            (Provider) onboardingActivitySubcomponentBuilderProvider);
  }

  /**
   * The class-keyed map is empty, so activities are resolved only through the string keys. A new
   * injector, with new maps, is built on every call.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends Activity>,
                Provider<AndroidInjector.Factory<? extends Activity>>>
                of(),
        getMapOfStringAndProviderOfFactoryOf());
  }

  /**
   * This injector and the service, content-provider and both fragment injectors below are built
   * over two empty maps, so at this level none of those types has a factory. Support fragments of
   * the main activity are served by that activity's own injector instead.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                of(),
        ImmutableMap
            .<String,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                of());
  }

  /**
   * Framework-fragment injector with no entries. The three activities receive it as their
   * framework fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends Fragment>,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
                of(),
        ImmutableMap
            .<String,
                Provider<AndroidInjector.Factory<? extends Fragment>>>
                of());
  }

  /**
   * Service injector with no entries; a new instance is made on each call.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends Service>,
                Provider<AndroidInjector.Factory<? extends Service>>>
                of(),
        ImmutableMap
            .<String,
                Provider<AndroidInjector.Factory<? extends Service>>>
                of());
  }

  /**
   * Content-provider injector with no entries; a new instance is made on each call.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends ContentProvider>,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                of(),
        ImmutableMap
            .<String,
                Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                of());
  }

  /**
   * Support-fragment injector with no entries. The launch and onboarding activities receive it, so
   * they have no fragment factories, while the main activity gets its own populated one.
   */
  private DispatchingAndroidInjector<android.support.v4.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        ImmutableMap
            .<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                of(),
        ImmutableMap
            .<String,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                of());
  }

  /**
   * Builds a new StateLogging on each call. Both arguments come from memoizing providers, so every
   * StateLogging shares the one RenderEvents and MeasureLogger.
   */
  private StateLogging getStateLogging() {
    return StateLogging_Factory.newStateLogging(renderEventsProvider.get(), measureLoggerProvider.get());
  }

  /**
   * Order matters because each factory create call captures the current value of the provider
   * fields it is given. Moving a line above the field it reads would pass null and fail on the
   * first get. For example, applicationProvider must precede buildTypeProvider,
   * applicationContextProvider and uriProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous providers with no caching. Each get returns a new builder, which keeps one
    // activity's injection from reusing another activity's seed instance.
    this.launchScreenActivitySubcomponentBuilderProvider =
        new Provider<ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent.Builder>() {
          @Override
          public ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent.Builder get() {
            return new LaunchScreenActivitySubcomponentBuilder();
          }
        };
    this.onboardingActivitySubcomponentBuilderProvider =
        new Provider<ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder>() {
          @Override
          public ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder get() {
            return new OnboardingActivitySubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ArCoreSingletonModule_MainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ArCoreSingletonModule_MainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // Reads the crash module from the builder. build() has already replaced a null module with a
    // new one.
    this.getGcoreFirebaseCrashProvider =
        GcoreFirebaseCrashDaggerModule_GetGcoreFirebaseCrashFactory.create(
            builder.gcoreFirebaseCrashDaggerModule);
    // Wraps the fixed Application so it can be passed wherever a provider is expected.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.buildTypeProvider = LoggingModule_BuildTypeFactory.create(applicationProvider);
    // Memoized, so the crash reporter is built once. The Firebase app, options and version
    // factories are created inline and unscoped, and are consulted only during that single
    // construction together with the crash module and build type.
    this.crashReporterProvider =
        DoubleCheck.provider(
            LoggingModule_CrashReporterFactory.create(
                getGcoreFirebaseCrashProvider,
                GcoreFirebaseDaggerModule_GetGcoreFirebaseAppFactory.create(),
                GcoreFirebaseDaggerModule_GetGcoreFirebaseOptionsFactory.create(),
                GcoreCommonDaggerModule_GetGcoreVersionFactory.create(),
                buildTypeProvider));
    this.renderEventsProvider = DoubleCheck.provider(RenderEvents_Factory.create());
    // Memoized application context derived from the Application. The analytics and UI
    // configuration providers below depend on it, so it must be created before them.
    this.applicationContextProvider =
        DoubleCheck.provider(AndroidAppModule_ApplicationContextFactory.create(applicationProvider));
    this.providesFirebaseAnalyticsProvider =
        GcoreFirebaseAnalyticsDaggerModule_ProvidesFirebaseAnalyticsFactory.create(
            applicationContextProvider);
    // Must follow the analytics and build-type providers it captures. One logger serves every
    // consumer in all subcomponents.
    this.measureLoggerProvider =
        DoubleCheck.provider(
            LoggingModule_MeasureLoggerFactory.create(
                providesFirebaseAnalyticsProvider, buildTypeProvider));
    this.applicationControlProvider = DoubleCheck.provider(ApplicationControl_Factory.create());
    this.screenshotsProvider = DoubleCheck.provider(Screenshots_Factory.create());
    this.screenshotsDirectoryProvider =
        DoubleCheck.provider(AndroidAppModule_ScreenshotsDirectoryFactory.create());
    // One I/O scheduler for the app; the main activity's screenshot handler factory receives it.
    this.ioProvider = DoubleCheck.provider(AndroidAppModule_IoFactory.create());
    // Memoized URI provider built from the Application. It is also consumed by the activity-level
    // screenshot handler.
    this.uriProvider = DoubleCheck.provider(AndroidAppModule_UriProviderFactory.create(applicationProvider));
    // Copies the feedback module from the builder, which build() guarantees is non-null, so the
    // settings fragment can use it later.
    this.gcoreFeedbackDaggerModule = builder.gcoreFeedbackDaggerModule;
    this.getGcoreFeedbackOptionsBuilderProvider =
        GcoreFeedbackDaggerModule_GetGcoreFeedbackOptionsBuilderFactory.create(
            builder.gcoreFeedbackDaggerModule);
    // Created here, not in the rendering component, so every rendering component built during the
    // app's life gets the same clock.
    this.nanoClockProvider = DoubleCheck.provider(GdxScheduler_NanoClock_Factory.create());
    this.uiConfigImplProvider = UiConfigImpl_Factory.create(applicationContextProvider);
    // The raw cast lets the memoizing wrapper over UiConfigImpl be stored as a UiConfig provider.
    // It must follow uiConfigImplProvider, which it captures.
    this.uiConfigProvider = DoubleCheck.provider((Provider) uiConfigImplProvider);
  }

  @Override
  public void inject(ArCoreApplication instance) {
    injectArCoreApplication(instance);
  }

  @CanIgnoreReturnValue
  private ArCoreApplication injectArCoreApplication(ArCoreApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records on the instance that member injection has run, which the DaggerApplication base
    // class checks before injecting again.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-fragment member of the support DaggerApplication is set by a different class
    // with the same simple name, hence the fully qualified call.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    ArCoreApplication_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ArCoreApplication_MembersInjector.injectStateLogging(instance, getStateLogging());
    return instance;
  }

  /**
   * Collects the Application and the two modules before a component is built. Nothing in this
   * class assigns the module fields before build, so build creates both.
   */
  private static final class Builder extends ArCoreApplication.Component.Builder {
    private GcoreFirebaseCrashDaggerModule gcoreFirebaseCrashDaggerModule;
    private Application application;
    private GcoreFeedbackDaggerModule gcoreFeedbackDaggerModule;

    @Override
    public ArCoreApplication.Component build() {
      if (gcoreFirebaseCrashDaggerModule == null) {
        this.gcoreFirebaseCrashDaggerModule = new GcoreFirebaseCrashDaggerModule();
      }
      if (gcoreFeedbackDaggerModule == null) {
        this.gcoreFeedbackDaggerModule = new GcoreFeedbackDaggerModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerArCoreApplication_Component(this);
    }

    @Override
    Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Collects the launch activity. The dispatching injector calls seedInstance with the activity
   * and then build, so build can only fail if seeding was skipped.
   */
  private final class LaunchScreenActivitySubcomponentBuilder
      extends ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent.Builder {
    private LaunchScreenActivity seedInstance;

    @Override
    public ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LaunchScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new LaunchScreenActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LaunchScreenActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Holds only the seeded launch activity. Every object it injects is created on demand, and
   * nothing is memoized at this level.
   */
  private final class LaunchScreenActivitySubcomponentImpl
      implements ArCoreSingletonModule_LaunchScreenActivity.LaunchScreenActivitySubcomponent {
    private LaunchScreenActivity seedInstance;

    private LaunchScreenActivitySubcomponentImpl(
        LaunchScreenActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Asks the activity module's static method for a store on every call, with no caching, so each
     * OnboardingPreferences gets its own store.
     */
    private PreferencesStore getPreferencesStore() {
      return BaseActivityModule_PreferencesStoreFactory.proxyPreferencesStore(seedInstance);
    }

    /**
     * Creates a new OnboardingPreferences per call, backed by a store drawn from this activity.
     */
    private OnboardingPreferences getOnboardingPreferences() {
      return new OnboardingPreferences(getPreferencesStore());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LaunchScreenActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(LaunchScreenActivity instance) {
      injectLaunchScreenActivity(instance);
    }

    @CanIgnoreReturnValue
    private LaunchScreenActivity injectLaunchScreenActivity(LaunchScreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      LaunchScreenActivity_MembersInjector.injectOnboardingPreferences(
          instance, getOnboardingPreferences());
      return instance;
    }
  }

  /**
   * Same seeding contract as the launch builder: seedInstance with a non-null OnboardingActivity,
   * then build.
   */
  private final class OnboardingActivitySubcomponentBuilder
      extends ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent.Builder {
    private OnboardingActivity seedInstance;

    @Override
    public ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OnboardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OnboardingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnboardingActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-activity subcomponent. Its only memoized object is the snackbar, which serves both as the
   * controller and as a lifecycle observer.
   */
  private final class OnboardingActivitySubcomponentImpl
      implements ArCoreSingletonModule_OnboardingActivity.OnboardingActivitySubcomponent {
    private Provider<OnboardingActivity> seedInstanceProvider;

    private OnboardingActivity seedInstance;

    /**
     * Raw memoizing provider built from the activity provider. Every get within this subcomponent
     * returns the same snackbar.
     */
    private Provider snackbarMaterialV1Provider;

    private OnboardingActivitySubcomponentImpl(OnboardingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private PreferencesStore getPreferencesStore() {
      return BaseActivityModule_PreferencesStoreFactory.proxyPreferencesStore(seedInstance);
    }

    private OnboardingPreferences getOnboardingPreferences() {
      return new OnboardingPreferences(getPreferencesStore());
    }

    /**
     * A one-element set that holds the same snackbar instance later injected as the
     * SnackbarController.
     */
    private Set<LifecycleObserver> getSetOfLifecycleObserver() {
      return ImmutableSet.<LifecycleObserver>of(
          (LifecycleObserver) snackbarMaterialV1Provider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.snackbarMaterialV1Provider =
          DoubleCheck.provider(
              SnackbarMaterialV1_Factory.create((Provider) seedInstanceProvider));
    }

    @Override
    public void inject(OnboardingActivity instance) {
      injectOnboardingActivity(instance);
    }

    @CanIgnoreReturnValue
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      OnboardingActivity_MembersInjector.injectOnboardingPreferences(
          instance, getOnboardingPreferences());
      OnboardingActivity_MembersInjector.injectSnackbarController(
          instance, (SnackbarController) snackbarMaterialV1Provider.get());
      OnboardingActivity_MembersInjector.injectLifecycleObservers(
          instance, getSetOfLifecycleObserver());
      return instance;
    }
  }

  /**
   * Collects the MainActivity for one subcomponent. A new builder is made for each injection, so a
   * recreated activity gets fresh activity-level objects.
   */
  private final class MainActivitySubcomponentBuilder
      extends ArCoreSingletonModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ArCoreSingletonModule_MainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Per-MainActivity subcomponent. Its memoizing providers make one UI object of each kind per
   * activity, while it reaches shared app-level providers through the enclosing component. It also
   * hosts the fragment subcomponents and the rendering component builder.
   */
  private final class MainActivitySubcomponentImpl
      implements ArCoreSingletonModule_MainActivity.MainActivitySubcomponent {
    /**
     * Both fragment builder providers return a new builder on every get, so each fragment
     * injection builds its own fragment subcomponent.
     */
    private Provider<MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent.Builder>
        gdxFragmentSubcomponentBuilderProvider;

    private Provider<MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder>
        settingsFragmentSubcomponentBuilderProvider;

    private Provider<MainActivity> seedInstanceProvider;

    private Provider<GdxUi> gdxUiProvider;

    private Provider<NavigationUi> navigationUiProvider;

    /**
     * Raw memoizing provider for the orientation object. It is cast to LifecycleObserver when the
     * observer set is built.
     */
    private Provider mainUiOrientationProvider;

    private Provider snackbarMaterialV1Provider;

    /**
     * Unscoped factory, so each consumer get yields a new screenshot handler over the shared
     * screenshot state.
     */
    private ScreenshotHandler_Factory screenshotHandlerProvider;

    private Provider<CameraUi> cameraUiProvider;

    private Provider<OnboardingUi> onboardingUiProvider;

    /**
     * Unscoped; each get asks the activity module again for a request manager.
     */
    private BaseActivityModule_GlideRequestManagerFactory glideRequestManagerProvider;

    private Provider<PromptDisplay> promptDisplayProvider;

    private Provider<FindPlanePrompt> findPlanePromptProvider;

    /**
     * Unscoped preferences chain; each get builds new preferences over a new store.
     */
    private OnboardingPreferences_Factory onboardingPreferencesProvider;

    private BaseActivityModule_PreferencesStoreFactory preferencesStoreProvider;

    private Provider<DragToolPrompt> dragToolPromptProvider;

    private Provider applicationObserverProvider;

    private Provider measurementCopyUiComponentProvider;

    /**
     * Returns a new, unseeded rendering component builder on each get.
     */
    private Provider<ArCoreGdxComponent.Builder> arCoreGdxComponentBuilderProvider;

    private ArCoreAppListener_Factory arCoreAppListenerProvider;

    /**
     * Memoizes the listener made by the unscoped factory above, so one listener serves the
     * activity and its GdxFragment.
     */
    private Provider<ApplicationListener> gdxApplicationListenerProvider;

    /**
     * One anchor registry shared by the plane factory and the session, so both see the same
     * anchors.
     */
    private Provider<AnchorRegistry> anchorRegistryProvider;

    private ArCorePlaneFactory_Factory arCorePlaneFactoryProvider;

    private Provider<PlaneRegistry> planeRegistryProvider;

    /**
     * One AR session per activity. GdxFragment and the rendering passthrough and session all use
     * it.
     */
    private Provider<ArCoreSession> arCoreSessionProvider;

    private ArCoreStatusPresenter_Factory arCoreStatusPresenterProvider;

    /**
     * Memoized wrapper over the unscoped status presenter factory, typed as the fragment's
     * presenter interface.
     */
    private Provider<GdxFragment.ArStatusPresenter> arStatusPresenterProvider;

    /**
     * The activity kept as a plain field so the settings fragment's formatters can receive it. It
     * is set at the end of initialize.
     */
    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Hides the application-level method of the same name. This one keys the two fragment builders
     * by class name, for example "com.google.tango.measure.android.gdx.GdxFragment" for
     * GdxFragment.
     */
    private Map<String,
            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        getMapOfStringAndProviderOfFactoryOf() {
      return ImmutableMap
          .<String, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
              of(
                  AndroidInjectionKeys.of("com.google.tango.measure.android.gdx.GdxFragment"),
                  (Provider) gdxFragmentSubcomponentBuilderProvider,
                  AndroidInjectionKeys.of("com.google.tango.measure.android.navigation.SettingsFragment"),
                  (Provider) settingsFragmentSubcomponentBuilderProvider);
    }

    /**
     * Hides the outer framework-fragment method of the same name while returning the
     * support-fragment injector for this activity. That is why the outer one must be reached with
     * a qualified this.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          ImmutableMap
              .<Class<? extends android.support.v4.app.Fragment>,
                  Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                  of(),
          getMapOfStringAndProviderOfFactoryOf());
    }

    /**
     * Gathers 11 providers' values. All are memoized, so repeated calls return the same objects in
     * the same insertion order, and ImmutableSet would merge any entries that were the same
     * object. Calling this method creates every one of these UI objects.
     */
    private Set<LifecycleObserver> getSetOfLifecycleObserver() {
      return ImmutableSet.<LifecycleObserver>of(
          gdxUiProvider.get(),
          navigationUiProvider.get(),
          (LifecycleObserver) mainUiOrientationProvider.get(),
          cameraUiProvider.get(),
          onboardingUiProvider.get(),
          findPlanePromptProvider.get(),
          dragToolPromptProvider.get(),
          promptDisplayProvider.get(),
          (LifecycleObserver) applicationObserverProvider.get(),
          (LifecycleObserver) snackbarMaterialV1Provider.get(),
          (LifecycleObserver) measurementCopyUiComponentProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.gdxFragmentSubcomponentBuilderProvider =
          new Provider<MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent.Builder>() {
            @Override
            public MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent.Builder get() {
              return new GdxFragmentSubcomponentBuilder();
            }
          };
      this.settingsFragmentSubcomponentBuilderProvider =
          new Provider<
              MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder>() {
            @Override
            public MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder
                get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
      // Wraps the seeded activity so factories can take it as a provider. Most providers below
      // depend on it, so it comes first.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.gdxUiProvider =
          DoubleCheck.provider(GdxUi_Factory.create((Provider) seedInstanceProvider));
      this.navigationUiProvider =
          DoubleCheck.provider(NavigationUi_Factory.create((Provider) seedInstanceProvider));
      // Orientation handling depends on both the activity and the app-wide ApplicationControl.
      this.mainUiOrientationProvider =
          DoubleCheck.provider(
              MainUiOrientation_Factory.create(
                  (Provider) seedInstanceProvider, applicationControlProvider));
      // Created before the screenshot handler, the onboarding UI, the plane prompt, the drag
      // prompt and the copy component, which all capture it.
      this.snackbarMaterialV1Provider =
          DoubleCheck.provider(
              SnackbarMaterialV1_Factory.create((Provider) seedInstanceProvider));
      // Unscoped, seven-input factory that mixes this activity with app-level state: screenshots,
      // directory, I/O scheduler, URI provider and crash reporter.
      this.screenshotHandlerProvider =
          ScreenshotHandler_Factory.create(
              (Provider) seedInstanceProvider,
              screenshotsProvider,
              screenshotsDirectoryProvider,
              ioProvider,
              uriProvider,
              snackbarMaterialV1Provider,
              crashReporterProvider);
      // Memoized camera UI that takes the unscoped screenshot handler factory as one input.
      this.cameraUiProvider =
          DoubleCheck.provider(
              CameraUi_Factory.create(
                  (Provider) seedInstanceProvider, applicationControlProvider, screenshotHandlerProvider));
      // Memoized, so this activity has one onboarding UI. It uses the same navigation UI and
      // snackbar as the rest of the activity.
      this.onboardingUiProvider =
          DoubleCheck.provider(
              OnboardingUi_Factory.create(
                  (Provider) seedInstanceProvider,
                  applicationControlProvider,
                  renderEventsProvider,
                  navigationUiProvider,
                  snackbarMaterialV1Provider,
                  measureLoggerProvider));
      this.glideRequestManagerProvider =
          BaseActivityModule_GlideRequestManagerFactory.create((Provider) seedInstanceProvider);
      // Prompt display depends on the unscoped glide provider, so it must be created after it.
      this.promptDisplayProvider =
          DoubleCheck.provider(
              PromptDisplay_Factory.create((Provider) seedInstanceProvider, glideRequestManagerProvider));
      // The find-plane prompt shares the memoized prompt display with the activity's observer set.
      this.findPlanePromptProvider =
          DoubleCheck.provider(
              FindPlanePrompt_Factory.create(
                  (Provider) seedInstanceProvider,
                  applicationControlProvider,
                  promptDisplayProvider,
                  renderEventsProvider,
                  snackbarMaterialV1Provider));
      // Preferences store, then onboarding preferences, then the drag prompt that captures them;
      // reordering these lines would pass a null field.
      this.preferencesStoreProvider =
          BaseActivityModule_PreferencesStoreFactory.create((Provider) seedInstanceProvider);
      this.onboardingPreferencesProvider =
          OnboardingPreferences_Factory.create(preferencesStoreProvider);
      this.dragToolPromptProvider =
          DoubleCheck.provider(
              DragToolPrompt_Factory.create(
                  (Provider) seedInstanceProvider,
                  applicationControlProvider,
                  onboardingPreferencesProvider,
                  glideRequestManagerProvider,
                  snackbarMaterialV1Provider,
                  measureLoggerProvider));
      // Depends only on app-level ApplicationControl, but is memoized here, so each activity gets
      // its own observer.
      this.applicationObserverProvider =
          DoubleCheck.provider(ApplicationObserver_Factory.create(applicationControlProvider));
      this.measurementCopyUiComponentProvider =
          DoubleCheck.provider(
              MeasurementCopyUiComponent_Factory.create(
                  (Provider) seedInstanceProvider, snackbarMaterialV1Provider, applicationControlProvider));
      // Unlike the fragment builders, this one is consumed by the app listener factory, which
      // creates rendering components.
      this.arCoreGdxComponentBuilderProvider =
          new Provider<ArCoreGdxComponent.Builder>() {
            @Override
            public ArCoreGdxComponent.Builder get() {
              return new ArCoreGdxComponentBuilder();
            }
          };
      this.arCoreAppListenerProvider =
          ArCoreAppListener_Factory.create(arCoreGdxComponentBuilderProvider);
      this.gdxApplicationListenerProvider =
          DoubleCheck.provider((Provider) arCoreAppListenerProvider);
      this.anchorRegistryProvider =
          DoubleCheck.provider(AnchorRegistry_Factory.create());
      // The plane factory captures the anchor registry, so it follows it. It is unscoped and is
      // used only through the memoized plane registry.
      this.arCorePlaneFactoryProvider =
          ArCorePlaneFactory_Factory.create(anchorRegistryProvider);
      this.planeRegistryProvider =
          DoubleCheck.provider(PlaneRegistry_Factory.create(arCorePlaneFactoryProvider));
      // Needs the activity, the app logger and both registries. All four providers must already
      // exist.
      this.arCoreSessionProvider =
          DoubleCheck.provider(
              ArCoreSession_Factory.create(
                  (Provider) seedInstanceProvider,
                  measureLoggerProvider,
                  planeRegistryProvider,
                  anchorRegistryProvider));
      this.arCoreStatusPresenterProvider =
          ArCoreStatusPresenter_Factory.create((Provider) seedInstanceProvider);
      this.arStatusPresenterProvider =
          DoubleCheck.provider((Provider) arCoreStatusPresenterProvider);
      // Assigned last. Nothing in initialize reads it, and the formatters read it only at fragment
      // injection time.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The qualified this picks the outer component's framework-fragment injector, because the
      // unqualified name here resolves to this subcomponent's support-fragment method.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerArCoreApplication_Component.this.getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectLifecycleObservers(
          instance, getSetOfLifecycleObserver());
      MainActivity_MembersInjector.injectNavigationUi(instance, navigationUiProvider.get());
      MainActivity_MembersInjector.injectAppControl(
          instance, (ApplicationControl) applicationControlProvider.get());
      return instance;
    }

    /**
     * Collects a GdxFragment. Seeding with null throws at once, and build without seeding throws
     * IllegalStateException.
     */
    private final class GdxFragmentSubcomponentBuilder
        extends MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent.Builder {
      private GdxFragment seedInstance;

      @Override
      public MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(GdxFragment.class.getCanonicalName() + " must be set");
        }
        return new GdxFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GdxFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Holds no state. Every value it injects comes from providers memoized in the enclosing
     * activity subcomponent.
     */
    private final class GdxFragmentSubcomponentImpl
        implements
            MainActivity_Module_GdxFragmentInjector.GdxFragmentSubcomponent {
      /**
       * The seeded fragment is not kept, because injection receives the instance directly.
       */
      private GdxFragmentSubcomponentImpl(GdxFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(GdxFragment instance) {
        injectGdxFragment(instance);
      }

      @CanIgnoreReturnValue
      private GdxFragment injectGdxFragment(GdxFragment instance) {
        GdxFragment_MembersInjector.injectGdxAppListener(
            instance, (ApplicationListener) gdxApplicationListenerProvider.get());
        GdxFragment_MembersInjector.injectArSession(
            instance, (ArSession) arCoreSessionProvider.get());
        GdxFragment_MembersInjector.injectArStatusPresenter(
            instance, (GdxFragment.ArStatusPresenter) arStatusPresenterProvider.get());
        return instance;
      }
    }

    /**
     * Same seeding contract as the GdxFragment builder, for SettingsFragment.
     */
    private final class SettingsFragmentSubcomponentBuilder
        extends MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent.Builder {
      private SettingsFragment seedInstance;

      @Override
      public MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment seedInstance) {
        this.seedInstance = Preconditions.checkNotNull(seedInstance);
      }
    }

    /**
     * Holds no state. Formatters and Feedback are new on each injection, while screenshots, app
     * control and logger come from app-level memoized providers.
     */
    private final class SettingsFragmentSubcomponentImpl
        implements
            MainActivity_Module_SettingsFragmentInjector.SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {}

      /**
       * Builds a new metric formatter over the main activity each time it is called.
       */
      private MetricFormatter getMetricFormatter() {
        return new MetricFormatter(MainActivitySubcomponentImpl.this.seedInstance);
      }

      /**
       * Builds a new imperial formatter over the main activity each time it is called.
       */
      private ImperialFormatter getImperialFormatter() {
        return new ImperialFormatter(MainActivitySubcomponentImpl.this.seedInstance);
      }

      /**
       * Combines a feedback builder, taken from the stored module on this call, with the unscoped
       * options-builder provider, which is passed through uninvoked.
       */
      private Feedback getFeedback() {
        return new Feedback(
            GcoreFeedbackDaggerModule_GetGcoreFeedbackBuilderFactory
                .proxyGetGcoreFeedbackBuilder(gcoreFeedbackDaggerModule),
            DaggerArCoreApplication_Component.this.getGcoreFeedbackOptionsBuilderProvider);
      }

      @Override
      public void inject(SettingsFragment instance) {
        injectSettingsFragment(instance);
      }

      @CanIgnoreReturnValue
      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectScreenshots(instance, screenshotsProvider.get());
        SettingsFragment_MembersInjector.injectApplicationControl(
            instance, (ApplicationControl) applicationControlProvider.get());
        SettingsFragment_MembersInjector.injectMetricFormatter(instance, getMetricFormatter());
        SettingsFragment_MembersInjector.injectImperialFormatter(
            instance, getImperialFormatter());
        SettingsFragment_MembersInjector.injectFeedback(instance, getFeedback());
        SettingsFragment_MembersInjector.injectLogger(
            instance, (MeasureLogger) measureLoggerProvider.get());
        return instance;
      }
    }

    /**
     * Collects the libGDX application, the GL thread and the app listener. build requires all
     * three; a missing one throws IllegalStateException naming its class.
     */
    private final class ArCoreGdxComponentBuilder extends ArCoreGdxComponent.Builder {
      private com.badlogic.gdx.Application app;

      private Thread glThread;

      private BaseMeasureAppListener appListener;

      @Override
      public ArCoreGdxComponent build() {
        if (app == null) {
          throw new IllegalStateException(
              com.badlogic.gdx.Application.class.getCanonicalName() + " must be set");
        }
        if (glThread == null) {
          throw new IllegalStateException(Thread.class.getCanonicalName() + " must be set");
        }
        if (appListener == null) {
          throw new IllegalStateException(
              BaseMeasureAppListener.class.getCanonicalName() + " must be set");
        }
        return new ArCoreGdxComponentImpl(this);
      }

      @Override
      ArCoreGdxComponentBuilder app(com.badlogic.gdx.Application app) {
        this.app = Preconditions.checkNotNull(app);
        return this;
      }

      @Override
      ArCoreGdxComponentBuilder glThread(Thread glThread) {
        this.glThread = Preconditions.checkNotNull(glThread);
        return this;
      }

      @Override
      ArCoreGdxComponentBuilder appListener(BaseMeasureAppListener appListener) {
        this.appListener = Preconditions.checkNotNull(appListener);
        return this;
      }
    }

    /**
     * Rendering component. Its memoizing providers give one of each renderer, batch, scheduler and
     * asset manager per component. Unscoped gadget and controller factories make new objects on
     * each get, and the whole graph converges on the single session returned by getSession.
     */
    private final class ArCoreGdxComponentImpl implements ArCoreGdxComponent {
      private Provider<GLTexture> arCameraTextureProvider;

      private Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider;

      private Provider<Mesh.VertexDataType> vertexDataTypeProvider;

      private Provider<Meshes.Factory> meshFactoryProvider;

      private ArCorePassthrough_Factory arCorePassthroughProvider;

      private Provider<ArPassthrough> arPassthroughProvider;

      private MeasureShaderProvider_Factory measureShaderProvider;

      private Provider<ModelBatch> modelBatchProvider;

      private Provider<SpriteBatch> spriteBatchProvider;

      private Provider<ShapeRenderer> shapeRendererProvider;

      private Provider<InputMultiplexer> inputMultiplexerProvider;

      private Provider<com.badlogic.gdx.Application> appProvider;

      private Provider<Thread> glThreadProvider;

      private GdxScheduler_GlThreadWorker_Factory glThreadWorkerProvider;

      private Provider gdxSchedulerProvider;

      private GdxScreenshotHandler_Factory gdxScreenshotHandlerProvider;

      private Provider<CursorController> cursorControllerProvider;

      private Provider<AssetManager> assetManagerProvider;

      private Provider measureAssetManagerImplProvider;

      private LengthGadget_Factory lengthGadgetProvider;

      private Provider<BitmapFont> titleFontProvider;

      private Provider<BitmapFont> subtitleFontProvider;

      private SegmentLabel_Factory segmentLabelProvider;

      private Provider<Pool<HitResult>> hitResultPoolProvider;

      private LengthGadgetController_Factory lengthGadgetControllerProvider;

      private HeightGadget_Factory heightGadgetProvider;

      private HeightGadgetController_Factory heightGadgetControllerProvider;

      private GdxAppSessionImpl_MeasurementControllerFactory_Factory
          measurementControllerFactoryProvider;

      private Provider<BitmapFont> toolLabelFontProvider;

      private Toolbox_Factory toolboxProvider;

      private ToolboxController_Factory toolboxControllerProvider;

      private PlanarPolygon_Factory planarPolygonProvider;

      private AnimatableColorAttributeFactory_Factory animatableColorAttributeFactoryProvider;

      private AnimatableBlendingAttributeFactory_Factory animatableBlendingAttributeFactoryProvider;

      private AnimatableFloatAttributeFactory_Factory animatableFloatAttributeFactoryProvider;

      private Provider<AnimatableAttributeFactory> animatableAttributeFactoryProvider;

      private SurfaceVisualizerFactory_Factory surfaceVisualizerFactoryProvider;

      private Provider surfaceFactoryProvider;

      private PlaneController_Factory planeControllerProvider;

      private Provider<PointCloudRenderer> pointCloudRendererProvider;

      private Provider<Set<RenderEventSubscriber>> setOfRenderEventSubscriberProvider;

      private Provider gdxAppSessionImplProvider;

      private ArCoreGdxComponentImpl(ArCoreGdxComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ArCoreGdxComponentBuilder builder) {
        // The OES texture factory is unscoped, but the memoized camera texture wraps it, so one
        // texture exists per rendering component.
        this.arCameraTextureProvider =
            DoubleCheck.provider(
                ArCoreGdxModule_ArCameraTextureFactory.create(ExternalOesTexture_Factory.create()));
        // The camera texture attribute is shared by the passthrough and the surface visualizer, so
        // both sample the same texture.
        this.arCameraTextureAttributeProvider =
            DoubleCheck.provider(ArCameraTextureAttribute_Factory.create(arCameraTextureProvider));
        this.vertexDataTypeProvider =
            DoubleCheck.provider(GdxAppModule_VertexDataTypeFactory.create());
        this.meshFactoryProvider =
            DoubleCheck.provider(GdxAppModule_MeshFactoryFactory.create(vertexDataTypeProvider));
        // Captures the activity-level AR session, so the passthrough draws frames from the same
        // session GdxFragment holds.
        this.arCorePassthroughProvider =
            ArCorePassthrough_Factory.create(
                arCoreSessionProvider, arCameraTextureAttributeProvider, meshFactoryProvider);
        this.arPassthroughProvider =
            DoubleCheck.provider((Provider) arCorePassthroughProvider);
        // Unscoped shader provider; it is consumed only through the memoized model batch, so it is
        // read when that batch is first built.
        this.measureShaderProvider =
            MeasureShaderProvider_Factory.create(ArUberShader_Factory_Factory.create());
        this.modelBatchProvider =
            DoubleCheck.provider(GdxAppModule_ModelBatchFactory.create(measureShaderProvider));
        this.spriteBatchProvider =
            DoubleCheck.provider(GdxAppModule_SpriteBatchFactory.create());
        this.shapeRendererProvider =
            DoubleCheck.provider(GdxAppModule_ShapeRendererFactory.create());
        this.inputMultiplexerProvider =
            DoubleCheck.provider(GdxAppModule_InputMultiplexerFactory.create());
        // Fixed instances from the builder, which build() has already checked for null.
        this.appProvider = InstanceFactory.create(builder.app);
        this.glThreadProvider = InstanceFactory.create(builder.glThread);
        // Unscoped worker factory over the app, the GL thread and the app-wide clock. It is passed
        // to the scheduler as a provider, so the scheduler decides when workers are made.
        this.glThreadWorkerProvider =
            GdxScheduler_GlThreadWorker_Factory.create(
                appProvider, glThreadProvider, nanoClockProvider);
        this.gdxSchedulerProvider =
            DoubleCheck.provider(
                GdxScheduler_Factory.create(
                    appProvider, glThreadProvider, (Provider) glThreadWorkerProvider));
        // Unscoped, so each consumer get makes a new handler over the app-level screenshots and
        // this component's scheduler.
        this.gdxScreenshotHandlerProvider =
            GdxScreenshotHandler_Factory.create(
                DaggerArCoreApplication_Component.this.screenshotsProvider, gdxSchedulerProvider);
        this.cursorControllerProvider =
            DoubleCheck.provider(CursorController_Factory.create());
        this.assetManagerProvider =
            DoubleCheck.provider(GdxAppModule_AssetManagerFactory.create());
        // Wraps the libGDX asset manager and app-level RenderEvents. It is memoized, so gadgets,
        // the toolbox and surfaces share loaded assets.
        this.measureAssetManagerImplProvider =
            DoubleCheck.provider(
                MeasureAssetManagerImpl_Factory.create(
                    assetManagerProvider,
                    DaggerArCoreApplication_Component.this.renderEventsProvider));
        // Unscoped, so every get yields a new length gadget over the shared asset manager and UI
        // configuration.
        this.lengthGadgetProvider =
            LengthGadget_Factory.create(
                DaggerArCoreApplication_Component.this.applicationControlProvider,
                measureAssetManagerImplProvider,
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        this.titleFontProvider =
            DoubleCheck.provider(
                GdxAppModule_TitleFontFactory.create(DaggerArCoreApplication_Component.this.uiConfigProvider));
        this.subtitleFontProvider =
            DoubleCheck.provider(
                GdxAppModule_SubtitleFontFactory.create(DaggerArCoreApplication_Component.this.uiConfigProvider));
        // The glyph layout factory is created inline and unscoped, while the fonts and shape
        // renderer are memoized and shared.
        this.segmentLabelProvider =
            SegmentLabel_Factory.create(
                titleFontProvider,
                subtitleFontProvider,
                GdxAppModule_GlyphLayoutFactory.create(),
                shapeRendererProvider);
        // One hit-result pool shared by the length and height controllers, so pooled results move
        // between them.
        this.hitResultPoolProvider =
            DoubleCheck.provider(GdxAppModule_HitResultPoolFactory.create());
        // Unscoped nine-input factory. Each get builds a new length controller, which draws a new
        // gadget and label from the unscoped factories above.
        this.lengthGadgetControllerProvider =
            LengthGadgetController_Factory.create(
                DaggerArCoreApplication_Component.this.applicationControlProvider,
                DaggerArCoreApplication_Component.this.renderEventsProvider,
                cursorControllerProvider,
                lengthGadgetProvider,
                segmentLabelProvider,
                hitResultPoolProvider,
                inputMultiplexerProvider,
                DaggerArCoreApplication_Component.this.measureLoggerProvider,
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        // Same pattern as the length gadget, with RenderEvents added; it is unscoped.
        this.heightGadgetProvider =
            HeightGadget_Factory.create(
                DaggerArCoreApplication_Component.this.applicationControlProvider,
                measureAssetManagerImplProvider,
                DaggerArCoreApplication_Component.this.renderEventsProvider,
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        this.heightGadgetControllerProvider =
            HeightGadgetController_Factory.create(
                DaggerArCoreApplication_Component.this.applicationControlProvider,
                DaggerArCoreApplication_Component.this.renderEventsProvider,
                cursorControllerProvider,
                heightGadgetProvider,
                segmentLabelProvider,
                hitResultPoolProvider,
                inputMultiplexerProvider,
                DaggerArCoreApplication_Component.this.measureLoggerProvider,
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        // Combines the two unscoped controller factories; the session implementation receives it
        // to create controllers.
        this.measurementControllerFactoryProvider =
            GdxAppSessionImpl_MeasurementControllerFactory_Factory.create(
                lengthGadgetControllerProvider, heightGadgetControllerProvider);
        this.toolLabelFontProvider =
            DoubleCheck.provider(
                GdxAppModule_ToolLabelFontFactory.create(DaggerArCoreApplication_Component.this.uiConfigProvider));
        // Unscoped toolbox over the app control, assets, UI configuration and memoized tool-label
        // font.
        this.toolboxProvider =
            Toolbox_Factory.create(
                DaggerArCoreApplication_Component.this.applicationControlProvider,
                measureAssetManagerImplProvider,
                DaggerArCoreApplication_Component.this.uiConfigProvider,
                toolLabelFontProvider);
        this.toolboxControllerProvider =
            ToolboxController_Factory.create(
                DaggerArCoreApplication_Component.this.applicationControlProvider,
                DaggerArCoreApplication_Component.this.renderEventsProvider,
                cursorControllerProvider,
                toolboxProvider,
                inputMultiplexerProvider,
                DaggerArCoreApplication_Component.this.measureLoggerProvider);
        // Unscoped; each get makes a new polygon with the memoized mesh factory and a new
        // triangulator from the inline factory.
        this.planarPolygonProvider =
            PlanarPolygon_Factory.create(
                meshFactoryProvider, PolygonTriangulator_Factory.create());
        // The three animatable factories are unscoped and are consumed only through the memoized
        // combined factory below.
        this.animatableColorAttributeFactoryProvider =
            AnimatableColorAttributeFactory_Factory.create(
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        this.animatableBlendingAttributeFactoryProvider =
            AnimatableBlendingAttributeFactory_Factory.create(
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        this.animatableFloatAttributeFactoryProvider =
            AnimatableFloatAttributeFactory_Factory.create(
                DaggerArCoreApplication_Component.this.uiConfigProvider);
        this.animatableAttributeFactoryProvider =
            DoubleCheck.provider(
                AnimatableAttributeFactory_Factory.create(
                    DaggerArCoreApplication_Component.this.renderEventsProvider,
                    animatableColorAttributeFactoryProvider,
                    animatableBlendingAttributeFactoryProvider,
                    animatableFloatAttributeFactoryProvider));
        // Unscoped visualizer factory that mixes unscoped polygons with shared cursor, asset,
        // animation and camera-texture providers.
        this.surfaceVisualizerFactoryProvider =
            SurfaceVisualizerFactory_Factory.create(
                planarPolygonProvider,
                cursorControllerProvider,
                measureAssetManagerImplProvider,
                animatableAttributeFactoryProvider,
                arCameraTextureAttributeProvider);
        // Memoizes the visualizer factory as the one surface factory. The unscoped plane
        // controller factory then captures it.
        this.surfaceFactoryProvider = DoubleCheck.provider(surfaceVisualizerFactoryProvider);
        this.planeControllerProvider = PlaneController_Factory.create(surfaceFactoryProvider);
        this.pointCloudRendererProvider =
            DoubleCheck.provider(
                PointCloudRenderer_Factory.create(meshFactoryProvider, animatableAttributeFactoryProvider));
        // A set provider sized for one individual provider and no collection providers. Every get
        // returns a set holding exactly the memoized point cloud renderer.
        this.setOfRenderEventSubscriberProvider =
            SetFactory.<RenderEventSubscriber>builder(1, 0).addProvider(pointCloudRendererProvider).build();
        // One session per rendering component. It pulls in the AR session, passthrough, batches,
        // input, schedulers and every controller factory built above.
        this.gdxAppSessionImplProvider =
            DoubleCheck.provider(
                GdxAppSessionImpl_Factory.create(
                    (Provider) arCoreSessionProvider,
                    arPassthroughProvider,
                    DaggerArCoreApplication_Component.this.renderEventsProvider,
                    modelBatchProvider,
                    spriteBatchProvider,
                    shapeRendererProvider,
                    inputMultiplexerProvider,
                    gdxScreenshotHandlerProvider,
                    measurementControllerFactoryProvider,
                    toolboxControllerProvider,
                    planeControllerProvider,
                    DaggerArCoreApplication_Component.this.applicationControlProvider,
                    setOfRenderEventSubscriberProvider,
                    gdxSchedulerProvider));
      }

      @Override
      public GdxAppSession getSession() {
        return (GdxAppSession) gdxAppSessionImplProvider.get();
      }
    }
  }
}
