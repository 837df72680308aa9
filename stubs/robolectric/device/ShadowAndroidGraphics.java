// Part of the stand-in for the phone's GPU and display: a Robolectric shadow of libGDX's
// AndroidGraphics, whose OpenGL ES check and surface would need EGL. Resuming the GL view switches
// the Display stand-in on, pausing it switches it off.
package device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
  @RealObject private AndroidGraphics graphics;
  private Display display;

  @Implementation
  protected boolean checkGL20() {
    return true;
  }

  @Implementation
  public void onResumeGLSurfaceView() {
    if (display == null) {
      display = new Display(graphics);
      display.start();
    }
    display.setDrawing(true);
  }

  @Implementation
  public void onPauseGLSurfaceView() {
    if (display != null) {
      display.setDrawing(false);
    }
  }
}
