/*
 * Hosts the libGDX renderer in a fragment and binds an injected AR session to the fragment's
 * lifecycle. onAttach fills the injected fields and builds a camera permission helper. onResume
 * asks for permission, resumes the session once it is granted and sends session status to the
 * presenter. All three are held in one disposable that onPause releases, which also pauses the
 * session. A layout listener sends the view's rotation and size to the session whenever the layout
 * changes.
 */
package com.google.tango.measure.android.gdx;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.google.tango.measure.android.permissions.PermissionsHelper;
import com.google.tango.measure.android.permissions.PermissionsRequest;
import com.google.tango.measure.ar.ArSession;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Wrapper around the GDX fragment that ties the AR session to the fragment's lifecycle and keeps
 * the AR display geometry up to date on layout changes.
 */
public final class GdxFragment extends AndroidFragmentApplication {
  /**
   * Render listener passed to initializeForView.
   */
  @Inject ApplicationListener gdxAppListener;
  @Inject ArSession arSession;
  @Inject ArStatusPresenter arStatusPresenter;

  /**
   * Built in onAttach; it needs the activity, so it cannot be built at field initialization.
   */
  private PermissionsHelper permissionsHelper;
  /**
   * Starts already disposed, so an onPause that arrives before any onResume does nothing.
   */
  private Disposable pauseDisposables = Disposables.disposed();

  @Override
  public void onAttach(Context context) {
    // Injection runs first because both the permission helper setup and onCreateView read injected
    // fields.
    AndroidSupportInjection.inject(this);

    permissionsHelper =
        PermissionsHelper.create(getActivity(), PermissionsRequest.cameraRequest());
    super.onAttach(context);
  }

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    View view = this.initializeForView(gdxAppListener);
    view.addOnLayoutChangeListener(new ArDisplayGeometryUpdater());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Disposing this composite stops a pending permission request, calls arSession.pause through
    // the action and ends the status subscription, all in one call from onPause.
    pauseDisposables = new CompositeDisposable(
        resumeArSession(),
        Disposables.fromAction(arSession::pause),
        subscribeArSessionErrors());
  }

  @Override
  public void onPause() {
    pauseDisposables.dispose();
    super.onPause();
  }

  private Disposable resumeArSession() {
    return permissionsHelper
        .requestPermissions()
        .subscribe(permissionGranted -> {
          // On denial the session is not resumed and stays paused until a later onResume grants
          // the permission.
          if (permissionGranted) {
            arSession.resume();
          }
        });
  }

  private Disposable subscribeArSessionErrors() {
    View view = getView();
    // getView is non-null only after onCreateView. A disposed placeholder keeps the composite in
    // onResume valid when there is no view.
    if (view == null) {
      Log.wtf("Measure-Android", "GDX fragment has no view");
      return Disposables.disposed();
    }

    return arSession.getStatus().subscribe(arStatusPresenter);
  }

  /** Informs the {@link ArSession} when the display geometry changes. */
  private class ArDisplayGeometryUpdater implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(
        View view,
        int left,
        int top,
        int right,
        int bottom,
        int oldLeft,
        int oldTop,
        int oldRight,
        int oldBottom) {
      // Absolute differences give the new bounds' size; for example, left 0, right 1080, top 0,
      // bottom 1920 gives 1080 by 1920.
      int rotation = view.getDisplay().getRotation();
      int width = Math.abs(right - left);
      int height = Math.abs(top - bottom);
      arSession.setDisplayGeometry(rotation, width, height);
    }
  }

  /**
   * Receives each session status from the subscription in subscribeArSessionErrors.
   */
  public interface ArStatusPresenter extends Consumer<ArSession.Status> {}
}
