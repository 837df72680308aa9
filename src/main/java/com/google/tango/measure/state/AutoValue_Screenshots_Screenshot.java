/*
 * Holds a screenshot as a buffer of int pixels with its width and height. The pixels are required,
 * and equality and hashing combine the buffer's contents with both dimensions.
 */
package com.google.tango.measure.state;

import java.nio.IntBuffer;

final class AutoValue_Screenshots_Screenshot extends Screenshots.Screenshot {
    private final IntBuffer pixels;
    private final int width;
    private final int height;

    AutoValue_Screenshots_Screenshot(IntBuffer pixels, int width, int height) {
        if (pixels == null) {
            throw new NullPointerException("Null pixels");
        }
        // The buffer is kept by reference, and its position and contents are not fixed after
        // construction.
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    @Override
    public IntBuffer getPixels() {
        return pixels;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        String pixelsString = String.valueOf(pixels);
        int width = this.width;
        int height = this.height;
        // The fixed text is 36 characters ("Screenshot{pixels=" 18, ", width=" 8, ", height=" 9,
        // "}" 1). The other 22 leave room for two ints of up to 11 characters each, such as
        // -2147483648.
        int capacity = String.valueOf(pixelsString).length() + 58;
        return new StringBuilder(capacity).append("Screenshot{pixels=").append(pixelsString).append(", width=").append(width).append(", height=")
                .append(height).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Screenshots.Screenshot) {
            Screenshots.Screenshot that = (Screenshots.Screenshot) o;
            // IntBuffer.equals compares only the remaining elements between position and limit. So
            // moving the buffer's position, or changing its contents, changes whether two
            // screenshots are equal.
            return this.pixels.equals(that.getPixels())
                    && this.width == that.getWidth()
                    && this.height == that.getHeight();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // IntBuffer.hashCode also depends on the remaining contents, so the hash changes if the
        // buffer is read or written after the screenshot is used as a key.
        h ^= this.pixels.hashCode();
        h *= 1000003;
        h ^= this.width;
        h *= 1000003;
        h ^= this.height;
        return h;
    }
}
