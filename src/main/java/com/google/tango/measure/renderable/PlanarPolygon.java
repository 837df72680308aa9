package com.google.tango.measure.renderable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.RenderableProvider;
import com.badlogic.gdx.graphics.g3d.model.MeshPart;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.google.tango.measure.ar.ArPose;
import com.google.tango.measure.util.GdxDisposables;
import com.google.tango.measure.util.Meshes;
import com.google.tango.measure.util.PolygonTriangulator;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.inject.Inject;

/**
 * Renders a planar polygon as a textured fill with an optional perimeter edge.
 */
public class PlanarPolygon implements RenderableProvider, Disposable {

  // Disposable mesh.
  private Mesh mesh;

  // The plane's transform in world space.
  private final Matrix4 planeTransform = new Matrix4();
  // Rotates texture coordinates so that the plane normal aligns with world Y up.
  private final Matrix4 uvRotation = new Matrix4();

  // MeshParts for rendering the polygon's fill and edge triangles.
  private final MeshPart fillPart;
  /**
   * Both parts share one mesh. Fill indices come first and edge strip indices follow, each range
   * set by offset and size in setPolygonData.
   */
  private final MeshPart edgePart;

  // Material and Color for the plane center.
  private final Material fillMaterial = new Material();
  private final Color fillVertexColor = new Color();

  // Material, Color, and width for perimeter edge.
  private final Material edgeMaterial = new Material();
  private final Color edgeVertexColor = new Color();
  /**
   * Width of the perimeter band, in the polygon's coordinate units. Zero or negative leaves the
   * edge part empty.
   */
  private float edgeSize;

  // Disposes the mesh when the PlanarPolygon is disposed.
  private final SerialDisposable meshDisposable = new SerialDisposable();

  // Creates the mesh, and recreates it when the polygon outgrows it.
  private final Meshes.Factory meshFactory;

  // Triangulates the polygon from vertices.
  private final PolygonTriangulator triangulator;

  /**
   * Scratch vector that setPolygonData reuses to rotate the Y axis without allocating on every
   * call.
   */
  private final Vector3 vector3 = new Vector3();

  // VertexAttributes describing the mesh layout.
  // Position, normal, UV, color.
  private final VertexAttribute[] vertexAttributes =
      new VertexAttribute[] {
        VertexAttribute.Position(),
        VertexAttribute.Normal(),
        VertexAttribute.TexCoords(0),
        VertexAttribute.ColorUnpacked()
      };

  // Optional user data provided for each of the MeshParts.
  private Object fillUserData;
  private Object edgeUserData;

  @Inject
  PlanarPolygon(Meshes.Factory meshFactory, PolygonTriangulator triangulator) {
    this.meshFactory = meshFactory;
    // Starts with room for zero vertices and indices, so the first non-empty polygon always causes
    // a reallocation in setPolygonData.
    this.mesh = meshFactory.create(true, 0, 0, vertexAttributes);
    this.triangulator = triangulator;
    // Offsets and sizes start at 0, so nothing draws until setPolygonData fills them in.
    this.fillPart = new MeshPart("fill", mesh, 0, 0, GL20.GL_TRIANGLES);
    this.edgePart = new MeshPart("edge", mesh, 0, 0, GL20.GL_TRIANGLE_STRIP);
    // Holding the mesh in the SerialDisposable lets a later set() dispose it when it is replaced.
    meshDisposable.set(GdxDisposables.rxDisposable(mesh));
  }

  public Material getFillMaterial() {
    return fillMaterial;
  }

  public Color getFillVertexColor() {
    return fillVertexColor;
  }

  public void setFillUserData(Object fillUserData) {
    this.fillUserData = fillUserData;
  }

  public float getEdgeSize() {
    return edgeSize;
  }

  public void setEdgeSize(float edgeSize) {
    this.edgeSize = edgeSize;
  }

  public Material getEdgeMaterial() {
    return edgeMaterial;
  }

  public Color getEdgeVertexColor() {
    return edgeVertexColor;
  }

  public void setEdgeUserData(Object edgeUserData) {
    this.edgeUserData = edgeUserData;
  }

