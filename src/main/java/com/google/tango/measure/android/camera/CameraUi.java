package com.google.tango.measure.android.camera;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.tango.measure.android.ActivityScope;
import com.google.tango.measure.android.R;
import com.google.tango.measure.android.permissions.PermissionsHelper;
import com.google.tango.measure.android.permissions.PermissionsRequest;
import com.google.tango.measure.android.ui.UiComponent;
import com.google.tango.measure.android.ui.ViewObservables;
import com.google.tango.measure.state.ApplicationControl;
import com.google.tango.measure.util.Unit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/** Handles work related to the camera view. */
@ActivityScope
public class CameraUi extends UiComponent {
  // Animate flashing the screen to simulate screenshot.
  private static final int FLASH_FADE_IN_MS = 50;
  private static final int FLASH_FADE_OUT_MS = 250;

  /**
   * Clicks go out on this subject only after they pass the permission check. Being a
   * PublishSubject, it drops anything emitted before screenshotHandler subscribes in onCreate.
   */
  private final Subject<Unit> screenshotFabClicks = PublishSubject.create();

  private final ApplicationControl appControl;
  private final ScreenshotHandler screenshotHandler;
  /**
   * Starts out already disposed, so onDestroy without a prior onCreate just disposes nothing.
   */
  private Disposable disposables = Disposables.disposed();

  @Inject
  CameraUi(
      AppCompatActivity activity,
      ApplicationControl appControl,
      ScreenshotHandler screenshotHandler) {
    super(activity);
    this.appControl = appControl;
    this.screenshotHandler = screenshotHandler;
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    View cameraFab = requireViewById(R.id.button_camera);
    View screenFlash = requireViewById(R.id.image_view_screen_flash);

    // All three subscriptions share one lifetime and are torn down together in onDestroy.
    disposables = new CompositeDisposable(
        subscribeShutterClick(cameraFab, screenFlash),
        subscribeShutterButtonVisibility(cameraFab),
        screenshotHandler.handle(screenshotFabClicks));
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    disposables.dispose();
  }

  private Disposable subscribeShutterClick(View cameraFab, View screenFlash) {
    PermissionsHelper storagePermission =
        PermissionsHelper.create(getActivity(), PermissionsRequest.storageRequest());
    // throttleWithTimeout emits a tap only after 200 ms with no further taps, so a burst of taps
    // gives one screenshot 200 ms after the last tap. It emits on a background scheduler, so the
    // result is moved to the main thread before views are touched.
    return ViewObservables.clicks(cameraFab)
        .throttleWithTimeout(200L, TimeUnit.MILLISECONDS)
        .map(fab -> storagePermission.hasPermissions())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            permissionGranted -> {
              if (permissionGranted) {
                flashView(screenFlash);
                // Request the screenshot-saving process.
                screenshotFabClicks.onNext(Unit.instance());
              } else {
                // The tap that triggered the request is not replayed once permission is granted;
                // the user has to tap again.
                storagePermission.requestPermissions();
              }
            });
  }

  private Disposable subscribeShutterButtonVisibility(View shutterButton) {
    // Only show when the user is measuring
    Observable<Boolean> isMeasuring =
        appControl.getAppStates().map(aState -> !aState.getAnchors().isEmpty());
    // distinctUntilChanged skips repeated states, so setVisibility runs only when anchors go from
    // none to some or back.
    return isMeasuring
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(isVisible -> shutterButton.setVisibility(isVisible ? View.VISIBLE : View.GONE));
  }

  /** Briefly shows the given view and then fades it out and hides it again. */
  private static void flashView(View view) {
    // The flash is visible for about 300 ms in all (50 ms fade in, 250 ms fade out). A view has
    // one property animator, so the fade out starts when the fade in ends. The end action leaves
    // the view GONE between shots.
    view.setVisibility(View.VISIBLE);
    view.animate()
        .alpha(0.8f)
        .setDuration(FLASH_FADE_IN_MS)
        .withEndAction(
            () ->
                view.animate()
                    .alpha(0f)
                    .setDuration(FLASH_FADE_OUT_MS)
                    .withEndAction(() -> view.setVisibility(View.GONE)));
  }
}
