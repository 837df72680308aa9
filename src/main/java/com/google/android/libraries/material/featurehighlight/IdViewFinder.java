/*
 * Finds a target view by resource id, searching the given root view first and falling back to the
 * whole activity, and writes that id to a Parcel so the finder can be rebuilt after unparceling.
 */
package com.google.android.libraries.material.featurehighlight;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Finds a view by its ID, first within the confining view, then in the activity.
 */
public final class IdViewFinder extends ViewFinder {

  @IdRes private final int id;

  public IdViewFinder(@IdRes int id) {
    this.id = id;
  }

  @Nullable
  @Override
  public View find(Activity activity, @Nullable View root) {
    View view = null;
    if (root != null) {
      view = root.findViewById(id);
    }
    // The activity is searched when root is null or does not contain the id; if neither has it,
    // null is returned.
    if (view == null) {
      view = activity.findViewById(id);
    }
    return view;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The id is the only state written, so the private Parcel constructor must read exactly one
    // int back.
    dest.writeInt(id);
  }

  /**
   * Android uses this to unparcel; it calls the private constructor.
   */
  public static final Parcelable.Creator<IdViewFinder> CREATOR =
      new Parcelable.Creator<IdViewFinder>() {
        @Override
        public IdViewFinder createFromParcel(Parcel source) {
          return new IdViewFinder(source);
        }

        @Override
        public IdViewFinder[] newArray(int size) {
          return new IdViewFinder[size];
        }
      };

  private IdViewFinder(Parcel source) {
    id = source.readInt();
  }
}
