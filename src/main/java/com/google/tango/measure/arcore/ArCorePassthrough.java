/*
 * Draws the live ARCore camera image as a fullscreen background quad. The constructor builds the
 * quad mesh and passthrough shader, and subscribes to session status so that on each resume the
 * session writes camera frames into the attribute's texture. Each renderArBackground call
 * recomputes UVs and the texture transform on the first ARCore frame or when view geometry
 * changes, then draws with depth writes off. One CompositeDisposable owns the attribute, mesh,
 * shader and subscription; once it is disposed, rendering does nothing.
 */
package com.google.tango.measure.arcore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.utils.MeshBuilder;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix3;
import com.google.ar.core.Frame;
import com.google.errorprone.annotations.CheckReturnValue;
import com.google.tango.measure.ar.ArFrame;
import com.google.tango.measure.ar.ArPassthrough;
import com.google.tango.measure.ar.ArSession;
import com.google.tango.measure.asset.ShaderAsset;
import com.google.tango.measure.shader.ArCameraTextureAttribute;
import com.google.tango.measure.util.GdxDisposables;
import com.google.tango.measure.util.Meshes;
import com.google.tango.measure.util.Observables;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.nio.FloatBuffer;

import javax.inject.Inject;

final class ArCorePassthrough implements ArPassthrough {

