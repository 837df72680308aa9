/*
 * Supplies SurfaceVisualizerFactory objects by holding five providers and handing them,
 * unresolved, to the SurfaceVisualizerFactory constructor. get() delegates to the static
 * provideInstance. create builds this factory from the providers, and newSurfaceVisualizerFactory
 * builds a visualizer factory directly from them. No provider's get() is called here, so the
 * polygon, cursor, asset manager and shader attributes are obtained later, whenever
 * SurfaceVisualizerFactory asks for them.
 */
package com.google.tango.measure.plane;

import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.renderable.PlanarPolygon;
import com.google.tango.measure.shader.AnimatableAttributeFactory;
import com.google.tango.measure.shader.ArCameraTextureAttribute;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurfaceVisualizerFactory_Factory
    implements Factory<SurfaceVisualizerFactory> {
  /**
   * Kept as a Provider rather than a PlanarPolygon so that the visualizer factory can request
   * polygons itself, at the time it needs them.
   */
  private final Provider<PlanarPolygon> polygonProvider;

  private final Provider<CursorController> cursorProvider;

  private final Provider<MeasureAssetManager> assetManagerProvider;

  private final Provider<AnimatableAttributeFactory> attributeFactoryProvider;

  private final Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider;

  /**
   * Stores the providers exactly as given; no null check is done here.
   */
  public SurfaceVisualizerFactory_Factory(
      Provider<PlanarPolygon> polygonProvider,
      Provider<CursorController> cursorProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider,
      Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider) {
    this.polygonProvider = polygonProvider;
    this.cursorProvider = cursorProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.attributeFactoryProvider = attributeFactoryProvider;
    this.arCameraTextureAttributeProvider = arCameraTextureAttributeProvider;
  }

  /**
   * Each call constructs a new SurfaceVisualizerFactory; nothing is cached between calls.
   */
  @Override
  public SurfaceVisualizerFactory get() {
    return provideInstance(
        polygonProvider,
        cursorProvider,
        assetManagerProvider,
        attributeFactoryProvider,
        arCameraTextureAttributeProvider);
  }

  /**
   * Construction path used by get(); passing the providers without resolving them means building
   * the visualizer factory triggers no dependency construction.
   */
  public static SurfaceVisualizerFactory provideInstance(
      Provider<PlanarPolygon> polygonProvider,
      Provider<CursorController> cursorProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider,
      Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider) {
    return new SurfaceVisualizerFactory(
        polygonProvider,
        cursorProvider,
        assetManagerProvider,
        attributeFactoryProvider,
        arCameraTextureAttributeProvider);
  }

  /**
   * Builds only this factory; no SurfaceVisualizerFactory exists until get() is called.
   */
  public static SurfaceVisualizerFactory_Factory create(
      Provider<PlanarPolygon> polygonProvider,
      Provider<CursorController> cursorProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider,
      Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider) {
    return new SurfaceVisualizerFactory_Factory(
        polygonProvider,
        cursorProvider,
        assetManagerProvider,
        attributeFactoryProvider,
        arCameraTextureAttributeProvider);
  }

  /**
   * Same construction as provideInstance, for callers that already hold the providers and do not
   * need a factory object.
   */
  public static SurfaceVisualizerFactory newSurfaceVisualizerFactory(
      Provider<PlanarPolygon> polygonProvider,
      Provider<CursorController> cursorProvider,
      Provider<MeasureAssetManager> assetManagerProvider,
      Provider<AnimatableAttributeFactory> attributeFactoryProvider,
      Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider) {
    return new SurfaceVisualizerFactory(
        polygonProvider,
        cursorProvider,
        assetManagerProvider,
        attributeFactoryProvider,
        arCameraTextureAttributeProvider);
  }
}
