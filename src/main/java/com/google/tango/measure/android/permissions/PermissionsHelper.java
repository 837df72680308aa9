package com.google.tango.measure.android.permissions;

import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.tango.measure.android.ActivityScope;

import io.reactivex.Single;

/**
 * A helper to request specific permissions and give a user warning when access to the permission
 * has previously been denied.
 */
@ActivityScope
public class PermissionsHelper {

  private final FragmentActivity activity;
  private final FragmentManager fragmentManager;
  private final PermissionsRequest request;

  /** Creates a new instance of {@link PermissionsHelper}. */
  public static PermissionsHelper create(
      FragmentActivity activity, PermissionsRequest request) {
    return new PermissionsHelper(activity, request);
  }

  private PermissionsHelper(FragmentActivity activity, PermissionsRequest request) {
    this.activity = activity;
    fragmentManager = activity.getSupportFragmentManager();
    this.request = request;
  }

  @Nullable
  private PermissionsFragment findFragment() {
    Fragment fragment = fragmentManager.findFragmentByTag(request.getFragmentTag());
    // A fragment of another type under the same tag is ignored.
    if (fragment != null && fragment instanceof PermissionsFragment) {
      return (PermissionsFragment) fragment;
    } else {
      return null;
    }
  }

  /** Checks whether the desired permissions have already been granted to the application. */
  public boolean hasPermissions() {
    for (String permission : request.getPermissions()) {
      // Any single missing permission makes this false; an empty permission list gives true.
      if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Request the desired permissions to the Android platform if they have not been granted yet.
   * Otherwise returns {@code true} immediately.
   */
  public Single<Boolean> requestPermissions() {
    if (hasPermissions()) {
      return Single.just(true);
    }
    // Reuses a fragment already attached under this tag, so repeated calls share one Single and
    // don't stack a second dialog.
    PermissionsFragment currentFragment = findFragment();
    if (currentFragment != null) {
      return currentFragment.isPermissionGranted();
    }
    PermissionsFragment fragment = PermissionsFragment.create(request);
    // Added over the activity's content view under the request's tag, which is how findFragment
    // locates it later.
    fragmentManager
        .beginTransaction()
        .add(android.R.id.content, fragment, request.getFragmentTag())
        .commit();
    return fragment.isPermissionGranted();
  }
}
