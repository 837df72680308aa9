package com.google.tango.measure.util;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class Meshes {
  private static final int FLOAT_SIZE = 4;

  private Meshes() {
    throw new UnsupportedOperationException("no instances");
  }

  /**
   * Copies the given texture coordinates into the mesh's data.
   *
   * <p>This cannot be used to change the number of coordinates, just their values.
   *
   * <p>The underlying mesh still contains the vertex attributes. This just makes writing
   * coordinates easier.
   */
  public static void writeTextureCoordinates(Mesh mesh, FloatBuffer uvCoordinates) {
    int numVertices = mesh.getNumVertices();
    // Math is in floats instead of bytes.
    int vertexSizeOffset = mesh.getVertexSize() / FLOAT_SIZE;
    // Sizes and offsets are in bytes; dividing by 4 assumes every attribute is float-sized. With a
    // 20-byte vertex and a UV offset of 12, vertex i's u is at float 5i + 3.
    VertexAttribute texAttribute = mesh.getVertexAttribute(Usage.TextureCoordinates);
    int numComponents = texAttribute.numComponents;
    int offset = texAttribute.offset / FLOAT_SIZE;
    // Iterate all vertices and update the uvs of each.
    FloatBuffer verticesBuffer = mesh.getVerticesBuffer();
    ((Buffer) uvCoordinates).rewind();
    // uvCoordinates is read from its start and must hold numVertices * numComponents floats, or
    // get() underflows. Absolute put leaves the vertex buffer's position unchanged.
    for (int i = 0; i < numVertices; i++) {
      int baseIndex = i * vertexSizeOffset;
      for (int j = 0; j < numComponents; j++) {
        int index = baseIndex + offset + j;
        float value = uvCoordinates.get();
        verticesBuffer.put(index, value);
      }
    }
  }

  /**
   * Creates a native-order {@link FloatBuffer} using the specified {@code size}.
   *
   * <p>This buffer is direct i.e. it resides in native code, heap memory will not be consumed for
   * it.
   */
  public static FloatBuffer directFloatBuffer(int size) {
    // size counts floats, not bytes. Native byte order matches what OpenGL reads from direct
    // buffers.
    ByteBuffer bb = ByteBuffer.allocateDirect(size * FLOAT_SIZE);
    bb.order(ByteOrder.nativeOrder());
    return bb.asFloatBuffer();
  }

  /**
   * Creates a native-order {@link FloatBuffer} from the given array.
   *
   * <p>This buffer is direct i.e. it resides in native code, heap memory will not be consumed for
   * it.
   */
  public static FloatBuffer directFloatBuffer(float[] arr) {
    FloatBuffer fb = directFloatBuffer(arr.length);
    // put moves the position to the end, so it is reset to let readers start at element 0.
    fb.put(arr);
    ((Buffer) fb).position(0);
    return fb;
  }

  /** Creates a factory for building {@link Mesh} instances with the given data type. */
  public static Factory factory(Mesh.VertexDataType dataType) {
    return new Factory(dataType);
  }

  /** A factory for {@link Mesh} instances with a fixed data type. */
  public static final class Factory {
    /**
     * Fixed per factory, so every created Mesh shares this data type.
     */
    private final Mesh.VertexDataType dataType;

    private Factory(Mesh.VertexDataType dataType) {
      this.dataType = dataType;
    }

    public Mesh create(
        boolean isStatic,
        int maxVertices,
        int maxIndices,
        VertexAttribute... vertexDataAttributes) {
      return new Mesh(dataType, isStatic, maxVertices, maxIndices, vertexDataAttributes);
    }
  }
}
