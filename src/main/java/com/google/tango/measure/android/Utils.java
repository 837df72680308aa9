package com.google.tango.measure.android;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.nio.IntBuffer;

public final class Utils {

  /**
   * Sets the rotation animation of the given {@link Window} to seamless where supported, and to
   * jump-cut otherwise.
   *
   * @see WindowManager.LayoutParams#ROTATION_ANIMATION_SEAMLESS
   */
  static void setSeamlessRotation(Window window) {
    WindowManager.LayoutParams windowAttributes = window.getAttributes();
    // ROTATION_ANIMATION_SEAMLESS is available only from API 26 (O). Older versions fall back to
    // jump-cut.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      windowAttributes.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_SEAMLESS;
    } else {
      windowAttributes.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_JUMPCUT;
    }
    window.setAttributes(windowAttributes);
  }

  /** Returns a {@link Bitmap} from the given RGBA pixel {@link IntBuffer} of the given size. */
  public static Bitmap bufferToBitmap(IntBuffer pixels, int width, int height) {
    // rewind() sets position to 0, so remaining() is the whole buffer up to its limit. The reads
    // below use absolute indices and ignore position.
    if (pixels.rewind().remaining() != width * height) {
      throw new IllegalArgumentException("pixels.capacity() != width * height");
    }
    long elapsed = System.currentTimeMillis();

    // Rows are flipped vertically while converting each pixel.
    int[] dataPixels = new int[width * height];
    for (int inputRow = 0; inputRow < height; inputRow++) {
      int inOffset = inputRow * width;
      // Input row r goes to output row height-1-r. With height 4, row 0 lands at row 3.
      int outOffset = (height - inputRow - 1) * width;
      for (int i = 0; i < width; i++) {
        int pixelRGBA = pixels.get(inOffset + i);
        dataPixels[outOffset + i] = pixelRGBAtoARGB(pixelRGBA);
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(dataPixels, width, height, Bitmap.Config.ARGB_8888);

    // The start time is always taken, but elapsed time is computed and logged only when INFO is
    // loggable for the tag.
    if (Log.isLoggable("Measure", Log.INFO)) {
      elapsed = System.currentTimeMillis() - elapsed;
      Log.i("Measure", (new StringBuilder(41)).append("buffer to bitmap in: ").append(elapsed).toString());
    }
    return bitmap;
  }

  /**
   * Moves the low alpha byte to the top: 0x11223344 becomes 0x44112233. The unsigned shift leaves
   * zeros in the top byte before the OR.
   */
  private static int pixelRGBAtoARGB(int pixelRGBA) {
    int alpha = pixelRGBA & 0xff;
    int other = pixelRGBA >>> 8;
    return other | (alpha << 24);
  }
}
