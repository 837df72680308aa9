/*
 * Draws the ARCore point cloud as additively blended white GL_POINTS whose alpha is each point's
 * confidence, and fades it out while tracked planes are visible. subscribeRenderEvents builds one
 * mesh and renderable, then wires two streams: ArCore tracking frames feed
 * PointCloudRenderableUpdater, which copies new clouds into the mesh and animates the blending
 * opacity, and model batches draw the renderable while that opacity is above zero. The shared
 * blending attribute is what links the two streams.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.model.MeshPart;
import com.google.ar.core.PointCloud;
import com.google.tango.measure.shader.AnimatableAttributeFactory;
import com.google.tango.measure.shader.AnimatableBlendingAttribute;
import com.google.tango.measure.shader.PointCloudShader;
import com.google.tango.measure.state.GdxAppScope;
import com.google.tango.measure.state.RenderEventSubscriber;
import com.google.tango.measure.state.RenderEvents;
import com.google.tango.measure.util.GdxDisposables;
import com.google.tango.measure.util.Meshes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.inject.Inject;

/**
 * Renderer for points in an ArCore PointCloud.
 */
@GdxAppScope
public class PointCloudRenderer implements RenderEventSubscriber {

  // Max number of points to render
  private static final int MAX_POINTS = 300;

  private final AnimatableAttributeFactory attributeFactory;
  private final Meshes.Factory meshFactory;

  @Inject
  public PointCloudRenderer(
      Meshes.Factory meshFactory, AnimatableAttributeFactory attributeFactory) {
    this.meshFactory = meshFactory;
    this.attributeFactory = attributeFactory;
  }

  @Override
  public Disposable subscribeRenderEvents(RenderEvents renderEvents) {

    // GL_ONE for both source and destination makes the blend additive, so overlapping points
    // brighten instead of covering each other; opacity starts at 1 to match the updater's initial
    // no-plane state.
    AnimatableBlendingAttribute blending = attributeFactory.createBlending();
    blending.blended = true;
    blending.opacity = 1.0f;
    blending.sourceFunction = GL20.GL_ONE;
    blending.destFunction = GL20.GL_ONE;

    // position, color, confidence
    Mesh mesh = meshFactory.create(false, MAX_POINTS, MAX_POINTS,
        VertexAttribute.Position(), VertexAttribute.ColorUnpacked());
    PointCloudRenderable renderable = new PointCloudRenderable(mesh, blending);

    // Disposing this one handle ends both subscriptions and the mesh together, and the batch
    // filter skips the draw call entirely once opacity is zero.
    return new CompositeDisposable(
        renderEvents
            .getTrackingFrames()
            .ofType(ArCoreFrame.class)
            .subscribe(new PointCloudRenderableUpdater(renderable)),
        renderEvents.getModelBatches()
            .filter(modelBatch -> renderable.blending.opacity > 0)
            .subscribe(modelBatch -> modelBatch.render(renderable)),
        GdxDisposables.rxDisposable(mesh));
  }

  private static class PointCloudRenderableUpdater implements Consumer<ArCoreFrame> {

    private final PointCloudRenderable renderable;

    // point cloud updates when timestamp changes
    private long latestTimestamp = Long.MIN_VALUE;
    // keep track of current opacity state to only animate changes
    private boolean planeVisible = false;

    PointCloudRenderableUpdater(PointCloudRenderable renderable) {
      this.renderable = renderable;
    }

    @Override
    public void accept(ArCoreFrame frame) throws Exception {
      // setPlaneVisible runs before the early return so the fade starts on the frame planes
      // appear; while planes stay visible no cloud is acquired and the mesh keeps its last points.
      boolean planeVisible = !frame.getVisibleTrackedPlanes().isEmpty();
      setPlaneVisible(planeVisible);

      if (planeVisible) {
        // render only when not showing plane
        return;
      }

      PointCloud pointCloud = frame.getWrappedFrame().acquirePointCloud();
      long currentTimestamp = pointCloud.getTimestamp();
      // Starting latestTimestamp at Long.MIN_VALUE lets the first cloud through; a repeated
      // timestamp means no new points, so the copy is skipped but the cloud is still released.
      if (latestTimestamp < currentTimestamp) {
        latestTimestamp = currentTimestamp;
        updateMeshPart(renderable.meshPart, pointCloud);
      }
      pointCloud.release();
    }

    private void setPlaneVisible(boolean planeVisible) {
      if (this.planeVisible != planeVisible) {
        this.planeVisible = planeVisible;
        renderable.blending.animateToOpacity(planeVisible ? 0f : 1f);
      }
    }

    /**
     * Update {@code meshPart} with contents of {@code pointCloud}. Only handle up to MAX_POINTS
     */
    private static void updateMeshPart(MeshPart meshPart, PointCloud pointCloud) {
      Mesh mesh = meshPart.mesh;
      FloatBuffer points = pointCloud.getPoints();
      FloatBuffer meshVertices = mesh.getVerticesBuffer();
      ShortBuffer meshIndices = mesh.getIndicesBuffer();

      meshVertices.clear();
      meshIndices.clear();

      short count = 0;
      // Each source point is four floats (x, y, z, confidence) and becomes a seven-float vertex of
      // three position and four color floats. For example, a 500-point cloud of 2000 floats yields
      // 300 vertices, 2100 floats and a size of 300; a trailing partial point is ignored.
      while (count < MAX_POINTS && points.remaining() >= 4) {
        meshVertices.put(points.get());
        meshVertices.put(points.get());
        meshVertices.put(points.get());

        float confidence = points.get();
        // the color is always white; its alpha channel carries the confidence
        meshVertices.put(1f);
        meshVertices.put(1f);
        meshVertices.put(1f);
        meshVertices.put(confidence);

        meshIndices.put(count++);
      }

      // The size limits drawing to the points written, so an empty cloud draws nothing; flip sets
      // each buffer's limit to the data just written.
      meshPart.size = count;
      meshVertices.flip();
      meshIndices.flip();
    }
  }

  private static class PointCloudRenderable extends Renderable {

    final AnimatableBlendingAttribute blending;

    PointCloudRenderable(Mesh mesh, AnimatableBlendingAttribute blending) {
      this.blending = blending;
      // Size 0 draws nothing until the first cloud is copied in; the material wraps the same
      // blending attribute the updater animates, and the identity transform uses point coordinates
      // as given.
      this.meshPart.set("point_cloud", mesh, 0, 0, GL20.GL_POINTS);
      this.material = new Material(blending);
      this.worldTransform.idt();
      this.userData = PointCloudShader.factory();
    }
  }
}
