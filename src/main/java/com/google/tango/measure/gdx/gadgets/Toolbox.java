package com.google.tango.measure.gdx.gadgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.google.auto.value.AutoValue;
import com.google.tango.measure.asset.AssetLoad;
import com.google.tango.measure.asset.MeasureAssetManager;
import com.google.tango.measure.asset.TextureAsset;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.state.ApplicationState;
import com.google.tango.measure.state.UiConfig;
import com.google.tango.measure.state.UiOrientation;
import com.google.tango.measure.util.GdxDisposables;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Control and rendering of the tools within the measure state.
 */
public class Toolbox implements Disposable {
  private final Rectangle toolbox = new Rectangle();
  private final Vector2 lengthToolCenter = new Vector2();
  private final Rectangle lengthTool = new Rectangle();
  private final Rectangle lengthToolTouch = new Rectangle();
  private final GlyphLayout lengthLabel = new GlyphLayout();
  private final Vector2 heightToolCenter = new Vector2();
  private final Rectangle heightTool = new Rectangle();
  private final Rectangle heightToolTouch = new Rectangle();
  private final GlyphLayout heightLabel = new GlyphLayout();
  private final ApplicationState<?> lengthState = LengthGadgetController.State.create();
  private final ApplicationState<?> heightState = HeightGadgetController.State.create();
  private final ApplicationControl appControl;
  private final UiConfig uiConfig;
  private final Disposable disposables;
  private final float lengthLabelYOffset;
  private final float heightLabelYOffset;
  private final GestureHandler gestureHandler = new GestureHandler();
  private final PublishSubject<Vector2> toolPans = PublishSubject.create();
  private final PublishSubject<Vector2> toolDrops = PublishSubject.create();
  private Assets assets;

  @Inject
  Toolbox(ApplicationControl appControl, MeasureAssetManager assetManager, UiConfig uiConfig,
      @Named("ToolLabelFont") BitmapFont toolLabelFont) {
    this.appControl = appControl;
    this.uiConfig = uiConfig;
    disposables = loadAssets(assetManager, toolLabelFont);

    float toolIconDimension = uiConfig.getToolIconDimension();
    float toolIconPadding = uiConfig.getToolIconTouchPadding();
    // The touch area is the icon plus padding on both sides. For example, an icon of 96 with a
    // padding of 24 gives 144.
    float toolTouchDimension = 2 * toolIconPadding + toolIconDimension;

    lengthTool.setWidth(toolIconDimension);
    lengthTool.setHeight(toolIconDimension);
    lengthToolTouch.setWidth(toolTouchDimension);
    lengthToolTouch.setHeight(toolTouchDimension);
    lengthLabel.setText(toolLabelFont, "Distance");
    lengthLabelYOffset = uiConfig.getToolBoxIconLabelOffset();

    heightTool.setWidth(toolIconDimension);
    heightTool.setHeight(toolIconDimension);
    heightToolTouch.setWidth(toolTouchDimension);
    heightToolTouch.setHeight(toolTouchDimension);
    heightLabel.setText(toolLabelFont, "Elevation");
    heightLabelYOffset = uiConfig.getToolBoxIconLabelOffset();
  }

  /**
   * Return an Observable that emits the locations of drag pans for a tool being dragged from
   * the toolbox.
   */
  Observable<Vector2> getToolPans() {
    return toolPans;
  }

  /**
   * Return an Observable that emits the location of a drop events for a tool being dropped from
   * the toolbox.
   */
  Observable<Vector2> getToolDrops() {
    return toolDrops;
  }

  /**
   * Returns a {@link GestureDetector.GestureListener} that responds to gestures.
   */
  GestureDetector.GestureListener getGestureListener() {
    return gestureHandler;
  }

  /**
   * Updates the internal state of the toolbox.
   */
  void update() {
    UiOrientation orientation = appControl.getUiOrientation();
    boolean isPortrait = orientation == UiOrientation.PORTRAIT;
    // Screen-sized values are read on every update, so resizing or rotating takes effect on the
    // next frame.
    int width = Gdx.graphics.getWidth();
    int height = Gdx.graphics.getHeight();

    // set the toolbox bounds.
    float toolboxThickness = uiConfig.getToolboxThickness();
    toolbox.setWidth(isPortrait ? width : toolboxThickness);
    toolbox.setHeight(isPortrait ? toolboxThickness : height);
    // Only LANDSCAPE puts the toolbox on the right edge; PORTRAIT and REVERSE_LANDSCAPE both
    // anchor it at x = 0.
    toolbox.setX(orientation == UiOrientation.LANDSCAPE ? width - toolboxThickness : 0);
    toolbox.setY(0);

    // set the tool icon positions. (not done if currently dragging a tool)
    if (gestureHandler.currentTool == null) {
      switch (orientation) {
        case PORTRAIT:
          getToolsPortraitCenter(uiConfig, toolbox, lengthToolCenter, heightToolCenter);
          break;
        case LANDSCAPE:
          getToolsLandscapeCenter(uiConfig, toolbox, lengthToolCenter, heightToolCenter);
          break;
        case REVERSE_LANDSCAPE:
          getToolsReverseLandscapeCenter(uiConfig, toolbox, lengthToolCenter, heightToolCenter);
          break;
      }
      lengthTool.setCenter(lengthToolCenter);
      lengthToolTouch.setCenter(lengthToolCenter);
      heightTool.setCenter(heightToolCenter);
      heightToolTouch.setCenter(heightToolCenter);
    }
  }

