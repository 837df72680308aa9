package com.google.tango.measure.plane;

import com.google.tango.measure.ar.ArPlane;
import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.cursor.CursorController;
import com.google.tango.measure.renderable.PlanarPolygon;
import com.google.tango.measure.shader.AnimatableAttributeFactory;
import com.google.tango.measure.shader.ArCameraTextureAttribute;

@SuppressWarnings("all")
@javax.annotation.Generated("com.google.auto.factory.processor.AutoFactoryProcessor")
final class SurfaceVisualizerFactory implements Surface.Factory {
  private final javax.inject.Provider<PlanarPolygon> polygonProvider;

  private final javax.inject.Provider<CursorController> cursorProvider;

  private final javax.inject.Provider<MeasureAssetManager> assetManagerProvider;

  private final javax.inject.Provider<AnimatableAttributeFactory> attributeFactoryProvider;

  private final javax.inject.Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider;

  @javax.inject.Inject
  SurfaceVisualizerFactory(
      javax.inject.Provider<PlanarPolygon> polygonProvider,
      javax.inject.Provider<CursorController> cursorProvider,
      javax.inject.Provider<MeasureAssetManager> assetManagerProvider,
      javax.inject.Provider<AnimatableAttributeFactory> attributeFactoryProvider,
      javax.inject.Provider<ArCameraTextureAttribute> arCameraTextureAttributeProvider) {
    this.polygonProvider =
        checkNotNull(polygonProvider, 1);
    this.cursorProvider =
        checkNotNull(cursorProvider, 2);
    this.assetManagerProvider =
        checkNotNull(assetManagerProvider, 3);
    this.attributeFactoryProvider =
        checkNotNull(attributeFactoryProvider, 4);
    this.arCameraTextureAttributeProvider =
        checkNotNull(arCameraTextureAttributeProvider, 5);
  }

  @Override
  public SurfaceVisualizer create(ArPlane plane) {
    return new SurfaceVisualizer(
        checkNotNull(plane, 1),
        checkNotNull(polygonProvider.get(), 2),
        checkNotNull(cursorProvider.get(), 3),
        checkNotNull(assetManagerProvider.get(), 4),
        checkNotNull(attributeFactoryProvider.get(), 5),
        checkNotNull(arCameraTextureAttributeProvider.get(), 6));
  }

  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + argumentIndex);
    }
    return reference;
  }
}
