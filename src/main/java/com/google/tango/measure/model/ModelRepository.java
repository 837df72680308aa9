package com.google.tango.measure.model;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.g3d.utils.shapebuilders.PatchShapeBuilder;

import javax.annotation.concurrent.NotThreadSafe;
import javax.inject.Inject;

/**
 * Common source for static models that can be customized for a particular use case.
 *
 * <p>Generated objects are not thread-safe.
 */
@NotThreadSafe
public class ModelRepository {
  /** The diameter of the rendered sphere. */
  public static final float SPHERE_DIAMETER = 0.035f;

  /**
   * One builder is shared by every call, and begin/end must not interleave. This is why the class
   * is not thread-safe.
   */
  private final ModelBuilder modelBuilder = new ModelBuilder();

  @Inject
  ModelRepository() {}

  /**
   * Returns an instance provider containing a plane model.
   *
   * <p>The plane is a flat rectangle. The surface normal, which is used in lighting computations,
   * is assumed to be +Y.
   *
   * <pre>
   * ^ +Z
   * |
   * |
   * -----+-----> +X
   * |
   * | -Z
   * </pre>
   *
   * @param vertexAttributes the attributes of each vertex in the plane
   * @param material the material to render the plane with
   * @param size the width and height of the plane in the X and Z dimensions
   * @return a model instance provider that generates plane model instances like the one described
   */
  public ModelInstanceProvider planeInstanceProvider(
      long vertexAttributes, Material material, float size) {
    // Half extents: a size of 3 puts the corners at ±1.5 on X and Z, a square centered on the
    // origin in the Y = 0 plane.
    float x = size / 2;
    float z = size / 2;
    modelBuilder.begin();
    MeshPartBuilder partBuilder =
        modelBuilder.part(
            "plane", GL20.GL_TRIANGLES, vertexAttributes, material);
    // Corners go -X-Z, -X+Z, +X+Z, +X-Z, with normal (0, 1, 0). One division in each direction
    // gives a single quad.
    PatchShapeBuilder.build(partBuilder, -x, 0, -z, -x, 0, +z, +x, 0, +z, +x, 0, -z, 0, 1, 0, 1, 1);
    return ModelInstanceProvider.from(modelBuilder.end());
  }
}