  /**
   * Sets the polygon geometry as {@code polygonData}, a buffer of (X Z) coordinate pairs, located
   * in the world at {@code planePose}. This method will reallocate the mesh if it cannot hold the
   * vertices.
   */
  public void setPolygonData(ArPose planePose, FloatBuffer polygonData) {
    // Rebuild triangle buffers from input polygon.
    PolygonTriangulator.Triangulation triangulation = triangulator.computeTriangles(polygonData);

    // Save the plane pose to compute texture coordinates.
    planePose.getTransform(planeTransform);

    float size = getEdgeSize();

    // Number of vertices to render.
    int numTriangleVertices = triangulation.getVertexCount();
    // Each fill vertex gets one displaced copy for the edge, placed after all fill vertices, so
    // the mesh needs twice as many vertices: 5 polygon vertices need 10. This room is reserved
    // even when the edge size is 0.
    int numEdgeVertices = 2 * numTriangleVertices;

    // Reallocate the mesh if the polygon grows beyond the mesh's max vertex count.
    if (mesh.getMaxVertices() < numEdgeVertices) {
      // Index counts for the fill triangles and the edge strip.
      int numTriangleIndices = triangulation.getIndices().limit();
      // One strip pair per vertex plus a closing pair back to the start: 5 vertices give 2 * 5 + 2
      // = 12 indices.
      int numEdgeIndices = 2 * numTriangleVertices + 2;
      mesh = meshFactory.create(false, numEdgeVertices, numTriangleIndices + numEdgeIndices,
          vertexAttributes);
      // Update the MeshParts.
      fillPart.mesh = mesh;
      edgePart.mesh = mesh;
      // SerialDisposable.set disposes the previous mesh, so nothing else may still be using it.
      meshDisposable.set(GdxDisposables.rxDisposable(mesh));
    }

    // Write vertices to the mesh buffer.
    FloatBuffer vertexBuffer = mesh.getVerticesBuffer();
    // Both buffers are cleared next so writing restarts at position 0. The flip at the end then
    // limits them to what this call wrote.
    ShortBuffer indexBuffer = mesh.getIndicesBuffer();
    ((Buffer) vertexBuffer).clear();
    ((Buffer) indexBuffer).clear();

    // Align texture coordinates to global Y up coordinate frame.
    Vector3 planeNormal = planePose.rot(vector3.set(Vector3.Y));
    // Rotation that takes the posed plane normal onto world Y, so UVs follow the world horizontal
    // frame whatever the plane's tilt.
    uvRotation.setToRotation(planeNormal, Vector3.Y);
    // Matrix4.mul changes uvRotation in place, so uvTransform is the same object. setToRotation
    // must therefore reset it on every call before this multiply.
    Matrix4 uvTransform = uvRotation.mul(planeTransform);

    // Color of the vertex attributes.
    Color color = getFillVertexColor();

    // Write polygon fill mesh.
    fillPart.offset = indexBuffer.position();
    // Fill vertices are written first, starting at vertex 0, so the triangulation's indices can be
    // copied unchanged. The offset here is always 0 after the clear.
    writePolygonFillPart(
        vertexBuffer,
        indexBuffer,
        triangulation,
        uvTransform,
        color);
    // Size counts indices, not triangles.
    fillPart.size = indexBuffer.position() - fillPart.offset;

    // Update edge color.
    color = getEdgeVertexColor();

    // Write polygon perimeter mesh.
    edgePart.offset = indexBuffer.position();
    // With no edge width nothing is written, so edgePart.size becomes 0 and the part draws
    // nothing.
    if (size > 0) {
      writePolygonEdgePart(
          vertexBuffer,
          indexBuffer,
          triangulation,
          uvTransform,
          size,
          color);
    }
    edgePart.size = indexBuffer.position() - edgePart.offset;

    // Notify mesh of newly written data.
    ((Buffer) vertexBuffer).flip();
    ((Buffer) indexBuffer).flip();
  }

  private static void writePolygonFillPart(
      FloatBuffer vertexBuffer,
      ShortBuffer indexBuffer,
      PolygonTriangulator.Triangulation triangulation,
      Matrix4 uvTransform,
      Color color) {
    // Write vertex data.
    FloatBuffer verticesBuffer = triangulation.getVertexPositions();
    ShortBuffer indices = triangulation.getIndices();
    ((Buffer) verticesBuffer).rewind();
    Vector3 vertex = new Vector3();
    Vector3 uv = new Vector3();

    // Each vertex takes 12 floats: position 3, normal 3, UV 2 and color 4, in the same order as
    // vertexAttributes.
    while (verticesBuffer.remaining() > 0) {
      vertex.x = verticesBuffer.get();
      vertex.z = verticesBuffer.get();
      // Position y stays 0, keeping each vertex on the plane in its local frame. The UV comes from
      // the same point moved into world space and then rotated.
      uv.set(vertex).mul(uvTransform);

      putVector3(vertexBuffer, vertex);
      // The plane is a flat polygon at the plane origin with a Y up oriented normal.
      putVector3(vertexBuffer, Vector3.Y);
      putUV(vertexBuffer, uv);
      putColor(vertexBuffer, color);
    }
    // Write triangle indices.
    ((Buffer) indices).rewind();
    // put copies from position to limit, which is why the buffer is rewound first.
    indexBuffer.put(indices);
  }