  /**
   * Set the position of the center of each tool in a portrait orientation.
   *
   * @param toolbox the toolbox rectangle
   * @param toolCenters the tool centers; these will be assigned new positions
   */
  private static void getToolsPortraitCenter(UiConfig uiConfig, Rectangle toolbox,
      Vector2... toolCenters) {
    // The width is split into length + 1 gaps so the tools sit evenly inside it. For example, a
    // width of 1080 with two tools gives 360, so the centers are at x = 360 and x = 720.
    float toolWidth = toolbox.getWidth() / (toolCenters.length + 1);
    float currentX = toolbox.getX();
    float currentY = toolbox.getY() + toolbox.height - uiConfig.getToolBoxIconCenterOffset();
    for (Vector2 toolCenter : toolCenters) {
      toolCenter.set(currentX += toolWidth, currentY);
    }
  }

  /**
   * Set the position of the center of each tool in a landscape orientation.
   *
   * @param toolbox the toolbox rectangle
   * @param tools the tool centers; these will be assigned new positions
   */
  private static void getToolsLandscapeCenter(UiConfig uiConfig, Rectangle toolbox,
      Vector2... tools) {
    float currentX = toolbox.getX() + uiConfig.getToolBoxIconCenterOffset();
    float currentY = toolbox.getY();
    // With a height of 1080 and two tools, the centers are at y = 360 and y = 720, placed from the
    // bottom up.
    float toolHeight = toolbox.getHeight() / (tools.length + 1);
    for (Vector2 tool : tools) {
      tool.set(currentX, currentY += toolHeight);
    }
  }

  /**
   * Set the position of the center of each tool in a reverse landscape orientation.
   *
   * @param toolbox the toolbox rectangle
   * @param tools the tool centers; these will be assigned new positions
   */
  private static void getToolsReverseLandscapeCenter(UiConfig uiConfig, Rectangle toolbox,
      Vector2... tools) {
    float currentX = toolbox.getX() + toolbox.getWidth() - uiConfig.getToolBoxIconCenterOffset();
    // This starts at the top and steps down with a negative step, so the tool order runs the other
    // way from landscape. A height of 1080 gives y = 720, then y = 360.
    float currentY = toolbox.getY() + toolbox.getHeight();
    float toolHeight = -toolbox.getHeight() / (tools.length + 1);
    for (Vector2 tool : tools) {
      tool.set(currentX, currentY += toolHeight);
    }
  }

  /**
   * Draws the toolbox to the screen.
   *
   * @param batch the {@link SpriteBatch} to use for drawing
   */
  void draw(SpriteBatch batch) {
    // assets is set by the load subscription and stays null until every asset has arrived. Nothing
    // is drawn before then, and reading it once keeps this draw call consistent.
    Assets assets = this.assets;
    if (assets == null) {
      return;
    }
    drawToolbox(batch, assets);
    // The surface texture is drawn first so that the tool icon lands on top of it.
    drawRectangle(batch, assets.getSurfaceTexture(), lengthTool);
    drawRectangle(batch, assets.getLengthTexture(), lengthTool);
    // The label is centered horizontally on the icon center and sits lengthLabelYOffset below it.
    assets.getToolLabelFont().draw(batch,
        lengthLabel,
        lengthToolCenter.x - lengthLabel.width / 2,
        lengthToolCenter.y - lengthLabelYOffset);
    drawRectangle(batch, assets.getSurfaceTexture(), heightTool);
    drawRectangle(batch, assets.getHeightTexture(), heightTool);
    assets.getToolLabelFont().draw(batch,
        heightLabel,
        heightToolCenter.x - heightLabel.width / 2,
        heightToolCenter.y - heightLabelYOffset);
  }

  private void drawToolbox(SpriteBatch batch, Assets assets) {
    drawRectangle(batch, assets.getWhiteTexture(), toolbox);
  }

