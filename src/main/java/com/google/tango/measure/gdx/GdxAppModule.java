/*
 * Dagger module that supplies the graphics, text, input and scheduling objects for the libGDX
 * application graph, and pulls in the plane and asset modules. Most bindings carry @GdxAppScope,
 * so one instance is shared within that scope. glyphLayout, the three unannotated @Binds and
 * planeSelector are unscoped. Several providers read Gdx.gl30 or Gdx.files, which libGDX fills in
 * when its backend starts.
 */
package com.google.tango.measure.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.asset.AssetModule;
import com.google.tango.measure.gdx.gadgets.HitResult;
import com.google.tango.measure.plane.PlaneAutoSelector;
import com.google.tango.measure.plane.PlaneModule;
import com.google.tango.measure.plane.PlaneSelector;
import com.google.tango.measure.plane.PlaneTouchSelector;
import com.google.tango.measure.shader.MeasureShaderProvider;
import com.google.tango.measure.state.DebugPreferences;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.util.Meshes;
import com.google.tango.measure.util.Textures;

import dagger.Binds;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;

/** Provides singleton dependencies for the Gdx application object graph. */
@dagger.Module(includes = {PlaneModule.class, AssetModule.class})
public abstract class GdxAppModule {

  @Provides @GdxAppScope static Pool<HitResult> hitResultPool() {
    return HitResult.createPool();
  }

  @Provides @GdxAppScope
  static AssetManager assetManager() {
    return new AssetManager();
  }

  @Provides @GdxAppScope
  static InputMultiplexer inputMultiplexer() {
    return new InputMultiplexer();
  }

  @Provides @GdxAppScope static ModelBatch modelBatch(MeasureShaderProvider shaderProvider) {
    return new ModelBatch(shaderProvider);
  }

  // Requests for GdxAppSession are served by GdxAppSessionImpl, held once per scope.
  @Binds @GdxAppScope
  abstract GdxAppSession gdxAppSession(GdxAppSessionImpl session);

  // Consumers must ask for Scheduler with the same glThread qualifier to receive GdxScheduler
  // rather than another binding.
  @Binds @Named("glThread") @GdxAppScope
  abstract Scheduler glThreadScheduler(GdxScheduler scheduler);

  // Chooses buffers with vertex array objects when a GL ES 3.0 context exists (Gdx.gl30 non-null)
  // and plain buffer objects otherwise. Because the binding is scoped, the check runs once, on
  // first request.
  @Provides @GdxAppScope static Mesh.VertexDataType vertexDataType() {
    if (Gdx.gl30 != null) {
      return Mesh.VertexDataType.VertexBufferObjectWithVAO;
    }
    return Mesh.VertexDataType.VertexBufferObject;
  }

  @Provides @GdxAppScope static Meshes.Factory meshFactory(Mesh.VertexDataType vertexDataType) {
    return Meshes.factory(vertexDataType);
  }

  @Provides @GdxAppScope
  static SpriteBatch spriteBatch() {
    return new SpriteBatch();
  }

  // Rasterizes the bundled font at the title size in white. The generator is disposed right after,
  // because the returned BitmapFont keeps its own glyph textures.
  @Provides @GdxAppScope @Named("TitleFont") static BitmapFont titleFont(UiConfig uiConfig) {
    FreeTypeFontParameter parameter = new FreeTypeFontParameter();
    parameter.color = Color.WHITE;
    parameter.size = uiConfig.getTitleFontSize();
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Regular.ttf"));
    BitmapFont titleFont = generator.generateFont(parameter);
    generator.dispose();
    return titleFont;
  }

  @Provides @GdxAppScope @Named("SubtitleFont") static BitmapFont subtitleFont(UiConfig uiConfig) {
    FreeTypeFontParameter parameter = new FreeTypeFontParameter();
    // Same font file as the title, but in a fixed packed color and at the subtitle size.
    parameter.color = new Color(0x2AA2FFFF);
    parameter.size = uiConfig.getSubtitleFontSize();
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Regular.ttf"));
    BitmapFont subtitleFont = generator.generateFont(parameter);
    generator.dispose();
    return subtitleFont;
  }

  @Provides @GdxAppScope @Named("ToolLabelFont") static BitmapFont toolLabelFont(UiConfig uiConfig) {
    FreeTypeFontParameter parameter = new FreeTypeFontParameter();
    // The tool label shares the subtitle size, but its color comes from UiConfig.
    parameter.color = uiConfig.getPrimaryTextColor();
    parameter.size = uiConfig.getSubtitleFontSize();
    FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Roboto-Regular.ttf"));
    BitmapFont subtitleFont = generator.generateFont(parameter);
    generator.dispose();
    return subtitleFont;
  }

  // Unscoped, so each injection point gets its own GlyphLayout instead of sharing one mutable
  // layout.
  @Provides static GlyphLayout glyphLayout() {
    return new GlyphLayout();
  }

  @Binds abstract Textures.Loader textureLoader(Textures.BasicLoader loader);

  @Binds
  abstract Scheduler.Worker schedulerWorker(GdxScheduler.GlThreadWorker worker);

  @Binds abstract GdxScheduler.Clock schedulerClock(GdxScheduler.NanoClock clock);

  @Provides @GdxAppScope static ShapeRenderer shapeRenderer() {
    return new ShapeRenderer();
  }

  // Unscoped, so the auto-or-touch choice is read from DebugPreferences each time a PlaneSelector
  // is injected. Both selectors are resolved first, because Dagger supplies every parameter before
  // the method runs.
  @Provides static PlaneSelector planeSelector(DebugPreferences debugPreferences,
          PlaneAutoSelector autoSelector, PlaneTouchSelector touchSelector) {
    return debugPreferences.isAutoPlaneEnabled() ? autoSelector : touchSelector;
  }

}