  // Writes triangle strip mesh data for the polygon's perimeter.
  // How it works:
  // For each vertex in the original polygon, we:
  // 1) Displace the vertex along its edge direction by "size" and write the displaced copy.
  // 2) Write strip indices joining the original fill vertex with its displaced copy.
  private static void writePolygonEdgePart(
      FloatBuffer vertexBuffer,
      ShortBuffer indexBuffer,
      PolygonTriangulator.Triangulation triangulation,
      Matrix4 uvTransform,
      float size,
      Color color) {
    // Write vertex data.
    FloatBuffer verticesBuffer = triangulation.getVertexPositions();
    FloatBuffer edgeDirectionBuffer = triangulation.getEdgeDirectionData();
    // Input holds (X, Z) pairs, so n is half the float count. The displaced copy of vertex i sits
    // at index n + i because it is written after all n fill vertices.
    int numTriangleVertices = verticesBuffer.limit() / 2;
    ((Buffer) verticesBuffer).rewind();
    ((Buffer) edgeDirectionBuffer).rewind();
    Vector3 vertex = new Vector3();
    Vector3 uv = new Vector3();

    int index = 0;
    while (verticesBuffer.remaining() > 0) {
      // Compute the displacement vector.
      float dx = edgeDirectionBuffer.get() * size;
      float dz = edgeDirectionBuffer.get() * size;
      vertex.x = verticesBuffer.get() + dx;
      vertex.z = verticesBuffer.get() + dz;
      uv.set(vertex).mul(uvTransform);

      putVector3(vertexBuffer, vertex);
      // The plane is a flat polygon at the plane origin with a Y up oriented normal.
      putVector3(vertexBuffer, Vector3.Y);
      putUV(vertexBuffer, uv);
      putColor(vertexBuffer, color);

      // Write TRIANGLE_STRIP indices. The pair order follows the polygon's winding.
      if (triangulation.hasClockwiseVertices()) {
        // Swapping the pair order for clockwise input keeps the strip's winding consistent for
        // either polygon orientation.
        indexBuffer.put((short) (index + numTriangleVertices));
        indexBuffer.put((short) index);
      } else {
        indexBuffer.put((short) index);
        indexBuffer.put((short) (index + numTriangleVertices));
      }
      index++;
    }
    // An empty polygon gets no closing pair, which leaves the edge strip empty.
    if (numTriangleVertices > 0) {
      // Close the loop by re-emitting vertex 0 and vertex n.
      if (triangulation.hasClockwiseVertices()) {
        // Repeating the first pair closes the band between the last vertex and the first.
        indexBuffer.put((short) numTriangleVertices);
        indexBuffer.put((short) 0);
      } else {
        indexBuffer.put((short) 0);
        indexBuffer.put((short) numTriangleVertices);
      }
    }
  }

  @Override
  public void getRenderables(Array<Renderable> renderables, Pool<Renderable> pool) {
    renderables.add(getPartRenderable(pool, fillPart, fillMaterial, fillUserData));
    // The edge part is added even when its size is 0.
    renderables.add(getPartRenderable(pool, edgePart, edgeMaterial, edgeUserData));
  }

  private Renderable getPartRenderable(
      Pool<Renderable> pool, MeshPart part, Material material, Object userData) {
    Renderable renderable = pool.obtain();
    renderable.material = material;
    renderable.meshPart.set(part);
    // Vertices are in plane-local coordinates, so each part is drawn with the plane pose as its
    // world transform.
    renderable.worldTransform.set(planeTransform);
    if (userData != null) {
      renderable.userData = userData;
    }
    return renderable;
  }

  // Disposable interface.
  @Override
  public void dispose() {
    // After this, SerialDisposable also disposes any mesh set later, so setPolygonData must not be
    // called again.
    meshDisposable.dispose();
  }

  @Override
  public boolean isDisposed() {
    return meshDisposable.isDisposed();
  }

  private static void putVector3(FloatBuffer buffer, Vector3 v) {
    buffer.put(v.x);
    buffer.put(v.y);
    buffer.put(v.z);
  }

  private static void putUV(FloatBuffer buffer, Vector3 uv) {
    buffer.put(uv.x);
    buffer.put(uv.z);
  }

  private static void putColor(FloatBuffer buffer, Color color) {
    buffer.put(color.r);
    buffer.put(color.g);
    buffer.put(color.b);
    buffer.put(color.a);
  }
}