  private static void drawRectangle(SpriteBatch batch, Texture texture, Rectangle rect) {
    batch.draw(texture, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }

  /**
   * Returns true if the given coordinates are in this toolbox.
   *
   * @param x the x coordinate in screen coordinates
   * @param y the y coordinate in screen coordinates
   */
  boolean isInToolbox(float x, float y) {
    return isInRect(toolbox, x, y);
  }

  /**
   * Returns true if the given coordinates are in the given rectangle.
   *
   * @param rect a rectangle in Gdx coordinates
   * @param x the x coordinate in screen coordinates
   * @param y the y coordinate in screen coordinates
   */
  private static boolean isInRect(Rectangle rect, float x, float y) {
    // Touch coordinates have y growing downward from the top, while the rectangles use y growing
    // upward from the bottom. On a 1920-pixel-high screen, a touch at y = 100 is tested at y =
    // 1820.
    return rect.contains(x, Gdx.graphics.getHeight() - y);
  }

  /**
   * Loads the assets and returns an {@link Disposable} that must be disposed of when these
   * assets are no longer needed.
   */
  private Disposable loadAssets(MeasureAssetManager assetManager, BitmapFont toolLabelFont) {
    AssetLoad<Texture> whiteTextureLoad = assetManager.loadTexture(TextureAsset.MEASURE_WHITE);
    AssetLoad<Texture> heightIconLoad = assetManager.loadTexture(TextureAsset.ICON_HEIGHT);
    AssetLoad<Texture> lengthIconLoad = assetManager.loadTexture(TextureAsset.ICON_LENGTH);
    AssetLoad<Texture> surfaceIcon = assetManager.loadTexture(TextureAsset.ICON_SURFACE);
    // Maybe.zip emits only when all five sources emit. If any of them completes empty, assets
    // stays null and the toolbox never draws.
    Maybe<Assets> assetsMaybe = Maybe.zip(
        whiteTextureLoad.get(),
        heightIconLoad.get(),
        lengthIconLoad.get(),
        surfaceIcon.get(),
        Maybe.just(toolLabelFont),
        (w, h, l, i, f) -> new AutoValue_Toolbox_Assets(w, h, l, i, f));
    Disposable assetsSubscription = assetsMaybe.subscribe((assets) -> this.assets = assets);

    // The label font is disposed together with the textures, so the toolbox takes ownership of the
    // injected font.
    return new CompositeDisposable(assetsSubscription, whiteTextureLoad, heightIconLoad,
        lengthIconLoad, surfaceIcon, GdxDisposables.rxDisposable(toolLabelFont));
  }

  /**
   * Assets that are used by the Toolbox class.
   */
  @AutoValue
  abstract static class Assets {
    abstract Texture getWhiteTexture();
    abstract Texture getHeightTexture();
    abstract Texture getLengthTexture();
    abstract Texture getSurfaceTexture();
    abstract BitmapFont getToolLabelFont();
  }

  /**
   * GestureListener implementation for the toolbox.
   */
  private class GestureHandler extends GestureDetector.GestureAdapter {
    // one of three values:
    // - null if no touch on a tool has been initiated.
    // - lengthTool or heightTool if a valid touchDown was registered.
    Rectangle currentTool;

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
      // Only the first pointer with the left button can start a drag, so extra fingers are
      // ignored.
      if (pointer != 0 || button != Buttons.LEFT) {
        return false;
      }

      // The length tool is checked first, so it wins where the padded touch areas overlap. The app
      // state switches as soon as a tool is touched, before any drag starts.
      if (isInRect(lengthToolTouch, x, y)) {
        currentTool = lengthTool;
        appControl.setAppState(lengthState);
        return true;
      } else if (isInRect(heightToolTouch, x, y)) {
        currentTool = heightTool;
        appControl.setAppState(heightState);
        return true;
      }
      return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
      // This clears currentTool because a touch that ends as a tap never reaches panStop().
      // Returning false leaves the tap for other listeners.
      appControl.screenTap();
      currentTool = null;
      return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
      if (currentTool == null) {
        return false;
      }
      appControl.setToolSelected();
      // The icon follows the finger only inside the toolbox; outside it, the icon is parked off
      // screen. The emitted point is in raw screen coordinates, with y not flipped.
      if (isInRect(toolbox, x, y)) {
        currentTool.setCenter(x, Gdx.graphics.getHeight() - y);
      } else {
        currentTool.setCenter(-100, -100);  // move off screen
      }
      toolPans.onNext(new Vector2(x, y));
      return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
      // This matches the pointer and button filter in touchDown(), so only the drag that started
      // on a tool produces a drop.
      if (currentTool != null && pointer == 0 && button == Buttons.LEFT) {
        currentTool = null;
        toolDrops.onNext(new Vector2(x, y));
        return true;
      }
      return false;
    }
  }
}
