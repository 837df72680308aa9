package com.google.tango.measure.gdx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.ScreenUtils;
import com.google.tango.measure.state.Screenshots;
import com.google.tango.measure.util.DelegatedDisposable;
import com.google.tango.measure.util.Unit;

import io.reactivex.Scheduler;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Handles {@link Screenshots#screenshotRequests()} when the GDX application wants to take a
 * screenshot.
 */
class GdxScreenshotHandler extends DelegatedDisposable {
    @Inject
    GdxScreenshotHandler(Screenshots screenshots, @Named("glThread") Scheduler glThreadScheduler) {
        // Requests move to the GL thread before the frame buffer is read, because reading pixels
        // needs the GL context. The subscription belongs to this object and ends when it is
        // disposed.
        getDisposables().add(screenshots.screenshotRequests()
                .observeOn(glThreadScheduler)
                .map(GdxScreenshotHandler::getFrameBufferPixmap)
                .subscribe(screenshots::publishScreenshot));
    }

    /**
     * Returns a {@link Screenshots.Screenshot} for all pixels in the frame buffer.
     */
    public static Screenshots.Screenshot getFrameBufferPixmap(Unit unit) {
        // The unit argument is ignored; only the arrival of a request matters.
        Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        ByteBuffer pixels = pixmap.getPixels();
        // The pixel bytes are viewed as ints, one per pixel, in the buffer's own byte order, and
        // copied so that the pixmap's native memory can be freed.
        IntBuffer copy = IntBuffer.allocate(pixels.remaining() / 4).put(pixels.asIntBuffer());
        pixmap.dispose();
        return Screenshots.createScreenshot(copy, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
    }
}
