/*
 * Passes screenshot requests and results between callers through two PublishSubjects.
 * requestScreenshot emits a Unit on screenshotRequests for whatever subscribes there, and
 * publishScreenshot pushes a captured Screenshot that getLatestScreenshot hands out. Neither
 * subject replays, so a subscriber sees only events emitted after it subscribed.
 */
package com.google.tango.measure.state;

import com.google.auto.value.AutoValue;
import com.google.common.annotations.VisibleForTesting;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.nio.IntBuffer;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Captures screenshots. */
@Singleton
public final class Screenshots {
  private final PublishSubject<Unit> screenshotRequests = PublishSubject.create();
  private final PublishSubject<Screenshot> screenshots = PublishSubject.create();

  @Inject
  @VisibleForTesting
  public Screenshots() {}

  public void requestScreenshot() {
    screenshotRequests.onNext(Unit.instance());
  }

  public Observable<Unit> screenshotRequests() {
    return screenshotRequests;
  }

  public void publishScreenshot(Screenshot screenshot) {
    screenshots.onNext(screenshot);
  }

  /**
   * Resolves with the next screenshot published after subscription, not one published earlier, so
   * subscribe before calling requestScreenshot or the result can be missed.
   */
  public Single<Screenshot> getLatestScreenshot() {
    return screenshots.firstOrError();
  }

  public static Screenshot createScreenshot(IntBuffer pixels, int width, int height) {
    return new AutoValue_Screenshots_Screenshot(pixels, width, height);
  }

  @AutoValue
  public abstract static class Screenshot {
    public abstract IntBuffer getPixels();

    public abstract int getWidth();

    public abstract int getHeight();
  }
}
