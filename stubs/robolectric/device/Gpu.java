// Stand-in for the phone's GPU (no GPU or OpenGL ES driver here): an OpenGL ES 2.0 for libGDX that
// draws nothing. It hands out object names, reports every shader as compiled and linked and every
// uniform as present, and a read of the framebuffer gives the colour it was last cleared to.
package device;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

final class Gpu {
  private static final int MAX_TEXTURE_UNITS = 16;

  private Gpu() {}

  static GL20 create() {
    AtomicInteger names = new AtomicInteger();
    float[] clearColor = new float[4];
    return (GL20)
        Proxy.newProxyInstance(
            GL20.class.getClassLoader(),
            new Class<?>[] {GL20.class},
            (proxy, method, args) -> {
              switch (method.getName()) {
                case "glGenTexture":
                case "glGenBuffer":
                case "glGenFramebuffer":
                case "glGenRenderbuffer":
                case "glCreateShader":
                case "glCreateProgram":
                // Each call gives a new number, so every uniform seems present; a GL driver gives
                // -1 for a name the program lacks.
                case "glGetUniformLocation":
                  return names.incrementAndGet();
                case "glGetAttribLocation":
                  return -1;
                case "glGetShaderiv":
                case "glGetProgramiv":
                  // Only compile and link status read 1; any other query writes 0.
                  boolean status =
                      (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS;
                  ((IntBuffer) args[2]).put(0, status ? 1 : 0);
                  return null;
                case "glGetIntegerv":
                  ((IntBuffer) args[1])
                      .put(0, (int) args[0] == GL20.GL_MAX_TEXTURE_IMAGE_UNITS ? MAX_TEXTURE_UNITS : 0);
                  return null;
                case "glGetString":
                  return "stand-in";
                case "glGetShaderInfoLog":
                case "glGetProgramInfoLog":
                  return "";
                case "glCheckFramebufferStatus":
                  return GL20.GL_FRAMEBUFFER_COMPLETE;
                case "glClearColor":
                  for (int i = 0; i < 4; i++) {
                    clearColor[i] = (float) args[i];
                  }
                  return null;
                case "glReadPixels":
                  // Fills width times height pixels with the clear colour, ignoring position,
                  // format and type.
                  fill((Buffer) args[6], (int) args[2] * (int) args[3], clearColor);
                  return null;
                default:
                  return defaultValue(method.getReturnType());
              }
            });
  }

  /** Writes RGBA pixels of the clear colour. */
  private static void fill(Buffer pixels, int count, float[] color) {
    if (!(pixels instanceof ByteBuffer)) {
      return;
    }
    ByteBuffer bytes = (ByteBuffer) pixels;
    for (int i = 0; i < count * 4 && i < bytes.capacity(); i++) {
      bytes.put(i, (byte) Math.round(color[i % 4] * 255));
    }
  }

  private static Object defaultValue(Class<?> type) {
    if (type == boolean.class) {
      return false;
    } else if (type == int.class) {
      return 0;
    } else if (type == float.class) {
      return 0f;
    } else if (type == long.class) {
      return 0L;
    }
    return null;
  }
}
