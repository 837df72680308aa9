// Stand-in for the phone's display and the GLSurfaceView's GL thread (no display or EGL surface
// here): once the libGDX view is laid out, it gives the surface its size and then draws frames on
// one GL thread, about sixty a second, while the view is resumed, as GLSurfaceView does.
package device;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

final class Display extends Thread {
  private static final long FRAME_MILLIS = 16;
  private static volatile Throwable failure;

  private final AndroidGraphics graphics;
  private final GL10 gl10 =
      (GL10)
          Proxy.newProxyInstance(
              GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> null);
  private boolean drawing;

  Display(AndroidGraphics graphics) {
    super("GLThread stand-in");
    this.graphics = graphics;
    setDaemon(true);
  }

  /** The first error a frame threw, on any display; null if none did. */
  static Throwable failure() {
    return failure;
  }

  synchronized void setDrawing(boolean drawing) {
    this.drawing = drawing;
    notifyAll();
  }

  @Override
  public void run() {
    View view = graphics.getView();
    Activity activity = (Activity) view.getContext();
    int width = 0;
    int height = 0;
    try {
      graphics.setGL20(Gpu.create());
      while (true) {
        synchronized (this) {
          while (!drawing || view.getWidth() == 0 || view.getHeight() == 0) {
            // A finished activity, or one of a phone that a later run replaced, draws no more.
            if (activity.isDestroyed()
                || activity.getApplication() != RuntimeEnvironment.getApplication()) {
              return;
            }
            wait(FRAME_MILLIS);
          }
        }
        if (view.getWidth() != width || view.getHeight() != height) {
          width = view.getWidth();
          height = view.getHeight();
          graphics.onSurfaceChanged(gl10, width, height);
        }
        if (activity.getApplication() != RuntimeEnvironment.getApplication()) {
          return;
        }
        graphics.onDrawFrame(gl10);
        Thread.sleep(FRAME_MILLIS);
      }
    } catch (InterruptedException e) {
      // The display was switched off.
    } catch (Throwable e) {
      if (failure == null) {
        failure = e;
      }
      e.printStackTrace();
    }
  }
}