  /**
   * UVs per quad vertex in createMesh order, (0,1), (0,0), (1,1), (1,0); screen bottom-left gets
   * v=1, so the image is flipped vertically relative to GL positions.
   */
  private static final float[] baseUvCoordinates = {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

  private final FloatBuffer baseUvBuffer = Meshes.directFloatBuffer(baseUvCoordinates);
  /**
   * Filled with the base values only to size it; transformDisplayUvCoords overwrites it before it
   * is written into the mesh.
   */
  private final FloatBuffer transformedUvBuffer = Meshes.directFloatBuffer(baseUvCoordinates);
  private final ArCameraTextureAttribute textureAttribute;
  private final Mesh mesh;
  private final ShaderProgram shader;
  private final Disposable disposables;
  /**
   * Forces the UV and transform update on the first ARCore frame even when it reports no view
   * geometry change.
   */
  private boolean firstFrame = true;

  @Inject
  ArCorePassthrough(
      ArCoreSession arCoreSession,
      ArCameraTextureAttribute textureAttribute,
      Meshes.Factory meshFactory) {
    this.textureAttribute = textureAttribute;
    mesh = createMesh(meshFactory);
    shader =
        new ShaderProgram(
            ShaderAsset.AR_PASSTHROUGH.readVertexShader(),
            ShaderAsset.AR_PASSTHROUGH.readFragmentShader());

    // Disposing this composite releases all four resources together, and isDisposed reads its
    // state, so drawing stops after dispose().
    disposables =
        new CompositeDisposable(
            textureAttribute,
            GdxDisposables.rxDisposable(mesh),
            GdxDisposables.rxDisposable(shader),
            subscribeSessionCameraTexture(arCoreSession, textureAttribute.getTexture()));
  }

  @CheckReturnValue
  private static Disposable subscribeSessionCameraTexture(
      ArCoreSession arCoreSession, GLTexture texture) {
    // Only statuses reporting isResumed reach the subscriber, which sets the session's camera
    // texture name to this texture's GL handle, so every resume re-links ARCore to the texture.
    return arCoreSession
        .getStatus()
        .filter(ArSession.Status::isResumed)
        .map(SessionStatus::session)
        .compose(Observables.presentValues())
        .subscribe(session -> session.setCameraTextureName(texture.getTextureObjectHandle()));
  }

  @Override
  public void renderArBackground(ArFrame frame) {
    if (isDisposed()) {
      return;
    }
    // Non-ARCore frames skip the update and draw with the previous UVs and transform; firstFrame
    // is cleared only by an ARCore frame.
    if (frame instanceof ArCoreFrame && (firstFrame || frame.isViewGeometryChanged())) {
      firstFrame = false;
      Frame platformFrame = ((ArCoreFrame) frame).getWrappedFrame();
      transformTextureCoordinates(platformFrame);
      updateTransform(textureAttribute, platformFrame);
    }

    shader.begin();
    // Depth writes are off so the background quad does not fill the depth buffer and hide 3D
    // content drawn later; they are turned back on before returning.
    Gdx.gl.glDepthMask(false);

    // Draw the camera image using its external texture.
    textureAttribute.getTexture().bind(0);
    // Unit 0 matches the bind(0) call above.
    shader.setUniformi("sTexture", 0);
    shader.setUniformf("arDarkenFactor", textureAttribute.getDarkenFactor());

    mesh.render(shader, GL20.GL_TRIANGLE_STRIP);

    Gdx.gl.glDepthMask(true);
    shader.end();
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
   * Maps the base UVs through the frame's display transform and writes the result into the mesh's
   * texture coordinates.
   */
  private void transformTextureCoordinates(Frame frame) {
    frame.transformDisplayUvCoords(baseUvBuffer, transformedUvBuffer);

    Meshes.writeTextureCoordinates(mesh, transformedUvBuffer);
  }

  /**
   * Builds the affine map from display UV to camera UV as a 3x3 matrix: P' holds the images of
   * three unit-square corners, and P' times the inverse of the source-corner matrix sends each
   * corner to its image. Example: if the display transform leaves the corners at (0,0), (1,0),
   * (0,1), P' equals the source matrix and the product is the identity.
   */
  private static void updateTransform(ArCameraTextureAttribute attribute, Frame frame) {
    // Map three corners of the unit square, (0,0), (1,0) and (0,1), through the display
    // transform to find where they land in camera image coordinates.
    FloatBuffer glPoints = Meshes.directFloatBuffer(new float[] {0, 0, 1, 0, 0, 1});
    FloatBuffer cameraPoints = Meshes.directFloatBuffer(6);
    frame.transformDisplayUvCoords(glPoints, cameraPoints);
    // Matrix3.set takes column-major values, and the relative get() calls read the pairs in order,
    // so each column is one transformed corner as (u, v, 1).
    Matrix3 pPrime =
        new Matrix3()
            .set(
                new float[] {
                  cameraPoints.get(),
                  cameraPoints.get(),
                  1,
                  cameraPoints.get(),
                  cameraPoints.get(),
                  1,
                  cameraPoints.get(),
                  cameraPoints.get(),
                  1
                });

    // Inverse of the matrix whose columns are the source points (0, 0), (1, 0) and (0, 1) in
    // homogeneous coordinates.
    Matrix3 pInv =
        new Matrix3().set(new float[] {-1f, 1f, 0f, -1f, 0f, 1f, 1f, 0f, 0f});

    // P' * Pinv
    attribute.setTransform(pPrime.mul(pInv));
  }

  /**
   * Builds a four-vertex triangle strip spanning clip space from (-1,-1) to (1,1), so no
   * projection is needed; indices 0,1,2,3 give triangles (0,1,2) and (1,2,3).
   */
  private static Mesh createMesh(Meshes.Factory meshFactory) {
    // Create the vertices for a fullscreen quad.
    VertexAttribute position =
        new VertexAttribute(Usage.Position, 2, "vPosition");
    VertexAttribute texCoord =
        new VertexAttribute(Usage.TextureCoordinates, 2, "vTexCoord");
    MeshBuilder meshBuilder = new MeshBuilder();
    meshBuilder.begin(new VertexAttributes(position, texCoord));
    meshBuilder.vertex(new float[] {-1f, -1f, 0f, 1f});
    meshBuilder.vertex(new float[] {-1f, 1f, 0f, 0f});
    meshBuilder.vertex(new float[] {1f, -1f, 1f, 1f});
    meshBuilder.vertex(new float[] {1f, 1f, 1f, 0f});
    meshBuilder.index((short) 0, (short) 1, (short) 2, (short) 3);
    // The mesh from the factory is sized for exactly 4 vertices and 4 indices, matching what the
    // builder holds.
    return meshBuilder.end(meshFactory.create(true, 4, 4, position, texCoord));
  }
}
